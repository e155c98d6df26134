/*
 * Shows a list of address responses as text rows in an Android adapter view and colours one
 * selected row differently. updata swaps the data and select moves the highlight. Both request a
 * redraw, and each row's holder reads the shared list and index when it is bound.
 */
package com.dravidor.dianrui.module.classify.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.ProAddressResponse;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
    
    
    private List<ProAddressResponse> mList;
    private Context context;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is coloured as selected
     * before any select call.
     */
    private int currentPosition = 0;
    
    public AddressAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * Stores the caller's list reference as is. A null list makes getCount return 0.
     */
    public void updata(List<ProAddressResponse> list) {
        this.mList = list;
        notifyDataSetChanged();
    }
    
    
    /**
     * There is no range check: an index outside the list just leaves every row in the normal
     * colour.
     */
    public void select(int selectPosition) {
        this.currentPosition = selectPosition;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        if(mList!=null){
            return  mList.size();
        }else{
            return  0;
        }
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
        // A new holder inflates the row and is kept as the view's tag, so a recycled view gives
        // back the same holder without inflating again.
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
        private final TextView tv_address_name;
        
        ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_address, null);
            tv_address_name = (TextView) mRootView.findViewById(R.id.item_address_tv_address_name);
        }
        
        public void setData(int position) {
            try {
                tv_address_name.setText(mList.get(position).getName());
                if (currentPosition == position) {
                    tv_address_name.setTextColor(context.getResources().getColor(R.color.main_color22));
                } else {
                    tv_address_name.setTextColor(context.getResources().getColor(R.color.color_3));
                }
                
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
            
        }
        
    }
}
