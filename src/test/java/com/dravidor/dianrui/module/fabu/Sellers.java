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

import rx.Observable;
import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** Accounts and goods for the publish, release and shop tests, made through the app's own calls. */
public final class Sellers {
    public static final String SELLER = "13800000001";
    private static int seq;

    /** A tap; the looper then runs, which also lets ButterKnife take the next tap. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The screen the activity started next, once it has. */
    public static Class<?> next(Activity a) {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(shadowOf(a).getNextStartedActivity()).getIntentClass();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Answer of one app call, waited for on the main looper. */
    static <R> R call(Observable<R> o) {
        AtomicReference<R> out = new AtomicReference<>();
        o.subscribe(out::set);
        waitUntil(() -> out.get() != null);
        return out.get();
    }

    /** Logs in and stores the login as LoginPresenter does. */
    public static LoginResponse login(String mobile) {
        DataManager dm = DataManager.getInstance();
        LoginResponse r = call(dm.pswLogin(mobile, "123456")).getData();
        dm.saveLoginInfo(r);
        return r;
    }

    /** A new account, logged in; verified and with a shop when asked. */
    public static LoginResponse newUser(boolean verified, boolean shop) {
        DataManager dm = DataManager.getInstance();
        String mobile = "137" + String.format("%08d", (System.currentTimeMillis() % 100000) * 1000 + ++seq);
        call(dm.sendSms(mobile));
        call(dm.register(mobile, "123456", state().smsCodes.get(mobile)));
        if (verified) {
            Rec auth = new Rec();
            auth.put("state", 1);
            state().userByMobile(mobile).put("auth", auth);
        }
        LoginResponse r = login(mobile);
        if (shop) {
            MyShopInfoResquest q = new MyShopInfoResquest();
            q.setName("店" + mobile);
            q.setBusiness_hours("08:00-18:00");
            call(dm.setMyShopInfo(q));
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
                click(view);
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
        click(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.native_picture));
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
