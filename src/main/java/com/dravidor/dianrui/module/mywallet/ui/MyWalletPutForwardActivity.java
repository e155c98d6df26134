/*
 * Withdrawal screen: it shows the available balance passed in the launching Bundle, loads the
 * default bank card through the presenter, and lets the user choose bank card, WeChat or Alipay as
 * the payout channel. On confirm, the screen checks the amount locally, then opens a password
 * dialog. A bank payout goes straight to the presenter's Draw call. WeChat and Alipay first ask
 * the presenter whether a pay password exists, then whether it matches, then get an authorization
 * code from that platform's SDK, and only then call Draw. Fields such as inputPsw, wxinputPsw and
 * cartId carry state between these asynchronous callbacks, and EventBus delivers the WeChat code
 * and bank selections, so the register call in initViewsAndEvents must stay paired with the
 * unregister in onDestroy.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.common.event.BankInfoEvent;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.injector.module.AppModule;
import com.dravidor.dianrui.model.bean.WxCode;
import com.dravidor.dianrui.model.response.AlipayAuthResponse;
import com.dravidor.dianrui.model.response.BankDefaultResponse;
import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mywallet.contract.MyWalletPutForwardContract;
import com.dravidor.dianrui.module.mywallet.presenter.MyWalletPutForwardPresenter;
import com.dravidor.dianrui.module.mywallet.view.PayPasswordDialog;
import com.dravidor.dianrui.module.mywallet.view.WithDrawPayPasswordDialog;
import com.dravidor.dianrui.module.pay.payutils.PayConstant;
import com.dravidor.dianrui.module.pay.payutils.alipay.AuthResult;
import com.dravidor.dianrui.util.GsonUtil;
import com.dravidor.dianrui.util.MyUtil;
import com.dravidor.dianrui.util.OkGoNet;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//申请提现
public class MyWalletPutForwardActivity extends BaseActivity<MyWalletPutForwardPresenter> implements MyWalletPutForwardContract.View {
    @BindView(R.id.act_my_wallet_put_forward_et_money)
    EditText et_money;
    @BindView(R.id.act_my_wallet_put_forward_tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.act_my_wallet_put_forward_tv_bank_cart)
    TextView tv_bank_cart;
    @BindView(R.id.act_my_wallet_put_forward_tv_tack_money)
    TextView tv_tack_money;
    @BindView(R.id.act_my_wallet_put_forward_tv_hint)
    TextView tv_hint;
    @BindView(R.id.act_my_wallet_put_forward_iv_bank)
    ImageView iv_bank;
    @BindView(R.id.act_my_wallet_put_forward_ll_crd)
    LinearLayout ll_crd;
    @BindView(R.id.wallet_cb_bank)
    CheckBox cb_bank;
    @BindView(R.id.all_draw_txt)
    TextView allDraw;
    /**
     * Password confirmed in the Alipay dialog; it is held until payPswExistenceSuccess verifies it
     * and the Alipay auth handler passes it to Draw.
     */
    String inputPsw;
    /**
     * Password confirmed in the WeChat dialog; it is held until payWxPswExistenceSuccess verifies
     * it and onMessageEvent passes it to Draw.
     */
    String wxinputPsw;
    @BindView(R.id.act_my_wallet_put_forward_cb_weixin)
    CheckBox cb_weixin;
    @BindView(R.id.act_my_wallet_put_forward_cb_ali)
    CheckBox cb_ali;
    @BindView(R.id.act_my_wallet_put_forward_ll_crd_layout)
    LinearLayout ll_crd_layout;
    int tixianType = -1;
    /**
     * Created lazily on the first WeChat authorization request and reused after that.
     */
    IWXAPI wx_api;

    @BindView(R.id.act_my_wallet_put_forward_ll_wallet)
    LinearLayout ll_wallet;

    /**
     * Id of the card to withdraw to. An empty value blocks bank withdrawals in click; it is set
     * from the default-card response or from a BankInfoEvent.
     */
    String cartId = "";
    public static final String KEY_WALLET_MONEY = "key_wallet_money";
    /**
     * Balance handed in by the launching screen; confirm checks the entered amount against it as
     * an upper bound.
     */
    private String mBalance = "0.00";

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key yields "0", so any amount of 1 or more then fails the balance check in
        // click.
        mBalance = extras.getString(KEY_WALLET_MONEY, "0");
    }

    @Override
    protected void initViewsAndEvents() {
        // Must be registered before any WxCode or BankInfoEvent can reach this screen.
        EventBus.getDefault().register(this);
        setActionBarTitle("请选择提现方式");
        mToolbar.inflateMenu(R.menu.addtion);
        mToolbar.getMenu().getItem(0).setTitle("明细");
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the first menu item, retitled above, is handled: it opens the withdrawal
                // detail list, and any other item returns false.
                if (mToolbar.getMenu().getItem(0) == item) {
                    readyGo(PutForwardDetailsActivity.class);
                    return true;
                }
                return false;
            }
        });

        // Starts with the no-card hint showing until getBankDefault answers.
        tv_hint.setVisibility(View.VISIBLE);
        ll_crd.setVisibility(View.GONE);

        tv_tack_money.setText(mBalance);
        // The answer arrives asynchronously in getBankDefaultSuccess.
        mPresenter.getBankDefault();
    }


    @Override
    public void getBankDefaultSuccess(BankDefaultResponse response) {

        try {
            // A null response means no default card, so cartId is cleared and the bank branch in
            // click asks the user to pick one.
            if (response != null) {
                tv_hint.setVisibility(View.GONE);
                ll_crd.setVisibility(View.VISIBLE);
                BaseApplication.loadImageView(iv_bank, response.getBank_image());
                tv_bank_name.setText(response.getBank_name());
                tv_bank_cart.setText(response.getCard_num());
                // Concatenating with an empty string turns the card id into a string, whatever its
                // type.
                cartId = response.getCard_id() + "";
            } else {
                cartId = "";

                tv_hint.setVisibility(View.VISIBLE);
                ll_crd.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }


    @OnClick({R.id.act_my_wallet_put_forward_ll_crd_layout, R.id.act_my_wallet_put_forward_btn_put_money, R.id.wallet_cb_bank, R.id.act_my_wallet_put_forward_ll_weixin, R.id.all_draw_txt, R.id.act_my_wallet_put_forward_ll_wallet, R.id.act_my_wallet_put_forward_ll_ali})
    void click(View v) {
        switch (v.getId()) {
            case R.id.act_my_wallet_put_forward_ll_crd_layout://绑定银行卡
                readyGo(BankCardListActivity.class);
                break;
            case R.id.wallet_cb_bank://银行卡提现
                cb_bank.setChecked(true);
                ll_crd_layout.setVisibility(View.VISIBLE);
                cb_weixin.setChecked(false);
                cb_ali.setChecked(false);
                tixianType = 1;
                break;
            case R.id.act_my_wallet_put_forward_ll_weixin://微信提现
                cb_bank.setChecked(false);
                ll_crd_layout.setVisibility(View.GONE);
                cb_weixin.setChecked(true);
                cb_ali.setChecked(false);
                tixianType = 2;
                break;
            case R.id.act_my_wallet_put_forward_ll_ali:
                cb_bank.setChecked(false);
                ll_crd_layout.setVisibility(View.GONE);
                cb_weixin.setChecked(false);
                cb_ali.setChecked(true);
                tixianType = 3;
                break;
            case R.id.act_my_wallet_put_forward_ll_wallet:
                cb_bank.setChecked(true);
                cb_weixin.setChecked(false);
                cb_ali.setChecked(false);
                ll_crd_layout.setVisibility(View.VISIBLE);
                tixianType = 3;
                break;
            case R.id.all_draw_txt:
                // Copies the displayed available balance into the amount field.
                et_money.setText(tv_tack_money.getText().toString());
                break;
            case R.id.act_my_wallet_put_forward_btn_put_money://确认提现 index 1：微信提现；2：支付宝提现；3：银行卡
                // Checks run in this order: a channel is chosen, the amount is not empty, it is at
                // least 1, and it is not above the displayed balance or mBalance. The first
                // failure shows a toast and stops.
                if (!cb_bank.isChecked() && !cb_weixin.isChecked() && !cb_ali.isChecked()) {
                    showMessage("请选择一种提现方式");
                    return;
                }

                String money = et_money.getText().toString().trim();
                if (StringUtils.isEmpty(money)) {
                    showMessage("请输入提现金额");
                    return;
                }

                // Example: "0.5" parses to 0.5 and is rejected here, while "1" passes.
                if (StringUtils.toFloat(money) < 1) {
                    showMessage("提现金额最低不能小于1元");
                    return;
                }

                if (StringUtils.toFloat(money) > StringUtils.toFloat(tv_tack_money.getText().toString()))
                {
                    showMessage("提现金额不能大于可用金额");
                    return;
                }

                if (StringUtils.toFloat(money) > StringUtils.toFloat(mBalance)) {
                    showMessage("当前账号余额不足 " + money);
                    return;
                }

                // Alipay path: the confirmed value is stored in inputPsw, then the
                // password-existence check starts the chain that ends in mHandler.
                if (cb_ali.isChecked()) {
                    if (!MyUtil.checkAliPayInstalled(MyWalletPutForwardActivity.this)) {
                        ToastUtils.showToast("您尚未安装支付宝");
                    }
                    WithDrawPayPasswordDialog payPasswordDialog = new WithDrawPayPasswordDialog(MyWalletPutForwardActivity.this);
                    payPasswordDialog.show();
                    payPasswordDialog.setOnConfirmLisenter(new WithDrawPayPasswordDialog.OnConfirmLisenter() {
                        @Override
                        public void confirm(String wxprice) {//支付宝
                            inputPsw = wxprice;
                            mPresenter.payPswExistence();//支付宝
                        }
                    });

                } else if (cb_weixin.isChecked()) {//微信
                    // WeChat needs its app installed; if it is missing, the flow stops here.
                    if (!WXAPIFactory.createWXAPI(MyWalletPutForwardActivity.this, PayConstant.WEIXIN_APP_ID,
                            false).isWXAppInstalled()) {
                        ToastUtils.showToast("您尚未安装微信");
                        return;
                    }

                    WithDrawPayPasswordDialog payPasswordDialog = new WithDrawPayPasswordDialog(MyWalletPutForwardActivity.this);
                    payPasswordDialog.show();
                    payPasswordDialog.setOnConfirmLisenter(new WithDrawPayPasswordDialog.OnConfirmLisenter() {
                        @Override
                        public void confirm(String wxprice) {//微信
                            wxinputPsw = wxprice;
                            mPresenter.wxpayPswExistence();//微信
                        }
                    });

                } else if (cb_bank.isChecked()) {

                    // An empty cartId means neither getBankDefaultSuccess nor selectBank has
                    // supplied a card.
                    if (StringUtils.isEmpty(cartId)) {
                        showMessage("请选择提现银行卡 ");
                        return;
                    }

                    PayPasswordDialog payPasswordDialog1 = new PayPasswordDialog(MyWalletPutForwardActivity.this);
                    payPasswordDialog1.show();

                    payPasswordDialog1.setOnConfirmLisenter(new PayPasswordDialog.OnConfirmLisenter() {
                        @Override
                        public void confirm(String dialogPassword) {
                            // Bank payout sends type "3" with the card id and empty auth codes.
                            // The amount is read again at confirm time.
                            mPresenter.Draw(et_money.getText().toString(), "3", cartId, "","",dialogPassword);
                        }
                    });
                }


                break;
        }
    }

    @Override
    public void payPswExistenceSuccess(CommonCodeResponse response) {//支付宝验证
        if (response != null) {
            // Code 0 sends the user to EditPayPswActivity with type 4 instead of verifying; any
            // other code goes on to verify the stored inputPsw.
            if (response.getCode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                readyGo(EditPayPswActivity.class, bundle);
            } else {
                mPresenter.matchPayPsw(inputPsw);
            }
        }
    }

    @Override
    public void payWxPswExistenceSuccess(CommonCodeResponse response) {//微信支付密码
        if (response != null) {
            if (response.getCode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                readyGo(EditPayPswActivity.class, bundle);
            } else {
                mPresenter.wxmatchPayPsw(wxinputPsw);
            }
        }
    }

    @Override
    public void matchPayPswSuccess(CommonCodeResponse response) {//支付宝
        if (response != null) {
            // Code 0 from the match check is shown as a wrong password; any other code asks the
            // server for the Alipay auth info.
            if (response.getCode() == 0) {
                ToastUtils.showToast("支付密码错误,请重新输入");
            } else {
                // POST with empty parameters; the contents string it returns is handed to the
                // Alipay SDK.
                OkGoNet.getInstance().Post(AppModule.getBaseUrl() + "Api/member_auth/alipay", "", "", new OkGoNet.XCallBack() {
                    @Override
                    public void onResponse(String res) {
                        if ((res != null)) {
                            AlipayAuthResponse response = GsonUtil.parseJsonToBean(res, AlipayAuthResponse.class);
                            if (response != null) {
                                getAuthResultFromAuthInfo(response.getData().getContents());
                            }
                        }
                    }
                });

            }
        }
    }

    @Override
    public void wxmatchPayPswSuccess(CommonCodeResponse response) {//微信
        // As in the Alipay path, code 0 means the password is rejected. Otherwise a WeChat auth
        // request is sent, and the flow resumes when a WxCode event reaches onMessageEvent.
        if (response.getCode() == 0) {
            ToastUtils.showToast("支付密码错误,请重新输入");
        } else {
            if (wx_api == null) {
                wx_api = WXAPIFactory.createWXAPI(MyWalletPutForwardActivity.this, "YOUR_WEIXIN_APP_ID", true);
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wx_login_duzun";
            wx_api.sendReq(req);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxCode code) {//微信
        // WeChat payout sends type "1" with the WeChat code and the password stored in wxinputPsw.
        mPresenter.Draw(et_money.getText().toString(), "1", "", "", code.code, wxinputPsw);
    }


    //---------------支付宝
    private void getAuthResultFromAuthInfo(String alipay_sdk_auth_info) {
        final String AuthInfo = alipay_sdk_auth_info;
        // authV2 blocks, so it runs on a new thread, and its result map is posted to mHandler to
        // be handled on the main thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(MyWalletPutForwardActivity.this);
                Map<String, String> result = authTask.authV2(AuthInfo, true);
                LogUtils.e("授权结果:" + (result != null ? result.get("resultStatus") : null));
                Message msg = new Message();
                // mHandler acts only on the value 2.
                msg.what = 2;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                    // Only this status and code pair goes on to Draw, with type "2" and the Alipay
                    // auth code; every other outcome just shows the SDK's result text.
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {// 判断resultStatus 为“9000”且result_code为本函数执行结果
                        LogUtils.e("返回码code已获取");
                        ToastUtils.showToast("授权成功");
                        mPresenter.Draw(et_money.getText().toString(), "2", "", authResult.getAuthCode(), "",inputPsw);
                    } else if (TextUtils.isEmpty(authResult.getAuthCode())) {
                        // 未获取到授权码
                        ToastUtils.showToast(authResult.getResult());

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showToast(authResult.getResult());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe
    public void selectBank(BankInfoEvent event) {

        // A refresh event asks for the default card again. Otherwise the event carries the chosen
        // card, which is shown and stored in cartId the same way getBankDefaultSuccess does it.
        if (event != null) {
            LogUtils.w("--------------  selectBank  ------------");
            if (event.isRefresh()) {
                mPresenter.getBankDefault();
            } else {
                tv_hint.setVisibility(View.GONE);
                ll_crd.setVisibility(View.VISIBLE);
                BaseApplication.loadImageView(iv_bank, event.getBank_image());
                tv_bank_name.setText(event.getBank_name());
                tv_bank_cart.setText(event.getCard_num());
                cartId = event.getCard_id() + "";
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents, so EventBus stops delivering to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 申请银行卡提现成功
     */
    @Override
    public void putForwardForBankCardSuccess() {
        ToastUtils.showToast("申请成功,等待后台审核");
        finish();
    }

    @Override
    public void withDrawSuccess(String msg) {
        ToastUtils.showToast(msg);
        // Opens the withdrawal detail list, then closes this screen.
        readyGo(PutForwardDetailsActivity.class);
        finish();
    }

    @Override
    public void showLoading(String str) {
        // The text argument is ignored.
        showWaitDialog();
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_my_wallet_put_forward;
    }
}
