package com.dravidor.dianrui.module.tools.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.fabu.Sellers;
import com.dravidor.dianrui.module.mine.ui.MyShopEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static com.dravidor.dianrui.module.fabu.Sellers.click;
import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** T2: a photo taken for the shop logo, cropped, posted back to the shop screen and saved. */
@RunWith(StubServerRunner.class)
public class ClipPictureActivityTest {

    @Test
    public void takeCropAndSaveALogo() throws Exception {
        LoginResponse me = Sellers.newUser(true, true);
        MyShopEditActivity shop = Robolectric.buildActivity(MyShopEditActivity.class).setup().get();
        waitUntil(() -> !((android.widget.EditText) shop.findViewById(R.id.act_my_shop_edit_et_shop_name)).getText().toString().isEmpty());
        shadowOf(shop.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(shop.findViewById(R.id.act_my_shop_edit_ll_shop_head));
        click(shadowOf(shop.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.camera));
        ShadowActivity.IntentForResult camera = shadowOf(shop).getNextStartedActivityForResult();
        shadowOf(shop).getNextStartedActivity();
        // the camera writes its picture where the app asked
        File photo = new File(Environment.getExternalStorageDirectory(), "/temp/" + BaseApplication.currentTime + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(shop).receiveResult(camera.intent, Activity.RESULT_OK, null);

        Intent crop = shadowOf(shop).getNextStartedActivity();
        assertEquals(photo.getAbsolutePath(), crop.getStringExtra("path"));
        ClipPictureActivity clip = Robolectric.buildActivity(ClipPictureActivity.class, crop).setup().get();
        waitUntil(() -> clip.findViewById(R.id.src_pic).getWidth() > 0);
        click(clip.findViewById(R.id.act_clip_picture_tv_ok));
        assertTrue(clip.isFinishing());

        String before = state().shops.stream().filter(s -> s.i("member_id") == me.getMember_id()).findFirst().get().s("logo");
        click(shop.findViewById(R.id.act_my_shop_edit_btn_confirm));
        waitUntil(shop::isFinishing);
        String logo = state().shops.stream().filter(s -> s.i("member_id") == me.getMember_id()).findFirst().get().s("logo");
        assertNotEquals(before, logo);
    }
}
