/*
 * Registration screen that checks the phone number, SMS code and password, then passes them to the
 * presenter. Sending a code starts a 60-second countdown on the send label and blocks repeat
 * requests until the count reaches zero. The first register tap shows a disclaimer dialog instead.
 * Agreeing registers and sets isAgree so later taps skip the dialog, while declining posts an
 * event and opens the main screen. Presenter callbacks store the SMS value, report success and
 * show or hide a wait dialog.
 */
package com.dravidor.dianrui.module.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.login.contract.RegisterContract;
import com.dravidor.dianrui.module.login.presenter.RegisterPresenter;
import com.dravidor.dianrui.module.login.view.DisclaimerDialog;
import com.dravidor.dianrui.module.main.ui.MainActivity;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    /**
     * Set from the presenter through getSMS; the register path sends the typed code rather than
     * this value.
     */
    private int yzmCode;

    @BindView(R.id.act_register_edt_account)
    EditText et_account;
    @BindView(R.id.act_register_edt_yzm)
    EditText et_yzm;
    @BindView(R.id.act_register_edt_psw)
    EditText et_psw;
    @BindView(R.id.act_register_tv_send_yzm)
    TextView tv_send_yzm;

    /**
     * Becomes true only when the user taps agree in the disclaimer dialog and is never cleared, so
     * later register taps go straight to the presenter.
     */
    private boolean isAgree = false;            // 是否阅读声明

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_register;
    }

    @Override
    public void initInjector() {
        // Filling mPresenter here is what lets click and startTimer call the presenter later.
        mActivityComponent.inject(this);
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("注册");
    }

    @OnClick({R.id.act_register_btn_register, R.id.act_register_tv_to_login, R.id.act_register_tv_forget_psw,
            R.id.act_register_tv_send_yzm})
    public void click(View view) {
        // Read and trimmed once per click, even for the buttons that do not use it.
        String userMobie = et_account.getText().toString().trim();
        switch (view.getId()) {
            case R.id.act_register_btn_register:

                // Only the length is checked: ten characters fail, while any text of eleven or
                // more passes, digits or not.
                if (StringUtils.isEmpty(userMobie) || userMobie.length() < 11) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }

                String yzm = et_yzm.getText().toString().trim();
                if (StringUtils.isEmpty(yzm)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                String psw = et_psw.getText().toString().trim();
                if (StringUtils.isEmpty(psw)) {
                    ToastUtils.showToast("请输入登录密码");
                    return;
                }

                // A letter, then 5 to 17 letters or digits, so 6 to 18 characters with no symbols:
                // "a12345" passes, "1abcde" fails on its first character, and "abc" fails on
                // length.
                if (!psw.matches("[A-Za-z][A-Za-z\\d]{5,17}")) {
                    showMessage("密码以字母开头，长度在6~18位之间");
                    return;
                }

                if (!isAgree) {
                    // The callbacks capture userMobie, psw and yzm, so agree sends the values from
                    // the time of the tap even if the fields change while the dialog is open.
                    final DisclaimerDialog dialog = new DisclaimerDialog(this);
                    dialog.show();

                    // The listener can be set after show() because the dialog's buttons read it
                    // only when tapped.
                    dialog.setOnDisclaimerClickLinsentr(new DisclaimerDialog.OnDisclaimerClickLinsentr() {
                        @Override
                        public void agree() {
                            mPresenter.register(userMobie, psw, yzm);
                            isAgree = true;
                        }

                        @Override
                        public void disagree() {
                            // isAgree stays false here, so the dialog appears again on the next
                            // register tap.
                            EventBus.getDefault().post(new CommonEvent("cart_to_main"));
                            readyGo(MainActivity.class);
                        }
                    });
                } else {
                    mPresenter.register(userMobie, psw, yzm);
                }

                break;
            case R.id.act_register_tv_to_login:
                readyGoThenKill(LoginNewActivity.class);
                break;
            case R.id.act_register_tv_forget_psw:
                Bundle bundle = new Bundle();
                bundle.putInt("key_edit_psw_type", 1);
                readyGo(EditLoginPwdActivity.class, bundle);
                break;
            case R.id.act_register_tv_send_yzm:
                // The same eleven-character check as registration; a failure neither requests a
                // code nor starts the countdown.
                if (StringUtils.isEmpty(userMobie) || userMobie.length() < 11) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                startTimer(userMobie);
                break;

            default:
                break;
        }
    }

    @Override
    public void getSMS(int message) {
        yzmCode = message;
    }

    @Override
    public void registerSuccess() {
        showMessage("注册成功");
        readyGoThenKill(LoginNewActivity.class);
    }

    /**
     * 验证码倒计时（秒）
     */
    private int time = 60;
    /**
     * Set before the interval starts and cleared only in onCompleted once time reaches 0; while
     * true, new requests are refused.
     */
    private boolean isTiming = false;
    /**
     * Kept so onDestroy can stop the ticks, which otherwise keep updating tv_send_yzm after the
     * screen is gone.
     */
    private Subscription timerSubscription;

    private void startTimer(String phone) {
        if (isTiming) {
            ToastUtils.showToast("短时间内不能重复获取");
            return;
        }
        // click rejects an empty phone before calling here, so from there only the else branch
        // runs.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast("服务器异常");
        } else {
            //发送请求给服务器，由服务器统一发
            mPresenter.sendYzm(phone);

            isTiming = true;
            // Trace: the first tick comes after one second and shows "60秒", leaving time at 59;
            // the sixtieth tick shows "1秒" and leaves 0; the next tick fails takeWhile and
            // completes the stream about 61 seconds after the request.
            timerSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .takeWhile(new Func1<Long, Boolean>() {
                        @Override
                        public Boolean call(Long aLong) {
                            return time > 0;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            LogUtils.e("onCompleted " + time);
                            // Resetting time to 60 makes the next request count down from the
                            // start; the label changes to "重新发送" in main_color.
                            if (isTiming && time <= 0) {
                                isTiming = false;
                                time = 60;
                                tv_send_yzm.setText("重新发送");
                                tv_send_yzm.setTextColor(getResources().getColor(R.color.main_color));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            LogUtils.e("time = " + time);
                            if (time > 0) {
                                tv_send_yzm.setText(time + "秒");
                                // The label stays color_9 while the count runs.
                                tv_send_yzm.setTextColor(getResources().getColor(R.color.color_9));
                                time--;
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored; the base wait dialog is shown as is.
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
