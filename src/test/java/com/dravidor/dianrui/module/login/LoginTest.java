/*
 * Drives the login screens under Robolectric against the stub server: Steps.type fills fields,
 * Steps.tap clicks and lets the main looper run, and waitUntil blocks until the activity finishes,
 * which marks a handled server reply. SMS codes are read from the server's state after the send
 * tap, not typed from a constant. After a login the tests check what the app stores in
 * DataManager, the JPush alias, the RongIM user and, for one test, the CommonEvent tags posted.
 * The two older screens are also checked to open MainActivity.
 */
package com.dravidor.dianrui.module.login;

import android.content.Intent;

import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.login.ui.ForGetPwdActivity;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.login.ui.LoginPasswordActivity;
import com.dravidor.dianrui.module.login.ui.LoginSmsActivity;
import com.dravidor.dianrui.module.login.ui.RegisterActivity;
import com.dravidor.dianrui.module.main.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static com.dravidor.dianrui.module.main.Steps.tap;
import static com.dravidor.dianrui.module.main.Steps.next;
import static com.dravidor.dianrui.module.main.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in: LoginNewActivity, LoginPasswordActivity and LoginSmsActivity. */
@RunWith(StubServerRunner.class)
public class LoginTest {

    public static class Events {
        final List<String> tags = new ArrayList<>();

        @Subscribe
        public void on(CommonEvent e) {
            tags.add(e.getTag());
        }
    }

    /**
     * Checks every side of a stored login: the login info, the saved login name, a JPush alias of
     * "u" plus the member id, and a RongIM user id equal to the member id. For member 42 that
     * means the alias "u42" and the user id "42".
     */
    private static void assertLoggedIn(android.app.Activity a, String mobile) {
        DataManager dm = DataManager.getInstance();
        assertTrue(dm.isLogin());
        LoginResponse login = dm.getLoginInfo();
        assertEquals(mobile, login.getMobile());
        assertEquals(mobile, dm.getSpString("key_login_name"));
        assertEquals("u" + login.getMember_id(), JPushInterface.getAlias(a));
        assertEquals("" + login.getMember_id(), RongIM.getInstance().getCurrentUserInfo().getUserId());
    }

    @Test
    public void passwordLogin_storesLogin_setsAlias_connectsIm_postsEvent() {
        // Steps.register makes the account through DataManager calls with Steps.PASSWORD, so the
        // typed password below matches it.
        String mobile = Steps.register();
        Events events = new Events();
        // Registered before the screen opens so the event posted during login is caught; it is
        // unregistered before the asserts so later posts no longer reach it.
        EventBus.getDefault().register(events);
        LoginNewActivity a = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(a, R.id.act_login_new_et_account, mobile);
        type(a, R.id.act_login_new_et_psw, Steps.PASSWORD);
        // Both fields filled enables the button; missingPassword_keepsButtonOffAndStaysOnScreen
        // checks the reverse.
        assertTrue(a.findViewById(R.id.act_login_new_btn_login).isEnabled());
        tap(a.findViewById(R.id.act_login_new_btn_login));
        waitUntil(a::isFinishing);
        EventBus.getDefault().unregister(events);
        assertLoggedIn(a, mobile);
        assertTrue(events.tags.contains("login_success"));
    }

    @Test
    public void smsLogin_registersUnknownMobileAndLogsIn() {
        String mobile = Steps.freshMobile();
        LoginNewActivity a = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Switches the same screen into SMS mode; the password field is not used after this.
        tap(a.findViewById(R.id.act_login_new_ll_sms_login));
        type(a, R.id.act_login_new_et_account, mobile);
        tap(a.findViewById(R.id.act_login_new_tv_send_yzm));
        // The code exists only once the server has handled the send request, so it is read from
        // the server's state after this wait.
        waitUntil(() -> state().smsCodes.containsKey(mobile));
        type(a, R.id.act_login_new_et_yzm, state().smsCodes.get(mobile));
        tap(a.findViewById(R.id.act_login_new_btn_login));
        waitUntil(a::isFinishing);
        // The mobile had no account, so the server must have created one during the SMS login.
        assertNotNull(state().userByMobile(mobile));
        assertLoggedIn(a, mobile);
    }

    @Test
    public void missingPassword_keepsButtonOffAndStaysOnScreen() {
        LoginNewActivity a = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(a, R.id.act_login_new_et_account, "13800000001");
        assertFalse(a.findViewById(R.id.act_login_new_btn_login).isEnabled());
        // performClick runs the click listener even on a disabled view, so the screen's own
        // empty-field check shows the toast.
        tap(a.findViewById(R.id.act_login_new_btn_login));
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void links_openRegisterForgotPasswordAndAgreement() {
        LoginNewActivity a = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        tap(a.findViewById(R.id.act_login_new_tv_register2));
        // next waits for and consumes the started intent, so the following getNextStartedActivity
        // call sees the forgotten-password screen.
        assertEquals(RegisterActivity.class, next(a));
        tap(a.findViewById(R.id.act_login_new_tv_forget_psw));
        Intent forgot = shadowOf(a).getNextStartedActivity();
        assertEquals(ForGetPwdActivity.class.getName(), forgot.getComponent().getClassName());
        // Mode 1 is the forgotten-password mode; the account-security screen starts the same flow
        // with 2.
        assertEquals(1, forgot.getIntExtra("key_edit_psw_type", 0));
        tap(a.findViewById(R.id.act_login_new_tv_xieyi));
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("key_url").endsWith("disclaimer.html"));
    }

    @Test
    public void legacyPasswordScreen_logsInAndOpensMain() {
        String mobile = Steps.register();
        LoginPasswordActivity a = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        type(a, R.id.act_login_edt_account, mobile);
        type(a, R.id.act_login_edt_psw, Steps.PASSWORD);
        tap(a.findViewById(R.id.act_login_btn_login));
        waitUntil(a::isFinishing);
        assertEquals(MainActivity.class, next(a));
        assertEquals(mobile, DataManager.getInstance().getLoginInfo().getMobile());
    }

    @Test
    public void legacySmsScreen_logsInAndOpensMain() {
        String mobile = Steps.freshMobile();
        LoginSmsActivity a = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        type(a, R.id.act_sms_login_et_account, mobile);
        tap(a.findViewById(R.id.act_sms_login_tv_send_yzm));
        // Same ordering as in the new screen: the code is read only after the server has recorded
        // it.
        waitUntil(() -> state().smsCodes.containsKey(mobile));
        type(a, R.id.act_sms_login_et_yzm, state().smsCodes.get(mobile));
        tap(a.findViewById(R.id.act_sms_login_btn_login));
        waitUntil(a::isFinishing);
        assertEquals(MainActivity.class, next(a));
        assertEquals(mobile, DataManager.getInstance().getLoginInfo().getMobile());
    }
}
