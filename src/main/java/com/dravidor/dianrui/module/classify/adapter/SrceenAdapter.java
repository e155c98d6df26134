/*
 * Lists screening options as text cells, using the same cell layout as the classify grid, and
 * colours the single checked option. updata swaps the list and select moves the check. Both
 * redraw, and holders reread the shared list and index on each bind.
 */
package com.dravidor.dianrui.module.classify.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.bean.SrceenBean;

import java.util.List;

public class SrceenAdapter extends BaseAdapter {
    
    
    private List<SrceenBean> mList;
    private Context context;
    /**
     * -1 marks nothing as checked, so all cells start in the normal colour.
     */
    private int checkPosition = -1;
    
    public SrceenAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * Keeps the passed list reference without copying it.
     */
    public void updata(List<SrceenBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    
    /**
     * Passing -1, or any index outside the list, leaves no cell highlighted.
     */
    public void select(int position) {
        this.checkPosition = position;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        if (!ListUtils.isEmpty(mList)) {
            return mList.size();
        }
        return 0;
    }
    
    @Override
    public Object getItem(int i) {
        return null;
    }
    
    @Override
    public long getItemId(int i) {
        return 0;
    }
    
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        View contextView;
        // A new view gets a fresh holder stored as its tag, and recycled views reuse that holder
        // instead of inflating again.
        if (view == null) {
            mViewHolder = new ViewHolder();
            contextView = mViewHolder.mRootView;
            contextView.setTag(mViewHolder);
        } else {
            contextView = view;
            mViewHolder = (ViewHolder) contextView.getTag();
        }
        mViewHolder.setData(i);
        return contextView;
    }
    
    class ViewHolder {
        View mRootView;
        TextView tv_name;
        
        ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_classify_girdview, null);
            tv_name = (TextView) mRootView.findViewById(R.id.item_classify_girdview_tv_name);
        }
        
        public void setData(int position) {
            try {
                
                // An index past the list end throws here, and the catch logs it while the cell
                // keeps its previous text and colour.
                SrceenBean bean = mList.get(position);
                tv_name.setText(bean.getName());
                if (checkPosition == position) {
                    tv_name.setTextColor(context.getResources().getColor(R.color.main_color22));
                } else {
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_3));
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
            
        }
        
    }
}
