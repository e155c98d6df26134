/*
 * Screen shown after a payment attempt. getBundleExtras reads the PayResult from the "payresult"
 * extra and broadcasts a PAY_FINISH event on the default EventBus. initViewsAndEvents then fills
 * in the amount, the logged-in user's mobile number, the success or failure title and icon, and
 * the payment method label from that same payResult field. The check-order button opens the order
 * list when the user is logged in, and the login screen otherwise.
 */
package com.dravidor.dianrui.module.pay.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.module.base.contract.DefaultContract;
import com.dravidor.dianrui.module.base.present.DefaultPresenter;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.order.ui.MyOrderActivity;
import com.dravidor.dianrui.module.pay.payutils.PayResult;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity<DefaultPresenter> implements DefaultContract.View {

    @BindView(R.id.tv_money)
    TextView tv_money;


    @BindView(R.id.tv_tep)
    TextView tv_tep;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.im_pay_ico)
    ImageView im_pay_ico;

    @BindView(R.id.tv_pay_result_desc)
    TextView tv_pay_result_desc;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.btn_check_order)
    Button btn_check_order;

    /**
     * Stays null when the extra is missing or the cast fails, and initViewsAndEvents then leaves
     * every view as laid out.
     */
    private PayResult payResult=null;
    private String  type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_result;
    }

    /**
     * Any exception, such as a null extras bundle or a wrong type under "payresult", is logged and
     * swallowed. In that case the PAY_FINISH event below is not posted.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        try {
            payResult = (PayResult) extras.getSerializable("payresult");
            if (payResult==null)
            {
                LogUtils.e("payResult==null");
            }else
            {
              LogUtils.e(payResult.toString());
            }
            // Posted whether or not a PayResult was found, as long as nothing above threw.
            EventBus.getDefault().post(new CommonEvent("PAY_FINISH"));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * One try block covers the whole setup, so the first exception (for example from reading login
     * info) skips every later view update.
     */
    @Override
    protected void initViewsAndEvents() {
        try {
            if (payResult != null) {
                type = payResult.getOrdertype();
                tv_phone.setText(DataManager.getInstance().getLoginInfo().getMobile());
                // Prefixes the amount with a yen sign; an amount of 12.5 displays as "¥ 12.5".
                tv_money.setText("¥ " + payResult.getAmount());
                String paytag = payResult.getPayTag();
                // On success only the title changes ("payment succeeded"). The icon and
                // description keep their layout defaults, while the failure branch replaces both
                // and recolours the text.
                if (payResult.getIsSuccess())//支付成功
                {
                    setActionBarTitle("支付成功");
                } else {

                    setActionBarTitle("支付失败");
                    im_pay_ico.setImageResource(R.mipmap.icon_pay_result_shibai);
                    tv_pay_result_desc.setText("抱歉,支付失败");
                    tv_pay_result_desc.setTextColor(getResources().getColor(R.color.main_color22));
                }

                // Pay tag "2" shows WeChat, "3" Alipay and "1" balance payment. Any other value,
                // including null, leaves tv_tep unchanged, because TextUtils.equals accepts nulls.
                if (TextUtils.equals(paytag,"2"))
                {
                    tv_tep.setText("微信");
                }else if (TextUtils.equals(paytag,"3"))
                {
                    tv_tep.setText("支付宝");
                }else if (TextUtils.equals(paytag,"1"))
                {
                    tv_tep.setText("余额支付");
                }
            }
        }catch (Exception e)
        {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Empty, so nothing is injected into the presenter here.
     */
    @Override
    public void initInjector() {

    }

    /**
     * The view callbacks below do nothing on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }


    @OnClick({R.id.btn_check_order})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_check_order:
                // When logged in, goes to MyOrderActivity with order type 1 and status 0 through
                // readyGoThenKill. Otherwise it opens LoginNewActivity with readyGo and this
                // screen stays on the stack.
                if (DataManager.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_oder_type", 1);
                    bundle.putInt("key_oder_status", 0);
                    readyGoThenKill(MyOrderActivity.class, bundle);

                } else {
                    readyGo(LoginNewActivity.class);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
