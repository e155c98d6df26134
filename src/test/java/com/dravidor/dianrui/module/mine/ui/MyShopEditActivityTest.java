/*
 * Robolectric tests of the shop edit screen against a stub server. Each test opens the screen
 * through open(), which waits for the shop profile to load before anything is edited. The tests
 * then fill in fields, pick hours in SelectWorkTimeDialog or take a camera photo and crop it, and
 * press confirm. After the activity finishes, shopOf() reads the saved record from the server
 * state. The logo test passes intents between the edit screen, the camera result and
 * ClipPictureActivity by hand, in the order the app starts them.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.mine.view.SelectWorkTimeDialog;
import com.dravidor.dianrui.module.tools.ui.ClipPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Rec;

import static com.dravidor.dianrui.module.main.Steps.*;
import static com.dravidor.dianrui.module.fabu.Sellers.*;
import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Editing my shop; its logo taken with the camera and cropped. */
@RunWith(StubServerRunner.class)
public class MyShopEditActivityTest {

    /**
     * Picks the first shop record with this member's id. get() throws NoSuchElementException if
     * the server holds none.
     */
    static Rec shopOf(LoginResponse me) {
        return state().shops.stream().filter(s -> s.i("member_id") == me.getMember_id()).findFirst().get();
    }

    /**
     * Returns only once the name field shows "店" plus the mobile number, which is the loaded
     * profile. The tests' edits are then made on a form that is no longer awaiting its data.
     */
    static MyShopEditActivity open(LoginResponse me) {
        MyShopEditActivity a = Robolectric.buildActivity(MyShopEditActivity.class).setup().get();
        EditText name = a.findViewById(R.id.act_my_shop_edit_et_shop_name);
        waitUntil(() -> ("店" + me.getMobile()).equals(name.getText().toString()));
        return a;
    }

    @Test
    public void saveShopProfile() {
        LoginResponse me = newUser(true, true);
        MyShopEditActivity a = open(me);
        // A new shop starts with the hours "08:00-18:00".
        assertEquals("08:00-18:00", text(a, R.id.act_my_shop_edit_tv_shop_time));
        EditText name = a.findViewById(R.id.act_my_shop_edit_et_shop_name);
        // A name made only of spaces is rejected with a toast before anything is sent.
        name.setText("  ");
        tap(a.findViewById(R.id.act_my_shop_edit_btn_confirm));
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());

        // Tapping the hours row opens the dialog whose number pickers set the start and end hour.
        SelectWorkTimeDialog hours = dialogAfter(a.findViewById(R.id.act_my_shop_edit_ll_shop_time), SelectWorkTimeDialog.class);
        ((NumberPicker) hours.findViewById(R.id.dialog_select_work_time_np_start)).setValue(9);
        ((NumberPicker) hours.findViewById(R.id.dialog_select_work_time_np_end)).setValue(21);
        // Start 9 and end 21 are shown as "09:00 - 21:00", with spaces. They are saved as
        // "09:00-21:00", without them.
        tap(hours.findViewById(R.id.dialog_select_work_time_tv_confirm));
        assertEquals("09:00 - 21:00", text(a, R.id.act_my_shop_edit_tv_shop_time));
        name.setText("新店名");
        type(a, R.id.act_my_shop_edit_et_shop_info, "专营挖掘机");
        tap(a.findViewById(R.id.act_my_shop_edit_btn_confirm));

        // The screen finishes only after a successful save, so the server record is read after
        // this wait.
        waitUntil(a::isFinishing);
        assertEquals("新店名", shopOf(me).s("name"));
        assertEquals("09:00-21:00", shopOf(me).s("business_hours"));
        assertEquals("专营挖掘机", shopOf(me).s("describe"));
    }

    /** The hours dialog, closed with 取消, changes nothing either. */
    @Test
    public void savingOnlyTheDescriptionKeepsTheHours() {
        LoginResponse me = newUser(true, true);
        MyShopEditActivity a = open(me);
        // Cancelling the dialog must leave the hours at the starting 08:00-18:00 when only the
        // description is saved.
        SelectWorkTimeDialog hours = dialogAfter(a.findViewById(R.id.act_my_shop_edit_ll_shop_time), SelectWorkTimeDialog.class);
        tap(hours.findViewById(R.id.dialog_select_work_time_tv_cancel));
        type(a, R.id.act_my_shop_edit_et_shop_info, "只改简介");
        tap(a.findViewById(R.id.act_my_shop_edit_btn_confirm));
        waitUntil(a::isFinishing);
        assertEquals("08:00-18:00", shopOf(me).s("business_hours"));
        assertEquals("只改简介", shopOf(me).s("describe"));
    }

    @Test
    public void takeCropAndSaveALogo() throws Exception {
        LoginResponse me = newUser(true, true);
        // The logo before editing, for comparison once the new one is saved.
        String before = shopOf(me).s("logo");
        MyShopEditActivity shop = open(me);
        // Camera and storage permissions are granted and external storage is reported as mounted,
        // so the app's camera path can proceed.
        shadowOf(shop.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(shop.findViewById(R.id.act_my_shop_edit_ll_shop_head));
        tap(shadowOf(shop.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.camera));
        ShadowActivity.IntentForResult camera = shadowOf(shop).getNextStartedActivityForResult();
        // The camera start is also recorded in the plain started list. Removing it here makes the
        // later getNextStartedActivity return the crop screen's intent.
        shadowOf(shop).getNextStartedActivity();
        // the camera writes its picture where the app asked
        File photo = new File(Environment.getExternalStorageDirectory(), "/temp/" + BaseApplication.currentTime + ".jpg");
        // A 600×400 JPEG is written to the file path built from BaseApplication.currentTime,
        // standing in for the camera's picture.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result is delivered with RESULT_OK and no data. The app must find the photo
        // at its own path.
        shadowOf(shop).receiveResult(camera.intent, Activity.RESULT_OK, null);

        Intent crop = shadowOf(shop).getNextStartedActivity();
        // The crop screen receives the photo's absolute path in the "path" extra.
        assertEquals(photo.getAbsolutePath(), crop.getStringExtra("path"));
        ClipPictureActivity clip = Robolectric.buildActivity(ClipPictureActivity.class, crop).setup().get();
        // OK is pressed only once the picture view has a width, that is, after layout.
        waitUntil(() -> clip.findViewById(R.id.src_pic).getWidth() > 0);
        tap(clip.findViewById(R.id.act_clip_picture_tv_ok));
        tap(shop.findViewById(R.id.act_my_shop_edit_btn_confirm));
        waitUntil(shop::isFinishing);
        // Saving must replace the logo value the shop had at the start.
        assertNotEquals(before, shopOf(me).s("logo"));
    }
}
