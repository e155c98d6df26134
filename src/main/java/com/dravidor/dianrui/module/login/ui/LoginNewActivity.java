/*
 * Drives a login screen with two modes, password and SMS, chosen by loginType and shown by
 * setViewType. Text watchers on the account, password and yzm fields set three pass flags, and
 * changeLoginButtonState combines those flags with the mode to enable the login and send buttons.
 * The click handler checks the trimmed input and passes it to the injected presenter, which
 * answers through loginSuccess, showLoading, hideLoading and showMessage. After a successful login
 * the account becomes a JPush alias and RongIM is connected with the returned token, and the
 * screen closes on any outcome of that connection. Requesting a yzm starts a 60-step one-second
 * countdown, which onDestroy cancels.
 */
package com.dravidor.dianrui.module.login.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.DefindTextviewListener;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.login.contract.LoginContract;
import com.dravidor.dianrui.module.login.presenter.LoginPresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * mPresenter is inherited from BaseActivity and must be set by injection before click, startTimer
 * or the presenter calls can run.
 */
public class LoginNewActivity extends BaseActivity<LoginPresenter> implements LoginContract.View{

    @BindView(R.id.act_login_new_tv_psw_login)
    TextView tv_psw_login;
    @BindView(R.id.act_login_new_line_psw_login)
    View line_psw_login;
    @BindView(R.id.act_login_new_tv_sms_login)
    TextView tv_sms_login;
    @BindView(R.id.act_login_new_line_sms_login)
    View line_sms_login;

    @BindView(R.id.act_login_new_et_account)
    EditText et_account;
    @BindView(R.id.act_login_new_et_psw)
    EditText et_psw;
    @BindView(R.id.act_login_new_et_yzm)
    EditText et_yzm;
    @BindView(R.id.act_login_new_tv_send_yzm)
    TextView tv_send_yzm;

    @BindView(R.id.act_login_new_ll_psw)
    LinearLayout ll_psw;
    @BindView(R.id.act_login_new_line_psw)
    View line_psw;
    @BindView(R.id.act_login_new_ll_yzm)
    LinearLayout ll_yzm;
    @BindView(R.id.act_login_new_line_yzm)
    View line_yzm;

    @BindView(R.id.act_login_new_btn_login)
    Button btn_login;
    @BindView(R.id.act_login_new_tv_register2)
    TextView tv_register2;
    @BindView(R.id.act_login_new_tv_forget_psw)
    TextView tv_forget_psw;


    /**
     * Each listener recomputes one pass flag from the field's untrimmed text and then refreshes
     * the button state.
     */
    private DefindTextviewListener accountListener;
    private DefindTextviewListener pswListener;
    private DefindTextviewListener yzmListener;



    /**
     * Only 1 and 2 are handled; any other value makes setViewType and the mode branches of
     * changeLoginButtonState do nothing.
     */
    private int loginType = 1;//1密码登录  2.短信登录


    /**
     * All three flags start false and change only through the watchers, so a field that is never
     * edited keeps its flag false.
     */
    private boolean accountPassed = false;//账号格式是否正确
    private boolean yzmPassed = false;
    private boolean pswPassed = false;


    /**
     * Injects this activity through the activity component, which is how mPresenter gets its
     * LoginPresenter.
     */
    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_login_new;
    }

    @Override
    protected void initViewsAndEvents() {
        // Any exception is only logged, and every setup step after the failing one is skipped.
        try {

            // Starts in password mode to match the initial loginType of 1, so only the yzm row and
            // its divider are hidden here.
            ll_yzm.setVisibility(View.GONE);
            line_yzm.setVisibility(View.GONE);
            accountListener = new DefindTextviewListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // Only the length is checked: exactly 11 characters of any kind pass, so both
                    // 10 and 12 fail.
                    if (s.toString().length() == 11) {
                        accountPassed = true;

                    } else {
                        accountPassed = false;
                    }

                    changeLoginButtonState();
                }
            };
            et_account.addTextChangedListener(accountListener);

            pswListener = new DefindTextviewListener(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    String psw = s.toString();
                    // Inclusive range, so 6 and 18 characters pass while 5 and 19 fail; spaces
                    // count because the text is not trimmed.
                    if( psw.length() >= 6 && psw.length() <= 18  ){
                        pswPassed = true;
                    }else{
                        pswPassed = false;
                    }
                    changeLoginButtonState();
                }
            };
            et_psw.addTextChangedListener(pswListener);

            yzmListener = new DefindTextviewListener(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // Four or more characters pass, with no upper limit.
                    if( s.toString().length() >= 4 ){
                        yzmPassed = true;
                    }else{
                        yzmPassed = false;
                    }
                    changeLoginButtonState();
                }
            };
            et_yzm.addTextChangedListener(yzmListener);


            //显示上次登录的账号
            String account = DataManager.getInstance().getSpString("key_login_name", "");
            // The watchers are already attached, so this setText fires accountListener, and a
            // saved 11-character account sets accountPassed and enables the send button at once.
            if(!StringUtils.isEmpty(account)){
                et_account.setText(account);
                // Puts the cursor after the restored text.
                et_account.setSelection(account.length());
            }

        }catch (Exception e){
            LogUtils.e(e.toString());
        }
    }

    /**
     * One handler for every bound click target; a new clickable id has to be added both to this
     * list and to the switch below.
     */
    @OnClick(
            { R.id.act_login_new_ll_psw_login,R.id.act_login_new_ll_sms_login,
                    R.id.act_login_im_xx,R.id.act_login_im_xx1,
                    R.id.act_login_new_btn_login,R.id.act_login_new_iv_colse,R.id.act_login_new_tv_register,R.id.act_login_new_tv_register2,
                    R.id.act_login_new_tv_forget_psw,
                    R.id.act_login_new_tv_send_yzm,
                    R.id.act_login_new_tv_xieyi
            })
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_login_new_ll_psw_login:
                // Switching modes re-evaluates the button with flags already set, so text typed
                // before the switch still counts.
                loginType = 1;
                setViewType();
                changeLoginButtonState();
                break;
            case R.id.act_login_new_ll_sms_login:
                loginType = 2;
                setViewType();
                changeLoginButtonState();
                break;
            case R.id.act_login_new_iv_colse:
                finish();
                break;
            case R.id.act_login_im_xx:
                et_account.setText("");
                break;
            case R.id.act_login_im_xx1:
                et_psw.setText("");
                break;
            case R.id.act_login_new_btn_login:{
                // The values are checked again here after trimming, separately from the flags that
                // enabled the button.
                String account = et_account.getText().toString().trim();
                if(loginType == 1 ){
                    String psw = et_psw.getText().toString().trim();
                    // This branch only rejects empty input; the 6 to 18 length range is applied
                    // only through the button state.
                    if(StringUtils.isEmpty(account) || StringUtils.isEmpty(psw)){
                        ToastUtils.showToast("账号或密码不能为空");
                        return;
                    }
                    mPresenter.pswLogin(account,psw);
                }else if(loginType == 2){
                    // Fewer than 11 characters is rejected; longer input passes this check.
                    if(StringUtils.isEmpty(account) || account.length() < 11){
                        ToastUtils.showToast("请输入正确的手机号");
                        return;
                    }
                    String yzm = et_yzm.getText().toString().trim();
                    if(StringUtils.isEmpty(yzm) ){
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    mPresenter.smsLogin(account,yzm);
                }
            }

                break;
            case R.id.act_login_new_tv_register:
                // Both register links open RegisterActivity without extras.
                readyGo(RegisterActivity.class);
                break;
            case R.id.act_login_new_tv_register2:
                readyGo(RegisterActivity.class);
                break;
            case R.id.act_login_new_tv_forget_psw:
                Bundle bundle = new Bundle();
                // Passes type 1 to ForGetPwdActivity under key_edit_psw_type.
                bundle.putInt("key_edit_psw_type",1);
                readyGo(ForGetPwdActivity.class,bundle);
                break;
            // Uses the same phone check as SMS login; startTimer both requests the yzm and starts
            // the countdown.
            case R.id.act_login_new_tv_send_yzm:{//发送验证码
                String account = et_account.getText().toString().trim();
                if(StringUtils.isEmpty(account) || account.length() < 11){
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                //获取验证码
                startTimer(account);
            }
                break;
            case R.id.act_login_new_tv_xieyi:
                Bundle bundle1 = new Bundle();
                // WebViewActivity reads the title and page address from the key_title and key_url
                // extras.
                bundle1.putString("key_title","服务协议");
                bundle1.putString("key_url","http://m.shop.example/h5/html/disclaimer.html");
                readyGo(WebViewActivity.class,bundle1);
                break;
        }
    }

    /**
     * The active tab gets main_color22 and a visible underline, the other gets color_3 and an
     * INVISIBLE underline so the tab row keeps its size. Input rows use GONE so the hidden one
     * takes no space, and the register2 and forget-password links show only in password mode.
     */
    private void setViewType(){
        if(loginType == 1) {
            tv_psw_login.setTextColor(getResources().getColor(R.color.main_color22));
            line_psw_login.setVisibility(View.VISIBLE);

            tv_sms_login.setTextColor(getResources().getColor(R.color.color_3));
            line_sms_login.setVisibility(View.INVISIBLE);

            ll_psw.setVisibility(View.VISIBLE);
            line_psw.setVisibility(View.VISIBLE);

            ll_yzm.setVisibility(View.GONE);
            line_yzm.setVisibility(View.GONE);

            tv_register2.setVisibility(View.VISIBLE);
            tv_forget_psw.setVisibility(View.VISIBLE);
        }else if( loginType == 2){
                tv_psw_login.setTextColor(getResources().getColor(R.color.color_3));
                line_psw_login.setVisibility(View.INVISIBLE);

                tv_sms_login.setTextColor(getResources().getColor(R.color.main_color22));
                line_sms_login.setVisibility(View.VISIBLE);

                ll_psw.setVisibility(View.GONE);
                line_psw.setVisibility(View.GONE);

                ll_yzm.setVisibility(View.VISIBLE);
                line_yzm.setVisibility(View.VISIBLE);

                tv_register2.setVisibility(View.GONE);
                tv_forget_psw.setVisibility(View.GONE);
            }
    }

    @Override
    public void loginSuccess(String token,LoginResponse response) {
        try{
            //设置极光推送别名
            JPushInterface.setAlias(LoginNewActivity.this,0,""+response.getAccount());
           connectRongIM( token,response );

        }catch (Exception e){
            LogUtils.e(e.toString());
        }
    }

    /**
     * Each of the three callbacks ends by finishing the activity, so the screen closes whether the
     * connection works or not; response is final so the anonymous callback can read it.
     */
    private void connectRongIM(String token,final LoginResponse response){
        LogUtils.e("开始");
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                LogUtils.e("onTokenIncorrects--------------   " );
                finish();
            }

            @Override
            public void onSuccess(String s) {
                LogUtils.e("融云连接成功---onSuccess--" + s);
                try{
                    LogUtils.e("头像 == http://admin.shop.example/" + response.getFace());

                    // The avatar address is the fixed host plus getFace; if building the user info
                    // throws, the catch still finishes the activity.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(""+response.getMember_id(),response.getUsername(),
                            Uri.parse("http://admin.shop.example/" + response.getFace() )
                            ));
                    finish();
                }catch (Exception e){
                    finish();
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("onError--------------  " );
                finish();


            }
        });
    }

    /**
     * Seconds left in the countdown; it goes back to 60 only in onCompleted after it reaches 0.
     */
    private int time = 60;
    /**
     * Set while a countdown runs so that a second request is refused.
     */
    private boolean isTiming = false;
    /**
     * Held so that onDestroy can stop the interval.
     */
    private Subscription timerSubscription;
    /**
     * Worked example from 60: the first tick after one second shows 60秒 and sets 59, the 60th tick
     * shows 1秒 and sets 0, and on the next tick takeWhile sees 0 and completes, so the label
     * resets about 61 seconds after the tap.
     */
    private void startTimer(String account){
        if(isTiming){
            ToastUtils.showToast("短时间内不能重复获取");
            return;
        }
        if(  !StringUtils.isEmpty(account)) {
            // The countdown starts right after this call and does not wait for the presenter's
            // result.
            mPresenter.sendYzm(account);

            isTiming = true;
            // observeOn puts onNext and onCompleted on the main thread, which they need because
            // they change tv_send_yzm and the counters.
            timerSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS).takeWhile(new Func1<Long, Boolean>() {
                @Override
                public Boolean call(Long aLong) {
                    return time > 0;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                @Override
                public void onCompleted() {
                    LogUtils.e("onCompleted " + time);
                    // Resets both isTiming and time only when the count has really run out, so the
                    // next tap starts a fresh 60.
                    if (isTiming && time <= 0) {
                        isTiming = false;
                        time = 60;
                        tv_send_yzm.setText("重新发送");
                        tv_send_yzm.setEnabled(true);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    LogUtils.e("time = " + time);
                    // Disabling on every tick undoes any re-enabling by changeLoginButtonState
                    // during the countdown.
                    if (time > 0) {
                        tv_send_yzm.setEnabled(false);
                        tv_send_yzm.setText(time + "秒");
                        time--;

                    }

                }
            });
        }else {
            ToastUtils.showToast("服务器异常");
        }
    }
    /**
     * Password mode needs the account and password flags, SMS mode the account and yzm flags. The
     * send button follows accountPassed alone in both modes, so editing the account during a
     * countdown can re-enable it, and a tap is then refused by the isTiming check in startTimer.
     */
    private void changeLoginButtonState(){
        LogUtils.e("loginType== " + loginType  +" , " + "accountPassed = " + accountPassed + ", pswPassed = " + pswPassed +", yzmPassed= " + yzmPassed);
       if(loginType == 1){
            if( accountPassed && pswPassed ){
                btn_login.setEnabled(true);
            }else{
                btn_login.setEnabled(false);
            }
        }else if(loginType == 2){
            if( accountPassed && yzmPassed ){
                btn_login.setEnabled(true);
            }else{
                btn_login.setEnabled(false);
            }
        }
       if(accountPassed){
           tv_send_yzm.setEnabled(true);
       }else {
           tv_send_yzm.setEnabled(false);
       }
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks so that no callback touches the views after destruction; the null
        // check covers a screen where no yzm was ever requested.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * These contract callbacks let the presenter show and hide the base activity's wait dialog and
     * show toast messages.
     */
    @Override
    public void showLoading(String message) {
        showWaitDialog(message);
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
