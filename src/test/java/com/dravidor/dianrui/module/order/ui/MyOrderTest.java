/*
 * Tests the order list screen for a buyer (type 1) and a seller (type 2), and the return
 * application screen. Orders are made and moved through states with Trader's posts, then checked
 * both on screen and in the server rows. The helpers work in layers: page finds a tab's fragment,
 * row waits for a list length and builds one row, listed waits until all pages agree and no wait
 * dialog shows, and status polls an order field. Lists show newest first, so in the buyer test row
 * 0 is the last order created.
 */
package com.dravidor.dianrui.module.order.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.order.adapter.MyOrderFragmnetAdapter;
import com.dravidor.dianrui.module.order.view.EditPriceDialog;
import com.dravidor.dianrui.module.order.view.LogisticsDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static com.dravidor.dianrui.module.main.Steps.*;
import static com.dravidor.dianrui.module.order.Trader.*;
import static org.junit.Assert.*;

/** My orders, buyer actions, seller actions and the return application. */
@RunWith(StubServerRunner.class)
public class MyOrderTest {
    @After
    public void close() {
        // Each screen opened in this test is destroyed before the next test starts.
        closeAll();
    }

    private static MyOrderActivity orders(int type) {
        Bundle b = new Bundle();
        b.putInt(MyOrderActivity.KEY_ODER_TYPE, type);
        // Tab 0, used below, lists all orders.
        b.putInt(MyOrderActivity.KEY_ODER_STATUS, 0);
        return open(MyOrderActivity.class, b);
    }

    private static MyOrderFragmnet page(MyOrderActivity a, int tab) {
        // fragmentMap is keyed by tab position and holds only the pages that have been created.
        return ((MyOrderFragmnetAdapter) a.pager.getAdapter()).fragmentMap.get(tab);
    }

    /** Button id of row i of a tab's list, once the list holds n rows. */
    private static View row(MyOrderActivity a, int tab, int n, int i, int id) {
        MyOrderFragmnet f = page(a, tab);
        // The wait requires an adapter before it reads the count, because the list has none until
        // the first reply.
        waitUntil(() -> f.plv_order_list.getAdapter() != null && f.plv_order_list.getAdapter().getCount() == n);
        View row = f.plv_order_list.getAdapter().getView(i, null, f.plv_order_list);
        // An id of 0 returns the whole row instead of a view inside it.
        return id == 0 ? row : row.findViewById(id);
    }

    /**
     * Waits until the screen has handled the replies so far: no wait dialog, and every page made so
     * far lists n rows, button id of row i with the given visibility.
     */
    private static void listed(MyOrderActivity a, int n, int i, int id, int visibility) {
        waitUntil(() -> {
            for (MyOrderFragmnet f : ((MyOrderFragmnetAdapter) a.pager.getAdapter()).fragmentMap.values()) {
                ListAdapter l = f.plv_order_list == null ? null : f.plv_order_list.getAdapter();
                // A page whose list or adapter is not ready yet counts as not done, so the wait
                // continues.
                if (l == null || l.getCount() != n || l.getView(i, null, f.plv_order_list).findViewById(id).getVisibility() != visibility) return false;
            }
            return !waiting();
        });
    }

    private static String badge(MyOrderActivity a, int tab) {
        TextView t = a.tablayout.getTabAt(tab).getCustomView().findViewById(R.id.tab_msg_num1);
        // A hidden badge reads as "", so an empty tab and a zero count look the same.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    private static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void status(String id, String key, int value) {
        waitUntil(() -> order(id).i(key) == value);
    }

    private static String url(Activity a) {
        return next(a, WebViewActivity.class).getStringExtra("key_url");
    }

    /** The seeded seller's orders on the first page of the "all" tab. */
    private static int sold() {
        // The first page holds at most 10 rows, so, for example, 14 matching orders give 10.
        return Math.min(rows(state().orders, o -> o.i("seller_id") == 1 && o.i("seller_deleted") == 0).size(), 10);
    }

    private static int messages(String orderId, String text) {
        return rows(state().orderMessages, m -> m.s("order_id").equals(orderId) && m.s("describe").equals(text)).size();
    }

    @Test
    public void myOrdersShowFiveTabsWithCountsAndARowOpensItsPage() {
        LoginResponse u = newUser();
        String unpaid = order(u, 4, 1);
        pay(u, order(u, 4, 1));
        MyOrderActivity a = fromMine(R.id.frg_mine_ll_order_buy, MyOrderActivity.class);
        assertEquals("我买到的", ((Toolbar) a.findViewById(R.id.common_toolbar)).getTitle().toString());
        assertEquals(5, a.tablayout.getTabCount());
        // One unpaid and one paid order give badge "1" on tabs 1 and 2 and no badge on tab 3.
        waitUntil(() -> badge(a, 1).equals("1") && badge(a, 2).equals("1") && badge(a, 3).isEmpty());
        listed(a, 2, 0, R.id.tv_hint_fahuo_order, View.VISIBLE);
        a.tablayout.getTabAt(1).select();
        View r = row(a, 1, 1, 0, 0);
        assertEquals("待付款", ((TextView) r.findViewById(R.id.tv_order_state)).getText().toString());
        tap(r);
        Intent page = next(a, WebViewTuihuoActivity.class);
        assertTrue(page.getStringExtra("key_url").endsWith("mdfk.html?order=" + unpaid));
    }

    @Test
    public void buyerPaysCancelsRemindsFollowsTheParcelConfirmsReceiptAndDeletes() {
        LoginResponse u = newUser();
        // After delivery, rows 0, 1 and 2 are sent, paid and unpaid, newest first.
        String unpaid = order(u, 4, 1), paid = order(u, 4, 1), sent = order(u, 4, 1);
        pay(u, paid);
        pay(u, sent);
        // The delivery is posted as seeded seller 1, the owner of goods 4.
        post("api/order/deliver", "member_id", 1, "order_id", sent, "express_id", 1, "waybill", "SF1001");
        MyOrderActivity a = orders(1);

        tap(row(a, 0, 3, 2, R.id.tv_payment_order));
        // Paying from a row opens payment with type 3, the order case.
        assertEquals(3, next(a, SubmitOrderActivity.class).getIntExtra(SubmitOrderActivity.KEY_ORDER_TYPE, 0));
        tap(row(a, 0, 3, 1, R.id.tv_hint_fahuo_order));
        // Exactly one reminder message is expected, so a duplicate post would fail the check.
        waitUntil(() -> messages(paid, "买家提醒您尽快发货") == 1);
        tap(row(a, 0, 3, 0, R.id.tv_look_wuliu_recieve));
        assertTrue(url(a).endsWith("order_id=" + sent));

        tap(row(a, 0, 3, 0, R.id.tv_confirm_recieve));
        GridView keys = page(a, 0).pwdView.findViewById(R.id.view_password_gv_keybord);
        // Confirming receipt asks for the pay password on the page's own keyboard; positions 0 to
        // 5 type the 123456 set by Trader.pay.
        for (int i = 0; i < 6; i++) keys.performItemClick(null, i, i);
        status(sent, "status", 5);
        listed(a, 3, 0, R.id.tv_delete_order, View.VISIBLE);

        tap(row(a, 0, 3, 2, R.id.tv_cancel_order));
        yes();
        // A cancelled order has status 9 and then offers delete, which sets buyer_deleted rather
        // than removing the row.
        status(unpaid, "status", 9);
        listed(a, 3, 2, R.id.tv_delete_order, View.VISIBLE);
        tap(row(a, 0, 3, 2, R.id.tv_delete_order));
        yes();
        status(unpaid, "buyer_deleted", 1);
    }

    @Test
    public void sellerShipsSetsTheFreightRemindsDeletesAndOpensAReturnRequest() {
        LoginResponse buyer = newUser();
        String quoted = order(buyer, publish(4), 1), closed = order(buyer, 4, 1);
        String returned = order(buyer, 4, 1), toShip = order(buyer, 4, 1);
        post("api/order/cancel", "member_id", id(buyer), "order_id", closed);
        pay(buyer, returned);
        pay(buyer, toShip);
        post("api/order_exchange/retreat", "member_id", id(buyer), "order_id", returned, "goods_id", "4",
                "total", "35.00", "type", "1", "attr_id", "2", "express_id", "1", "cause", "破损", "waybill", "ZT1");
        // Goods published with express type 4 give an order in status 11 until the seller sets the
        // freight.
        assertEquals(11, order(quoted).i("status"));
        loginSeller();
        MyOrderActivity a = orders(2);
        // The row count comes from the server, because seller 1 also owns orders from other tests;
        // rows 0 to 3 are toShip, returned, closed and quoted.
        int n = sold();

        tap(row(a, 0, n, 0, R.id.tv_confirm_fahuo));
        waitUntil(() -> showing(LogisticsDialog.class, 0) != null);
        Dialog d = showing(LogisticsDialog.class, 0);
        ((EditText) d.findViewById(R.id.dialog_logistics_et_wuliu)).setText("SF2002");
        tap(d.findViewById(R.id.dialog_logistics_tv_confirm));
        // Shipping moves the order to status 3 and stores the entered waybill.
        status(toShip, "status", 3);
        assertEquals("SF2002", order(toShip).s("waybill"));
        listed(a, n, 0, R.id.tv_look_wuliu_recieve, View.VISIBLE);

        tap(row(a, 0, n, 3, R.id.tv_edit_pirce));
        waitUntil(() -> showing(EditPriceDialog.class, 0) != null);
        Dialog e = showing(EditPriceDialog.class, 0);
        ((EditText) e.findViewById(R.id.dialog_edit_price_et_yunfei)).setText("30");
        tap(e.findViewById(R.id.dialog_edit_price_tv_confirm));
        status(quoted, "status", 1);
        // Freight of 30 is added to the price of 100, giving "130.00", and returns the order to
        // unpaid status 1.
        assertEquals("130.00", order(quoted).s("total"));
        listed(a, n, 3, R.id.tv_edit_pirce, View.GONE);
        waitUntil(() -> row(a, 0, n, 3, R.id.tv_hint_maijia).getVisibility() == View.VISIBLE);
        assertEquals("提醒买家", text(row(a, 0, n, 3, 0), R.id.tv_hint_maijia));
        tap(row(a, 0, n, 3, R.id.tv_hint_maijia));
        waitUntil(() -> messages(quoted, "卖家提醒您尽快付款") == 1);

        tap(row(a, 0, n, 1, R.id.tv_deal_return_price));
        // The return row opens the return-handling page for that order.
        assertTrue(url(a).contains("mdtk1.html?order=" + returned));
        tap(row(a, 0, n, 2, R.id.tv_delete_order));
        yes();
        status(closed, "seller_deleted", 1);
    }

    @Test
    public void returnApplicationSendsReasonCourierPictureAndCause() throws Exception {
        LoginResponse u = newUser();
        String id = order(u, 4, 1);
        pay(u, id);
        Bundle b = new Bundle();
        // The extra carries the amount under "tota" and the goods id under "gid", which the screen
        // shows as "¥ 35.00".
        b.putString(OrderReturnActivity.KEY_GOODS_TUIHUO_JSON, "{\"tota\":\"35.00\",\"gid\":\"4\"}");
        b.putString("key_order_id", id);
        OrderReturnActivity a = open(OrderReturnActivity.class, b);
        // Both spinners fill from replies, so selection waits for their adapters.
        waitUntil(() -> a.spinner_reason.getAdapter() != null && a.spinner_kuaidi.getAdapter() != null);
        assertEquals("¥ 35.00", a.tv_monery.getText().toString());
        a.spinner_reason.setSelection(1);
        a.spinner_kuaidi.setSelection(2);
        File pic = new File(a.getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(pic.getAbsolutePath());
        // An 8×8 PNG written to the cache is handed in as a picked picture, with request code 1
        // and the "select_result" list.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        a.et_cause.setText("滤芯破损");
        a.et_kuaidi_no.setText("ZT2001");
        tap(a.findViewById(R.id.act_order_return_btn_submit));
        assertEquals(4, next(a, MyOrderActivity.class).getIntExtra(MyOrderActivity.KEY_ODER_STATUS, 0));
        Rec x = rows(state().exchanges, e -> e.s("order_id").equals(id)).get(0);
        assertEquals(14, order(id).i("status"));
        assertEquals(2, x.i("attr_id"));
        // Reason position 1 is stored as attr_id 2, and courier position 2 as express_id 3.
        assertEquals(3, x.i("express_id"));
        assertEquals("滤芯破损", x.s("cause"));
        assertEquals(1, x.l("picture").size());
    }
}
