/*
 * Drives the SMS code login screen. One click handler checks the phone number, then either
 * requests a code and starts a visible countdown, or sends the number and code to the injected
 * LoginPresenter. The countdown is an Rx interval whose state lives in time and isTiming. Those
 * two fields block repeat requests until the countdown finishes, and they reset when it does.
 * Presenter results come back through the LoginContract.View callbacks, and onDestroy cancels the
 * timer subscription.
 */
package com.dravidor.dianrui.module.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.login.contract.LoginContract;
import com.dravidor.dianrui.module.login.presenter.LoginPresenter;
import com.dravidor.dianrui.module.main.ui.MainActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description: 验证码登录页
 */
public class LoginSmsActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.act_sms_login_et_account)
    EditText et_account;
    @BindView(R.id.act_sms_login_et_yzm)
    EditText et_yzm;
    @BindView(R.id.act_sms_login_tv_send_yzm)
    TextView tv_send_yzm;

    /**
     * Seconds left on the countdown; it drops by one per tick and is set back to 60 when the
     * countdown completes.
     */
    private int time = 60;
    /**
     * True from the moment a code is requested until the countdown completes; while it is set,
     * further requests are refused with a toast.
     */
    private boolean isTiming =false;
    private Subscription mTimerSubscription;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_sms_login;

    }
    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("验证码登录");

    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }
    @OnClick({
            R.id.act_sms_login_tv_send_yzm,
            R.id.act_sms_login_btn_login
    })
    void click(View v){
        // The number is trimmed and must have at least 11 characters for both actions. For
        // example, 10 digits is rejected with a toast and no request is made.
        String account = et_account.getText().toString().trim();
        switch (v.getId()){
            case R.id.act_sms_login_tv_send_yzm:
                if (StringUtils.isEmpty(account) || account.length() < 11){
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                startTimer(account);//发送验证码
                break;
            case R.id.act_sms_login_btn_login:
                if (StringUtils.isEmpty(account) || account.length() < 11){
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                String yzm = et_yzm.getText().toString().trim();
                if (StringUtils.isEmpty(yzm)){
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                mPresenter.smsLogin(account,yzm);

                break;
        }

    }

    @Override
     public void loginSuccess(String token, LoginResponse loginResponse) {
        showMessage("登录成功");
        readyGoThenKill(MainActivity.class);

    }

    private void startTimer(String account) {
        // Refuses a new code request while a countdown is still running.
        if (isTiming){
            ToastUtils.showToast("短时间内不能重复获取");
            return ;
        }
        if (!StringUtils.isEmpty(account)) {
            //发送验证码
            mPresenter.sendYzm(account);

            // The countdown starts straight after sendYzm is called and does not wait for any
            // result from it.
            isTiming = true;
            //开启短信验证码60秒倒计时
            mTimerSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS).takeWhile(aLong -> time > 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        // Runs once takeWhile sees that time is no longer above 0, one tick after
                        // the label showed 1. It resets time to 60, clears isTiming and relabels
                        // the view so that a new request is allowed.
                        @Override
                        public void onCompleted() {
                            LogUtils.e("onCompleted " + time);
                            if (isTiming) {//判断是否结束
                                if (time <= 0) {
                                    isTiming = false;//停止倒计时
                                    time = 60;
                                    tv_send_yzm.setText("重新发送");
                                    tv_send_yzm.setTextColor(getResources().getColor(R.color.main_color));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        // Ticks arrive every 1000 ms and are handled on the main thread. The first
                        // tick shows 60 and each later tick shows one less, so the label reaches 1
                        // after about 60 s and time becomes 0.
                        @Override
                        public void onNext(Long aLong) {
                            LogUtils.e("time = " + time);
                            if (time > 0) {
                                tv_send_yzm.setText(time + "秒");
                                tv_send_yzm.setTextColor(getResources().getColor(R.color.color_9));
                                time--;
                            }
                        }
                    });
        }else {
            ToastUtils.showToast("服务器异常");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from reaching tv_send_yzm once the activity is destroyed; the
        // subscription is null if no code was ever requested.
        if (mTimerSubscription != null) {
            mTimerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String title) {
        // Unlike the password screen, this screen passes the loading title on to the wait dialog.
        showWaitDialog(title);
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
