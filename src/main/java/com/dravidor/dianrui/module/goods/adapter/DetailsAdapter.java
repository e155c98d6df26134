/*
 * Feeds a list with one full-width image per photo of a goods detail response. updata replaces the
 * photo list and refreshes. getView reuses a row's ViewHolder through the view tag. It creates and
 * tags a holder only when no convertView is offered, then binds the image for the position.
 */
package com.dravidor.dianrui.module.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.GoodsDetailsResponse;

import java.util.List;

public class DetailsAdapter extends BaseAdapter {
    private Context context;
    private int count = 0;
    private List<GoodsDetailsResponse.PhotoBean> mList;
    public DetailsAdapter(Context context) {
        this.context = context;
    }

    public void updata(List<GoodsDetailsResponse.PhotoBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        if (!ListUtils.isEmpty(mList)) {
            return mList.size();
        }
        return 0;
    }

    /**
     * getItem always returns null and getItemId always 0, so callers can get row data only through
     * the list given to updata.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHoldr = null;
        View mContextView = null;
        if (convertView == null) {
            mViewHoldr = new ViewHolder();
            mContextView = mViewHoldr.mRootView;
            mContextView.setTag(mViewHoldr);
        } else {
            mViewHoldr = (ViewHolder) convertView.getTag();
            mContextView = convertView;
        }

        mViewHoldr.setData(position);
        return mContextView;
    }

    /**
     * Inflates item_goods_details once per new row; recycled rows keep their holder and are only
     * rebound.
     */
    class ViewHolder {
        View mRootView;
        ImageView iv_icon;//图标

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_goods_details, null);
            iv_icon = (ImageView) mRootView.findViewById(R.id.item_goods_details_iv_icon);
        }

        public void setData(int position) {
            // Any exception while binding, such as a null photo list or a bad entry, is caught and
            // logged, so that row stays unbound instead of crashing the list.
            try{
                BaseApplication.loadImageViewIntoUseFitWidth(iv_icon, mList.get(position).getImg());
                LogUtils.e(mList.get(position).getImg());
            }catch (Exception e){
                LogUtils.e(e.toString());
            }
        }
    }
}
