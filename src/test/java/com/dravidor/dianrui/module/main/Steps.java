package com.dravidor.dianrui.module.main;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.Rec;
import stubserver.Shop;

import static org.robolectric.Shadows.shadowOf;

/** Test steps: logging in on stubs/server as LoginPresenter keeps a login, taps, drags, goods. */
public final class Steps {
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Steps() {
    }

    /** A new user, by SMS code. */
    public static LoginResponse login() throws IOException {
        String mobile = String.format("136%08d", SEQ.incrementAndGet());
        post("api/sms/into", "{\"mobile\":\"" + mobile + "\"}");
        String code = StubServerRunner.state().smsCodes.get(mobile);
        return keep(post("api/login/wxlogin_ios", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}"));
    }

    /** The seeded seller (member 1, shop 1). */
    public static LoginResponse loginSeller() throws IOException {
        return keep(post("api/login/into", "{\"mobile\":\"13800000001\",\"password\":\"123456\",\"device_number\":\"\"}"));
    }

    private static LoginResponse keep(String reply) {
        LoginResponse login = new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), LoginResponse.class);
        DataManager.getInstance().saveLoginInfo(login);
        return login;
    }

    private static String post(String path, String json) throws IOException {
        Request req = new Request.Builder().url(StubServerRunner.server().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return new OkHttpClient().newCall(req).execute().body().string();
    }

    /** Copies of seeded goods 4 (on sale) owned by owner, ids from firstId, titled title + n. */
    public static List<Rec> addGoods(int firstId, int count, int owner, String title) {
        Shop shop = StubServerRunner.state();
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

    /** A click, then the main looper idles: ButterKnife ignores clicks until a task it posts has run. */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
