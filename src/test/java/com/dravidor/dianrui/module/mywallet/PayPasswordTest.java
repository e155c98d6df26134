/*
 * Robolectric tests of the pay password screen against a stub server. Each test fills the screen
 * through enter() and reads the stored password with payPass(). Changing with the old password and
 * resetting by SMS code open the screen from a row of PayPswSettingActivity. The first setting
 * opens it directly with type 4. The first field of the form holds the old password, an SMS code
 * or nothing, depending on how the screen was opened.
 */
package com.dravidor.dianrui.module.mywallet;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.mywallet.ui.EditPayPswActivity;
import com.dravidor.dianrui.module.mywallet.ui.PayPswSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Pay password: change with the old one, reset by SMS code, first setting. */
@RunWith(StubServerRunner.class)
public class PayPasswordTest {

    /**
     * Taps the settings row, takes the intent it started, and builds the edit screen from it.
     */
    private static EditPayPswActivity fromSettings(int row) {
        PayPswSettingActivity settings = Robolectric.setupActivity(PayPswSettingActivity.class);
        settings.findViewById(row).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        waitUntil(() -> true);
        return Robolectric.buildActivity(EditPayPswActivity.class, next).setup().get();
    }

    /**
     * Fills the first field and the two new-password fields, then presses confirm once.
     */
    private static void enter(EditPayPswActivity a, String codeOrOld, String new1, String new2) {
        ((EditText) a.findViewById(R.id.act_edit_pay_psw_et_old_psw)).setText(codeOrOld);
        ((EditText) a.findViewById(R.id.act_edit_pay_psw_et_new_psw1)).setText(new1);
        ((EditText) a.findViewById(R.id.act_edit_pay_psw_et_new_psw2)).setText(new2);
        a.findViewById(R.id.act_edit_pay_psw_btn_confirm).performClick();
    }

    /**
     * Reads pay_pass from this member's user record in the server state.
     */
    private static String payPass(LoginResponse u) {
        return state().user(u.getMember_id()).s("pay_pass");
    }

    @Test
    public void changeWithTheOldPassword() {
        LoginResponse u = Wallets.payee(0);
        EditPayPswActivity a = fromSettings(R.id.act_pay_psw_setting_ll_set_pay_psw);
        // In change mode the send-SMS control is not shown.
        assertFalse(a.findViewById(R.id.act_edit_pay_psw_tv_send_sms).isShown());
        enter(a, Wallets.PAY_PASS, "654321", "654322");
        // Two different new passwords are refused with a toast, and the stored password is left as
        // it was.
        assertEquals("两次密码不一致,请验证后重新输入", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);

        enter(a, Wallets.PAY_PASS, "654321", "654321");
        waitUntil(a::isFinishing);
        assertEquals("654321", payPass(u));
    }

    @Test
    public void resetWithAnSmsCode() {
        LoginResponse u = Wallets.payee(0);
        EditPayPswActivity a = fromSettings(R.id.act_pay_psw_setting_ll_forget_pay_psw);
        ((EditText) a.findViewById(R.id.act_edit_pay_psw_et_phone)).setText(u.getMobile());
        // Sending the code must both record a code for this mobile on the server and start the
        // countdown label at "60秒".
        a.findViewById(R.id.act_edit_pay_psw_tv_send_sms).performClick();
        waitUntil(() -> state().smsCodes.containsKey(u.getMobile())
                && "60秒".equals(((TextView) a.findViewById(R.id.act_edit_pay_psw_tv_send_sms)).getText().toString()));

        // The code recorded on the server is typed into the first field in place of an old
        // password.
        enter(a, state().smsCodes.get(u.getMobile()), "246810", "246810");
        waitUntil(a::isFinishing);
        assertEquals("246810", payPass(u));
    }

    @Test
    public void firstSettingFromTheWithdrawal() {
        LoginResponse u = Steps.newUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPayPswActivity.class).putExtra("type", 4);
        EditPayPswActivity a = Robolectric.buildActivity(EditPayPswActivity.class, intent).setup().get();
        // With type 4 the old password field is hidden, so an empty string is passed for it.
        assertFalse(a.findViewById(R.id.act_edit_pay_psw_et_old_psw).isShown());
        enter(a, "", "135790", "135790");
        waitUntil(a::isFinishing);
        assertEquals("135790", payPass(u));
    }
}
