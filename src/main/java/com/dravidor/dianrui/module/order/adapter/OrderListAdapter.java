/*
 * Backs an order list whose rows each show one order: a shop header, either a single-product block
 * or a grid of product images, the item count and total price, and action buttons chosen by the
 * order status and by MyOrderActivity.getOrderType(). getView reuses row views through ViewHolder,
 * whose setData fills the row from the order at that position, shows the buttons for its status
 * and rebinds every click listener to that order. Tapping a row opens WebViewTuihuoActivity with a
 * detail URL picked from status, order type and MyOrderActivity.fragemntPosition. Button taps
 * either start SubmitOrderActivity or call the OnOrderListItemClickLinsenter registered through
 * setOrderListItemClickLinsenter, so that listener has to be set before rows are tapped.
 */
package com.dravidor.dianrui.module.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.NOScrollGirdview;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.OrderListResponse;
import com.dravidor.dianrui.module.order.ui.MyOrderActivity;
import com.dravidor.dianrui.module.order.ui.SubmitOrderActivity;
import com.dravidor.dianrui.module.order.ui.WebViewTuihuoActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter{
    /**
     * The adapter owns this list and is never null. Callers' lists are copied in with addAll, so
     * adding to or removing from a passed list later does not change the rows until the next
     * update.
     */
    private List<OrderListResponse.OrderBean> data = new ArrayList<>();
    private OnOrderListItemClickLinsenter linsenter;
    private Context context;
    private String entrytime;

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list. A null or empty result leaves the adapter empty but still notifies,
     * so the visible list is cleared.
     */
    public void updateData(List<OrderListResponse.OrderBean> result) {
        data.clear();
        if (result != null && result.size() > 0) {
            data.addAll(result);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends a page of orders. Null or empty input is ignored and does not trigger a notify, so
     * nothing redraws.
     */
    public void addData(List result) {
        if (result != null && result.size() > 0) {
            data.addAll(result);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Returns the list size, or 0 when the list is empty.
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
        return 0;
    }

    /**
     * A new holder inflates its own row in its field initializers. A recycled view carries its
     * holder in the tag, and setData overwrites the row's contents and listeners for the new
     * position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = holder.mRootView;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        holder.setData(position);
        return view;
    }



    /**
     * Field initializers run in declaration order, so mRootView is inflated before the
     * findViewById lookups below it. Moving it further down would make those lookups run on a null
     * view.
     */
    class ViewHolder {
        View mRootView = View.inflate(context, R.layout.item_order_list, null);

        private final ImageView iv_shop_logo = (ImageView) mRootView.findViewById(R.id.iv_shop_logo);
        TextView tv_shop_name = (TextView) mRootView.findViewById(R.id.tv_shop_name);
        TextView tv_order_number = (TextView) mRootView.findViewById(R.id.tv_order_number);
        TextView tv_create_time = (TextView) mRootView.findViewById(R.id.tv_create_time);
        TextView tv_order_state = (TextView) mRootView.findViewById(R.id.tv_order_state);
        TextView tv_total_num = (TextView) mRootView.findViewById(R.id.tv_total_num);
        TextView tv_total_price = (TextView) mRootView.findViewById(R.id.tv_total_price);

        ImageView iv_product_img = (ImageView) mRootView.findViewById(R.id.iv_product_img);
        private final TextView tv_name = (TextView) mRootView.findViewById(R.id.tv_name);
        private final TextView tv_standard = (TextView) mRootView.findViewById(R.id.tv_standard);
        TextView tv_product_price = (TextView) mRootView.findViewById(R.id.tv_product_price);
        TextView tv_product_count = (TextView) mRootView.findViewById(R.id.tv_product_count);
        LinearLayout ll_single_product = (LinearLayout) mRootView.findViewById(R.id.ll_single_product);
        LinearLayout ll_much_product = (LinearLayout) mRootView.findViewById(R.id.ll_much_product);
        LinearLayout ll_toatal_money = (LinearLayout) mRootView.findViewById(R.id.ll_toatal_money);
        NOScrollGirdview gr_product_img = (NOScrollGirdview) mRootView.findViewById(R.id.gr_product_img);

        View view_bottom = mRootView.findViewById(R.id.view_bottom);
        private final TextView tv_payment_order = (TextView) mRootView.findViewById(R.id.tv_payment_order);
        TextView tv_cancel_order = (TextView) mRootView.findViewById(R.id.tv_cancel_order);
        private final TextView tv_hint_fahuo_order = (TextView) mRootView.findViewById(R.id.tv_hint_fahuo_order);
        private final TextView tv_look_wuliu_recieve = (TextView) mRootView.findViewById(R.id.tv_look_wuliu_recieve);
        TextView tv_apply_return = (TextView) mRootView.findViewById(R.id.tv_apply_return);
        TextView tv_confirm_recieve = (TextView) mRootView.findViewById(R.id.tv_confirm_recieve);
        private final TextView tv_hint_maijia = (TextView) mRootView.findViewById(R.id.tv_hint_maijia);
        TextView tv_delete_order = (TextView) mRootView.findViewById(R.id.tv_delete_order);
        private final TextView tv_edit_pirce = (TextView) mRootView.findViewById(R.id.tv_edit_pirce);
        private final TextView tv_confirm_fahuo = (TextView) mRootView.findViewById(R.id.tv_confirm_fahuo);
    TextView tv_deal_return_goods = (TextView) mRootView.findViewById(R.id.tv_deal_return_goods);
    TextView tv_deal_return_price = (TextView) mRootView.findViewById(R.id.tv_deal_return_price);

        /**
         * The whole bind sits inside a try block that only logs the exception message. A malformed
         * order therefore leaves the row partly filled instead of crashing the list.
         */
        public void setData(int position) {
            try {
                hideView();
                final OrderListResponse.OrderBean orderBean = data.get(position);
                if (orderBean != null){

                    // The shop logo is only loaded when the order type is 1.
                    if(MyOrderActivity.getOrderType() == 1){
                        BaseApplication.loadImageView(iv_shop_logo,"http://admin.shop.example/"+orderBean.getPicture());
                    }
                    // Concatenating with "" turns a null name into the text "null" instead of
                    // throwing.
                    tv_shop_name.setText(""+orderBean.getName());
                    tv_create_time.setText(orderBean.getCreate_time());
                    tv_order_state.setText(orderBean.getStatus_name());

                    List<OrderListResponse.OrderBean.GoodsDataBean> goods_data = orderBean.getGoods_data();
                    // Exactly one product shows the detailed single-product block. Zero, null or
                    // several products take the grid branch; for example, three goods give a
                    // three-image grid. The grid is disabled and made non-clickable.
                    if (ListUtils.isEmpty(goods_data) || goods_data.size() != 1) {
                        ll_single_product.setVisibility(View.GONE);
                        gr_product_img.setEnabled(false);
                        gr_product_img.setClickable(false);
                        ll_much_product.setVisibility(View.VISIBLE);
                        // A fresh OrderImgAdapter is built on each bind, so a recycled row does
                        // not keep the previous order's images.
                        OrderImgAdapter orderImgAdapter = new OrderImgAdapter(context,goods_data);
                        gr_product_img.setAdapter(orderImgAdapter);
                    } else {
                        ll_single_product.setVisibility(View.VISIBLE);
                        ll_much_product.setVisibility(View.GONE);

                        BaseApplication.loadImageView(iv_product_img,"http://admin.shop.example/"+goods_data.get(0).getMaster_map());
                        tv_name.setText(""+goods_data.get(0).getTitle());
                        // Builds text such as "品牌: X  型号: Y" from the brand and power of the only
                        // product.
                        tv_standard.setText("品牌: "+goods_data.get(0).getBrand()+"  型号: "+goods_data.get(0).getPower());
                        tv_product_price.setText("¥ "+goods_data.get(0).getPrice());
                        tv_product_count.setText(""+goods_data.get(0).getNumber());
                    }

                    // Sums the quantities of all goods. For example, numbers 2 and 3 give "共5件商品",
                    // and a null or empty goods list gives 0.
                    int count = 0;
                    if(!ListUtils.isEmpty(goods_data)){
                        for(int i=0;i<goods_data.size();i++){
                            count += goods_data.get(i).getNumber();
                        }
                    }
                    tv_total_num.setText("共"+count+"件商品");
                    tv_total_price.setText("¥ "+orderBean.getTotal());

                    // Runs after the text is filled and resets every action button before showing
                    // the ones that match this status.
                    showBottomView(orderBean.getStatus());

                    // The listener is replaced on every bind and captures the final orderBean, so
                    // a tap on a recycled row acts on the order currently bound to it.
                    mRootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            LogUtils.e("---------------  mRootView    -------------- ");
                            LogUtils.e("Status == " + orderBean.getStatus() + ", Status_name== " + orderBean.getStatus_name());
                            LogUtils.e("---------------  mRootView    -------------- ");

                            // The branches are tested top to bottom, so their order decides the
                            // page. For example, a buyer order (type 1) with status 5 on fragment
                            // 3 matches the first, payment branch before the refund branch is
                            // checked. If no branch matches, such as when the order type is
                            // neither 1 nor 2, url stays empty and the activity still starts.
                            String url = "";
                            if(((orderBean.getStatus() == 1) || (orderBean.getStatus() == 11) || (orderBean.getStatus() == 5))&& MyOrderActivity.getOrderType() == 1){//待付款订单详情
                                url = "http://m.shop.example/h5/html/mdfk.html?order="+orderBean.getOrder_id();
                            } else if(orderBean.getStatus() == 2 && MyOrderActivity.getOrderType() == 1){//待发货订单详情
                                url = "http://m.shop.example/h5/html/mdfh.html?order="+orderBean.getOrder_id();
                            } else if ((( MyOrderActivity.fragemntPosition == 3)|| (orderBean.getStatus()==3)) &&MyOrderActivity.getOrderType() == 1){//买家退换货详情
                                url = "http://m.shop.example/h5/html/mdth.html?order="+orderBean.getOrder_id() + "&uid="+DataManager.getInstance().getUserId();
                            } else if(MyOrderActivity.getOrderType() == 1){//买家退货详情
                                url = "http://m.shop.example/h5/html/mdtk.html?order="+orderBean.getOrder_id() + "&uid="+DataManager.getInstance().getUserId() + "&exid="+orderBean.getExchange_id();
                            }else if (((orderBean.getStatus() == 1) || (orderBean.getStatus() == 11) || (orderBean.getStatus() == 5)) && MyOrderActivity.getOrderType() == 2){//卖家待付款订单详情
                                url = "http://m.shop.example/h5/html/mcfk.html?order="+orderBean.getOrder_id() + "&exid="+orderBean.getExchange_id();
                            }else if ((orderBean.getStatus() == 2 || MyOrderActivity.fragemntPosition == 2) && MyOrderActivity.getOrderType() == 2){//卖家待发货订单详情(卖家退换货)
                                url = "http://m.shop.example/h5/html/mcfh.html?order="+orderBean.getOrder_id() + "&exid="+orderBean.getExchange_id();
                            }else if (orderBean.getStatus() == 14 && MyOrderActivity.getOrderType() == 2){//退货申请处理中
                                url = "http://m.shop.example/h5/html/mdtk1.html?order="+orderBean.getOrder_id() + "&uid="+DataManager.getInstance().getUserId() + "&exid="+orderBean.getExchange_id();
                            }else if (orderBean.getStatus() == 7 && MyOrderActivity.getOrderType() == 2){//换货申请处理中
                                url = "http://m.shop.example/h5/html/mdtk2.html?order="+orderBean.getOrder_id() + "&exid="+orderBean.getExchange_id();
                            }else if (orderBean.getStatus() == 9 && MyOrderActivity.getOrderType() == 2){//卖家查看退换货订单
                                url = "http://m.shop.example/h5/html/mdtk.html?order="+orderBean.getOrder_id() + "&exid="+orderBean.getExchange_id();
                            }else if(MyOrderActivity.getOrderType() == 2){//卖家点击查看退换货信息
                                url = "http://m.shop.example/h5/html/mcfk.html?order="+orderBean.getOrder_id() + "&exid="+orderBean.getExchange_id();
                            }



                            LogUtils.e("orderBean.getStatus( == " + orderBean.getStatus() + "  , url ==" + url);

                            // The order id is converted to a string before it is passed along with
                            // the page title and URL.
                            Bundle bundle = new Bundle();
                            bundle.putString("key_title", "订单详情");
                            bundle.putString("key_url", url);
                            bundle.putString("key_order_id", orderBean.getOrder_id()+"");
                            readyGo(WebViewTuihuoActivity.class, bundle);

                        }
                    });
                    setOnclick(orderBean);
                }

            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }

        /**
         * 去付款 取消订单 确认收货 删除订单Click
         */
        private void setOnclick(final OrderListResponse.OrderBean orderBean) {

            // All of these listeners are set again on every bind because holders are reused. The
            // payment button passes the order id, its total and the fixed type 3 to
            // SubmitOrderActivity.
            tv_payment_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("key_order_id", orderBean.getOrder_id()+"");
                    mBundle.putString("key_order_money", orderBean.getTotal());
                    mBundle.putInt("key_order_type", 3);
                    readyGo(SubmitOrderActivity.class, mBundle);
                }
            });

            tv_cancel_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel and delete pass the current order type along with the order id, so
                    // one callback serves both buyer and seller lists.
                    linsenter.cancelOrder(MyOrderActivity.getOrderType(),orderBean.getOrder_id());
                }
            });

            tv_delete_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linsenter.deleteOrder(MyOrderActivity.getOrderType(),orderBean.getOrder_id());
                }
            });

            tv_hint_fahuo_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hintMessage is called with type 2 for the buyer's reminder to ship, and with
                    // type 3 for the seller's reminder to the buyer below. Ids are turned into
                    // strings by concatenation.
                    linsenter.hintMessage(2,orderBean.getOrder_id()+"",orderBean.getShop_id()+"",orderBean.getType()+"");
                }
            });

            tv_look_wuliu_recieve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linsenter.lookWuliu(orderBean.getOrder_id());
                }
            });

            tv_confirm_recieve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linsenter.confirmShouhuo(orderBean.getOrder_id());
                }
            });

            tv_hint_maijia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linsenter.hintMessage(3,orderBean.getOrder_id()+"",orderBean.getShop_id()+"",orderBean.getType()+"");
                }
            });

            tv_edit_pirce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the order total, shop id, member id and order type as strings so the
                    // listener can handle a price change.
                    linsenter.eidtPrice(orderBean.getOrder_id(),orderBean.getTotal()+"",orderBean.getShop_id()+"",orderBean.getMember_id()+"",orderBean.getType()+"");
                }
            });

            tv_confirm_fahuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linsenter.confirmFahuo(orderBean.getOrder_id());
                }
            });
    tv_deal_return_goods.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The return-goods and refund handlers both receive the exchange id as well as the
            // order id.
            linsenter.sellReturnGoods(orderBean.getOrder_id(),orderBean.getExchange_id());
        }
    });
    tv_deal_return_price.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            linsenter.sellReturnPrice(orderBean.getOrder_id(),orderBean.getExchange_id());
        }
    });
}

        /**
         * Buttons depend on both status and order type. Statuses without a case, such as 4, show
         * no buttons. Statuses 5 and 9 show delete whatever the order type, while 7 and 14 show
         * their handling buttons only to sellers (type 2).
         */
        private void showBottomView(int order_status) {
            hideView();
            LogUtils.e("order_status === "+order_status);
            switch (order_status) {
                case 1:
                    if (MyOrderActivity.getOrderType() == 1){//  1:待付款(买人订单)
                        tv_payment_order.setVisibility(View.VISIBLE);
                        tv_cancel_order.setVisibility(View.VISIBLE);
                    }else if (MyOrderActivity.getOrderType() == 2){//  提醒买家付款(卖家)
                        tv_hint_maijia.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (MyOrderActivity.getOrderType() == 1){//  2:待发货(买家订单)
                        tv_hint_fahuo_order.setVisibility(View.VISIBLE);
                    }else if (MyOrderActivity.getOrderType() == 2) {//  2:待发货(卖家)
                        tv_confirm_fahuo.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    if (MyOrderActivity.getOrderType() == 1){//  3:待收货(买家)
                        tv_confirm_recieve.setVisibility(View.VISIBLE);
                        tv_look_wuliu_recieve.setVisibility(View.VISIBLE);
                    }else if (MyOrderActivity.getOrderType() == 2){//  3:已发货(卖家)
                        tv_look_wuliu_recieve.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5://    已完成可删除已取消
                    tv_delete_order.setVisibility(View.VISIBLE);
                    break;
                case 7://    7:换货申请处理中
                    if (MyOrderActivity.getOrderType() == 2){
                        tv_deal_return_goods.setVisibility(View.VISIBLE);
                    }
                    break;
                case 9://    已完成可删除已取消
                    tv_delete_order.setVisibility(View.VISIBLE);
                    break;
                // Unlike status 1, a buyer here gets only cancel with no pay button, and a seller
                // gets the buyer reminder plus price editing.
                case 11://   11:待付款
                    if (MyOrderActivity.getOrderType() == 1){
                        tv_cancel_order.setVisibility(View.VISIBLE);
                    }else if(MyOrderActivity.getOrderType() == 2){
                        tv_hint_maijia.setVisibility(View.VISIBLE);
                        tv_edit_pirce.setVisibility(View.VISIBLE);
                    }
                    break;
                case 14:{//  14:退货申请处理中
                    if (MyOrderActivity.getOrderType() == 2){
                        tv_deal_return_price.setVisibility(View.VISIBLE);
                    }
                }
                    break;
            }
        }

        /**
         * Every action button must be listed here. Because rows are reused, a button missing from
         * this list would stay visible from a previous order. tv_apply_return is hidden here but
         * is not shown by showBottomView.
         */
        private void hideView() {
            tv_payment_order.setVisibility(View.GONE);
            tv_cancel_order.setVisibility(View.GONE);
            tv_delete_order.setVisibility(View.GONE);

            tv_hint_fahuo_order.setVisibility(View.GONE);
            tv_look_wuliu_recieve.setVisibility(View.GONE);
            tv_apply_return.setVisibility(View.GONE);
            tv_confirm_recieve.setVisibility(View.GONE);

            tv_hint_maijia.setVisibility(View.GONE);
            tv_edit_pirce.setVisibility(View.GONE);

            tv_confirm_fahuo.setVisibility(View.GONE);
            tv_deal_return_goods.setVisibility(View.GONE);
            tv_deal_return_price.setVisibility(View.GONE);
        }

        /**
         * Starts the target activity from the adapter's context and copies the bundle into the
         * intent extras only when the bundle is non-null.
         */
        protected void readyGo(Class<?> clz, Bundle bundle) {
            Intent intent = new Intent(context, clz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }

    }

    /**
     * Replaces any earlier listener. Every button handler except payment calls the listener stored
     * here.
     */
    public void setOrderListItemClickLinsenter(OnOrderListItemClickLinsenter orderListItemClickLinsenter) {
        this.linsenter = orderListItemClickLinsenter;
    }

    /**
     * Callbacks for row buttons. Order ids are passed as ints everywhere except hintMessage, which
     * takes the order id, shop id and order type already converted to strings.
     */
    public interface OnOrderListItemClickLinsenter {
        void cancelOrder(int dataType, int target);
        void deleteOrder(int dataType,int target);
        void hintMessage(int msgType,String orderId,String shopId,String msgData);
        void confirmShouhuo(int target);
        void confirmFahuo(int target);
        void eidtPrice(int orderId, String orderPrice, String msgTarget,String fromMember,String msgData);
        void lookWuliu(int target);
        void  sellReturnGoods(int target,int exchange_id);
        void  sellReturnPrice(int target,int exchange_id);
    }

}
