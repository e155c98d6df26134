/*
 * Tests the withdraw screen for its three ways and the withdrawal history list. open builds the
 * screen with the balance string that the wallet would hand over, then waits for the card lookup
 * to settle. submit selects a way, enters an amount and presses the button, after which a test
 * types the pay password into the dialog that appears. Outcomes are checked on the screen and
 * against the balance and withdrawal rows in the runner's server state.
 */
package com.dravidor.dianrui.module.mywallet;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.mywallet.ui.EditPayPswActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletPutForwardActivity;
import com.dravidor.dianrui.module.mywallet.ui.PutForwardDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw (card, WeChat, Alipay) and withdrawal history. */
@RunWith(StubServerRunner.class)
public class WithdrawTest {

    private static MyWalletPutForwardActivity open(String balance) {
        // The balance is passed only as an extra; the screen checks amounts against this string,
        // not against the server balance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletPutForwardActivity.class)
                .putExtra(MyWalletPutForwardActivity.KEY_WALLET_MONEY, balance);
        MyWalletPutForwardActivity a = Robolectric.buildActivity(MyWalletPutForwardActivity.class, intent).setup().get();
        TextView card = a.findViewById(R.id.act_my_wallet_put_forward_tv_bank_cart);
        // The wait ends on whichever comes first, the card number filling its label or any toast,
        // so open does not hang when the screen reports instead of showing a card.
        waitUntil(() -> card.getText().length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return a;
    }

    private static void submit(MyWalletPutForwardActivity a, int way, String money) {
        // The way is given as a view id and tapped before the amount is set and the button
        // pressed.
        Steps.tap(a.findViewById(way));
        ((EditText) a.findViewById(R.id.act_my_wallet_put_forward_et_money)).setText(money);
        a.findViewById(R.id.act_my_wallet_put_forward_btn_put_money).performClick();
    }

    @Test
    public void cardWithdrawalWithThePayPasswordTakesTheMoneyAndOpensTheDetails() {
        LoginResponse u = Wallets.payee(100);
        MyWalletPutForwardActivity a = open("100.00");
        // The label shows the card from Wallets.bindCard, whose number starts with "622202".
        assertTrue(((TextView) a.findViewById(R.id.act_my_wallet_put_forward_tv_bank_cart)).getText().toString().startsWith("622202"));

        submit(a, R.id.wallet_cb_bank, "30");
        Wallets.typePassword(ShadowDialog.getLatestDialog(), Wallets.PAY_PASS);
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda store the intent, since a captured local cannot be
        // reassigned. The wait stops at the first started activity.
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(PutForwardDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The server balance drops by the amount, 100 − 30 = "70.00".
        assertEquals("70.00", state().user(u.getMember_id()).s("balance"));
    }

    @Test
    public void weChatAndAlipayWaysReachTheirStandInsAndTakeNothing() {
        LoginResponse u = Wallets.payee(100);
        MyWalletPutForwardActivity a = open("100.00");

        submit(a, R.id.act_my_wallet_put_forward_ll_weixin, "20");
        // The WeChat way stops at the toast before any password dialog appears.
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);

        submit(a, R.id.act_my_wallet_put_forward_ll_ali, "20");
        Wallets.typePassword(ShadowDialog.getLatestDialog(), Wallets.PAY_PASS);
        // the auth string comes from the configured server through OkGo; the Alipay stand-in answers cancelled
        waitUntil(() -> "".equals(ShadowToast.getTextOfLatestToast()));
        // Neither way changes the server balance, which stays at "100.00".
        assertEquals("100.00", state().user(u.getMember_id()).s("balance"));
    }

    @Test
    public void amountsBeyondTheBalanceAreRefusedAndNoPayPasswordLeadsToSettingOne() {
        // This user has a card but no pay password and no credit; the "10.00" balance exists only
        // in the extra.
        Steps.newUser();
        Wallets.bindCard();
        MyWalletPutForwardActivity a = open("10.00");
        // One cent over, 10.01 > 10.00, is refused.
        submit(a, R.id.wallet_cb_bank, "10.01");
        assertEquals("提现金额不能大于可用金额", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);

        submit(a, R.id.act_my_wallet_put_forward_ll_ali, "5");
        Wallets.typePassword(ShadowDialog.getLatestDialog(), Wallets.PAY_PASS);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(EditPayPswActivity.class.getName(), next[0].getComponent().getClassName());
        // Type 4 is the value this screen sends, whereas wallet payment in ConfirmAndPayTest sends
        // 3.
        assertEquals(4, next[0].getIntExtra("type", -1));
    }

    @Test
    public void historyListsTheWithdrawalsAndOpensOne() {
        LoginResponse u = Wallets.payee(100);
        String card = String.valueOf(state().cards.get(state().cards.size() - 1).i("card_id"));
        // A withdrawal of 12.5 is made directly, so the history holds exactly one row for this new
        // user.
        Steps.call(com.dravidor.dianrui.model.DataManager.getInstance().Draw("12.5", "3", card, "", "", Wallets.PAY_PASS));
        Rec w = state().withdrawals.get(state().withdrawals.size() - 1);
        assertEquals(u.getMember_id(), w.i("member_id"));

        PutForwardDetailsActivity a = Robolectric.setupActivity(PutForwardDetailsActivity.class);
        ListView list = a.findViewById(R.id.act_put_forward_details_listview);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // getView with a null convertView builds a fresh row whose texts can be read without a
        // layout pass.
        android.view.View row = list.getAdapter().getView(0, null, list);
        // A withdrawal is shown negative with two decimals, so 12.5 becomes "-12.50".
        assertEquals("-12.50", ((TextView) row.findViewById(R.id.item_put_forward_details_tv_monery)).getText().toString());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.item_put_forward_details_tv_status)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The detail page's URL ends with the withdrawal's order_code from the server row.
        assertTrue(next.getStringExtra("key_url").endsWith("order=" + w.s("order_code")));
    }
}
