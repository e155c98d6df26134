// Stand-in backend (stubs/server): the shop's state in memory and the account, catalogue, goods
// and search endpoints. Seeded from /seed.json (stubs/server/data).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/** All state of the stand-in backend; every list holds {@link Rec}s keyed by their *_id field. */
public final class Shop {
    interface Route {
        Object call(Req r);
    }

    static final int PAGE_SIZE = 10;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    final Map<String, Route> routes = new HashMap<>();
    /** "http://127.0.0.1:port/" */
    public final String root;
    /** Catalogue and settings from seed.json (classify, brands, powers, services, express, …). */
    public final Rec seed;
    public final List<Rec> users = new ArrayList<>(), shops = new ArrayList<>(), goods = new ArrayList<>(),
            cart = new ArrayList<>(), addresses = new ArrayList<>(), orders = new ArrayList<>(),
            follows = new ArrayList<>(), collects = new ArrayList<>(), searches = new ArrayList<>(),
            sysMessages = new ArrayList<>(), orderMessages = new ArrayList<>(), chats = new ArrayList<>(),
            cards = new ArrayList<>(), withdrawals = new ArrayList<>(), flows = new ArrayList<>(),
            payments = new ArrayList<>(), feedbacks = new ArrayList<>(), exchanges = new ArrayList<>();
    /** Last SMS code sent to each mobile, until used. */
    public final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    /** Checkout previews by "member_id:shop_id", turned into orders by Api/Order/submit. */
    final Map<String, Rec> checkouts = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    Shop(String root) {
        this.root = root;
        seed = (Rec) Rec.from(StubServer.GSON.fromJson(new InputStreamReader(
                Shop.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), Object.class));
        images.put("uploads/0.png", PNG);
        long t = now();
        for (Object o : seed.l("users")) {
            Rec u = newUser(((Rec) o).s("mobile"), ((Rec) o).s("password")).with("time", t);
            for (Map.Entry<String, Object> e : ((Rec) o).entrySet()) if (!(e.getValue() instanceof Rec)) u.put(e.getKey(), e.getValue());
            Rec shop = ((Rec) o).r("shop"), auth = ((Rec) o).r("auth");
            if (shop != null) shops.add(shop.with("member_id", u.i("member_id")));
            if (auth != null) u.put("auth", auth.with("member_id", u.i("member_id")));
        }
        for (Object o : seed.l("goods")) goods.add(((Rec) o).with("time", t, "looks", 0, "sell", 0, "status", 1));
        for (Object o : seed.l("sys_messages")) sysMessages.add(((Rec) o).with("member_id", 0, "time", t));
        Account.register(this);
        Trade.register(this);
    }

    // ------------------------------------------------------------------ helpers

    void on(String path, Route r) {
        routes.put(path.toLowerCase(Locale.ROOT), r);
    }

    int next() {
        return ++seq;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long sec, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(sec * 1000));
    }

    static String time(long sec) {
        return time(sec, "yyyy-MM-dd HH:mm:ss");
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    static Rec find(List<Rec> t, String k, Object v) {
        String s = Rec.text(v);
        for (Rec r : t) if (r.s(k).equals(s)) return r;
        return null;
    }

    static List<Rec> where(List<Rec> t, Predicate<Rec> p) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : t) if (p.test(r)) out.add(r);
        return out;
    }

    static List<Rec> newestFirst(List<Rec> t) {
        List<Rec> out = new ArrayList<>(t);
        out.sort(Comparator.comparingLong((Rec r) -> (long) r.d("time")).thenComparingInt(r -> r.i(idKey(r))).reversed());
        return out;
    }

    private static String idKey(Rec r) {
        for (String k : r.keySet()) if (k.endsWith("_id") || k.equals("id") || k.equals("sid")) return k;
        return "time";
    }

    /** Name of the row whose idKey equals id in a seed list ("" when none). */
    String name(String list, String idKey, Object id) {
        Rec r = find(rows(list), idKey, id);
        return r == null ? "" : r.s("name");
    }

    @SuppressWarnings("unchecked")
    List<Rec> rows(String list) {
        return (List<Rec>) (List<?>) seed.l(list);
    }

    /** A page of a list: {key: [...], p, total_page} plus extra pairs. */
    static Rec page(String key, List<?> all, Req r, Object... extra) {
        int total = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int p = Math.max(1, r.i("p"));
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        return Rec.of(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))),
                "p", p, "total_page", total).with(extra);
    }

    /** Stores an uploaded image (Base64, optionally a data: URI) and returns its relative path;
     *  an image URL or path already served here is kept as its path. */
    String image(String b64) {
        if (b64 == null || b64.trim().isEmpty()) return "";
        String s = b64.trim();
        if (s.startsWith("http")) {
            int i = s.indexOf('/', s.indexOf("://") + 3);
            return i < 0 ? "" : s.substring(i + 1).replaceAll("^/+", "");
        }
        if (s.startsWith("uploads/") || s.startsWith("/uploads/")) return s.replaceAll("^/+", "");
        if (s.startsWith("data:")) s = s.substring(s.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            throw new StubServer.Fail("图片格式错误");
        }
        if (bytes.length == 0) throw new StubServer.Fail("图片格式错误");
        String path = "uploads/" + next() + ".jpg";
        images.put(path, bytes);
        return path;
    }

    List<Object> images(List<String> b64s) {
        List<Object> out = new ArrayList<>();
        for (String s : b64s) {
            String p = image(s);
            if (!p.isEmpty()) out.add(p);
        }
        return out;
    }

    /** Files outside the API: uploaded images, notice pages and the update package. */
    Object[] file(String path) {
        if (images.containsKey(path)) return new Object[]{path.endsWith(".png") ? "image/png" : "image/jpeg", images.get(path)};
        if (path.startsWith("notice/")) {
            Rec n = find(rows("notices"), "id", path.substring(7));
            if (n == null) return null;
            return new Object[]{"text/html; charset=utf-8", ("<html><body><h3>" + n.s("title") + "</h3><p>" + n.s("contents")
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8)};
        }
        Rec up = seed.r("update");
        if (up != null && path.equals("apk/" + up.s("file"))) {
            // The update package served here is only the ZIP local-file-header signature, a space
            // and the version name, not a complete archive, so unlike a real Android package,
            // which is a full ZIP archive, it cannot be installed.
            byte[] apk = ("PK\3\4 " + up.s("version_name")).getBytes(StandardCharsets.ISO_8859_1);
            return new Object[]{"application/vnd.android.package-archive", apk};
        }
        return null;
    }

    // ------------------------------------------------------------------ users, shops, goods

    public synchronized Rec user(int id) {
        return id <= 0 ? null : find(users, "member_id", id);
    }

    public synchronized Rec userByMobile(String mobile) {
        return find(users, "mobile", mobile);
    }

    /** Adds to a user's wallet balance (tests use this to fund a buyer). */
    public synchronized void credit(int memberId, double amount) {
        Rec u = user(memberId);
        u.put("balance", money(u.d("balance") + amount));
    }

    /** Decides a submitted verification, as the shop's staff would: kind "auth" (personal) or
     *  "company"; passed gives state 1, otherwise 2 (rejected, the user may submit again). */
    public synchronized void review(int memberId, String kind, boolean passed) {
        Rec u = user(memberId);
        u.r(kind).put("state", passed ? 1 : 2);
        String what = "auth".equals(kind) ? "个人" : "企业";
        sysMessage(memberId, what + "认证" + (passed ? "通过" : "未通过"),
                "您的" + what + "认证资料" + (passed ? "已审核通过。" : "未通过审核，请修改后重新提交。"));
    }

    Rec newUser(String mobile, String password) {
        int id = next();
        Rec u = Rec.of("member_id", id, "mobile", mobile, "password", password, "pay_pass", "",
                "username", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "face", "uploads/0.png",
                "sex", 2, "birthday", "", "introduction", "", "balance", "0.00", "time", now(), "last_time", "");
        users.add(u);
        return u;
    }

    Rec shopOf(int memberId) {
        return find(shops, "member_id", memberId);
    }

    /** Personal or company verification approved. */
    static boolean verified(Rec u) {
        return (u.r("auth") != null && u.r("auth").i("state") == 1) || (u.r("company") != null && u.r("company").i("state") == 1);
    }

    Rec goods(int id) {
        return find(goods, "goods_id", id);
    }

    static String master(Rec g) {
        List<Object> pics = g.l("picture");
        return pics.isEmpty() ? "" : Rec.text(pics.get(0));
    }

    static String powerText(Rec g) {
        String p = g.s("power");
        return p.isEmpty() || !p.matches("[0-9.]+") ? p : p + "匹";
    }

    String place(String list, int id) {
        String n = name(list, "id", id);
        return n.isEmpty() ? "0" : n;
    }

    /** Goods as the lists show them. */
    Rec brief(Rec g) {
        Rec owner = user(g.i("member_id")), shop = shopOf(g.i("member_id"));
        return g.pick("goods_id", "member_id", "title", "price", "sell", "looks", "goods_address").with(
                "master_map", master(g), "pro", place("provinces", g.i("pro")), "city", place("cities", g.i("city")),
                "logo", shop == null ? owner.s("face") : shop.s("logo"), "shop_name", shop == null ? owner.s("username") : shop.s("name"),
                "name", shop == null ? owner.s("username") : shop.s("name"), "shop_id", shop == null ? 0 : shop.i("shop_id"),
                "face", owner.s("face"), "username", owner.s("username"), "recipients_mobile", owner.s("mobile"),
                "create_time", time(g.i("time")), "end_time", time(g.i("time") + 30L * 86400, "yyyy-MM-dd"),
                "status", g.i("status"), "state_name", g.i("status") == 1 ? "已上架" : "已下架");
    }

    List<Rec> briefs(List<Rec> gs) {
        List<Rec> out = new ArrayList<>();
        for (Rec g : gs) out.add(brief(g));
        return out;
    }

    List<Rec> onSale(int type) {
        return newestFirst(where(goods, g -> g.i("status") == 1 && g.i("type") == type));
    }

    boolean follows(int member, int friend) {
        for (Rec f : follows) if (f.i("member_id") == member && f.i("friend_id") == friend) return true;
        return false;
    }

    boolean collected(int member, int goodsId) {
        for (Rec c : collects) if (c.i("member_id") == member && c.i("goods_id") == goodsId) return true;
        return false;
    }

    static String shopStatus(Rec shop) {
        String[] h = shop.s("business_hours").split("-");
        if (h.length != 2) return "营业中";
        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int from = Rec.toInt(h[0].split(":")[0]), to = Rec.toInt(h[1].split(":")[0]);
        boolean open = from <= to ? now >= from && now < to : now >= from || now < to;
        return open ? "营业中" : "休息中";
    }

    void sysMessage(int member, String title, String contents) {
        sysMessages.add(Rec.of("id", next(), "member_id", member, "title", title, "contents", contents, "time", now()));
    }

    /** An order event: a notice to the party who did not act. */
    void orderMessage(Rec order, boolean toSeller, String describe) {
        orderMessages.add(Rec.of("id", next(), "member_id", toSeller ? order.i("seller_id") : order.i("member_id"),
                "other_id", toSeller ? order.i("member_id") : order.i("seller_id"), "order_id", order.i("order_id"),
                "role", toSeller ? 2 : 1, "describe", describe, "time", now()));
    }

    /** Reads the spec rows of a publish request: [{name, price[, number]}] or org.json's form. */
    static List<Object> specRows(Req r) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : r.arr("size_data")) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
            if (o != null && o.has("nameValuePairs")) o = o.getAsJsonObject("nameValuePairs");
            if (o == null || !o.has("name") || o.get("name").getAsString().trim().isEmpty()) continue;
            double price = o.has("price") ? parse(o.get("price").getAsString()) : -1;
            if (price < 0) throw new StubServer.Fail("请填写规格价格");
            rows.add(Rec.of("name", o.get("name").getAsString().trim(), "price", money(price),
                    "number", o.has("number") ? Rec.toInt(o.get("number").getAsString()) : 0));
        }
        return rows;
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The unit price of goods for a chosen spec (spec-priced goods need one). */
    static double unitPrice(Rec g, String spec) {
        if (g.i("price_type") == 2) {
            for (Object o : g.l("size_data")) if (((Rec) o).s("name").equals(spec)) return ((Rec) o).d("price");
            throw new StubServer.Fail("请选择规格");
        }
        return g.d("price");
    }

    /** Ordered map without duplicates, for grouping. */
    static <K, V> Map<K, List<V>> group(List<V> items, java.util.function.Function<V, K> key) {
        Map<K, List<V>> out = new LinkedHashMap<>();
        for (V v : items) out.computeIfAbsent(key.apply(v), k -> new ArrayList<>()).add(v);
        return out;
    }
}
