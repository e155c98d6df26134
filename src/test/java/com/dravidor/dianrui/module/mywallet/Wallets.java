package com.dravidor.dianrui.module.mywallet;

import android.app.Dialog;
import android.widget.GridView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/** Test support for the wallet tests: users, pay passwords, cards and withdrawals made through DataManager's own calls. */
public final class Wallets {
    public static final String PAY_PASS = "123456";
    private static int seq = new Random().nextInt(40000000);

    private Wallets() {
    }

    /** Waits for one reply and returns its data; fails on a status other than 1. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T call(Observable request) {
        final List<BaseResponse<T>> got = new ArrayList<>();
        ((Observable<BaseResponse<T>>) request).subscribe(got::add, e -> got.add(new BaseResponse<T>()));
        StubServerRunner.waitUntil(() -> !got.isEmpty());
        assertEquals(got.get(0).getMessage(), 1, got.get(0).getStatus());
        return got.get(0).getData();
    }

    /** A fresh user signed in by SMS code and stored as the app's login. */
    public static LoginResponse newUser() {
        DataManager dm = DataManager.getInstance();
        String mobile = "137" + (10000000 + seq++);
        call(dm.sendSms(mobile));
        LoginResponse u = call(dm.smsLogin(mobile, StubServerRunner.state().smsCodes.get(mobile)));
        dm.saveLoginInfo(u);
        return u;
    }

    /** A signed-in user with the given balance, pay password PAY_PASS and one bound (default) card. */
    public static LoginResponse payee(double balance) {
        LoginResponse u = newUser();
        StubServerRunner.state().credit(u.getMember_id(), balance);
        call(DataManager.getInstance().savePayPsw(PAY_PASS, PAY_PASS));
        bindCard();
        return u;
    }

    /** Binds a new card (ICBC number) and returns its number. */
    public static String bindCard() {
        String num = "622202" + (1000000000L + seq++);
        call(DataManager.getInstance().bindBankCard("持卡人", num, "110101199001011234"));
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
