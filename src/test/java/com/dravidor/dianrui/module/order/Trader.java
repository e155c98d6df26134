package com.dravidor.dianrui.module.order;

import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.Rec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/** Sets up cases for the cart, address, order and pay tests by calling stubs/server as the app does. */
public final class Trader {
    private static final Gson GSON = new Gson();
    private static int seq = new Random().nextInt(40000000);

    private Trader() {
    }

    /** POSTs {k: v, …} to an API path and returns the reply's data; fails on a status other than 1. */
    public static JsonObject call(String path, Object... kv) {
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

    /** A new user signed in by SMS code and stored as the app's login. */
    public static LoginResponse newUser() {
        String mobile = "139" + (10000000 + seq++);
        call("api/sms/into", "mobile", mobile);
        return use(call("api/login/wxlogin_ios", "mobile", mobile, "code", StubServerRunner.state().smsCodes.get(mobile)));
    }

    /** The seeded seller (member 1, shop 1) stored as the app's login. */
    public static LoginResponse seller() {
        return use(call("api/login/into", "mobile", "13800000001", "password", "123456"));
    }

    private static LoginResponse use(JsonObject data) {
        LoginResponse u = GSON.fromJson(data, LoginResponse.class);
        DataManager.getInstance().saveLoginInfo(u);
        return u;
    }

    public static int id(LoginResponse u) {
        return u.getMember_id();
    }

    public static void address(LoginResponse u, String recipients) {
        call("api/member/save_address", "member_id", id(u), "address_id", "", "recipients", recipients, "mobile", "13912345678",
                "province", "山东省", "city", "济南市", "county", "历下区", "address", "经十路1号", "postal_code", "250000");
    }

    /** A checkout preview of one of the seller's goods for the user (with an address on file). */
    public static JsonObject checkout(LoginResponse u, int goodsId, int num) {
        return call("api/cart/insert_order_app", "type", "order", "member_id", id(u), "shop_id", "1",
                "goods_id", new int[]{goodsId}, "price", new String[]{""}, "num", new int[]{num});
    }

    /** The seeded seller publishes supply goods (price 100, stock 10) sent by the given express type; returns its id. */
    public static int publish(int expressType) {
        return call("api/goods/insert_goods", "member_id", 1, "type", "1", "title", "测试配件" + seq++, "classify_id", "1",
                "picture", new String[]{"uploads/0.png"}, "price_type", "1", "price", "100", "number", "10",
                "express_type", String.valueOf(expressType)).get("goods_id").getAsInt();
    }

    /** Sets the user's pay password (123456) and funds the wallet, then pays the order from it. */
    public static void pay(LoginResponse u, String orderId) {
        StubServerRunner.state().credit(id(u), 100000);
        if (StubServerRunner.state().user(id(u)).s("pay_pass").isEmpty()) call("api/member/save_pass", "member_id", id(u), "pay_pass", "123456", "re_pay_pass", "123456");
        call("api/payment/into", "member_id", id(u), "payment_mode", "1", "type", "2", "money", "", "ids", orderId);
    }

    /** An unpaid order of the seller's goods for the user, with an address on file; returns its order id. */
    public static String order(LoginResponse u, int goodsId, int num) {
        address(u, "买家" + id(u));
        JsonObject c = checkout(u, goodsId, num);
        return call("api/order/submit", "member_id", id(u), "address_id", c.getAsJsonObject("address").get("address_id").getAsString(),
                "total", c.get("total_order_price").getAsString(), "shop_id", "1", "remark", "").get("order_id").getAsString();
    }

    /** The order as the server holds it. */
    public static Rec order(String orderId) {
        for (Rec o : StubServerRunner.state().orders) if (o.s("order_id").equals(orderId)) return o;
        throw new AssertionError("no order " + orderId);
    }

    /** The next activity the given one starts, waiting for the server's answer. */
    public static Intent next(Activity a) {
        final Intent[] out = new Intent[1];
        StubServerRunner.waitUntil(() -> (out[0] = shadowOf(a).getNextStartedActivity()) != null);
        return out[0];
    }
}
