/*
 * One screen handles four payment-password flows, chosen by the "type" extra. Type 1 changes the
 * password using the old one, types 2 and 3 reset it with a phone number and SMS code, and type 4
 * sets it without an old password. initViewsAndEvents shows or hides the phone row, the
 * old-password field and the divider to suit the type, and click checks the visible fields and
 * calls the matching presenter method. The send-code button asks the presenter for an SMS and
 * starts a 60-second countdown on its label; isTiming refuses a second request until the countdown
 * ends. The presenter's editSuccess or setSuccess closes the screen.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mywallet.contract.EditPayPswContract;
import com.dravidor.dianrui.module.mywallet.presenter.EditPayPswPresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EditPayPswActivity extends BaseActivity<EditPayPswPresenter> implements EditPayPswContract.View {
    private int activityType = -1;  //1 修改支付密码  2 忘记支付密码
    @BindView(R.id.act_edit_pay_psw_rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.act_edit_pay_psw_et_phone)
    EditText et_phone;

    @BindView(R.id.act_edit_pay_psw_et_old_psw)
    EditText et_old_psw;
    @BindView(R.id.act_edit_pay_psw_et_new_psw1)
    EditText et_new_psw1;
    @BindView(R.id.act_edit_pay_psw_et_new_psw2)
    EditText et_new_psw2;
    @BindView(R.id.line1)
    TextView line1;

    @BindView(R.id.act_edit_pay_psw_tv_send_sms)
    TextView tv_send_sms;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing extra leaves -1, which matches no branch, so the layout stays as inflated and
        // confirm does nothing.
        activityType = extras.getInt("type", -1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_edit_pay_psw;
    }

    @Override
    protected void initViewsAndEvents() {
        if (activityType == 1) {
            setActionBarTitle("修改支付密码");
            rl_phone.setVisibility(View.GONE);
            // Type 1 uses this field for the old password, while types 2 and 3 use it for the SMS
            // code.
            et_old_psw.setHint("请输入旧密码");
        } else if (activityType == 2 || activityType == 3) {
            if (activityType == 2) {
                setActionBarTitle("忘记支付密码");
            } else {
                setActionBarTitle("设置支付密码");
            }
            rl_phone.setVisibility(View.VISIBLE);
            et_old_psw.setHint("请输入验证码");
            et_phone.setFocusable(true);
        } else if (activityType == 4) {
            setActionBarTitle("设置支付密码");
            rl_phone.setVisibility(View.GONE);
            // Type 4 also hides this field and its divider, leaving only the two new-password
            // fields.
            et_old_psw.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.act_edit_pay_psw_btn_confirm, R.id.act_edit_pay_psw_tv_send_sms})
    void click(View v) {
        int id = v.getId();
        if (id == R.id.act_edit_pay_psw_btn_confirm) {
            // All four fields are read in every mode, but each branch checks only the ones its
            // type shows.
            String phone = et_phone.getText().toString().trim();
            String oldPsw = et_old_psw.getText().toString().trim();
            String newPsw1 = et_new_psw1.getText().toString().trim();
            String newPsw2 = et_new_psw2.getText().toString().trim();
            if (activityType == 1) {
                if (StringUtils.isEmpty(oldPsw) || StringUtils.isEmpty(newPsw1) || StringUtils.isEmpty(newPsw2)) {
                    showMessage("您有密码没有输入");
                    return;
                }
                // The two new entries must match exactly after trimming, and a mismatch stops
                // before any request.
                if (!newPsw1.equals(newPsw2)) {
                    showMessage("两次密码不一致,请验证后重新输入");
                    return;
                }
                mPresenter.setPayPsw(oldPsw, newPsw1);
            } else if (activityType == 2 || activityType == 3) {
                if (StringUtils.isEmpty(phone)) {
                    showMessage("请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(oldPsw)) {
                    showMessage("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(newPsw1) || StringUtils.isEmpty(newPsw2)) {
                    showMessage("请输入密码");
                    return;
                }
                if (!newPsw1.equals(newPsw2)) {
                    showMessage("两次密码不一致,请验证后重新输入");
                    return;
                }
                // The SMS code goes in the oldPsw slot.
                mPresenter.forgetPayPsw(phone, oldPsw, newPsw1);

            } else if (activityType == 4) {
                if (StringUtils.isEmpty(newPsw1) || StringUtils.isEmpty(newPsw2)) {
                    showMessage("请输入密码");
                    return;
                }
                if (!newPsw1.equals(newPsw2)) {
                    showMessage("两次密码不一致,请验证后重新输入");
                    return;
                }
                // Both new entries are passed, already checked as equal.
                mPresenter.savePayPsw(newPsw1, newPsw2);
            }
        } else if (id == R.id.act_edit_pay_psw_tv_send_sms) {
            String phone = et_phone.getText().toString().trim();
            // Only length is checked: any non-blank text of 11 or more characters passes.
            if (!StringUtils.isEmpty(phone) && phone.length() >= 11) {
                startTimer(phone);
            } else {
                ToastUtils.showToast("请输入正确的手机号");
            }
        }
    }

    @Override
    public void editSuccess() {
        finish();
    }

    @Override
    public void setSuccess() {
        finish();
    }

    @Override
    public void getSMS(int code) {
    }

    /**
     * Seconds left on the countdown; it goes back to 60 only when a countdown completes.
     */
    private int time = 60;
    /**
     * True from the SMS request until the countdown completes; while true, new requests are
     * refused.
     */
    private boolean isTiming = false;
    /**
     * Kept so onDestroy can stop the ticks.
     */
    private Subscription timerSubscription;

    private void startTimer(String phone) {
        if (isTiming) {
            ToastUtils.showToast("短时间内不能重复获取");
            return;
        }
        if (!StringUtils.isEmpty(phone)) {
            // The SMS request goes out before the countdown starts. isTiming is set right away, so
            // a quick second tap is refused even before the first tick.
            mPresenter.sendYzm(phone);
            isTiming = true;
            timerSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .takeWhile(new Func1<Long, Boolean>() {
                        @Override
                        public Boolean call(Long aLong) {
                            // takeWhile checks time before each tick is delivered. After 60 ticks
                            // the label has shown 60 down to 1 and time is 0, so the 61st tick
                            // ends the stream and onCompleted runs about 61 seconds after the tap.
                            return time > 0;
                        }
                    }).subscribeOn(Schedulers.io())                     // 指定 subscribe() 发生在 IO 线程
                    .observeOn(AndroidSchedulers.mainThread())           // 指定 Subscriber 的回调发生在主线程
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            LogUtils.e("onCompleted " + time);
                            // Clearing isTiming and resetting time to 60 allows a new request, and
                            // the label changes to a resend prompt.
                            if (isTiming && time <= 0) {
                                isTiming = false;
                                time = 60;
                                tv_send_sms.setText("重新发送");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            LogUtils.e("time = " + time);
                            // The guard keeps the label and counter from going below 1 and 0 if a
                            // tick still arrives after time reached 0.
                            if (time > 0) {
                                tv_send_sms.setText(time + "秒");
                                time--;
                            }
                        }
                    });
        } else {
            ToastUtils.showToast("服务器异常");
        }
    }

    @Override
    protected void onDestroy() {
        if (timerSubscription != null) {
            // Unsubscribing before super.onDestroy stops ticks from writing to tv_send_sms after
            // the screen is gone.
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String title) {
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
