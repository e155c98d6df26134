package com.dravidor.dianrui.module.mine.ui;

import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.fabu.Sellers;
import com.dravidor.dianrui.module.mine.view.SelectWorkTimeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Rec;

import static com.dravidor.dianrui.module.fabu.Sellers.click;
import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** SH2: editing my shop's name, opening hours and description. */
@RunWith(StubServerRunner.class)
public class MyShopEditActivityTest {

    static Rec shopOf(LoginResponse me) {
        return state().shops.stream().filter(s -> s.i("member_id") == me.getMember_id()).findFirst().get();
    }

    static MyShopEditActivity open(LoginResponse me) {
        MyShopEditActivity a = Robolectric.buildActivity(MyShopEditActivity.class).setup().get();
        EditText name = a.findViewById(R.id.act_my_shop_edit_et_shop_name);
        waitUntil(() -> ("店" + me.getMobile()).equals(name.getText().toString()));
        return a;
    }

    @Test
    public void saveShopProfile() {
        LoginResponse me = Sellers.newUser(true, true);
        MyShopEditActivity a = open(me);
        EditText name = a.findViewById(R.id.act_my_shop_edit_et_shop_name);
        assertEquals("08:00-18:00", ((TextView) a.findViewById(R.id.act_my_shop_edit_tv_shop_time)).getText().toString());

        name.setText("  ");
        click(a.findViewById(R.id.act_my_shop_edit_btn_confirm));
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());

        SelectWorkTimeDialog hours = Sellers.dialogAfter(a.findViewById(R.id.act_my_shop_edit_ll_shop_time), SelectWorkTimeDialog.class);
        ((NumberPicker) hours.findViewById(R.id.dialog_select_work_time_np_start)).setValue(9);
        ((NumberPicker) hours.findViewById(R.id.dialog_select_work_time_np_end)).setValue(21);
        click(hours.findViewById(R.id.dialog_select_work_time_tv_confirm));
        assertEquals("09:00 - 21:00", ((TextView) a.findViewById(R.id.act_my_shop_edit_tv_shop_time)).getText().toString());
        name.setText("新店名");
        ((EditText) a.findViewById(R.id.act_my_shop_edit_et_shop_info)).setText("专营挖掘机");
        click(a.findViewById(R.id.act_my_shop_edit_btn_confirm));

        waitUntil(a::isFinishing);
        Rec shop = shopOf(me);
        assertEquals("新店名", shop.s("name"));
        assertEquals("09:00-21:00", shop.s("business_hours"));
        assertEquals("专营挖掘机", shop.s("describe"));
        assertFalse(shop.s("logo").isEmpty());
    }

    @Test
    public void savingOnlyTheDescriptionKeepsTheHours() {
        LoginResponse me = Sellers.newUser(true, true);
        MyShopEditActivity a = open(me);
        ((EditText) a.findViewById(R.id.act_my_shop_edit_et_shop_info)).setText("只改简介");
        click(a.findViewById(R.id.act_my_shop_edit_btn_confirm));
        waitUntil(a::isFinishing);
        assertEquals("08:00-18:00", shopOf(me).s("business_hours"));
        assertEquals("只改简介", shopOf(me).s("describe"));
    }
}
