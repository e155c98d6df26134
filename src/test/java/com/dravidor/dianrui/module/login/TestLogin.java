package com.dravidor.dianrui.module.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: fresh accounts made through the app's own calls (DataManager → stubs/server), and
 * a login stored the way LoginPresenter stores it after a successful login.
 */
public final class TestLogin {
    public static final String PASSWORD = "abc123";
    private static int sCount;

    private TestLogin() {
    }

    public static String freshMobile() {
        return String.format("139%04d%04d", ++sCount % 10000, (int) (System.nanoTime() / 1000 % 10000));
    }

    /** Registers a fresh mobile with PASSWORD (SMS code from the server's state) and returns it. */
    public static String register() {
        String mobile = freshMobile();
        DataManager dm = DataManager.getInstance();
        call(dm.sendSms(mobile));
        call(dm.register(mobile, PASSWORD, StubServerRunner.state().smsCodes.get(mobile)));
        return mobile;
    }

    /** Logs in by password and stores the login as LoginPresenter.loginSuccess does. */
    public static LoginResponse login(String mobile, String password) {
        DataManager dm = DataManager.getInstance();
        LoginResponse login = call(dm.pswLogin(mobile, password));
        dm.setSpString("key_login_name", mobile);
        dm.setSpString("key_user_moble", login.getMobile());
        dm.saveLoginInfo(login);
        return login;
    }

    /** A fresh registered account, logged in. */
    public static LoginResponse freshLogin() {
        return login(register(), PASSWORD);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The class name of the screen a started last, or null. */
    public static String next(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits for one reply and returns its data; fails on a status other than 1. */
    public static <T> T call(Observable<BaseResponse<T>> request) {
        final List<BaseResponse<T>> got = new ArrayList<>();
        request.subscribe(got::add);
        StubServerRunner.waitUntil(() -> !got.isEmpty());
        assertEquals(got.get(0).getMessage(), 1, got.get(0).getStatus());
        return got.get(0).getData();
    }
}
