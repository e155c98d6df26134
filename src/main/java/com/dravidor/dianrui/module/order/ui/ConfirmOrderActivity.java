/*
 * Shows an order for confirmation and submits it. The order arrives as a serialized
 * ConfirmOrderResponse that fills the goods list, prices, express name and delivery address. The
 * submit button sends address id, total, shop id and remark to ConfirmOrderPresenter, and the
 * presenter answers through submitOrderSuccess. addressId holds the chosen address and only
 * fillAddress changes it. It is set from the picker result and from EventBus address events, and
 * an empty value blocks submission.
 */
package com.dravidor.dianrui.module.order.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.common.event.UpdateAddressEvent;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.NOScrollListView;
import com.dravidor.dianrui.model.bean.AddressBean;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.SubmitOrderResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mine.ui.address.ChoiceAcceptAddressActivity;
import com.dravidor.dianrui.module.order.adapter.OrderGoodsAdapter;
import com.dravidor.dianrui.module.order.contract.ConfirmOrderContract;
import com.dravidor.dianrui.module.order.presenter.ConfirmOrderPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {
    @BindView(R.id.accept_address)
    View accept_address;
    @BindView(R.id.tv_realname)
    TextView tv_realname;

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_accept_address)
    TextView tv_accept_address;
    @BindView(R.id.rl_add_receive_address1)
    RelativeLayout rl_add_receive_address1;
    @BindView(R.id.act_confirm_order_lv_goods_list)
    NOScrollListView lv_goods_list;

    @BindView(R.id.act_confirm_order_tv_amount)
    TextView tv_amount;

    @BindView(R.id.act_confirm_order_et_remark)
    EditText et_remark;

    @BindView(R.id.act_confirm_order_tv_wuliu_fee)
    TextView tv_wuliu_fee;

    @BindView(R.id.act_confirm_order_tv_goods_price)
    TextView tv_goods_price;

    @BindView(R.id.express_name)
    TextView expressName;

    private OrderGoodsAdapter orderGoodsAdapter;

    /**
     * Empty means no usable address is selected; click refuses to submit in that state.
     */
    String addressId = "";
    /**
     * Copied from total_order_price; sent with the submit request and forwarded as the order money
     * to SubmitOrderActivity.
     */
    String totalMoney = "";
    String shopId = "";
    public static final String KEY_ORDER_INFO_BEAN = "key_order_info_bean";
    public static final String KEY_ADDRESS_BEAN = "key_address_bean";
    public static final int ACTIVITY_FOR_RESULT_DISTRIBUTION = 1001;
    /**
     * Request code for the address picker; onActivityResult accepts an address only for this code.
     */
    public static final int ACTIVITY_FOR_RESULT_ADDRESS = 1002;
    private ConfirmOrderResponse confirmOrderResponse;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing extra leaves confirmOrderResponse null, and initViewsAndEvents then fills
        // nothing, so the address stays empty.
        confirmOrderResponse = (ConfirmOrderResponse) extras.getSerializable(KEY_ORDER_INFO_BEAN);
    }

    @Override
    protected void initViewsAndEvents() {

        // Any exception during setup is only logged, which can leave the screen partly filled
        // instead of crashing it.
        try {
            setActionBarTitle("确认订单");
            // Registered here and unregistered in onDestroy; the three @Subscribe methods receive
            // events only between those calls.
            EventBus.getDefault().register(this);
            if (confirmOrderResponse != null) {
                fillAddress(confirmOrderResponse.getAddress());
                List<ConfirmOrderResponse.DataBean> data = confirmOrderResponse.getData();
                orderGoodsAdapter = new OrderGoodsAdapter(this, data, confirmOrderResponse);
                lv_goods_list.setAdapter(orderGoodsAdapter);
                tv_goods_price.setText("¥ " + confirmOrderResponse.getTotal_order_price());
                tv_wuliu_fee.setText("+ ¥  " + confirmOrderResponse.getExpress_price());
                expressName.setText(confirmOrderResponse.getExpress_name());
                totalMoney = confirmOrderResponse.getTotal_order_price();
                // tv_amount shows the same total_order_price as tv_goods_price; the express fee
                // above is displayed but not added to it.
                tv_amount.setText("¥ " + totalMoney);
                // Appending an empty string gives the shop id's string form, which is what
                // submitOrder expects.
                shopId = confirmOrderResponse.getShop_id()+"";
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_confirm_order;
    }

    @OnClick({R.id.act_confirm_order_tv_submit, R.id.ll_address_e})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_confirm_order_tv_submit:
                // Submission is blocked until fillAddress has stored a non-zero address id.
                if (StringUtils.isEmpty(addressId)) {
                    showMessage("没有选择收货地址");
                    return;
                }
                mPresenter.submitOrder(addressId, totalMoney, shopId, et_remark.getText().toString());
                break;
            case R.id.ll_address_e:
                Bundle mbundle = new Bundle();
                // The picker is opened with key_is_type set to 1; its chosen AddressBean returns
                // in onActivityResult under KEY_ADDRESS_BEAN.
                mbundle.putInt("key_is_type", 1);
                readyGoForResult(ChoiceAcceptAddressActivity.class, ACTIVITY_FOR_RESULT_ADDRESS, mbundle);
                break;
        }
    }

    @Override
    public void submitOrderSuccess(int status, SubmitOrderResponse submitOrderResponse) {
        try {
            LogUtils.e("status==" + status);
            // Status 3 replaces this screen with MyOrderActivity, with type and status both 1.
            // Otherwise a non-null response opens SubmitOrderActivity with the new order id and
            // totalMoney. Any other status with a null response leaves this screen open with no
            // feedback.
            if (status == 3) {
                Bundle mbundle = new Bundle();
                mbundle.putInt("key_oder_type", 1);
                mbundle.putInt("key_oder_status", 1);
                readyGoThenKill(MyOrderActivity.class, mbundle);
            } else if (submitOrderResponse != null) {
                Bundle bundle = new Bundle();
                bundle.putString("key_order_id", submitOrderResponse.getOrder_id());
                bundle.putString("key_order_money", totalMoney);
                bundle.putInt("key_order_type", 1);
                readyGoThenKill(SubmitOrderActivity.class, bundle);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            LogUtils.e(requestCode + "");
            // A null intent or another request code is ignored, and so is a returned intent
            // without an AddressBean, keeping the current address.
            if (data != null && requestCode == ACTIVITY_FOR_RESULT_ADDRESS) {
                AddressBean addressBean = (AddressBean) data.getSerializableExtra(KEY_ADDRESS_BEAN);
                if (addressBean != null)
                    fillAddress(addressBean);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @SuppressLint("SetTextI18n")
    private void fillAddress(AddressBean addressBean) {
        // An address id of 0 counts as no address: addressId is cleared, the address card is
        // hidden and the add-address row is shown. An id of 15 instead sets addressId to "15" and
        // shows the recipient, phone and address.
        if (addressBean == null || addressBean.getAddress_id() == 0) {
            addressId = "";
            accept_address.setVisibility(View.GONE);
            rl_add_receive_address1.setVisibility(View.VISIBLE);
        } else {
            addressId = addressBean.getAddress_id() + "";
            tv_realname.setText(addressBean.getRecipients());
            tv_phone.setText(addressBean.getMobile());
            tv_accept_address.setText(addressBean.getAddress());
            accept_address.setVisibility(View.VISIBLE);
            rl_add_receive_address1.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void changOrder(CommonEvent event) {
        try {
            // Only the change_order tag closes this screen; events with other tags are ignored.
            if (event != null && "change_order".equals(event.getTag())) {
                finish();
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Subscribe
    public void editAddress(AddressBean event) {
        try {
            // Only an edit of the currently selected address is applied, compared as strings. Id
            // 15 matches "15", and an empty addressId never matches because the numeric id always
            // gives at least one digit.
            if (event != null && addressId.equals(event.getAddress_id() + "")) {
                fillAddress(event);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Subscribe
    public void deleteAddress(UpdateAddressEvent event) {
        // A type-1 event for the selected address clears it through fillAddress(null), which
        // blocks submission until another address is picked.
        if (event != null && event.getType() == 1 && addressId.equals(event.getAddressId() + "")) {
            fillAddress(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and go on calling
        // its @Subscribe methods.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored; a plain wait dialog is always shown.
        showWaitDialog();
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }
}
