/*
 * Tests confirming an order, the payment screen, the pay result screen and the WeChat answer
 * screen. Orders, addresses, pay passwords and credit are set up with Trader's posts to the
 * runner's server, and screens are opened through Trader.open so the @After hook can destroy them.
 * Steps.next(a, cls) reads the intent a screen started for cls. Payments and orders are then
 * checked in state() through Trader.rows. The pay tags seen here are "1" for wallet, "2" for
 * WeChat and "3" for Alipay.
 */
package com.dravidor.dianrui.module.order.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.mywallet.ui.EditPayPswActivity;
import com.dravidor.dianrui.module.pay.payutils.PayResult;
import com.dravidor.dianrui.module.pay.ui.PayResultActivity;
import com.dravidor.dianrui.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static com.dravidor.dianrui.module.main.Steps.*;
import static com.dravidor.dianrui.module.order.Trader.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Confirm order, pay (wallet with pay password, WeChat/Alipay unpaid, recharge), pay result, WeChat's answer. */
@RunWith(StubServerRunner.class)
public class ConfirmAndPayTest {
    @After
    public void close() {
        // Every controller Trader.open recorded in this test is destroyed, including screens
        // opened by the helpers below.
        closeAll();
    }

    private static ConfirmOrderActivity confirm(LoginResponse u) {
        Bundle b = new Bundle();
        // A real checkout of goods 4, quantity 1, is parsed into ConfirmOrderResponse and passed
        // serialized, so the screen shows the server's address and totals.
        b.putSerializable(ConfirmOrderActivity.KEY_ORDER_INFO_BEAN, new Gson().fromJson(checkout(u, 4, 1), ConfirmOrderResponse.class));
        return open(ConfirmOrderActivity.class, b);
    }

    /**
     * The helper opens payment with the three extras the screen reads. The tests below pass type 3
     * for an order, 2 for a recharge and 1 in the back-key case.
     */
    private static SubmitOrderActivity pay(String id, String money, int type) {
        Bundle b = new Bundle();
        b.putString(SubmitOrderActivity.KEY_ORDER_ID, id);
        b.putString(SubmitOrderActivity.KEY_ORDER_MONEY, money);
        b.putInt(SubmitOrderActivity.KEY_ORDER_TYPE, type);
        return open(SubmitOrderActivity.class, b);
    }

    private static PayResult result(android.app.Activity a) {
        // The outcome is the PayResult that the screen hands to PayResultActivity under
        // "payresult".
        return (PayResult) next(a, PayResultActivity.class).getSerializableExtra("payresult");
    }

    /** WeChat's pay answer to WXPayEntryActivity, built with the served opensdk's own classes. */
    private static WXPayEntryActivity weChatAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        // PayResp writes its own fields, errCode included, into the bundle, so the entry screen
        // reads them as it would from WeChat.
        resp.toBundle(b);
        String content = "weixin://pay", pkg = "com.tencent.mm";
        int sdk = 0x28000000;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, pkg));
        return open(WXPayEntryActivity.class, i);
    }

    private static Rec lastPayment(LoginResponse u) {
        // Payments are filtered under the server lock, and the last one for this member is the
        // most recent.
        List<Rec> mine = rows(state().payments, p -> p.i("member_id") == id(u));
        return mine.get(mine.size() - 1);
    }

    @Test
    public void submitCreatesTheOrderAndOpensPayment() {
        LoginResponse u = newUser();
        address(u, "张收货");
        ConfirmOrderActivity a = confirm(u);
        assertEquals("张收货", a.tv_realname.getText().toString());
        a.et_remark.setText("周末送货");
        tap(a.findViewById(R.id.act_confirm_order_tv_submit));
        Intent next = next(a, SubmitOrderActivity.class);
        // One unit of goods 4 costs "35.00", as passed on to payment.
        assertEquals("35.00", next.getStringExtra(SubmitOrderActivity.KEY_ORDER_MONEY));
        Rec o = order(next.getStringExtra(SubmitOrderActivity.KEY_ORDER_ID));
        assertEquals("周末送货", o.s("remark"));
        // Status 1 is an unpaid order; the wallet test below sees it move to 2 once paid.
        assertEquals(1, o.i("status"));
    }

    @Test
    public void aSecondSubmitOfTheSameCheckoutOpensUnpaidOrders() {
        LoginResponse u = newUser();
        address(u, "李收货");
        ConfirmOrderActivity a = confirm(u);
        tap(a.findViewById(R.id.act_confirm_order_tv_submit));
        next(a, SubmitOrderActivity.class);
        // A second submit of the same checkout creates no new payment screen but opens my orders
        // with status 1.
        tap(a.findViewById(R.id.act_confirm_order_tv_submit));
        assertEquals(1, next(a, MyOrderActivity.class).getIntExtra(MyOrderActivity.KEY_ODER_STATUS, 0));
    }

    @Test
    public void walletPaymentSetsThenChecksThePayPasswordAndMovesTheMoney() {
        LoginResponse u = login("13800000002", "123456");
        String id = order(u, 4, 1);
        SubmitOrderActivity a = pay(id, "35.00", 3);
        // The wait ends once the wallet row shows the account's balance, which must cover the
        // 35.00.
        waitUntil(() -> a.tv_qianbao_money.getText().toString().contains("1000.00"));
        tap(a.findViewById(R.id.act_submit_order_new_ll_qianbao));
        tap(a.btn_go_pay);
        // With no pay password yet, paying by wallet opens the password editor with type 3.
        assertEquals(3, next(a, EditPayPswActivity.class).getIntExtra("type", 0));

        // payPass sets "123456" on the server only if the user has none, so the screen's next
        // attempt shows the keyboard.
        payPass(u);
        tap(a.btn_go_pay);
        waitUntil(() -> a.pwdView.getVisibility() == View.VISIBLE);
        GridView keys = a.pwdView.findViewById(R.id.view_password_gv_keybord);
        // Position 0 is key '1' (see Wallets.typePassword), so this types 111111, which is wrong.
        for (int i = 0; i < 6; i++) keys.performItemClick(null, 0, 0);
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Positions 0 to 5 type 123456, which matches the password payPass set.
        for (int i = 0; i < 6; i++) keys.performItemClick(null, i, i);
        PayResult r = result(a);
        assertTrue(r.getIsSuccess());
        assertEquals("1", r.getPayTag());
        assertEquals(2, order(id).i("status"));
        // The order moves to status 2, and the balance becomes 1000.00 − 35.00 = "965.00".
        assertEquals("965.00", state().user(id(u)).s("balance"));
    }

    @Test
    public void weChatReachesItsStandInAndTheOrderStaysUnpaid() {
        LoginResponse u = newUser();
        String id = order(u, 4, 1);
        SubmitOrderActivity a = pay(id, "35.00", 3);
        // A new user has no balance, so the screen flags the order amount as not covered and
        // refuses the wallet row.
        waitUntil(() -> a.isMissOrderMonery);
        tap(a.findViewById(R.id.act_submit_order_new_ll_qianbao));
        assertEquals("余额不足,请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.act_submit_order_new_ll_weixin));
        tap(a.btn_go_pay);
        waitUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Choosing WeChat still records a payment with mode "2" on the server, left unpaid, while
        // the order stays at status 1.
        assertEquals("2", lastPayment(u).s("mode"));
        assertEquals(0, lastPayment(u).i("paid"));
        assertEquals(1, order(id).i("status"));
    }

    @Test
    public void rechargeOffersNoWalletAndAlipayAnswersUnpaid() {
        LoginResponse u = newUser();
        SubmitOrderActivity a = pay(String.valueOf(id(u)), "50", 2);
        // For a recharge (type 2) the wallet option is hidden.
        assertEquals(View.GONE, a.ll_qianbao.getVisibility());
        tap(a.findViewById(R.id.act_submit_order_new_ll_ali));
        tap(a.btn_go_pay);
        PayResult r = result(a);
        assertFalse(r.getIsSuccess());
        assertEquals("3", r.getPayTag());
        // The recharge payment is recorded as type "5", with "50" stored as "50.00", and stays
        // unpaid.
        assertEquals("5", lastPayment(u).s("type"));
        assertEquals("50.00", lastPayment(u).s("money"));
        assertEquals(0, lastPayment(u).i("paid"));
    }

    @Test
    public void leavingPaymentAsksThenOpensUnpaidOrders() {
        LoginResponse u = newUser();
        SubmitOrderActivity a = pay(order(u, 4, 1), "35.00", 1);
        // The back key does not leave at once; it shows a confirm dialog, and the positive button
        // opens my orders with type 1 and finishes.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, next(a, MyOrderActivity.class).getIntExtra(MyOrderActivity.KEY_ODER_TYPE, 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void payResultShowsOutcomeAmountAndMethodAndOpensMyOrders() {
        newUser();
        PayResult r = new PayResult();
        r.setIsSuccess(false);
        r.setAmount("35.00");
        // Tag "3" makes the result screen show the Alipay label; the failure flag picks the
        // failure title and text.
        r.setPayTag("3");
        Bundle b = new Bundle();
        b.putSerializable("payresult", r);
        PayResultActivity a = open(PayResultActivity.class, b);
        assertEquals("支付失败", ((Toolbar) a.findViewById(R.id.common_toolbar)).getTitle().toString());
        assertEquals("¥ 35.00", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("支付宝", ((TextView) a.findViewById(R.id.tv_tep)).getText().toString());
        assertEquals("抱歉,支付失败", ((TextView) a.findViewById(R.id.tv_pay_result_desc)).getText().toString());
        tap(a.findViewById(R.id.btn_check_order));
        assertEquals(1, next(a, MyOrderActivity.class).getIntExtra(MyOrderActivity.KEY_ODER_TYPE, 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void weChatAnswerOpensTheResultAsSuccessAfterAPauseOrAsFailureAtOnce() {
        newUser();
        // The entry screen reads the amount from the shared preference "amount", not from the
        // intent.
        DataManager.getInstance().setSpString("amount", "35.00");
        WXPayEntryActivity ok = weChatAnswer(0);
        // On success (errCode 0) nothing starts at once; the result opens only after 2 seconds of
        // main-looper time pass.
        assertEquals(null, shadowOf(ok).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PayResult r = result(ok);
        assertTrue(ok.isFinishing());
        assertTrue(r.getIsSuccess());
        assertEquals("35.00", r.getAmount());
        assertEquals("2", r.getPayTag());
        // For errCode −2 the result opens without idling the looper, marked as failed.
        assertFalse(result(weChatAnswer(-2)).getIsSuccess());
    }
}
