/*
 * Robolectric tests of the address screens against a stub server, closed with closeAll after each
 * test. The first test adds an address with the city picker. The second manages a list of two
 * addresses, changing the default, deleting one and editing the other. The third chooses an
 * address for an order, with the picker's result handed back to ConfirmOrderActivity by hand.
 * Server records are read through addresses(), and list rows through row(), which builds fresh
 * views from the adapter.
 */
package com.dravidor.dianrui.module.mine.ui.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.order.ui.ConfirmOrderActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static com.dravidor.dianrui.module.main.Steps.*;
import static com.dravidor.dianrui.module.order.Trader.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Manage and choose addresses, add or edit one with the city picker. */
@RunWith(StubServerRunner.class)
public class AddressTest {
    /**
     * Runs after every test so that no activity opened by one test remains for the next.
     */
    @After
    public void close() {
        closeAll();
    }

    /**
     * This member's address records, in the order the server state holds them.
     */
    private static List<Rec> addresses(LoginResponse u) {
        return rows(state().addresses, a -> a.i("member_id") == id(u));
    }

    /**
     * Opens the chooser and returns once its adapter holds exactly n rows.
     */
    private static ChoiceAcceptAddressActivity list(Intent intent, int n) {
        ChoiceAcceptAddressActivity a = open(ChoiceAcceptAddressActivity.class, intent);
        waitUntil(() -> a.lv_accept_address.getAdapter().getCount() == n);
        return a;
    }

    /**
     * An id of 0 returns the whole row; any other id returns the child view with that id.
     */
    private static View row(ChoiceAcceptAddressActivity a, int i, int id) {
        View row = a.lv_accept_address.getAdapter().getView(i, null, a.lv_accept_address);
        return id == 0 ? row : row.findViewById(id);
    }

    /**
     * Walks the view tree depth first and taps each TextView whose text matches, not just the
     * first one.
     */
    private static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) tap(root);
        else if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
    }

    @Test
    public void addAnAddressWithTheCityPicker() {
        LoginResponse u = newUser();
        Bundle b = new Bundle();
        b.putInt(AddAddressActivity.KEY_EXTRAS_TYPE, 1);
        AddAddressActivity a = open(AddAddressActivity.class, b);
        a.et_contact_phone.setText("13900001111");
        a.et_detail_address.setText("人民路8号");
        tap(a.btn_save_address);
        // Phone and detail are filled in but the recipient is empty, so saving is refused with a
        // toast.
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        a.et_contact_name.setText("李四");

        tap(a.findViewById(R.id.act_add_address_ll_choose_address));
        // 确定 is pressed without changing the picker, so the asserted city and postal code are the
        // picker's preselected values.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("江苏省-苏州市-昆山市", a.tv_location_city.getText().toString());
        assertEquals("215300", a.et_youbian.getText().toString());
        tap(a.btn_save_address);
        waitUntil(a::isFinishing);
        Rec saved = addresses(u).get(0);
        assertEquals("李四", saved.s("recipients"));
        assertEquals("昆山市", saved.s("county"));
        // The first address this user saves is stored with is_default 1.
        assertEquals(1, saved.i("is_default"));
    }

    @Test
    public void manageAddressesSetTheDefaultDeleteAndEdit() {
        LoginResponse u = newUser();
        address(u, "甲");
        address(u, "乙");
        ChoiceAcceptAddressActivity a = list(new Intent(), 2);
        // Setting the second row as default must clear the flag on the first, both in the server
        // and in the row checkboxes.
        tap(row(a, 1, R.id.item_choice_address_ll_set_default));
        waitUntil(() -> addresses(u).get(1).i("is_default") == 1 && addresses(u).get(0).i("is_default") == 0
                && ((CheckBox) row(a, 1, R.id.item_choice_address_cb_set_default)).isChecked()
                && !((CheckBox) row(a, 0, R.id.item_choice_address_cb_set_default)).isChecked());

        tap(row(a, 0, R.id.item_choice_address_ll_delete));
        // Confirming the delete dialog removes the first address, leaving only 乙.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> addresses(u).size() == 1 && a.lv_accept_address.getAdapter().getCount() == 1);

        tap(row(a, 0, R.id.item_choice_address_ll_edit));
        // The edit screen is built from the intent that the edit tap started.
        AddAddressActivity edit = open(AddAddressActivity.class, next(a, AddAddressActivity.class));
        assertEquals("乙", edit.et_contact_name.getText().toString());
        assertEquals("山东省-济南市-历下区", edit.tv_location_city.getText().toString());
        edit.et_contact_name.setText("乙二");
        tap(edit.btn_save_address);
        waitUntil(() -> "乙二".equals(addresses(u).get(0).s("recipients")));
        // Only the name was changed, so the city and postal code saved with 乙 must stay as they
        // were.
        assertEquals("济南市", addresses(u).get(0).s("city"));
        assertEquals("250000", addresses(u).get(0).s("postal_code"));
    }

    @Test
    public void chooseAnAddressForAnOrder() {
        LoginResponse u = newUser();
        address(u, "甲");
        Bundle b = new Bundle();
        // The checkout JSON is parsed into ConfirmOrderResponse and passed in the bundle, as the
        // order screen expects.
        b.putSerializable(ConfirmOrderActivity.KEY_ORDER_INFO_BEAN, new Gson().fromJson(checkout(u, 4, 1), ConfirmOrderResponse.class));
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, b);
        // This address is added after the order screen opens, so the chooser must load both rows
        // from the server.
        address(u, "乙");
        tap(order.findViewById(R.id.ll_address_e));
        ShadowActivity.IntentForResult choose = shadowOf(order).getNextStartedActivityForResult();

        ChoiceAcceptAddressActivity a = list(choose.intent, 2);
        // Clicking row 1 returns the choice at once: the chooser is already finishing when the
        // click returns.
        a.lv_accept_address.performItemClick(row(a, 1, 0), 1, 0);
        assertTrue(a.isFinishing());
        // The chooser's result code and intent are delivered to the order screen by hand, which
        // then shows the chosen recipient.
        shadowOf(order).receiveResult(choose.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals("乙", ((TextView) order.findViewById(R.id.tv_realname)).getText().toString());
    }
}
