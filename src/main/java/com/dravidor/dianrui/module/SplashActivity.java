/*
 * Shows a splash screen with a five-second countdown and moves to MainActivity when the countdown
 * ends or when the user taps the skip area. initViewsAndEvents starts the timer first. Then, if
 * DataManager reports a login, it connects RongIM, sets the JPush alias to the account and clears
 * the badge count. The shared int time drives both the label and the exit: the timer decrements
 * it, and goMain sets it to -101 so the timer's completion does not launch MainActivity a second
 * time. onDestroy unsubscribes the timer.
 */
package com.dravidor.dianrui.module;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.jpush.MyPushReceiver;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.base.contract.DefaultContract;
import com.dravidor.dianrui.module.base.present.DefaultPresenter;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.main.ui.MainActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity<DefaultPresenter> implements DefaultContract.View {

    @BindView(R.id.act_splash_tv_miss)
    TextView tv_miss;

    /**
     * Seconds left on the countdown; -101 is a sentinel meaning the user has already skipped.
     */
    private int time = 5;//倒计时多少秒

    private Subscription timerSubscription;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        // API 19 and above get translucent status and navigation bars; older versions fall back to
        // full screen.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return R.layout.act_splash;

    }

    @Override
    protected void initViewsAndEvents() {

        // Any exception here is only logged, so the screen keeps running instead of crashing.
        try {
            LogUtils.e("-----------------------spplash--------------------------- " );
            // The timer starts before the login steps, so the countdown still runs if one of those
            // steps throws.
            startTimer();
            if (DataManager.getInstance().isLogin()) {
                //如果是登录状态,连接融云
                connectRongIM();

                //设置用户的极光别名
                LogUtils.e("极光别名: " + DataManager.getInstance().getLoginInfo().getAccount());
                // Prefixing an empty string turns the account into text; a null account becomes
                // the word null.
                JPushInterface.setAlias(this, 0, "" + DataManager.getInstance().getLoginInfo().getAccount());

                // Resets the push counter and removes the launcher badge so the icon shows no
                // unread count.
                MyPushReceiver.pushCuont = 0;
                ShortcutBadger.removeCount(BaseApplication.getContext());
            }

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }


    @OnClick({R.id.act_splash_ll_go_main})
    void goMain() {
        // The sentinel makes takeWhile end the timer on its next tick, and it stops onCompleted
        // from opening MainActivity again.
        time = -101;
        readyGoThenKill(MainActivity.class);
    }

    /**
     * 融云固定token连接
     */
    private void connectRongIM() {

        // Connects with the token stored in the login info. On success, the current user's id,
        // name and avatar URI are registered with RongIM, and any error in that step is only
        // logged.
        RongIM.connect(DataManager.getInstance().getLoginInfo().getToken(), new RongIMClient.ConnectCallback() {

            @Override
            public void onSuccess(String userid) {
                try {

                    LoginResponse loginResponse = DataManager.getInstance().getLoginInfo();
                    LogUtils.e("头像 == http://admin.shop.example/" + loginResponse.getFace());
                    // The member id is turned into a string for the UserInfo id; the avatar URI is
                    // the face path appended to a fixed base address.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(loginResponse.getMember_id() + "",       // 用户的ID
                            loginResponse.getUsername(), Uri.parse("http://admin.shop.example/" + loginResponse.getFace())));
                    LogUtils.e("融云连接成功---onSuccess--" + userid);
                } catch (Exception e1) {
                    LogUtils.e(e1.toString());
                }
            }


            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failure is logged with no retry, so a login session can go on without a RongIM
                // connection.
                LogUtils.e("onError--------------  ");
            }

            @Override
            public void onTokenIncorrect() {
            }

        });
    }

    /**
     * 开启倒计时定时任务
     */
    private void startTimer() {
        // Shows the starting value at once, because interval waits a full second before its first
        // tick.
        tv_miss.setText(time + "");
        // Ticks once a second, and results are delivered on the main thread so the TextView can be
        // updated.
        timerSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .takeWhile(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long tick) {
                        // Checked on every tick; once time is no longer positive, the stream
                        // completes instead of emitting.
                        return time > 0;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted " + time);
                        // Starting from 5, the ticks show 5, 4, 3, 2 and 1 and bring time down to
                        // 0. The sixth tick fails takeWhile, so completion sees 0 and navigates
                        // about six seconds in. After a skip, time is -101 and nothing happens
                        // here.
                        if (time <= 0 && time != -101) {
                            readyGoThenKill(MainActivity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long tick) {
                        LogUtils.e("time = " + time);
                        // Only positive values are shown and decremented, so the label never
                        // displays 0 or a negative number.
                        if (time > 0) {
                            tv_miss.setText(String.valueOf(time));
                            time--;
                        }
                    }

                });
    }

    @Override
    protected void onDestroy() {
        // Stops the interval so that no later tick touches the destroyed view or starts
        // MainActivity after the activity is gone.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * The contract's view callbacks do nothing here; the splash screen shows no messages and no
     * loading state.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
