/*
 * Tests the wallet, recharge and monthly flow screens against StubServerRunner's server state,
 * which the tests seed directly, for example with state().credit. Screens are built with
 * Robolectric, either directly or from the intent an earlier screen started. Because labels and
 * lists fill in only after the app's replies are handled, each check of them goes through
 * waitUntil. The first two tests start from a new user, and the third starts from Wallets.payee,
 * which also sets a pay password and binds a card.
 */
package com.dravidor.dianrui.module.mywallet;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.common.event.RechargeEvent;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.main.ui.MainActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletFlowingWaterActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletPutForwardActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletRechargeActivity;
import com.dravidor.dianrui.module.order.ui.SubmitOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, recharge, monthly income and spending. */
@RunWith(StubServerRunner.class)
public class WalletTest {

    @Test
    public void walletShowsTheBalanceHandsItToWithdrawAndReloadsAfterARecharge() {
        LoginResponse u = Steps.newUser();
        // The credit lands before the main screen exists, so the wallet's first balance fetch
        // already sees 88.
        state().credit(u.getMember_id(), 88);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Steps.tap(main.findViewById(R.id.act_main_tv_mine));
        main.findViewById(R.id.frg_mine_ll_my_wallet).performClick();
        // The wallet is built from the intent the Mine row started, so it gets exactly the extras
        // that real navigation gives it.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView balance = wallet.findViewById(R.id.act_my_wallet_tv_account_balance);
        waitUntil(() -> "¥ 88.00".equals(balance.getText().toString()));
        assertEquals("交易抵扣金:  0.00 元", ((TextView) wallet.findViewById(R.id.act_my_wallet_tv_coupon)).getText().toString());

        wallet.findViewById(R.id.act_my_wallet_ll_putforward).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MyWalletPutForwardActivity.class.getName(), next.getComponent().getClassName());
        // The withdraw screen receives the bare amount, "88.00", not the "¥ 88.00" label text.
        assertEquals("88.00", next.getStringExtra(MyWalletPutForwardActivity.KEY_WALLET_MONEY));

        // After 12 more is credited, only the posted RechargeEvent makes the open wallet fetch
        // again, giving 88 + 12 = "¥ 100.00".
        state().credit(u.getMember_id(), 12);
        EventBus.getDefault().post(new RechargeEvent());
        waitUntil(() -> "¥ 100.00".equals(balance.getText().toString()));
    }

    @Test
    public void rechargeHandsTheAmountToPaymentAsARechargeOfTheUser() {
        LoginResponse u = Steps.newUser();
        // This wallet is opened with no extras, so it does not depend on arriving from the Mine
        // tab.
        MyWalletActivity wallet = Robolectric.setupActivity(MyWalletActivity.class);
        wallet.findViewById(R.id.act_my_wallet_ll_recharge).performClick();
        Intent toRecharge = shadowOf(wallet).getNextStartedActivity();
        MyWalletRechargeActivity recharge = Robolectric.buildActivity(MyWalletRechargeActivity.class, toRecharge).setup().get();

        // The amount field is still empty here, so the screen refuses with a toast and starts
        // nothing.
        recharge.findViewById(R.id.act_my_wallet_recharge_btn_next).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);

        ((EditText) recharge.findViewById(R.id.act_my_wallet_recharge_et_monery)).setText(" 50 ");
        recharge.findViewById(R.id.act_my_wallet_recharge_btn_next).performClick();
        Intent next = shadowOf(recharge).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        // The padded input " 50 " arrives as "50", so the amount is trimmed before it is passed
        // on.
        assertEquals("50", next.getStringExtra(SubmitOrderActivity.KEY_ORDER_MONEY));
        // Type 2 is what recharge sends, whereas ConfirmAndPayTest opens payment with 3 for an
        // order.
        assertEquals(2, next.getIntExtra(SubmitOrderActivity.KEY_ORDER_TYPE, -1));
        // For a recharge, the order id extra carries the member id as a string.
        assertEquals(String.valueOf(u.getMember_id()), next.getStringExtra(SubmitOrderActivity.KEY_ORDER_ID));
        waitUntil(() -> true);
    }

    @Test
    public void flowShowsTheMonthsTotalsAndRowsAndAnotherMonthOnPick() {
        Wallets.payee(100);
        // The last card in the server state is the one payee just bound.
        String card = String.valueOf(state().cards.get(state().cards.size() - 1).i("card_id"));
        // This withdraws 30 by way "3" through DataManager directly, leaving one expenditure of 30
        // in the current month and no income.
        Steps.call(DataManager.getInstance().Draw("30", "3", card, "", "", Wallets.PAY_PASS));
        MyWalletFlowingWaterActivity flow = Robolectric.setupActivity(MyWalletFlowingWaterActivity.class);
        TextView spent = flow.findViewById(R.id.act_my_wallet_flowing_water_tv_expenditure_money);
        ListView rows = flow.findViewById(R.id.act_my_wallet_flowing_water_listview);
        waitUntil(() -> "支出 ¥ 30.00".equals(spent.getText().toString()));
        assertEquals("收入 ¥ 0.00", ((TextView) flow.findViewById(R.id.act_my_wallet_flowing_water_tv_income_money)).getText().toString());
        assertEquals(1, rows.getAdapter().getCount());

        flow.findViewById(R.id.act_my_wallet_flowing_water_iv_select_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The month picker is found by layout position: the grandparent of the confirm button,
        // then its third child, then that child's second child. Any change to the dialog's layout
        // breaks this lookup.
        NumberPicker month = (NumberPicker) ((android.view.ViewGroup) ((android.view.ViewGroup) found.get(0).getParent().getParent()).getChildAt(2)).getChildAt(1);
        // Calendar.MONTH counts from 0, so if the picker counts from 1 this selects the previous
        // month; in April (3) it picks 3, March. In January MONTH is 0, so 2 is used instead,
        // which still differs from the current month.
        month.setValue(Calendar.getInstance().get(Calendar.MONTH) == 0 ? 2 : Calendar.getInstance().get(Calendar.MONTH));
        found.get(0).performClick();
        // The other month has no withdrawal, so spending drops to 0.00 and the list becomes empty.
        waitUntil(() -> "支出 ¥ 0.00".equals(spent.getText().toString()));
        assertEquals(0, rows.getAdapter().getCount());
    }
}
