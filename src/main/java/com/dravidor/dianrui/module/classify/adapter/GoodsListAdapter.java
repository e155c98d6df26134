/*
 * Shows product rows with image, title, price, region, sales count and shop details, and opens a
 * detail screen when a row is tapped. Unlike the other adapters here, it owns its list: updata
 * either clears and refills it or appends to it. getView reuses row holders through view tags, and
 * each bind resets every field and sets a fresh click listener for that row's goods.
 */
package com.dravidor.dianrui.module.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.GoodsListResponse;
import com.dravidor.dianrui.module.goods.ui.GoodsDetailsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends BaseAdapter {
    
    
    /**
     * Created empty and only cleared or appended to. Callers' items are copied in, so later
     * changes to a passed list do not show here.
     */
    private List<GoodsListResponse.GoodsBean> mList = new ArrayList<>();
    private Context context;
    private int currentPosition = 0;

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isNew true the old rows are dropped first, so a null or empty list then leaves the
     * adapter empty. With isNew false items are appended; for example, 10 rows plus a 5-item list
     * gives 15. A redraw is requested either way.
     */
    public void updata(List<GoodsListResponse.GoodsBean> list, boolean isNew) {
        if (isNew) {
            mList.clear();
        }
        if (!ListUtils.isEmpty(list)) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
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
        private final RoundedImageView iv_goods_img;
        private final TextView tv_goods_name;
        private final TextView tv_goods_price;
        private final TextView tv_goods_address;
        private final TextView tv_goods_buy_num;
        private final RoundedImageView iv_user_img;
        private final TextView tv_user_name;

        ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_goods_list, null);
            iv_goods_img = (RoundedImageView) mRootView.findViewById(R.id.item_goods_list_iv_goods_img);
            tv_goods_name = (TextView) mRootView.findViewById(R.id.item_goods_list_tv_goods_name);
            tv_goods_price = (TextView) mRootView.findViewById(R.id.item_goods_list_tv_goods_price);
            tv_goods_address = (TextView) mRootView.findViewById(R.id.item_goods_list_tv_goods_address);
            tv_goods_buy_num = (TextView) mRootView.findViewById(R.id.item_goods_list_tv_goods_buy_num);
            iv_user_img = (RoundedImageView) mRootView.findViewById(R.id.item_goods_list_iv_user_img);
            tv_user_name = (TextView) mRootView.findViewById(R.id.item_goods_list_tv_user_name);
        }

        public void setData(int position) {
            try {
                GoodsListResponse.GoodsBean goodsBean = mList.get(position);
                // The bean's image path is appended to a fixed host prefix before loading. The
                // shop logo below uses the same prefix.
                BaseApplication.loadImageView(iv_goods_img, "http://admin.example/" + goodsBean.getMaster_map());
                tv_goods_name.setText(goodsBean.getTitle());
                tv_goods_price.setText("¥ " + goodsBean.getPrice());
                LogUtils.e("======================  pro== " + goodsBean.getPro() + "  , city == " + goodsBean.getCity());
                // Province and city each fall back to a placeholder when null or equal to "0". A
                // bean with pro "0" and a null city shows the placeholder on both sides of the
                // separator.
                String pro = "未填";
                if (goodsBean.getPro() != null && !"0".equals(goodsBean.getPro())) {
                    pro = goodsBean.getPro();
                }
                String city = "未填";
                if (goodsBean.getCity() != null && !"0".equals(goodsBean.getCity())) {
                    city = goodsBean.getCity();
                }
                tv_goods_address.setText(pro + " | " + city);
                tv_goods_buy_num.setText("已销售" + goodsBean.getSell() + "笔");
                BaseApplication.loadImageView(iv_user_img, "http://admin.example/" + goodsBean.getLogo());
                tv_user_name.setText(goodsBean.getShop_name());

                // Copied into a final local so the anonymous listener captures this row's id.
                // Because the listener is replaced on every bind, a recycled view opens the goods
                // it now shows.
                final int goods_id = goodsBean.getGoods_id();

                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GoodsDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The detail screen must read the id under this same key.
                        bundle.putInt("key_goods_id", goods_id);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }

        }

    }
}
