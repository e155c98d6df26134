/*
 * Drives the publish form end to end against the stub server. Each test first logs in or creates a
 * user, then opens FabuBuyInfoActivity from the intent FabuActivity fires, fills fields by tapping
 * rows and choosing in the dialogs they open, and taps the publish button. It then reads back what
 * the server stored with goods(title). Titles go through unique(...), so the lookup by title finds
 * this run's record even when other tests publish too. The user step comes before open in every
 * test.
 */
package com.dravidor.dianrui.module.fabu.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.module.classify.view.AdderssDialog;
import com.dravidor.dianrui.module.fabu.view.FabuClassfiy2BrandDialog;
import com.dravidor.dianrui.module.fabu.view.FabuClassifyDialog;
import com.dravidor.dianrui.module.main.ui.FabuActivity;
import com.dravidor.dianrui.module.mine.ui.MyAuthActivity;
import com.dravidor.dianrui.module.mine.ui.MyShopEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Rec;

import static com.dravidor.dianrui.module.main.Steps.*;
import static com.dravidor.dianrui.module.fabu.Sellers.*;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing supply goods and purchase requests, and the answers the screen acts on. */
@RunWith(StubServerRunner.class)
public class FabuBuyInfoActivityTest {

    /** The publish form as FabuActivity opens it (supply 1, purchase 2). */
    static FabuBuyInfoActivity open(int type) {
        // FabuActivity is built only so that the intent its supply or purchase row starts can be
        // captured.
        FabuActivity choose = Robolectric.buildActivity(FabuActivity.class).setup().get();
        // Type 1 taps the supply row; any other value taps the purchase row.
        tap(choose.findViewById(type == 1 ? R.id.act_fabu_ll_supply : R.id.act_fabu_ll_buy));
        Intent intent = shadowOf(choose).getNextStartedActivity();
        // The captured intent is passed on unchanged, and the toolbar titles asserted later differ
        // by which row was tapped.
        return Robolectric.buildActivity(FabuBuyInfoActivity.class, intent).setup().get();
    }

    /**
     * Taps a form row, takes the FabuClassifyDialog it shows from dialogAfter, and clicks the list
     * item at position, passing position as both position and id.
     */
    static void pick(Activity a, int row, int position) {
        FabuClassifyDialog d = dialogAfter(a.findViewById(row), FabuClassifyDialog.class);
        ListView list = d.findViewById(R.id.dialog_fabu_classify_listview);
        list.performItemClick(null, position, position);
    }

    /**
     * With both picture sections' pickers made, the storage permission the goods section asks for
     * opens one album when granted, the goods section's.
     */
    static void oneAlbumAfterPermission(Activity a) {
        // The detail section's picker (img1) is opened and cancelled first, so both sections have
        // made a picker before the goods section asks for storage permission.
        GridView detail = a.findViewById(R.id.layout_relese_supply_ll_supply_img1).findViewById(R.id.gv_photo);
        // The tap lands on the grid's last cell, at count minus one.
        detail.performItemClick(null, detail.getAdapter().getCount() - 1, 0);
        // The popup for that tap is closed through its cancel view without choosing anything.
        tap(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cancel));
        GridView goods = a.findViewById(R.id.layout_relese_supply_ll_supply_img).findViewById(R.id.gv_photo);
        goods.performItemClick(null, goods.getAdapter().getCount() - 1, 0);
        // Choosing native_picture in the goods section's popup is what leads to the permission
        // request read next.
        tap(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.native_picture));
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        // Robolectric only records the request, so the test grants the permissions on the
        // application shadow and delivers the answer itself, with one PERMISSION_GRANTED entry.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // started for a result so far: the album of the goods section (1) and none of the detail section (3)
        List<Integer> codes = new ArrayList<>();
        // Drains every activity started for a result and collects its request code;
        // getNextStartedActivityForResult returns null once the queue is empty.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) codes.add(r.requestCode);
        assertTrue(codes.contains(1) && !codes.contains(3));
        // Clearing the queue keeps these album intents out of any later next(...) reading.
        shadowOf(a).clearNextStartedActivities();
    }

    @Test
    public void permissionAnswerOpensOneAlbum() {
        loginSeller();
        oneAlbumAfterPermission(open(1));
    }

    @Test
    public void publishSupplyGoods() throws Exception {
        loginSeller();
        String title = unique("F1 挖掘机");
        FabuBuyInfoActivity a = open(1);
        Toolbar bar = a.findViewById(R.id.common_toolbar);
        assertEquals("供应信息", bar.getTitle().toString());
        assertNotNull(bar.getNavigationIcon());
        type(a, R.id.act_buy_info_et_title, title);
        tap(a.findViewById(R.id.act_buy_info_ll_new));

        // dialogAfter taps the classify row and returns the two-list dialog; position 1 is clicked
        // in the classify list and then in the brand list.
        FabuClassfiy2BrandDialog cls = dialogAfter(a.findViewById(R.id.layout_relese_supply_ll_classify), FabuClassfiy2BrandDialog.class);
        ((ListView) cls.findViewById(R.id.dialog_fabu_classify_brand_listview_classify)).performItemClick(null, 1, 1);
        ((ListView) cls.findViewById(R.id.dialog_fabu_classify_brand_listview_brand)).performItemClick(null, 1, 1);
        tap(cls.findViewById(R.id.dialog_fabu_classify_brand_tv_cofirm));
        // The row joins the chosen levels with " - "; the same choice is stored below as sub_id 21
        // and brand 徐工.
        assertEquals("工程机械 - 挖掘机 - 徐工", text(a, R.id.layout_relese_supply_tv_classify));
        // Position 2 of the baoxiuqi row and position 0 of the express row come back stored as
        // service_id 3 and express_type 1, each one above its position.
        pick(a, R.id.layout_relese_supply_ll_baoxiuqi, 2);
        pick(a, R.id.layout_relese_supply_ll_express_type, 0);

        tap(a.findViewById(R.id.layout_relese_supply_ll_address));
        // The address dialog fills its lists from the server, so the test waits until the dialog
        // shows and waiting() reports no request in flight.
        waitUntil(() -> showing(AdderssDialog.class, 0) != null && !waiting());
        AdderssDialog area = showing(AdderssDialog.class, 0);
        ((ListView) area.findViewById(R.id.dialog_adderss_listview_pro)).performItemClick(null, 1, 1);
        // Clicking province 1 loads its cities; the label ends with the province-city pair once
        // that load is done, and confirm copies it to the form, which stores city 201.
        waitUntil(() -> text(area, R.id.dialog_adderss_tv_adderss).endsWith("河南省-郑州市"));
        tap(area.findViewById(R.id.dialog_adderss_tv_cofirm));
        assertEquals("河南省-郑州市", text(a, R.id.layout_relese_supply_tv_address));

        // One picture in each section; the record holds one entry in picture and one in photo.
        pickPhoto(a, a.findViewById(R.id.layout_relese_supply_ll_supply_img));
        pickPhoto(a, a.findViewById(R.id.layout_relese_supply_ll_supply_img1));

        // 区间价格: the first spec row and one added row
        tap(a.findViewById(R.id.click_price_type));
        // sheetRow finds the bottom-sheet row by its text.
        tap(sheetRow("区间价格"));
        type(a, R.id.et_specification, "标准版");
        type(a, R.id.et_price, "320000");
        // click_add appends a spec row to the list, and fillSpecRow fills it at index 0.
        tap(a.findViewById(R.id.click_add));
        fillSpecRow(a.findViewById(R.id.specificationAndPriceListView), 0, "加长臂", "350000");
        // a price still being typed when 发布 is tapped counts too
        EditText typing = ((ListView) a.findViewById(R.id.specificationAndPriceListView)).getChildAt(0).findViewById(R.id.et_price);
        // The field keeps focus while the new price is set, so the 360000 still in it at publish
        // time replaces the 350000 from fillSpecRow; it is stored as the second size_data entry.
        typing.requestFocus();
        typing.setText("360000");
        tap(a.findViewById(R.id.act_buy_info_btn_fabu));

        assertEquals(FabuSuccessActivity.class, next(a));
        assertTrue(a.isFinishing());
        Rec g = goods(title);
        assertEquals(21, g.i("sub_id"));
        assertEquals("徐工", g.s("brand"));
        assertEquals(3, g.i("service_id"));
        assertEquals(1, g.i("express_type"));
        assertEquals(201, g.i("city"));
        // The top-level price is the first spec row's, formatted with two decimals.
        assertEquals("320000.00", g.s("price"));
        assertEquals(2, g.l("size_data").size());
        assertEquals("360000.00", ((Rec) g.l("size_data").get(1)).s("price"));
        assertEquals(1, g.l("picture").size());
        assertEquals(1, g.l("photo").size());
    }

    @Test
    public void publishPurchaseRequest() {
        loginSeller();
        String title = unique("F2 求购轮胎");
        FabuBuyInfoActivity a = open(2);
        assertEquals("求购信息", ((Toolbar) a.findViewById(R.id.common_toolbar)).getTitle().toString());
        // In purchase mode the whole supply section is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.layout_relese_supply_root).getVisibility());
        type(a, R.id.act_buy_info_et_title, title);
        // Position 3 of the classify list reads 配件 and is stored as classify_id 4.
        pick(a, R.id.layout_relese_buy_ll_classify, 3);
        assertEquals("配件", text(a, R.id.layout_relese_buy_tv_classify));
        type(a, R.id.layout_relese_buy_et_slogan, "要九成新");
        tap(a.findViewById(R.id.act_buy_info_btn_fabu));

        assertEquals(FabuSuccessActivity.class, next(a));
        Rec g = goods(title);
        // Type 2 matches the purchase mode opened with open(2).
        assertEquals(2, g.i("type"));
        assertEquals(4, g.i("classify_id"));
        assertEquals("要九成新", g.s("slogan"));
    }

    /** The form refuses an empty title; the server's status 3 opens verification, 2 shop setup. */
    @Test
    public void refusedPublishing() throws Exception {
        // The two newUser flags are false here and true, false further down; publishing opens
        // MyAuthActivity for the first user and MyShopEditActivity for the second.
        newUser(false, false);
        FabuBuyInfoActivity a = open(2);
        pick(a, R.id.layout_relese_buy_ll_classify, 0);
        // A classify is chosen but no title is typed, so the form toasts and starts no activity.
        tap(a.findViewById(R.id.act_buy_info_btn_fabu));
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).peekNextStartedActivity());

        type(a, R.id.act_buy_info_et_title, unique("F2 未认证"));
        tap(a.findViewById(R.id.act_buy_info_btn_fabu));
        assertEquals(MyAuthActivity.class, next(a));
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        // Sent to verification, the form stays open, unlike a successful publish, which finishes
        // it.
        assertFalse(a.isFinishing());

        newUser(true, false);
        FabuBuyInfoActivity b = open(1);
        String title = unique("F1 无店铺");
        type(b, R.id.act_buy_info_et_title, title);
        FabuClassfiy2BrandDialog cls = dialogAfter(b.findViewById(R.id.layout_relese_supply_ll_classify), FabuClassfiy2BrandDialog.class);
        // Confirmed without a click in either list.
        tap(cls.findViewById(R.id.dialog_fabu_classify_brand_tv_cofirm));
        pickPhoto(b, b.findViewById(R.id.layout_relese_supply_ll_supply_img));
        // This supply form uses the single price field instead of spec rows.
        type(b, R.id.layout_relese_supply_et_price, "5000");
        tap(b.findViewById(R.id.act_buy_info_btn_fabu));
        assertEquals(MyShopEditActivity.class, next(b));
        // No record exists for this title, so nothing was stored when shop setup was required.
        assertNull(goods(title));
    }
}
