/*
 * Lets a signed-in user change the login password by entering a phone number, the old password and
 * the new password twice, and lets them request an SMS code, with a 60-second countdown on the
 * send button. Both clickable views go to click(). One branch checks the phone and starts the
 * timer. The other checks the form in save() and passes it to EditPwdPresenter. The presenter
 * answers through the EditPwdContract.View methods below. The type read from the launch extras
 * only chooses the toolbar title, plus the reaction in saveSucceed.
 */
package com.dravidor.dianrui.module.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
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

public class EditLoginPwdActivity extends BaseActivity<EditPwdPresenter> implements EditPwdContract.View {

    @Override
    public void initInjector() {
        // This injection fills mPresenter, which save() and startTimer() call into; without it
        // those calls would throw a NullPointerException.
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
    @BindView(R.id.act_edit_login_pwd_et_psw_old)
    EditText et_old_one;
    @BindView(R.id.update_pwd)
    Button updateBtn;

    public static final String KEY_EDIT_PSW_TYPE = "key_edit_psw_type";
    /**
     * Stays -1 if no extras are read; any value other than 1 gives the change-password title.
     */
    private int type = -1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt returns 0 when the key is missing, so an absent extra behaves like any non-1
        // type.
        type = extras.getInt(KEY_EDIT_PSW_TYPE);
    }

    @Override
    protected void initViewsAndEvents() {
        LogUtils.e("type == " + type);
        if (type == 1) {
            setActionBarTitle("忘记密码");
        } else
            setActionBarTitle("修改登录密码");
        mToolbar.inflateMenu(R.menu.addtion);
        // Prefills the phone field from the stored mobile preference; an empty stored value leaves
        // the field as the layout set it.
        String phone = DataManager.getInstance().getSpString("key_user_moble", "");
        if (!StringUtils.isEmpty(phone)) {
            et_tel.setText(phone);
        }

    }

    /**
     * Checks phone, old password, new password, confirmation and their equality in that order, and
     * stops with a toast at the first failure; only a fully valid form reaches the presenter. The
     * old password is not trimmed, so its surrounding spaces are sent as typed. Example: new
     * "abc123" and confirmation "abc124" pass every emptiness check but fail the equality check,
     * so nothing is sent.
     */
    private void save() {
        String tel = et_tel.getText().toString().trim();
        String pwdOld = et_old_one.getText().toString();
        String pwd_one = et_psw_one.getText().toString().trim();
        String pwd_two = et_psw_two.getText().toString().trim();

        if (StringUtils.isEmpty(tel)) {
            showMessage("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(pwdOld)) {
            showMessage("请输入旧密码");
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
        mPresenter.editLoginPwd(tel, pwdOld, pwd_one, pwd_two);
    }

    /**
     * The send-code branch needs at least 11 characters after trimming, so a 10-character entry is
     * rejected before any SMS request is made.
     */
    @OnClick({R.id.act_edit_login_pwd_tv_send_yzm, R.id.update_pwd})
    void click(View view) {
        String phone = "";
        switch (view.getId()) {
            case R.id.act_edit_login_pwd_tv_send_yzm:
                phone = et_tel.getText().toString().trim();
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
            readyGoThenKill(LoginNewActivity.class);
            return;
        }
    }

    /**
     * Countdown state shared by startTimer and its subscriber. time holds the seconds left,
     * isTiming blocks a second request during a round, and timerSubscription is kept so onDestroy
     * can stop the ticks.
     */
    private int time = 60;
    private boolean isTiming = false;
    private Subscription timerSubscription;

    private void startTimer(String phone) {
        // Checked before the SMS request, so a repeated tap during a countdown sends nothing.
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
        // Set before subscribing so taps during the first second are refused as well.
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

                        // Resets for a new 60-second round and relabels the button for resending;
                        // the isTiming check keeps the reset to a countdown that actually ran.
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
                        // Rechecked here because takeWhile reads time on the interval's thread and
                        // may see a value the main thread has not yet decremented.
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
    protected void onDestroy() {
        // Stops the ticks so they no longer update tv_send_yzm after the activity is destroyed.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_edit_login_pwd;
    }


}
