/*
 * Binds top-level classify entries to a grid of text cells, colouring at most one checked cell.
 * updata replaces the list and select changes the checked index. Each redraw reuses cached holders
 * through view tags and rebinds text and colour from the shared fields.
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
import com.dravidor.dianrui.model.response.GoodsTopClassifyResponse;

import java.util.List;

public class ClassifyGirdviewAdapter extends BaseAdapter {
    
    
    private List<GoodsTopClassifyResponse.ListBean> mList;
    private Context context;
    /**
     * Holds the result of the latest getCount call. It is rewritten on every call.
     */
    private int count = 0;
    /**
     * -1 means no cell is checked, so every cell starts in the normal colour until select is
     * called.
     */
    private int checkPosition = -1;
    
    public ClassifyGirdviewAdapter(Context context) {
        this.context = context;
    }
    
    public void updata(List<GoodsTopClassifyResponse.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    
    /**
     * Any index outside the list, including -1, leaves every cell in the normal colour.
     */
    public void select(int position) {
        this.checkPosition = position;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        if (!ListUtils.isEmpty(mList)) {
            count = mList.size();
        } else {
            count = 0;
        }
        return count;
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
        // The holder is created once per new view and stored as its tag, so recycled views get
        // their existing holder back.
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
    
                // The bean is read at bind time, so a list swapped in by updata shows after the
                // next redraw. A bad index throws and is caught below.
                GoodsTopClassifyResponse.ListBean listBean = mList.get(position);
                tv_name.setText(listBean.getName());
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
