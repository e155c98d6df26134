/*
 * Shows goods search results as a list: updata installs the result list, getView inflates or
 * recycles a row, and ViewHolder.setData fills it from one GoodsBean. Each row shows the goods
 * image, title, price, location and sales count, plus the shop's logo and name. Tapping a row
 * opens GoodsDetailsActivity for that goods id. Both images are loaded through
 * BaseApplication.loadImageView from paths appended to a fixed host.
 */
package com.dravidor.dianrui.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.SearchResultResponse;
import com.dravidor.dianrui.module.goods.ui.GoodsDetailsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {


    /**
     * Used to inflate rows and to start the details activity.
     */
    private Activity context;
    private List<SearchResultResponse.GoodsBean> mList;


    public SearchResultAdapter(Activity context) {
        this.context = context;
    }


    /**
     * Keeps the given list itself; null yields a count of 0.
     */
    public void updata(List<SearchResultResponse.GoodsBean> list) {
        this.mList = list;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View mRootView;
        // A new row stores its holder as the view tag, so later reuse of that row skips the
        // findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            mRootView = holder.mRootView;
            mRootView.setTag(holder);
        } else {
            mRootView = convertView;
            holder = (ViewHolder) mRootView.getTag();
        }
        holder.setData(position);
        return mRootView;
    }

    /**
     * Holds one inflated row's views and is rebound to whatever position the row is reused for.
     */
    class ViewHolder {

        View mRootView;
        private final RoundedImageView iv_goods_img;
        private final TextView tv_goods_name;
        private final TextView tv_goods_price;
        private final TextView tv_goods_address;
        private final TextView tv_goods_buy_num;
        private final RoundedImageView iv_user_img;
        private final TextView tv_user_name;

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_goods_list, null);

            iv_goods_img = (RoundedImageView) mRootView.findViewById(R.id.item_goods_list_iv_goods_img);
            tv_goods_name = (TextView) mRootView.findViewById(R.id.item_goods_list_tv_goods_name);
            tv_goods_price = (TextView) mRootView.findViewById(R.id.item_goods_list_tv_goods_price);
            tv_goods_address = (TextView) mRootView.findViewById(R.id.item_goods_list_tv_goods_address);
            tv_goods_buy_num = (TextView) mRootView.findViewById(R.id.item_goods_list_tv_goods_buy_num);
            iv_user_img = (RoundedImageView) mRootView.findViewById(R.id.item_goods_list_iv_user_img);
            tv_user_name = (TextView) mRootView.findViewById(R.id.item_goods_list_tv_user_name);
        }

        /**
         * A null element or an out-of-range position throws. The exception is logged and binding
         * stops where it was thrown, so the views after that point keep their earlier contents.
         */
        public void setData(int position) {

            try {
                SearchResultResponse.GoodsBean goodsBean = mList.get(position);
                BaseApplication.loadImageView(iv_goods_img, "http://admin.shop.example/" + goodsBean.getMaster_map());

                tv_goods_name.setText(goodsBean.getTitle());

                tv_goods_price.setText("¥ " + goodsBean.getPrice());

                // Province and city are joined with no separator.
                tv_goods_address.setText(goodsBean.getPro() + goodsBean.getCity());

                // The sell count is placed between a prefix label and a suffix label.
                tv_goods_buy_num.setText("已销售" + goodsBean.getSell() + "笔");

                BaseApplication.loadImageView(iv_user_img, "http://admin.shop.example/" + goodsBean.getLogo());

                tv_user_name.setText(goodsBean.getShop_name());

                // Copied into a final local so the anonymous listener can capture it. The listener
                // is replaced on each bind, so a tap always opens the item now shown.
                final int goods_id = goodsBean.getGoods_id();

                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The id travels as an int extra under key_goods_id.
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
