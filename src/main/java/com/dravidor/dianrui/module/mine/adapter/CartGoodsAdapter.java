/*
 * List adapter for shopping-cart items. Each row shows an image, name, brand, spec, price,
 * quantity and a selection checkbox. Taps on the select area, the plus button and the minus button
 * post a ShopCartEvent to the default EventBus with type 102, 103 or 104, carrying the shop id,
 * goods id and row position, plus the new selection or the quantity shown before the tap. The
 * adapter changes only its own checkbox or number text; any change to the cart data is left to
 * whoever handles those events. Tapping anywhere else on the row opens a web page with the goods
 * details.
 */
package com.dravidor.dianrui.module.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.common.event.ShopCartEvent;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.ShoppingCartResponse;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartGoodsAdapter extends BaseAdapter {

    /**
     * Null until updateData is called; getCount then reports 0 rows.
     */
    private List<ShoppingCartResponse.DataBean> data;
    private Context context;

    public CartGoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * 清空之前的数据，更新
     *
     * @param addressList 新的数据
     */
    public void updateData(List<ShoppingCartResponse.DataBean> addressList) {
        // The caller's list is kept by reference, not copied, and may be null.
        this.data = addressList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (!ListUtils.isEmpty(data)) {
            return data.size();
        } else {
            return 0;
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View mRootView;
        // A new row inflates its views once and keeps its holder as the view's tag; a recycled row
        // gets its holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            mRootView = holder.mRootView;
            mRootView.setTag(holder);
        } else {
            mRootView = convertView;
            holder = (ViewHolder) mRootView.getTag();
        }

        // Texts and click listeners are rebound on every call, because a recycled row may now show
        // a different position.
        holder.setData(position);

        return mRootView;
    }

    /**
     * 小ViewHolder
     */
    class ViewHolder {

        View mRootView;
        private final LinearLayout ll_check;//左侧选择按钮
        private final CheckBox checkbox;//是否选中
        private final ImageView iv_goods_picture;//商品图片
        private final TextView tv_goods_name;//商品名称
        private final TextView tv_goods_brand;//商品品牌
        private final TextView tv_goods_model;//商品规格
        private final TextView tv_goods_price;//商品价格
        private final TextView tv_goods_num;//商品数量
        private final ImageView iv_goods_add;//数量加
        private final ImageView iv_goods_jian;//数量减

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_cart_goods, null);
            ll_check = (LinearLayout) mRootView.findViewById(R.id.item_cart_goods_ll_check);
            checkbox = (CheckBox) mRootView.findViewById(R.id.item_cart_goods_checkbox);
            iv_goods_picture = (RoundedImageView) mRootView.findViewById(R.id.item_cart_goods_iv_goods_picture);
            tv_goods_name = (TextView) mRootView.findViewById(R.id.item_cart_goods_tv_goods_name);
            tv_goods_brand = (TextView) mRootView.findViewById(R.id.item_cart_goods_tv_goods_brand);
            tv_goods_model = (TextView) mRootView.findViewById(R.id.item_cart_goods_tv_goods_model);
            tv_goods_price = (TextView) mRootView.findViewById(R.id.item_cart_goods_tv_goods_price);
            tv_goods_num = (TextView) mRootView.findViewById(R.id.item_cart_goods_tv_goods_num);
            iv_goods_add = (ImageView) mRootView.findViewById(R.id.item_cart_goods_iv_goods_add);
            iv_goods_jian = (ImageView) mRootView.findViewById(R.id.item_cart_goods_iv_goods_jian);

            LogUtils.e("--------------------------------------------------");
        }

        public void setData(final int position) {
            try {
                final ShoppingCartResponse.DataBean dataBean = data.get(position);

                if (dataBean != null) {
                    try {

                        // The image path from the item is appended to a fixed host prefix.
                        BaseApplication.loadImageView(iv_goods_picture, "http://admin.shop.example/"+dataBean.getMaster_map());
                        tv_goods_name.setText(String.valueOf(dataBean.getName()));
                        tv_goods_brand.setText(String.valueOf(dataBean.getBrand()));
                        tv_goods_model.setText(String.valueOf(dataBean.getPower()));
                        // Example: a price of 12.5 is shown as "¥ 12.5".
                        tv_goods_price.setText(String.valueOf("¥ " + dataBean.getPrice()));
                        tv_goods_num.setText(String.valueOf(dataBean.getNum()));
                        // Only the string "1" counts as selected. Any other value, including null,
                        // leaves the box unchecked, which also resets a recycled row.
                        if ("1".equals(dataBean.getIs_checked())) {
                            checkbox.setChecked(true);
                        } else {
                            checkbox.setChecked(false);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }

                    /**
                     * 左侧选择按钮
                     */
                    ll_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The current state is read from the list item, not from the checkbox;
                            // this adapter itself never changes is_checked, and the event carries
                            // the inverted value.
                            boolean isclick = "1".equals(data.get(position).getIs_checked());
                            LogUtils.e("isclick == "+isclick);
                            checkbox.setChecked(!isclick);

                            ShopCartEvent shopCartEvent = new ShopCartEvent();
                            shopCartEvent.type = 102;
                            shopCartEvent.shop_id = dataBean.getShop_id();
                            shopCartEvent.cartPosition = position;
                            shopCartEvent.isCheck = !isclick;
                            shopCartEvent.goods_id = dataBean.getId();
                            LogUtils.e("------------------商品选择--------------------- "+shopCartEvent.isCheck);
                            EventBus.getDefault().post(shopCartEvent);
                        }
                    });
                    /**
                     * 右侧加
                     */
                    iv_goods_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShopCartEvent shopCartEvent =  new ShopCartEvent();
                            shopCartEvent.type = 103;
                            shopCartEvent.shop_id = dataBean.getShop_id();
                            shopCartEvent.cartPosition = position;
                            shopCartEvent.goods_id = dataBean.getId();
                            // The quantity is parsed from the number on screen, so the event
                            // carries the value before the increment. Example: "3" is shown,
                            // goodsNum is 3, and the text becomes "4".
                            int goodNum = StringUtils.toInt(tv_goods_num.getText().toString().trim());
                            shopCartEvent.goodsNum = goodNum;

                            LogUtils.e("------------------加---------------------");

                            tv_goods_num.setText(String.valueOf(goodNum+1));
                            EventBus.getDefault().post(shopCartEvent);
                        }
                    });

                    /**
                     * 右侧减
                     */
                    iv_goods_jian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShopCartEvent shopCartEvent =  new ShopCartEvent();
                            shopCartEvent.type = 104;
                            shopCartEvent.shop_id = dataBean.getShop_id();
                            shopCartEvent.cartPosition = position;
                            shopCartEvent.goods_id = dataBean.getId();
                            // As with plus, the event carries the number shown before the tap.
                            int goodNum = StringUtils.toInt(tv_goods_num.getText().toString().trim());
                            shopCartEvent.goodsNum = goodNum;

                            LogUtils.e("------------------减---------------------");

                            // The shown number never goes below 1, but the event is still posted.
                            // Example: at "1" the text stays "1" and goodsNum 1 is sent with type
                            // 104.
                            if(goodNum>1) tv_goods_num.setText(String.valueOf(goodNum-1));
                            EventBus.getDefault().post(shopCartEvent);
                        }
                    });

                    /**
                     * 跳转详情
                     */
                    mRootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key_title","商品详情");
                            // The goods id is passed as the gid query parameter of the detail
                            // page.
                            bundle.putString("key_url", "http://m.shop.example/h5/html/commodityDetails.html?gid="+dataBean.getId());
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });
                }
            } catch (Exception e) {
                // A failure while binding the row is logged; the row then keeps whatever it showed
                // before.
                LogUtils.e(e.toString());
            }
        }
    }
}
