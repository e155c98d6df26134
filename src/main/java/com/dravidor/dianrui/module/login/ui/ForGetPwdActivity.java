/*
 * Resets a forgotten password from a phone number, an SMS code and a new password entered twice.
 * Both clickable views go to click(). The send branch checks the phone, asks the presenter for an
 * SMS and starts a 60-second countdown on the button. The save branch checks the form in save()
 * and calls the presenter's LoginPwd. Results come back through the EditPwdContract.View methods;
 * after a type-1 success the screen simply finishes. The type from the launch extras also chooses
 * the toolbar title.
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
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.login.contract.EditPwdContract;
import com.dravidor.dianrui.module.login.presenter.EditPwdPresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ForGetPwdActivity extends BaseActivity<EditPwdPresenter> implements EditPwdContract.View {


    @Override
    public void initInjector() {
        // Fills mPresenter, which save() and startTimer() call into.
        mActivityComponent.inject(this);
    }

    @BindView(R.id.act_edit_login_pwd_et_tel)
    EditText et_tel;
    @BindView(R.id.act_edit_login_pwd_et_security_code)
    EditText et_security_code;
    @BindView(R.id.act_edit_login_pwd_tv_send_yzm)
    TextView tv_send_yzm;
    @BindView(R.id.act_edit_login_pwd_et_psw_one)
    EditText et_psw_one;
    @BindView(R.id.act_edit_login_pwd_et_psw_two)
    EditText et_psw_two;

    public static final String KEY_EDIT_PSW_TYPE = "key_edit_psw_type";
    /**
     * Remains -1 if extras are never read; getInt yields 0 for a missing key. In both cases the
     * change-password title is shown.
     */
    private int type = -1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt(KEY_EDIT_PSW_TYPE);
    }

    @Override
    protected void initViewsAndEvents() {
        LogUtils.e("type == " + type);
        if (type == 1) {
            setActionBarTitle("忘记密码");
        } else
            setActionBarTitle("修改登录密码");

    }

    /**
     * Validates phone, code, new password, confirmation and equality in order, then the password
     * pattern, stopping with a toast at the first failure. Only a fully valid form is passed to
     * the presenter.
     */
    private void save() {
        String tel = et_tel.getText().toString().trim();
        String securityCode = et_security_code.getText().toString().trim();

        String pwd_one = et_psw_one.getText().toString().trim();
        String pwd_two = et_psw_two.getText().toString().trim();

        if (StringUtils.isEmpty(tel)) {
            showMessage("请输入手机号");
            return;
        }

        if (StringUtils.isEmpty(securityCode)) {
            showMessage("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(pwd_one)) {
            showMessage("请输入新密码");
            return;
        }

        if (StringUtils.isEmpty(pwd_two)) {
            showMessage("请输入确认密码");
            return;
        }

        if (!pwd_one.equals(pwd_two)) {
            showMessage("两次密码不一致,请重新确认");
            return;
        }
        //字母开头，共6~18位字母或数字
        final String pwdReg = "[A-Za-z][A-Za-z\\d]{5,17}";
        if (!pwd_one.matches(pwdReg)) {
            //提示用户
            showMessage("密码以字母开头，长度在6~18位之间");
            return;
        }


        mPresenter.LoginPwd(tel, securityCode, pwd_one, pwd_two);
    }

    @OnClick({R.id.act_edit_login_pwd_tv_send_yzm, R.id.update_pwd})
    void click(View view) {
        String phone = "";
        switch (view.getId()) {
            case R.id.act_edit_login_pwd_tv_send_yzm:
                phone = et_tel.getText().toString().trim();
                // Trimmed input shorter than 11 characters is rejected before any SMS request or
                // countdown.
                if (StringUtils.isEmpty(phone) || phone.length() < 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                startTimer(phone);
                break;
            case R.id.update_pwd:
                save();
                break;
        }
    }


    @Override
    public void saveSucceed(int type) {
        if (type == 1) {
            showMessage("密码已找回，请重新登录");
            finish();
            return;
        }
    }

    /**
     * Countdown state shared by startTimer and the subscriber. time holds the seconds left,
     * isTiming refuses new requests while counting, and timerSubscription is kept for onDestroy.
     */
    private int time = 60;
    private boolean isTiming = false;
    private Subscription timerSubscription;

    private void startTimer(String phone) {
        if (isTiming) {
            ToastUtils.showToast("短时间内不能重复获取");
            return;
        }
        if (!StringUtils.isEmpty(phone)) {
            mPresenter.sendSms(phone);
        } else {
            ToastUtils.showToast("服务器异常");
            return;
        }
        // Raised before subscribing so even a tap in the first second is refused.
        isTiming = true;
        timerSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .takeWhile(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return time > 0;
                    }
                })
                .subscribeOn(Schedulers.io()) // 处理的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted " + time);

                        // Restores time to 60 and clears isTiming, so the next send starts a full
                        // new round.
                        if (isTiming && time <= 0) {
                            isTiming = false;
                            time = 60;
                            tv_send_yzm.setText("重新发送");
                            tv_send_yzm.setTextColor(getResources().getColor(R.color.black));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogUtils.e("time = " + time);
                        // takeWhile runs on the interval's thread and can see time before the main
                        // thread's decrement, so the bound is rechecked here.
                        if (time > 0) {
                            tv_send_yzm.setText(time + "秒");
                            tv_send_yzm.setTextColor(getResources().getColor(R.color.color_9));
                            time--;
                        }
                    }
                });

    }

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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_forget_pwd;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the ticks from touching tv_send_yzm once the activity is destroyed.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }


}
