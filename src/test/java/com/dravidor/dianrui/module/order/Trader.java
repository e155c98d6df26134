package com.dravidor.dianrui.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.main.ui.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.module.main.Steps.next;
import static com.dravidor.dianrui.module.main.Steps.post;
import static com.dravidor.dianrui.module.main.Steps.tap;

/** Sets up cases for the cart, address, order and pay tests by calling stubs/server as the app does. */
public final class Trader {
    private static int seq = new Random().nextInt(40000000);
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    public static int id(LoginResponse u) {
        return u.getMember_id();
    }

    public static void address(LoginResponse u, String recipients) {
        post("api/member/save_address", "member_id", id(u), "address_id", "", "recipients", recipients, "mobile", "13912345678",
                "province", "山东省", "city", "济南市", "county", "历下区", "address", "经十路1号", "postal_code", "250000");
    }

    public static JsonObject checkout(LoginResponse u, int goodsId, int num) {
        return post("api/cart/insert_order_app", "type", "order", "member_id", id(u), "shop_id", "1",
                "goods_id", new int[]{goodsId}, "price", new String[]{""}, "num", new int[]{num});
    }

    /** An unpaid order of the seller's goods for the user (an address is added); its order id. */
    public static String order(LoginResponse u, int goodsId, int num) {
        address(u, "买家" + id(u));
        JsonObject c = checkout(u, goodsId, num);
        return post("api/order/submit", "member_id", id(u), "address_id", c.getAsJsonObject("address").get("address_id").getAsString(),
                "total", c.get("total_order_price").getAsString(), "shop_id", "1", "remark", "").get("order_id").getAsString();
    }

    /** Supply goods of the seeded seller (price 100) sent by the given express type; its id. */
    public static int publish(int expressType) {
        return post("api/goods/insert_goods", "member_id", 1, "type", "1", "title", "测试配件" + seq++, "classify_id", "1",
                "picture", new String[]{"uploads/0.png"}, "price_type", "1", "price", "100", "number", "10",
                "express_type", String.valueOf(expressType)).get("goods_id").getAsInt();
    }

    public static void payPass(LoginResponse u) {
        if (state().user(id(u)).s("pay_pass").isEmpty()) post("api/member/save_pass", "member_id", id(u), "pay_pass", "123456", "re_pay_pass", "123456");
    }

    public static void pay(LoginResponse u, String orderId) {
        state().credit(id(u), 1000);
        payPass(u);
        post("api/payment/into", "member_id", id(u), "payment_mode", "1", "type", "2", "money", "", "ids", orderId);
    }

    public static Rec order(String orderId) {
        return rows(state().orders, o -> o.s("order_id").equals(orderId)).get(0);
    }

    /** The rows of a server list that match, read under the server's lock. */
    public static List<Rec> rows(List<Rec> list, Predicate<Rec> p) {
        synchronized (state()) {
            List<Rec> out = new ArrayList<>();
            for (Rec r : list) if (p.test(r)) out.add(r);
            return out;
        }
    }

    public static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras));
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        OPEN.add(c);
        return c.setup().get();
    }

    /** The screen that a row of the main screen's Mine tab opens, as a user reaches it. */
    public static <T extends Activity> T fromMine(int row, Class<T> cls) {
        Activity main = open(MainActivity.class, new Bundle());
        tap(main.findViewById(R.id.act_main_tv_mine));
        tap(main.findViewById(row));
        return open(cls, next(main, cls));
    }

    /** Destroys what a test opened, so no late answer or event reaches the next test. */
    public static void closeAll() {
        for (ActivityController<?> c : OPEN) if (!c.get().isDestroyed()) c.destroy();
        OPEN.clear();
    }
}
