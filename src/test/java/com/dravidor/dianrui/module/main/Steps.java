package com.dravidor.dianrui.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import stubserver.Rec;
import stubserver.Shop;

import static com.dravidor.dianrui.StubServerRunner.state;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test steps for every area: users made through the app's own calls on stubs/server and stored as
 * LoginPresenter stores a login, direct server calls, goods, taps, typing, texts, drags and the next
 * screen started.
 */
public final class Steps {
    public static final String PASSWORD = "abc123";
    private static final Gson GSON = new Gson();
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Steps() {
    }

    /** A mobile number no account has yet. */
    public static String freshMobile() {
        return String.format("136%08d", SEQ.incrementAndGet());
    }

    /** A new user signed in by SMS code. */
    public static LoginResponse newUser() {
        DataManager dm = DataManager.getInstance();
        String mobile = freshMobile();
        call(dm.sendSms(mobile));
        return keep(mobile, call(dm.smsLogin(mobile, smsCode(mobile))));
    }

    /** Registers a fresh mobile with PASSWORD (SMS code from the server's state) and returns it. */
    public static String register() {
        String mobile = freshMobile();
        DataManager dm = DataManager.getInstance();
        call(dm.sendSms(mobile));
        call(dm.register(mobile, PASSWORD, smsCode(mobile)));
        return mobile;
    }

    /** A fresh registered account, logged in by password. */
    public static LoginResponse freshLogin() {
        return login(register(), PASSWORD);
    }

    /** The seeded seller (member 1, shop 1), logged in. */
    public static LoginResponse loginSeller() {
        return login("13800000001", "123456");
    }

    /** Logs in by password and stores the login. */
    public static LoginResponse login(String mobile, String password) {
        return keep(mobile, call(DataManager.getInstance().pswLogin(mobile, password)));
    }

    /** Stores a login as LoginPresenter.loginSuccess does. */
    private static LoginResponse keep(String name, LoginResponse login) {
        DataManager dm = DataManager.getInstance();
        dm.setSpString("key_login_name", name);
        dm.setSpString("key_user_moble", login.getMobile());
        dm.saveLoginInfo(login);
        return login;
    }

    private static String smsCode(String mobile) {
        synchronized (state()) {
            return state().smsCodes.get(mobile);
        }
    }

    /** Waits for one reply of an app call and returns its data; fails on a status other than 1. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T call(Observable request) {
        final List<BaseResponse<T>> got = new ArrayList<>();
        ((Observable<BaseResponse<T>>) request).subscribe(got::add, e -> got.add(new BaseResponse<T>()));
        StubServerRunner.waitUntil(() -> !got.isEmpty());
        assertEquals(got.get(0).getMessage(), 1, got.get(0).getStatus());
        return got.get(0).getData();
    }

    /** POSTs {k: v, …} to an API path; the reply's data, or a failure on a status other than 1. */
    public static JsonObject post(String path, Object... kv) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) body.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(StubServerRunner.server().baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject env = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (env.get("status").getAsInt() != 1) throw new AssertionError(path + ": " + env.get("message"));
            return env.get("data").isJsonObject() ? env.getAsJsonObject("data") : new JsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Copies of seeded goods 4 (on sale) owned by owner, ids from firstId, titled title + n. */
    public static List<Rec> addGoods(int firstId, int count, int owner, String title) {
        Shop shop = state();
        List<Rec> added = new ArrayList<>();
        synchronized (shop) {
            for (int n = 0; n < count; n++) {
                Rec g = new Rec();
                g.putAll(shop.goods.get(3));
                g.put("goods_id", firstId + n);
                g.put("member_id", owner);
                g.put("title", title + n);
                shop.goods.add(g);
                added.add(g);
            }
        }
        return added;
    }

    /** Runs the steps with an error thrown on the main thread failing the test, as it crashes the app on a device. */
    public static void crashesFail(Runnable steps) {
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError(e);
        });
        try {
            steps.run();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /** A click, then the main looper idles: ButterKnife ignores clicks until a task it posts has run. */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of a TextView in an activity, a dialog or a view. */
    public static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Whether a screen's wait dialog shows, as it does while a request of that screen is out. */
    public static boolean waiting() {
        return showing(Dialog.class, R.id.dialog_wait_tv_msg) != null;
    }

    /** A showing dialog of the type (holding the view id unless 0), or null; a wait dialog may show over it. */
    public static <D extends Dialog> D showing(Class<D> type, int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing() && (id == 0 || d.findViewById(id) != null)) return type.cast(d);
        }
        return null;
    }

    /** The next activity a starts (waiting for the server's answer), checked to be cls unless null. */
    public static Intent next(Activity a, Class<?> cls) {
        final Intent[] out = new Intent[1];
        StubServerRunner.waitUntil(() -> (out[0] = shadowOf(a).getNextStartedActivity()) != null);
        if (cls != null) assertEquals(cls.getName(), out[0].getComponent().getClassName());
        return out[0];
    }

    /** The screen the activity starts next, once it has. */
    public static Class<?> next(Activity a) {
        return shadowOf(next(a, null)).getIntentClass();
    }

    /** Lays out, then drags a pull-to-refresh layout by dy pixels (up, to load more, when negative). */
    public static void drag(View layout, int dy) {
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        int x = layout.getWidth() / 2, y = dy < 0 ? layout.getHeight() - 10 : 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
