/*
 * Shows shop goods as cards with an image, title and price, and opens GoodsDetailsActivity with
 * the goods id when a card is tapped. Card margins alternate with position parity, giving even
 * positions a wider left margin and odd positions a wider right margin, as for items laid out two
 * per row. updateData replaces the list reference and redraws. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.dravidor.dianrui.module.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.DensityUtils;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.MyShopGoodsResponse;
import com.dravidor.dianrui.module.goods.ui.GoodsDetailsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MyShopAdapter extends BaseAdapter {

    private Context context;

    private List<MyShopGoodsResponse.GoodsBean> data;

    public MyShopAdapter(Context context) {
        this.context = context;
        // Starts with an empty list, so getCount is 0 before the first update.
        this.data = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference with no copy; a null list gives zero rows.
     */
    public void updateData(List<MyShopGoodsResponse.GoodsBean> addressList) {
        this.data = addressList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (!ListUtils.isEmpty(data)) {
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View mRootView = null;
        // A new row inflates its own holder and keeps it in the tag; a recycled row takes its
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            mRootView = holder.mRootView;
            mRootView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            mRootView = convertView;
        }
        holder.setData(position);
        return mRootView;
    }

    class ViewHolder {

        View mRootView;

        private final LinearLayout ll_root;

        private final RoundedImageView iv_pic;
        private final TextView tv_title;
        private final TextView tv_pic;

        public TextView tv_name;
        public TextView tv_address;
        public TextView tv_number;
        LinearLayout ll_set_default;
        CheckBox cb_set_default;
        LinearLayout ll_edit;
        LinearLayout ll_delete;

        /**
         * Only the root layout, image, title and price views are looked up from the inflated row.
         */
        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_my_shop, null);
            ll_root = mRootView.findViewById(R.id.item_my_shop_ll_root);
            iv_pic = mRootView.findViewById(R.id.item_my_shop_iv_pic);
            tv_title = mRootView.findViewById(R.id.item_my_shop_tv_title);
            tv_pic = mRootView.findViewById(R.id.item_my_shop_tv_pic);
        }

        /**
         * Any exception, such as a position past the list end or a cast failure below, is logged
         * and the rest of the binding is skipped.
         */
        public void setData(int position) {
            try {
                final MyShopGoodsResponse.GoodsBean goodsBean = data.get(position);
                BaseApplication.loadImageView(iv_pic, "http://admin.shop.example/" + goodsBean.getMaster_map());
                tv_title.setText(goodsBean.getTitle());
                tv_pic.setText("¥ " + goodsBean.getPrice());

                // The cast needs the root layout's parameters to be MarginLayoutParams; otherwise
                // the catch below handles the ClassCastException.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_root.getLayoutParams();
                // DensityUtils.dip2px turns density-independent sizes into pixels, so the gaps
                // look the same on every screen density.
                layoutParams.bottomMargin = DensityUtils.dip2px(context, 5);
                layoutParams.topMargin = DensityUtils.dip2px(context, 5);
                // Position 0 gets a left margin of 15 and a right margin of 5, and position 1 gets
                // 5 and 15, so the wide gaps fall on the outer edges.
                if (position % 2 == 0) {
                    layoutParams.leftMargin = DensityUtils.dip2px(context, 15);
                    layoutParams.rightMargin = DensityUtils.dip2px(context, 5);
                } else {
                    layoutParams.leftMargin = DensityUtils.dip2px(context, 5);
                    layoutParams.rightMargin = DensityUtils.dip2px(context, 15);
                }
                // Assigning the changed parameters back makes the view lay itself out again with
                // the new margins.
                ll_root.setLayoutParams(layoutParams);

                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The goods id goes in as an int extra under "key_goods_id".
                        Intent intent = new Intent(context, GoodsDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("key_goods_id",goodsBean.getGoods_id());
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
