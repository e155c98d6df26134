/*
 * List adapter for the goods of a confirmed order, with one row per DataBean and the shop header
 * shown only above the first row. Each ViewHolder inflates item_order_goods in its constructor and
 * looks up its child views once. getView either creates a holder or takes it from the recycled
 * view's tag, then setData fills it for the position. Shop logo and name come from the shared
 * ConfirmOrderResponse, goods fields come from the list item, and image URLs are built by
 * prefixing a fixed host to the stored path.
 */
package com.dravidor.dianrui.module.order.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;

import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderGoodsAdapter extends BaseAdapter{

    private List<ConfirmOrderResponse.DataBean> mList;
    private Activity context;
    /**
     * Shop-level data shared by every row. When it is null, the shop header views keep whatever
     * they showed before.
     */
    ConfirmOrderResponse    confirmOrderResponse;

    public OrderGoodsAdapter(Activity context, List<ConfirmOrderResponse.DataBean> mList,ConfirmOrderResponse confirmOrderResponse) {
        this.mList = mList;
        this.context = context;
        this.confirmOrderResponse = confirmOrderResponse;
    }

    @Override
    public int getCount() {
        // A null list gives an empty adapter with no rows.
        if (mList!=null){
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {return null;}

    @Override
    public long getItemId(int position) { return 0; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         ViewHolder    holder;
        View    mRootView;
        if (convertView ==null){
            holder = new ViewHolder();
            // The holder owns the inflated row view. Tagging the view lets a recycled convertView
            // lead back to its holder.
            mRootView = holder.mRootView;
            mRootView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
            mRootView = convertView;
        }
        // Runs for new and recycled rows alike, so setData must reset every view state, including
        // the visibility of the shop header.
        holder.setData(position);
        return mRootView;
    }

    class   ViewHolder{

        /**
         * Row view inflated by the constructor and returned from getView.
         */
        View    mRootView;

        private final ImageView iv_shop_logo;
        private final LinearLayout ll_shop_info;
        private final TextView tv_shop_name;
        private final ImageView iv_goods_price;
        private final TextView tv_goods_name;
        private final TextView tv_goods_brand;
        private final TextView tv_goods_model;
        private final TextView tv_goods_price;
        private final TextView tv_goods_num;
        private final TextView   tv_goods_sizename;

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_order_goods,null);

            ll_shop_info = mRootView.findViewById(R.id.item_order_goods_ll_shop_info);
            tv_shop_name = mRootView.findViewById(R.id.item_order_goods_tv_shop_name);
            iv_shop_logo = mRootView.findViewById(R.id.item_order_goods_iv_shop_logo);
            iv_goods_price = mRootView.findViewById(R.id.item_order_goods_iv_goods_price);
            tv_goods_name = mRootView.findViewById(R.id.item_order_goods_tv_goods_name);
            tv_goods_brand = mRootView.findViewById(R.id.item_order_goods_tv_goods_brand);
            tv_goods_model = mRootView.findViewById(R.id.item_order_goods_tv_goods_model);
            tv_goods_price = mRootView.findViewById(R.id.item_order_goods_tv_goods_price);
            tv_goods_num = mRootView.findViewById(R.id.item_order_goods_tv_goods_num);
            tv_goods_sizename = mRootView.findViewById(R.id.item_order_goods_tv_sizename);
        }

        public void setData(int position) {
            try {
                ConfirmOrderResponse.DataBean   goodsDataBean = mList.get(position);

                // Only row 0 shows the shop header, so the list reads as one shop block followed
                // by its goods. Because rows are recycled, the GONE branch is needed to hide a
                // header left over from row 0.
                if (position==0){
                    ll_shop_info.setVisibility(View.VISIBLE);
                }else{
                    ll_shop_info.setVisibility(View.GONE);
                }

                if (confirmOrderResponse!=null){
                    //店铺信息
                    BaseApplication.loadImageView(iv_shop_logo,"http://admin.shop.example/"+confirmOrderResponse.getLogo());
                    tv_shop_name.setText(confirmOrderResponse.getName()+"");
                }
                if (goodsDataBean!=null){
                    //商品信息
                    BaseApplication.loadImageView(iv_goods_price,"http://admin.shop.example/"+goodsDataBean.getMaster_map());
                    tv_goods_name.setText(goodsDataBean.getName()+"");
                    tv_goods_brand.setText(goodsDataBean.getBrand()+"");
                    tv_goods_model.setText(goodsDataBean.getPower()+"");
                    // Unlike the other fields, no "" is appended here, so a null size name shows
                    // as empty text instead of the word null.
                    tv_goods_sizename.setText(goodsDataBean.getSize_name());
                    // Example: price 99.5 and num 2 display as "¥ 99.5" and "x 2".
                    tv_goods_price.setText("¥ " + goodsDataBean.getPrice()+"");
                    tv_goods_num.setText("x " + goodsDataBean.getNum()+"");

                }

            }catch (Exception e){
                // Any exception while binding, such as an out-of-range position, is only logged,
                // and the row is returned with whatever was set before the failure.
                LogUtils.e(e.getMessage());
            }
        }
    }


}
