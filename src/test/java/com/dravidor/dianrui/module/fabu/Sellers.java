package com.dravidor.dianrui.module.fabu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;

import com.dravidor.dianrui.croe.utils.FileUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.request.FabuRequest;
import com.dravidor.dianrui.model.request.MyShopInfoResquest;
import com.dravidor.dianrui.model.response.LoginResponse;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static com.dravidor.dianrui.module.main.Steps.*;
import static org.robolectric.Shadows.shadowOf;

/** Verified accounts with shops, and goods for the publish, release and shop tests, made through the app's own calls. */
public final class Sellers {
    private static int seq;

    /** A new account, logged in; verified and with a shop when asked. */
    public static LoginResponse newUser(boolean verified, boolean shop) {
        String mobile = register();
        if (verified) {
            Rec auth = new Rec();
            auth.put("state", 1);
            state().userByMobile(mobile).put("auth", auth);
        }
        LoginResponse r = login(mobile, PASSWORD);
        if (shop) {
            MyShopInfoResquest q = new MyShopInfoResquest();
            q.setName("店" + mobile);
            q.setBusiness_hours("08:00-18:00");
            call(DataManager.getInstance().setMyShopInfo(q));
        }
        return r;
    }

    /** Publishes goods (type "1") or a purchase request ("2") for the logged-in user; its id. */
    public static int publish(String type, String title) {
        FabuRequest q = new FabuRequest();
        q.setMember_id(DataManager.getInstance().getUserId());
        q.setType(type);
        q.setTitle(title);
        q.setClassify_id("1,11");
        q.setPrice("100");
        q.setBrand("东方红");
        q.setPicture(Collections.singletonList(FileUtils.bitmapToBase64(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))));
        call(DataManager.getInstance().insertGoods(q));
        return goods(title).i("goods_id");
    }

    /** The server's goods with this title, or null. */
    public static Rec goods(String title) {
        return state().goods.stream().filter(g -> g.s("title").equals(title)).findFirst().orElse(null);
    }

    public static String unique(String what) {
        return what + " " + System.currentTimeMillis() % 1000000 + "-" + ++seq;
    }

    /** Clicks the view (again while its data loads) until a dialog of the type shows; that dialog. */
    public static <D extends Dialog> D dialogAfter(View view, Class<D> type) {
        AtomicReference<D> out = new AtomicReference<>();
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (type.isInstance(d) && d.isShowing()) {
                out.set(type.cast(d));
                return true;
            }
            if (d == null || !d.isShowing()) {
                tap(view);
            }
            return false;
        });
        return out.get();
    }

    /** Adds a photo through an upload view: its add cell, "从相册选择", the picker's answer. */
    public static void pickPhoto(Activity a, View uploadViewParent) throws IOException {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GridView grid = uploadViewParent.findViewById(R.id.gv_photo);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        tap(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.native_picture));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        File f = new File(a.getCacheDir(), "pic" + ++seq + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getAbsolutePath());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** The row with this label in the bottom sheet shown last (MenuDialog's list). */
    public static View sheetRow(String label) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView t = list.getAdapter().getView(i, null, list).findViewById(R.id.title);
            if (label.equals(t.getText().toString())) {
                return t;
            }
        }
        throw new AssertionError(label);
    }

    /** Types into a spec row of the price list; the row keeps its text when its fields lose focus. */
    public static void fillSpecRow(ListView list, int row, String spec, String price) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View v = list.getChildAt(row);
        for (int id : new int[]{R.id.et_specification, R.id.et_price}) {
            EditText e = v.findViewById(id);
            e.requestFocus();
            e.setText(id == R.id.et_specification ? spec : price);
            e.clearFocus();
        }
    }
}
