/*
 * Robolectric tests of the bank card screens against a stub server. The first two tests start from
 * Wallets.payee(0) plus Wallets.bindCard(), which give two cards. They open the card list from the
 * pay settings screen or from the withdrawal screen by following each started intent. The third
 * starts with no cards and adds one through the toolbar. list() waits until no request is pending
 * and the row count matches, and cards() reads the server's records for this member in order.
 */
package com.dravidor.dianrui.module.mywallet;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.mywallet.ui.BankCardAddActivity;
import com.dravidor.dianrui.module.mywallet.ui.BankCardListActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletPutForwardActivity;
import com.dravidor.dianrui.module.mywallet.ui.PayPswSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bank cards (list, choose, default, unbind) and adding one. */
@RunWith(StubServerRunner.class)
public class BankCardTest {

    /**
     * Cards are kept in the server state's order, so index 1 is the same card as list row 1.
     */
    private static List<Rec> cards(LoginResponse u) {
        return state().cards.stream().filter(c -> c.i("member_id") == u.getMember_id())
                .collect(java.util.stream.Collectors.toList());
    }

    /**
     * Steps.waiting() must be false as well as the count matching. A list with the right count
     * could still be about to reload.
     */
    private static ListView list(BankCardListActivity a, int rows) {
        ListView list = a.findViewById(R.id.act_bank_card_listview);
        waitUntil(() -> !Steps.waiting() && list.getAdapter().getCount() == rows);
        return list;
    }

    @Test
    public void managedListSetsTheDefaultAndUnbindsWithThePayPassword() {
        LoginResponse u = Wallets.payee(0);
        Wallets.bindCard();
        PayPswSettingActivity settings = Robolectric.setupActivity(PayPswSettingActivity.class);
        settings.findViewById(R.id.act_pay_psw_setting_ll_bank_card).performClick();
        BankCardListActivity a = Robolectric.buildActivity(BankCardListActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ListView list = list(a, 2);

        View second = list.getAdapter().getView(1, null, list);
        second.findViewById(R.id.item_bank_card_ll_set_default).performClick();
        // The default moves to the second card: its record and its rebuilt row checkbox must both
        // show it, and the first card's flag must be cleared.
        waitUntil(() -> cards(u).get(1).i("is_default") == 1
                && ((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.item_bank_card_cb_set_default)).isChecked());
        assertEquals(0, cards(u).get(0).i("is_default"));

        View first = list.getAdapter().getView(0, null, list);
        first.findViewById(R.id.item_bank_card_ll_delete).performClick();
        // Unbinding asks for the pay password in a dialog, and it is typed there.
        Wallets.typePassword(ShadowDialog.getLatestDialog(), Wallets.PAY_PASS);
        waitUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the unbind the list must reload to a single row.
        list(a, 1);
        assertEquals(1, cards(u).size());
    }

    @Test
    public void cardChosenForAWithdrawalIsTheOneItUses() {
        LoginResponse u = Wallets.payee(0);
        // bindCard returns the text of the newly bound card, which the withdrawal screen must show
        // once that card is chosen.
        String other = Wallets.bindCard();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletPutForwardActivity.class)
                .putExtra(MyWalletPutForwardActivity.KEY_WALLET_MONEY, "0.00");
        MyWalletPutForwardActivity withdraw = Robolectric.buildActivity(MyWalletPutForwardActivity.class, intent).setup().get();
        TextView shown = withdraw.findViewById(R.id.act_my_wallet_put_forward_tv_bank_cart);
        // Waits until a card label has loaded before switching cards.
        waitUntil(() -> shown.getText().length() > 0);

        withdraw.findViewById(R.id.act_my_wallet_put_forward_ll_crd_layout).performClick();
        BankCardListActivity a = Robolectric.buildActivity(BankCardListActivity.class, shadowOf(withdraw).getNextStartedActivity()).setup().get();
        ListView list = list(a, 2);
        // Choosing row 1 finishes the list at once and updates the withdrawal label directly, with
        // no result delivered by hand.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertTrue(a.isFinishing());
        assertEquals(other, shown.getText().toString());
        waitUntil(() -> true);
    }

    @Test
    public void addedCardIsBoundAndTheListReloads() {
        LoginResponse u = Steps.newUser();
        BankCardListActivity a = Robolectric.buildActivity(BankCardListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankCardListActivity.class).putExtra("type", 2)).setup().get();
        ListView list = list(a, 0);
        android.support.v7.widget.Toolbar bar = a.findViewById(R.id.common_toolbar);
        // The add screen is reached through the toolbar menu item.
        bar.getMenu().performIdentifierAction(R.id.addtion_item, 0);
        BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();

        add.findViewById(R.id.act_bank_card_btn_save_bankcard).performClick();
        // An empty form is refused with a toast and nothing is sent.
        assertEquals("请将信息填写完成", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);

        ((EditText) add.findViewById(R.id.act_bank_card_add_et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.act_bank_card_add_et_id)).setText("110101199001011234");
        ((EditText) add.findViewById(R.id.act_bank_card_add_et_bank_card)).setText("6227001234567890");
        add.findViewById(R.id.act_bank_card_btn_save_bankcard).performClick();
        waitUntil(add::isFinishing);
        // The saved record must name the bank asserted here for the entered card number.
        assertEquals("中国建设银行", cards(u).get(0).s("bank_name"));
        // Returning from the add screen must reload the list to one row.
        list(a, 1);
    }
}
