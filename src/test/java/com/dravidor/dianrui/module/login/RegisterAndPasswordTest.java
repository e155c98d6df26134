/*
 * Covers registration, a forgotten-password reset and a password change from account security,
 * each driven through its screen against the stub server. Results are checked in the server's
 * state, where password reads back the stored password of an account. fillRegister does the SMS
 * step and fills the form but leaves the register tap to the test, because the disclaimer dialog
 * that follows is answered differently in each test.
 */
package com.dravidor.dianrui.module.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.module.login.ui.EditLoginPwdActivity;
import com.dravidor.dianrui.module.login.ui.ForGetPwdActivity;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.login.ui.RegisterActivity;
import com.dravidor.dianrui.module.main.ui.MainActivity;
import com.dravidor.dianrui.module.setting.ui.AccountSecurityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static com.dravidor.dianrui.module.main.Steps.tap;
import static com.dravidor.dianrui.module.main.Steps.next;
import static com.dravidor.dianrui.module.main.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Register, forgotten password, account security and change of login password. */
@RunWith(StubServerRunner.class)
public class RegisterAndPasswordTest {

    /**
     * Throws a NullPointerException if the server has no account for the mobile, so call it only
     * after an account exists.
     */
    private static String password(String mobile) {
        return (String) state().userByMobile(mobile).get("password");
    }

    /**
     * Sending the code first and waiting for it in the server's state is needed because the code
     * is only known once the server has made it.
     */
    private RegisterActivity fillRegister(String mobile, String password) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.act_register_edt_account, mobile);
        tap(a.findViewById(R.id.act_register_tv_send_yzm));
        waitUntil(() -> state().smsCodes.containsKey(mobile));
        type(a, R.id.act_register_edt_yzm, state().smsCodes.get(mobile));
        type(a, R.id.act_register_edt_psw, password);
        return a;
    }

    @Test
    public void register_agreeingToDisclaimer_createsAccountAndOpensLogin() {
        String mobile = Steps.freshMobile();
        RegisterActivity a = fillRegister(mobile, "abc123");
        tap(a.findViewById(R.id.act_register_btn_register));
        // The register tap only opens the disclaimer dialog; the request goes out once the user
        // agrees.
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        tap(disclaimer.findViewById(R.id.dialog_disclaimer_tv_agree));
        waitUntil(a::isFinishing);
        assertEquals(LoginNewActivity.class, next(a));
        // The password typed on the form is the one the server now holds.
        assertEquals("abc123", password(mobile));
    }

    @Test
    public void register_disagreeing_opensMainWithoutAccount() {
        String mobile = Steps.freshMobile();
        RegisterActivity a = fillRegister(mobile, "abc123");
        tap(a.findViewById(R.id.act_register_btn_register));
        // Disagreeing sends nothing, so no account exists for the mobile and the screen moves to
        // MainActivity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_disclaimer_tv_disagree));
        assertEquals(MainActivity.class, next(a));
        assertNull(state().userByMobile(mobile));
    }

    @Test
    public void register_passwordMustStartWithALetter() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.act_register_edt_account, Steps.freshMobile());
        type(a, R.id.act_register_edt_yzm, "1234");
        // A password of digits only fails the rule of a leading letter, so a toast shows instead
        // of the disclaimer.
        type(a, R.id.act_register_edt_psw, "123456");
        tap(a.findViewById(R.id.act_register_btn_register));
        assertEquals("密码以字母开头，长度在6~18位之间", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgottenPassword_resetBySmsCode() {
        String mobile = Steps.register();
        // Mode 1 selects the forgotten-password form, the one with mobile, SMS code and two
        // new-password fields.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForGetPwdActivity.class)
                .putExtra(ForGetPwdActivity.KEY_EDIT_PSW_TYPE, 1);
        ForGetPwdActivity a = Robolectric.buildActivity(ForGetPwdActivity.class, intent).setup().get();
        type(a, R.id.act_edit_login_pwd_et_tel, mobile);
        tap(a.findViewById(R.id.act_edit_login_pwd_tv_send_yzm));
        waitUntil(() -> state().smsCodes.containsKey(mobile));
        type(a, R.id.act_edit_login_pwd_et_security_code, state().smsCodes.get(mobile));
        type(a, R.id.act_edit_login_pwd_et_psw_one, "xyz789");
        type(a, R.id.act_edit_login_pwd_et_psw_two, "xyz789");
        tap(a.findViewById(R.id.update_pwd));
        waitUntil(a::isFinishing);
        assertEquals("密码已找回，请重新登录", ShadowToast.getTextOfLatestToast());
        // The server now holds the new password, not Steps.PASSWORD.
        assertEquals("xyz789", password(mobile));
    }

    @Test
    public void accountSecurity_changePasswordWithOldOne_thenLogin() {
        // freshLogin registers with Steps.PASSWORD and stores the login, so the account screen has
        // a mobile to show.
        String mobile = Steps.freshLogin().getMobile();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        // The shown mobile keeps its first three and last four digits: 13612345678 shows as
        // 136****5678.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7),
                ((TextView) security.findViewById(R.id.act_account_security_tv_moblie)).getText().toString());
        tap(security.findViewById(R.id.act_account_security_ll_psw));
        Intent edit = shadowOf(security).getNextStartedActivity();
        // Mode 2 is the change-password mode, where the old password replaces the SMS code.
        assertEquals(2, edit.getIntExtra("key_edit_psw_type", 0));

        EditLoginPwdActivity a = Robolectric.buildActivity(EditLoginPwdActivity.class, edit).setup().get();
        // The stored login's mobile is filled in for the user.
        assertEquals(mobile, ((EditText) a.findViewById(R.id.act_edit_login_pwd_et_tel)).getText().toString());
        // A wrong old password is refused by the server, the screen shows the server's message and
        // stays open.
        type(a, R.id.act_edit_login_pwd_et_psw_old, "wrong1");
        type(a, R.id.act_edit_login_pwd_et_psw_one, "new456");
        type(a, R.id.act_edit_login_pwd_et_psw_two, "new456");
        tap(a.findViewById(R.id.update_pwd));
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // Only the old password is typed again; the two new fields still hold new456 from the
        // first try.
        type(a, R.id.act_edit_login_pwd_et_psw_old, Steps.PASSWORD);
        tap(a.findViewById(R.id.update_pwd));
        waitUntil(a::isFinishing);
        // After a change the app goes back to LoginNewActivity, so the user signs in with the new
        // password.
        assertEquals(LoginNewActivity.class, next(a));
        assertEquals("new456", password(mobile));
    }
}
