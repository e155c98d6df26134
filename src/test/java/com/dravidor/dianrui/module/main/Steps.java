package com.dravidor.dianrui.module.main;

import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/** Test steps: a fresh user logged in by SMS code on stubs/server (stored as LoginPresenter stores it), and a tap. */
public final class Steps {
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Steps() {
    }

    public static LoginResponse login() throws IOException {
        String mobile = String.format("136%08d", SEQ.incrementAndGet());
        post("api/sms/into", "{\"mobile\":\"" + mobile + "\"}");
        String code = StubServerRunner.state().smsCodes.get(mobile);
        return keep(post("api/login/wxlogin_ios", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}"));
    }

    /** The seeded seller (member 1, shop 1), logged in by password. */
    public static LoginResponse loginSeller() throws IOException {
        return keep(post("api/login/into", "{\"mobile\":\"13800000001\",\"password\":\"123456\",\"device_number\":\"\"}"));
    }

    private static LoginResponse keep(JsonObject reply) {
        LoginResponse login = new Gson().fromJson(reply.get("data"), LoginResponse.class);
        DataManager.getInstance().saveLoginInfo(login);
        return login;
    }

    /**
     * A click, then the main looper idles: ButterKnife's click listeners ignore clicks until a
     * task they post has run.
     */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a pull-to-refresh layout by dy pixels (negative: up, to load more) and lets go. */
    public static void drag(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        int x = layout.getWidth() / 2, y = dy < 0 ? layout.getHeight() - 10 : 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject post(String path, String json) throws IOException {
        Request req = new Request.Builder().url(StubServerRunner.server().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return JsonParser.parseString(new OkHttpClient().newCall(req).execute().body().string()).getAsJsonObject();
    }
}
