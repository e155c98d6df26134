package com.dravidor.dianrui.module.mywallet;

import android.app.Dialog;
import android.widget.GridView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.main.Steps;

import java.util.Random;


/** Test support for the wallet tests: pay passwords, cards and withdrawals made through DataManager's own calls. */
public final class Wallets {
    public static final String PAY_PASS = "123456";
    private static int seq = new Random().nextInt(40000000);

    private Wallets() {
    }

    /** A signed-in user with the given balance, pay password PAY_PASS and one bound (default) card. */
    public static LoginResponse payee(double balance) {
        LoginResponse u = Steps.newUser();
        StubServerRunner.state().credit(u.getMember_id(), balance);
        Steps.call(DataManager.getInstance().savePayPsw(PAY_PASS, PAY_PASS));
        bindCard();
        return u;
    }

    /** Binds a new card (ICBC number) and returns its number. */
    public static String bindCard() {
        String num = "622202" + (1000000000L + seq++);
        Steps.call(DataManager.getInstance().bindBankCard("持卡人", num, "110101199001011234"));
        return num;
    }

    /** Types digits on the password keyboard of a pay-password dialog. */
    public static void typePassword(Dialog dialog, String digits) {
        GridView keys = (GridView) dialog.findViewById(R.id.view_password_gv_keybord);
        for (char c : digits.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
    }
}
