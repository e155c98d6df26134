/*
 * Runs the payment step for an order or a recharge. It reads the order id, amount and type from
 * the launch extras, lets the user pick balance, WeiXinPay or AlipayPayNew payment, and sends each
 * request to the injected SubmitOrderPresenter. The presenter's answers come back through the
 * SubmitOrderContract.View callbacks. Balance payment chains three server calls in order: password
 * existence, password match, then payment. The other two methods go straight to payment and
 * continue in their third-party helpers, and the Alipay answer returns on mHandler. The shared
 * fields payType, orderType and isMissOrderMonery choose the branch at each step.
 */
package com.dravidor.dianrui.module.order.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.common.event.RechargeEvent;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.dialog.CommonDialog;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.model.response.MyWalletResponse;
import com.dravidor.dianrui.model.response.PayResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mywallet.ui.EditPayPswActivity;
import com.dravidor.dianrui.module.order.contract.SubmitOrderContract;
import com.dravidor.dianrui.module.order.presenter.SubmitOrderPresenter;
import com.dravidor.dianrui.module.order.view.PasswordView;
import com.dravidor.dianrui.module.pay.payutils.InitPayOrderBean;
import com.dravidor.dianrui.module.pay.payutils.PayConstant;
import com.dravidor.dianrui.module.pay.payutils.PayResult;
import com.dravidor.dianrui.module.pay.payutils.alipay.AliPayResult;
import com.dravidor.dianrui.module.pay.payutils.alipay.AlipayPayNew;
import com.dravidor.dianrui.module.pay.payutils.alipay.ResultBean;
import com.dravidor.dianrui.module.pay.payutils.weixinpay.WeiXinPay;
import com.dravidor.dianrui.module.pay.ui.PayResultActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * SubmitOrderActivity
 * //支付
 */
public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter> implements SubmitOrderContract.View {

    /**
     * Extra keys read in getBundleExtras: the order id and money are read as strings and the type
     * as an int.
     */
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_ORDER_MONEY = "key_order_money";
    public static final String KEY_ORDER_TYPE = "key_order_type";
    @BindView(R.id.act_submit_order_new_tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.act_submit_order_new_tv_order_info)
    TextView tv_order_info;
    @BindView(R.id.act_submit_order_new_tv_qianbao_money)
    TextView tv_qianbao_money;
    @BindView(R.id.act_submit_order_new_cb_qianbao)
    CheckBox cb_qianbao;
    @BindView(R.id.act_submit_order_new_cb_weixin)
    CheckBox cb_weixin;
    @BindView(R.id.act_submit_order_new_cb_ali)
    CheckBox cb_ali;
    @BindView(R.id.act_submit_order_new_vpwd_view)
    PasswordView pwdView;
    @BindView(R.id.act_submit_order_new_ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.act_submit_order_new_ll_qianbao)
    LinearLayout ll_qianbao;
    @BindView(R.id.act_submit_order_new_line_qianbao)
    View line_qianbao;
    @BindView(R.id.act_submit_order_new_btn_go_pay)
    Button btn_go_pay;
    private String payTpyeName = "";
    /*1余额支付，2微信支付，3支付宝支付*/
    int payType = -1;
    /**
     * Empty until getMyWalletInfoSuccess fills it. initViewsAndEvents asks the server for the
     * wallet only while this is still empty.
     */
    String balance = "";//用户的余额
    private int orderType = -1;//订单类型,2为充值

    /**
     * Set true when the parsed balance is below the order amount. While true, tapping the wallet
     * row shows a message and keeps the previous choice.
     */
    boolean isMissOrderMonery = false;//是否余额(是,余额不足)

    private String mOrderId;
    private String mOrderMoney;

    /**
     * Runs on the main thread. Messages with what 1 are read as the Alipay result map. The same
     * handler is also given to WeiXinPay.initPayInfo and to AlipayPayNew.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        LogUtils.e("--------支付宝payResult--------");
                        // Unchecked cast of msg.obj. Any exception in this block, a wrong type
                        // included, is only logged, and the screen stays as it is.
                        AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 9000表示支付结果成功
                        LogUtils.e("resultInfo: " + resultInfo);
                        LogUtils.e("resultStatus: " + resultStatus);
                        LogUtils.e("---------------支付宝payResult2---------------------");
                        // The parsed ResultBean is used only for logging. Success depends on
                        // resultStatus alone.
                        ResultBean resultBean = new Gson().fromJson(resultInfo, ResultBean.class);
                        if (resultBean != null) {
                            ResultBean.AlipayTradeAppPayResponseBean alipayTradeAppPayResponseBean = resultBean.getAlipay_trade_app_pay_response();
                            if (alipayTradeAppPayResponseBean != null) {
                                LogUtils.e(alipayTradeAppPayResponseBean.toString());
                            } else {
                                LogUtils.e("alipayTradeAppPayResponseBean==null");
                            }
                        }
                        PayResult mPayResult = new PayResult();
                        // Only the exact string "9000" counts as success. Any other status, null
                        // included, gives a failed PayResult.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            LogUtils.e("支付成功");
                            mPayResult.setIsSuccess(true);
                        } else {
                            LogUtils.e("支付失败");
                            mPayResult.setIsSuccess(false);
                        }
                        LogUtils.e("支付宝payResult: " + mPayResult.toString());
                        // Fills the amount, tag and order id, then opens PayResultActivity with
                        // the result under the key "payresult".
                        setPayResult(mPayResult);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("payresult", mPayResult);
                        readyGoThenKill(PayResultActivity.class, bundle);
                        //发送切换订单通知
                        EventBus.getDefault().post(new CommonEvent("change_order"));
                        //发送充值成功通知
                        EventBus.getDefault().post(new RechargeEvent());
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage());
                    }
                    break;
            }

        }
    };

    @Override
    public void initInjector() {
        // Fills mPresenter, which initViewsAndEvents and every later request rely on.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_submit_order_pay;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key gives a null string here. The type falls back to -1, which matches no
        // branch that checks 1, 2 or 3.
        mOrderId = extras.getString(KEY_ORDER_ID);
        mOrderMoney = extras.getString(KEY_ORDER_MONEY);
        orderType = extras.getInt(KEY_ORDER_TYPE, -1);//默认值为-1
        LogUtils.e("mOrderId== " + mOrderId + ", mOrderMoney == " + mOrderMoney + ", orderType ==" + orderType);
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("确认付款");
        // The check keeps a repeated call from registering twice, because EventBus throws on a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The toolbar's back arrow goes through the same confirm dialog as the hardware back key
        // in onKeyDown.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colsePay();

            }
        });
        tv_order_money.setText("¥  " + (mOrderMoney));

        // A recharge (type 2) hides the wallet row, so balance payment cannot be picked and
        // payType can only become 2 or 3.
        if (orderType == 2) {//从充值界面过来的
            ll_qianbao.setVisibility(View.GONE);
            line_qianbao.setVisibility(View.GONE);
            tv_order_info.setText("充值");
            btn_go_pay.setText("确认支付");
        } else {
            ll_qianbao.setVisibility(View.VISIBLE);
            line_qianbao.setVisibility(View.VISIBLE);
            btn_go_pay.setText("立即付款");
        }

// 没有获取到余额，且订单类型不是充值的时候
        if (StringUtils.isEmpty(balance) && orderType != 2) {
            LogUtils.e("获取当前余额");
            mPresenter.getMyWalletInfo();
        }


    }

    /**
     * Works like a radio group. Each row checks its own box, clears the other two and sets payType
     * to 1, 2 or 3.
     */
    @OnClick({R.id.act_submit_order_new_ll_qianbao, R.id.act_submit_order_new_ll_weixin, R.id.act_submit_order_new_ll_ali, R.id.act_submit_order_new_btn_go_pay})
    void click(View v) {
        switch (v.getId()) {
            case R.id.act_submit_order_new_ll_qianbao:
                if (isMissOrderMonery) {
                    showMessage("余额不足,请选择其他支付方式");
                    return;
                }
                cb_qianbao.setChecked(true);
                cb_weixin.setChecked(false);
                cb_ali.setChecked(false);
                payTpyeName = "余额支付";
                payType = 1;
                break;
            case R.id.act_submit_order_new_ll_weixin:
                cb_qianbao.setChecked(false);
                cb_weixin.setChecked(true);
                cb_ali.setChecked(false);
                payTpyeName = "微信支付";
                payType = 2;
                break;
            case R.id.act_submit_order_new_ll_ali:
                cb_qianbao.setChecked(false);
                cb_weixin.setChecked(false);
                cb_ali.setChecked(true);
                payTpyeName = "支付宝支付";
                payType = 3;
                break;
            case R.id.act_submit_order_new_btn_go_pay:
                // payType stays -1 until a row is tapped, so paying without a choice only shows a
                // toast.
                if (payType == -1) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                goPay();
                break;
        }
    }

    //弹出关闭支付框
    private void colsePay() {
        // The positive button gives up the payment; the negative one only dismisses the dialog.
        CommonDialog.show(this, "退出", "您是否放弃支付?", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE://否
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_POSITIVE://是
                        // Type 1 opens MyOrderActivity with type 1 and status 1 and posts
                        // change_order. Types 2 and 3 close this screen. Other values take no
                        // action here.
                        if (orderType == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("key_oder_type", 1);
                            bundle.putInt("key_oder_status", 1);
                            readyGoThenKill(MyOrderActivity.class, bundle);
                            //发送切换订单通知
                            EventBus.getDefault().post(new CommonEvent("change_order"));
                        } else if (orderType == 3 || orderType == 2) {
                            finish();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading(String message) {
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

    /*获取本人钱包信息的返回*/
    @Override
    public void getMyWalletInfoSuccess(MyWalletResponse walletResponse) {
        if (walletResponse != null) {
            try {
                /*本人余额*/
                balance = walletResponse.getBalance();
                tv_qianbao_money.setText("(当前余额:" + balance + ")");
                if (StringUtils.toDouble(balance) < StringUtils.toDouble(mOrderMoney)) {
                    isMissOrderMonery = true;
                    tv_qianbao_money.setText("(当前余额:" + balance + "  余额不足)");
                    tv_qianbao_money.setTextColor(getResources().getColor(R.color.main_color22));
                } else {
                    isMissOrderMonery = false;
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }

        }
    }

    //支付密码是否存在的返回
    @Override
    public void payPswExistenceSuccess(CommonCodeResponse resultResponse) {
        if (resultResponse != null) {
            // Code 0 opens EditPayPswActivity with type 3 so a password can be set. Code 1 shows
            // the password pad. Any other code does nothing.
            int code = resultResponse.getCode();
            LogUtils.e("----------------------------    code =" + code);
            if (code == 0) {
                //支付密码未设置
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                readyGo(EditPayPswActivity.class, bundle);
            } else if (code == 1) {
                //设置过
                /*显示密码框*/
                pwdView.setVisibility(View.VISIBLE);
                ll_pay.setVisibility(View.GONE);
                /*密码输入结束*/
                pwdView.setOnFinishInput(new PasswordView.OnPasswordInputFinish() {
                    @Override
                    public void inputFinish() {
                        String strPassword = pwdView.getStrPassword();
                        mPresenter.matchPayPsw(strPassword);
                    }

                    @Override
                    public void outfo() {
                        ll_pay.setVisibility(View.VISIBLE);
                        pwdView.setVisibility(View.GONE);
                    }

                    @Override
                    public void forgetPwd() {
                        //去到忘记密码界面
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        readyGo(EditPayPswActivity.class, bundle);
                    }
                });
            }
        }
    }

    ///密码是否匹配的返回
    @Override
    public void matchPayPswSuccess(CommonCodeResponse pswMatchResponse) {
        // Only code 1 moves on to payment, with "2" as the last argument. A null response or any
        // other code clears the pad so the user can try again.
        if (pswMatchResponse != null && pswMatchResponse.getCode() == 1) {
            mPresenter.payment("" + payType, mOrderMoney, mOrderId, "2");
        } else {
            ToastUtils.showToast("密码错误");
            pwdView.cleanPsw();
        }
    }

    //支付请求后的返回
    @Override
    public void paymentSuccess(PayResponse payResponse) {
        if (payResponse != null) {
            LogUtils.e("payResponse == " + payResponse.toString());
            // Balance payment is finished by the server request itself, so success is shown at
            // once.
            if (payType == 1) {
                PayResult payResult = new PayResult();
                setPayResult(payResult);
                // Calling setPayResult first is harmless, because it never touches the success
                // flag.
                payResult.setIsSuccess(true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("payresult", payResult);
                readyGoThenKill(PayResultActivity.class, bundle);
                //发送切换订单通知
                EventBus.getDefault().post(new CommonEvent("change_order"));
            } else if (payType == 2) {
                /*微信支付，这个时候跳转到第三方支付界面了*/
                InitPayOrderBean orderBean = new InitPayOrderBean();
                orderBean.setOutOrderNo(mOrderId);               //系统订单号
                orderBean.setAmount(mOrderMoney);               //总金额
                orderBean.setSubject("乐意搜订单");                 //描述
                orderBean.setBody("乐意搜订单");                    //描述
                WeiXinPay weiXinPay = new WeiXinPay();
                if (payResponse != null) {
                    // The static app id is overwritten from the response before initPayInfo and
                    // Pay use the helper.
                    PayConstant.WEIXIN_APP_ID = payResponse.getAppid();
                }
                weiXinPay.initPayInfo(this, orderBean, mHandler, payResponse);
                // The amount, order number and order type are stored through DataManager before
                // Pay() hands control to the payment app.
                DataManager.getInstance().setSpString("amount", orderBean.getAmount());
                DataManager.getInstance().setSpString("orderno", orderBean.getOutOrderNo());
                DataManager.getInstance().setSpString("ordertype", orderBean.getOrdertype());
                weiXinPay.Pay();
            } else if (payType == 3) {
                //支付宝支付
                AlipayPayNew alipayPayNew = new AlipayPayNew(this, mHandler);

                if (payResponse != null) {
                    // The response contents are passed as the order string. The result comes back
                    // through mHandler, case 1.
                    alipayPayNew.pay(payResponse.getContents()); // 支付
                }
            }
        } else {
            // A null response is treated as a failed payment and shown the same way.
            PayResult payResult = new PayResult();
            setPayResult(payResult);
            Bundle bundle = new Bundle();
            payResult.setIsSuccess(false);
            bundle.putSerializable("payresult", payResult);
            readyGoThenKill(PayResultActivity.class, bundle);
            //发送切换订单通知
            EventBus.getDefault().post(new CommonEvent("change_order"));
        }

    }


    /**
     * 去支付
     */
    void goPay() {
        // Balance payment starts with the password-existence check. The other two methods call
        // payment at once, with "5" as the last argument for a recharge (type 2) and "2"
        // otherwise. Exceptions are only logged.
        try {
            if (payType == 1) {
                LogUtils.e("余额支付");
                //先要判断是否设置过支付密码
                mPresenter.payPswExistence();
            } else if (payType == 2) {
                LogUtils.e("微信支付");
                if (orderType == 2) {
                    mPresenter.payment("" + payType, mOrderMoney, mOrderId, "5");
                } else {
                    mPresenter.payment("" + payType, mOrderMoney, mOrderId, "2");
                }

            } else if (payType == 3) {
                LogUtils.e("支付宝支付");

                if (orderType == 2) {
                    mPresenter.payment("" + payType, mOrderMoney, mOrderId, "5");
                } else {
                    mPresenter.payment("" + payType, mOrderMoney, mOrderId, "2");
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * The pay tag is payType as text, for example "3" for Alipay. The order id goes into the
     * ordertype field.
     */
    private void setPayResult(PayResult payResult) {
        payResult.setAmount(mOrderMoney);
        payResult.setPayTag(payType + "");
        payResult.setOrdertype(mOrderId);
        payResult.setIsHuoDao(false);
    }


    /**
     * Only the PAY_FINISH tag closes this screen. The change_order events this activity posts
     * reach it too, and are ignored.
     */
    @Subscribe
    public void payFinish(CommonEvent commonEvent) {
        if (commonEvent != null) {
            if ("PAY_FINISH".equals(commonEvent.getTag())) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 重写按返回键所执行的事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so that it opens the confirm dialog instead of closing the screen.
        // All other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            colsePay();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
