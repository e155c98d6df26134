// Stand-in backend (stubs/server): account, catalogue, home, goods, search, publish, shop,
// address, follow and favourite endpoints.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;

final class Account {
    private Account() {
    }

    static void register(Shop s) {
        // ---------------------------------------------------------------- auth / account
        s.on("api/sms/into", r -> {
            String mobile = mobile(r);
            String code = s.code(6).replaceFirst("^0", "1"); // data.code is a number: no leading zero
            s.smsCodes.put(mobile, code);
            return r.ok("验证码已发送", Rec.of("code", Rec.toInt(code)));
        });
        s.on("api/register/into", r -> {
            String mobile = mobile(r);
            if (s.userByMobile(mobile) != null) throw new Fail("该手机号已注册");
            String pass = password(r, "password", null);
            checkCode(s, mobile, r.s("verify_code"));
            Rec u = s.newUser(mobile, pass);
            s.sysMessage(u.i("member_id"), "注册成功", "欢迎加入，完善资料后即可发布信息。");
            return r.ok("注册成功", u.pick("member_id", "mobile", "username"));
        });
        s.on("api/register/rechange", r -> {
            Rec u = s.userByMobile(mobile(r));
            if (u == null || !u.s("password").equals(r.s("old_password"))) throw new Fail("原密码错误");
            u.put("password", password(r, "password", "re_password"));
            return r.ok("密码修改成功", null);
        });
        s.on("api/register/retrieve", r -> {
            String mobile = mobile(r);
            Rec u = s.userByMobile(mobile);
            if (u == null) throw new Fail("该手机号未注册");
            String pass = password(r, "password", "re_password");
            checkCode(s, mobile, r.s("verify_code"));
            u.put("password", pass);
            return r.ok("密码已重置", null);
        });
        s.on("api/login/into", r -> {
            Rec u = s.userByMobile(r.s("mobile"));
            if (u == null || u.s("password").isEmpty() || !u.s("password").equals(r.s("password"))) throw new Fail("手机号或密码错误");
            u.put("device_number", r.s("device_number"));
            return r.ok("登录成功", login(s, u));
        });
        s.on("api/login/wxlogin_ios", r -> {
            String mobile = mobile(r);
            checkCode(s, mobile, r.s("code"));
            Rec u = s.userByMobile(mobile);
            return r.ok("登录成功", login(s, u != null ? u : s.newUser(mobile, "")));
        });
        s.on("api/login/out", r -> {
            r.user().put("token", "");
            return r.ok("已退出登录", null);
        });
        s.on("api/member/set_info", r -> {
            Rec u = r.user();
            if (!r.s("face").isEmpty()) u.put("face", s.image(r.s("face")));
            if (!r.s("username").isEmpty()) u.put("username", r.s("username"));
            if (!r.s("sex").isEmpty()) u.put("sex", r.i("sex"));
            for (String k : new String[]{"birthday", "introduction"}) if (r.has(k)) u.put(k, r.s(k));
            return r.ok("保存成功", null);
        });
        s.on("api/member/info", r -> r.user().pick("member_id", "face", "username", "mobile", "sex", "birthday", "introduction"));
        s.on("api/member/my_site", r -> {
            Rec u = r.user();
            int id = u.i("member_id");
            return u.pick("member_id", "username", "face", "introduction").with(
                    "attention", Shop.where(s.follows, f -> f.i("member_id") == id).size(),
                    "fans", Shop.where(s.follows, f -> f.i("friend_id") == id).size());
        });
        s.on("api/member_auth/get_personage", r -> r.user().r("auth"));
        s.on("api/member_auth/get_company", r -> r.user().r("company"));
        s.on("api/member_auth/set_personage", r -> {
            Rec u = r.user();
            String name = r.need("name", "请输入真实姓名");
            String card = r.need("card", "请输入身份证号").toUpperCase();
            if (!card.matches("\\d{15}|\\d{17}[0-9X]")) throw new Fail("身份证号格式不正确");
            Rec old = u.r("auth");
            String front = r.s("front_card").isEmpty() && old != null ? old.s("front_card") : s.image(r.s("front_card"));
            String back = r.s("reverse_card").isEmpty() && old != null ? old.s("reverse_card") : s.image(r.s("reverse_card"));
            if (front.isEmpty() || back.isEmpty()) throw new Fail("请上传身份证正反面照片");
            Rec auth = Rec.of("auth_id", old == null ? s.next() : old.i("auth_id"), "member_id", u.i("member_id"), "name", name,
                    "card", card, "end_time", "", "front_card", front, "reverse_card", back, "hold_card", "", "state", 0);
            u.put("auth", auth);
            return r.ok("已提交，等待审核", auth);
        });
        s.on("api/member_auth/set_company", r -> {
            Rec u = r.user();
            Rec old = u.r("company");
            String license = r.s("business_license").isEmpty() && old != null ? old.s("business_license") : s.image(r.s("business_license"));
            if (license.isEmpty()) throw new Fail("请上传营业执照");
            Rec c = Rec.of("member_id", u.i("member_id"), "company_name", r.need("company_name", "请输入公司名称"),
                    "possessor", r.need("possessor", "请输入法人姓名"), "manage_path", r.need("manage_path", "请输入经营地址"),
                    "business_license", license, "state", 0);
            u.put("company", c);
            return r.ok("已提交，等待审核", c);
        });

        // ---------------------------------------------------------------- home / catalogue
        s.on("api/advance/into", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec b : s.rows("banners")) if (r.s("site_id").isEmpty() || b.s("site_id").equals(r.s("site_id"))) out.add(b.pick("picture"));
            return out;
        });
        s.on("api/advance/advance", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec n : s.rows("notices")) out.add(Rec.of("id", n.i("id"), "title", n.s("title"), "url", s.root + "notice/" + n.s("id")));
            return out;
        });
        s.on("api/classify/into", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : level(s, 0)) out.add(c.pick("classify_id", "name", "logo"));
            for (Rec c : s.rows("home_links")) out.add(c.pick("classify_id", "name", "logo"));
            return out;
        });
        s.on("api/classify/classify", r -> picks(level(s, 0), "classify_id", "name", "show_type"));
        s.on("api/goods/buy_top", r -> picks(level(s, 0), "classify_id", "name"));
        s.on("api/classify/classify_two", r -> picks(level(s, r.i("classify_id")), "classify_id", "name"));
        s.on("api/goods/goods_top", r -> {
            List<Rec> all = brands(s, r.i("classify_id"));
            if (all.size() <= 8) return Rec.of("list", all);
            List<Rec> top = new ArrayList<>(all.subList(0, 7));
            top.add(Rec.of("brand_id", 0, "name", "更多品牌"));
            return Rec.of("list", top);
        });
        s.on("api/goods/more", r -> Rec.of("list", brands(s, r.i("classify_id"))));
        s.on("api/goods/get_type", r -> choose("classify", picks(level(s, r.i("classify_id")), "classify_id", "name")));
        s.on("api/goods/get_power", r -> choose("power", picks(s.rows("powers"), "power", "name")));
        s.on("api/goods/get_service", r -> choose("service", picks(s.rows("services"), "service_id", "name")));
        s.on("api/goods/get_expre", r -> choose("express", picks(s.rows("express"), "express_type", "name")));
        s.on("api/goods/pro", r -> picks(s.rows("provinces"), "id", "name"));
        s.on("api/goods/city", r -> picks(Shop.where(s.rows("cities"), c -> c.i("pid") == r.i("id")), "id", "name"));
        s.on("api/classify/ios_classify", r -> {
            List<Rec> cls = new ArrayList<>();
            for (Rec c : level(s, 0)) {
                cls.add(c.pick("classify_id", "name").with("classify_sun", picks(level(s, c.i("classify_id")), "classify_id", "name"),
                        "brand", brands(s, c.i("classify_id"))));
            }
            return Rec.of("classify", cls, "baoxiuqi", picks(s.rows("services"), "service_id", "name"),
                    "wuliu", picks(s.rows("express"), "express_type", "name"));
        });

        // ---------------------------------------------------------------- goods
        s.on("api/goods/commend_goods", r -> {
            List<Rec> all = s.briefs(s.onSale(1));
            return new ArrayList<>(all.subList(0, Math.min(6, all.size())));
        });
        s.on("api/goods/hot_goods", r -> {
            List<Rec> all = s.onSale(1);
            all.sort(Comparator.comparingInt((Rec g) -> g.i("sell") * 10 + g.i("looks")).reversed());
            return s.briefs(all.subList(0, Math.min(6, all.size())));
        });
        s.on("api/goods/list_goods", r -> Shop.page("goods", s.briefs(s.onSale(1)), r));
        s.on("api/goods/buy_list", r -> Shop.page("goods", s.briefs(Shop.where(s.onSale(2),
                g -> r.i("classify_id") == 0 || inClassify(g, r.i("classify_id")))), r));
        s.on("api/goods/goods_list", r -> {
            List<Rec> all = Shop.where(s.onSale(1), g -> (r.i("classify_id") == 0 || inClassify(g, r.i("classify_id")))
                    && same(r, "brand_id", g) && same(r, "goods_type", g) && same(r, "pro", g) && same(r, "city", g)
                    && same(r, "power", g) && same(r, "service_id", g) && same(r, "express_type", g));
            if (!r.s("price").isEmpty()) {
                Comparator<Rec> byPrice = Comparator.comparingDouble(g -> g.d("price"));
                all.sort("desc".equals(r.s("price")) ? byPrice.reversed() : byPrice);
            }
            return Shop.page("goods", s.briefs(all), r);
        });
        s.on("api/goods/goods_detail", r -> {
            Rec g = s.goods(r.i("goods_id"));
            if (g == null) throw new Fail("商品不存在或已删除");
            g.put("looks", g.i("looks") + 1);
            return detail(s, g, r.i("member_id"));
        });
        s.on("api/goods/insert_goods", r -> publish(s, r));
        s.on("api/goods/my_goods", r -> {
            int id = r.user().i("member_id");
            return Shop.page("list", s.briefs(Shop.newestFirst(Shop.where(s.goods,
                    g -> g.i("member_id") == id && (r.s("type").isEmpty() || g.s("type").equals(r.s("type")))))), r);
        });
        s.on("api/goods/del_goods", r -> {
            Rec u = r.user();
            Rec g = s.goods(r.i("goods_id"));
            if (g == null || g.i("member_id") != u.i("member_id")) throw new Fail("商品不存在");
            s.goods.remove(g);
            return r.ok("删除成功", null);
        });

        // ---------------------------------------------------------------- search
        s.on("api/search/into", r -> {
            Rec u = s.user(r.i("member_id"));
            String kw = r.s("keywords");
            if (!kw.isEmpty() && r.i("p") <= 1) {
                s.searches.add(Rec.of("id", s.next(), "member_id", u == null ? 0 : u.i("member_id"), "keywords", kw, "time", Shop.now()));
            }
            return Shop.page("goods", s.briefs(Shop.where(s.onSale(1), g -> g.s("title").contains(kw) || g.s("brand").contains(kw)
                    || s.name("classify", "classify_id", g.i("classify_id")).contains(kw))), r);
        });
        s.on("api/search/search_shop_info", r -> {
            String kw = r.s("keywords");
            List<Rec> out = new ArrayList<>();
            for (Rec sh : s.shops) {
                if (!sh.s("name").contains(kw)) continue;
                Rec owner = s.user(sh.i("member_id"));
                out.add(sh.pick("member_id", "shop_id", "logo", "name", "business_hours").with(
                        "is_auth", Shop.verified(owner) ? 1 : 0, "last_time", owner.s("last_time")));
            }
            return Shop.page("list", out, r);
        });
        s.on("api/search_log/into", r -> {
            int id = r.user().i("member_id");
            Map<String, Rec> seen = new LinkedHashMap<>();
            for (Rec q : Shop.newestFirst(Shop.where(s.searches, q -> q.i("member_id") == id))) seen.putIfAbsent(q.s("keywords"), q.pick("keywords"));
            return new ArrayList<>(seen.values());
        });
        s.on("api/search_log/hot", r -> {
            Map<String, Integer> count = new HashMap<>();
            for (Rec h : s.rows("hot_words")) count.merge(h.s("keywords"), h.i("count"), Integer::sum);
            for (Rec q : s.searches) count.merge(q.s("keywords"), 1, Integer::sum);
            List<Map.Entry<String, Integer>> es = new ArrayList<>(count.entrySet());
            es.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            List<Rec> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : es.subList(0, Math.min(10, es.size()))) out.add(Rec.of("keywords", e.getKey()));
            return out;
        });
        s.on("api/search/del_search", r -> {
            int id = r.user().i("member_id");
            s.searches.removeIf(q -> q.i("member_id") == id);
            return r.ok("已清空搜索记录", null);
        });

        // ---------------------------------------------------------------- favourites / follows
        s.on("api/member_collect/collect_all", r -> {
            int id = r.user().i("member_id");
            boolean add = "1".equals(r.s("status"));
            for (String gid : r.strings("collect_id")) {
                int g = Rec.toInt(gid);
                s.collects.removeIf(c -> c.i("member_id") == id && c.i("goods_id") == g);
                if (add) {
                    if (s.goods(g) == null) throw new Fail("商品不存在");
                    s.collects.add(Rec.of("id", s.next(), "member_id", id, "goods_id", g, "time", Shop.now()));
                }
            }
            return r.ok(add ? "收藏成功" : "已取消收藏", Rec.of("code", add ? 1 : 0));
        });
        s.on("api/member_collect/goods", r -> {
            int id = r.user().i("member_id");
            List<Rec> out = new ArrayList<>();
            for (Rec c : Shop.newestFirst(Shop.where(s.collects, c -> c.i("member_id") == id))) {
                Rec g = s.goods(c.i("goods_id"));
                if (g == null) continue;
                Rec b = s.brief(g);
                out.add(b.pick("goods_id", "member_id", "username", "face", "shop_id", "pro", "city", "title", "price").with(
                        "shop_logo", b.s("logo"), "shop_name", b.s("shop_name"), "create_time", Shop.time(c.i("time")),
                        "picture", g.l("picture")));
            }
            return Shop.page("collect", out, r);
        });
        s.on("api/friend/into", r -> {
            int id = r.user().i("member_id"), friend = r.i("friend_id");
            if (s.user(friend) == null) throw new Fail("用户不存在");
            if (friend == id) throw new Fail("不能关注自己");
            if (s.follows(id, friend)) {
                s.follows.removeIf(f -> f.i("member_id") == id && f.i("friend_id") == friend);
                return r.ok("已取消关注", null);
            }
            s.follows.add(Rec.of("id", s.next(), "member_id", id, "friend_id", friend, "time", Shop.now()));
            return r.ok("关注成功", null);
        });
        s.on("api/friend/my_attention", r -> {
            int id = r.user().i("member_id");
            return Shop.page("friend", friends(s, id, Shop.where(s.follows, f -> f.i("member_id") == id), "friend_id"), r);
        });
        s.on("api/friend/my_fans", r -> {
            int id = r.user().i("member_id");
            return Shop.page("friend", friends(s, id, Shop.where(s.follows, f -> f.i("friend_id") == id), "member_id"), r);
        });

        // ---------------------------------------------------------------- shop
        s.on("api/shop/get_shop", r -> {
            Rec owner = s.user(r.i("member_id"));
            if (owner == null) throw new Fail("店铺不存在");
            int id = owner.i("member_id");
            Rec sh = s.shopOf(id);
            Rec out = sh == null ? Rec.of("shop_id", 0, "name", "", "logo", "", "business_hours", "", "describe", "")
                    : sh.pick("shop_id", "name", "logo", "business_hours", "describe");
            return out.with("member_id", id, "auth_name", Shop.verified(owner) ? "已认证" : "未认证",
                    "status_name", sh == null ? "未开店" : Shop.shopStatus(sh),
                    "fans", Shop.where(s.follows, f -> f.i("friend_id") == id).size(),
                    "attention", Shop.where(s.follows, f -> f.i("member_id") == id).size(),
                    "collect_shop", s.follows(r.i("friend_id"), id) ? "1" : "0");
        });
        s.on("api/shop/shop_goods", r -> {
            int id = r.i("member_id");
            List<Rec> mine = Shop.newestFirst(Shop.where(s.goods, g -> g.i("member_id") == id && g.i("status") == 1));
            List<Rec> out = new ArrayList<>();
            for (Rec g : mine) if (r.s("type").isEmpty() || g.s("type").equals(r.s("type"))) out.add(s.brief(g).pick("goods_id", "master_map", "title", "price"));
            return Rec.of("goods", out, "total_buy", Shop.where(mine, g -> g.i("type") == 2).size(),
                    "total_sell", Shop.where(mine, g -> g.i("type") == 1).size());
        });
        s.on("api/shop/set_shop", r -> {
            Rec u = r.user();
            String name = r.need("name", "请输入店铺名称");
            String hours = r.s("business_hours");
            if (!hours.isEmpty() && !hours.matches("\\d{1,2}:\\d{2}-\\d{1,2}:\\d{2}")) throw new Fail("营业时间格式不正确");
            Rec sh = s.shopOf(u.i("member_id"));
            if (sh == null) s.shops.add(sh = Rec.of("shop_id", s.next(), "member_id", u.i("member_id"), "logo", "uploads/0.png"));
            if (!r.s("logo").isEmpty()) sh.put("logo", s.image(r.s("logo")));
            sh.with("name", name, "business_hours", hours, "describe", r.s("describe"));
            return r.ok("店铺信息已保存", null);
        });

        // ---------------------------------------------------------------- address
        s.on("api/member/address", r -> {
            int id = r.user().i("member_id");
            List<Rec> out = new ArrayList<>();
            for (Rec a : Shop.where(s.addresses, a -> a.i("member_id") == id)) out.add(a.pick("address_id", "recipients", "mobile",
                    "address", "province", "city", "county", "postal_code", "update_time", "is_default"));
            return out;
        });
        s.on("api/member/save_address", r -> {
            int id = r.user().i("member_id");
            boolean add = r.s("address_id").isEmpty() || r.i("address_id") == 0;
            Rec a = add ? Rec.of("member_id", id) : address(s, id, r.i("address_id"));
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            a.with("recipients", r.need("recipients", "请输入收货人姓名"), "mobile", mobile,
                    "province", r.need("province", "请选择所在地区"), "city", r.s("city"), "county", r.s("county"),
                    "address", r.need("address", "请输入详细地址"), "postal_code", r.s("postal_code"),
                    "update_time", Shop.time(Shop.now()));
            if (add) {
                boolean first = Shop.where(s.addresses, x -> x.i("member_id") == id).isEmpty();
                s.addresses.add(a.with("address_id", s.next(), "is_default", first ? 1 : 0));
            }
            return r.ok("地址已保存", null);
        });
        s.on("api/member/set_address", r -> {
            int id = r.user().i("member_id");
            Rec a = address(s, id, r.i("address_id"));
            for (Rec x : Shop.where(s.addresses, x -> x.i("member_id") == id)) x.put("is_default", 0);
            a.put("is_default", 1);
            return r.ok("已设为默认地址", null);
        });
        s.on("api/member/del_address", r -> {
            int id = r.user().i("member_id");
            Rec a = address(s, id, r.i("address_id"));
            s.addresses.remove(a);
            List<Rec> left = Shop.where(s.addresses, x -> x.i("member_id") == id);
            if (a.i("is_default") == 1 && !left.isEmpty()) left.get(0).put("is_default", 1);
            return r.ok("地址已删除", null);
        });
    }

    // -------------------------------------------------------------------- helpers

    static String mobile(Req r) {
        String m = r.s("mobile");
        if (!m.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return m;
    }

    static String password(Req r, String key, String repeat) {
        String p = r.s(key);
        if (p.length() < 6) throw new Fail("密码至少6位");
        if (repeat != null && !p.equals(r.s(repeat))) throw new Fail("两次输入的密码不一致");
        return p;
    }

    static void checkCode(Shop s, String mobile, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(mobile))) throw new Fail("验证码错误");
        s.smsCodes.remove(mobile);
    }

    static Rec login(Shop s, Rec u) {
        u.put("token", "im-" + u.s("member_id") + "-" + s.code(8));
        u.put("last_time", Shop.time(Shop.now()));
        return u.pick("member_id", "token", "username", "face", "mobile").with("account", "u" + u.s("member_id"));
    }

    static List<Rec> level(Shop s, int parent) {
        return Shop.where(s.rows("classify"), c -> c.i("parent_id") == parent);
    }

    static List<Rec> picks(List<Rec> rows, String... keys) {
        List<Rec> out = new ArrayList<>();
        for (Rec x : rows) out.add(x.pick(keys));
        return out;
    }

    static List<Rec> brands(Shop s, int classify) {
        Rec c = Shop.find(s.rows("classify"), "classify_id", classify);
        int top = c != null && c.i("parent_id") != 0 ? c.i("parent_id") : classify;
        return picks(Shop.where(s.rows("brands"), b -> b.i("classify_id") == top), "brand_id", "name");
    }

    static Rec choose(String group, List<Rec> rows) {
        List<Rec> one = new ArrayList<>();
        one.add(Rec.of(group, rows));
        return Rec.of("choose", one);
    }

    static boolean inClassify(Rec g, int id) {
        return g.i("classify_id") == id || g.i("sub_id") == id;
    }

    /** An empty filter matches all; otherwise the goods value must equal the request value. */
    static boolean same(Req r, String k, Rec g) {
        return r.s(k).isEmpty() || g.s(k).equals(r.s(k));
    }

    static Rec address(Shop s, int member, int id) {
        Rec a = Shop.find(s.addresses, "address_id", id);
        if (a == null || a.i("member_id") != member) throw new Fail("地址不存在");
        return a;
    }

    static List<Rec> friends(Shop s, int me, List<Rec> links, String otherKey) {
        List<Rec> out = new ArrayList<>();
        for (Rec f : Shop.newestFirst(links)) {
            Rec o = s.user(f.i(otherKey));
            if (o == null) continue;
            Rec sh = s.shopOf(o.i("member_id"));
            boolean mutual = s.follows(me, o.i("member_id")) && s.follows(o.i("member_id"), me);
            out.add(Rec.of("member_id", f.i("member_id"), "friend_id", f.i("friend_id"),
                    "name", sh == null ? o.s("username") : sh.s("name"), "logo", sh == null ? o.s("face") : sh.s("logo"),
                    "describe", sh == null ? o.s("introduction") : sh.s("describe"), "status", mutual ? 2 : 1,
                    "is_auth", Shop.verified(o) ? 1 : 0));
        }
        return out;
    }

    static Rec detail(Shop s, Rec g, int viewer) {
        Rec owner = s.user(g.i("member_id")), sh = s.shopOf(g.i("member_id"));
        List<Object> pics = new ArrayList<>(), photos = new ArrayList<>(), names = new ArrayList<>();
        for (Object p : g.l("picture")) pics.add("/" + p);
        for (Object p : g.l("photo")) photos.add("/" + p);
        for (Object o : g.l("size_data")) names.add(Rec.of("name", ((Rec) o).s("name")));
        List<Object> sizeName = new ArrayList<>();
        if (!names.isEmpty()) sizeName.add(Rec.of("title", "规格", "data", names));
        String sub = s.name("classify", "classify_id", g.i("sub_id"));
        Rec shop = Rec.of("member_id", owner.i("member_id"), "shop_id", sh == null ? 0 : sh.i("shop_id"),
                "logo", sh == null ? owner.s("face") : sh.s("logo"), "name", sh == null ? owner.s("username") : sh.s("name"),
                "is_auth", Shop.verified(owner) ? "已认证" : "未认证", "status", sh == null ? "未开店" : Shop.shopStatus(sh),
                "business_hours", sh == null ? "" : sh.s("business_hours"));
        return g.pick("goods_id", "member_id", "title", "price", "price_type", "goods_address", "looks", "sell", "brand", "number",
                "text_editor", "slogan", "type").with(
                "username", owner.s("username"), "face", owner.s("face"), "mobile", owner.s("mobile"),
                "shop_id", shop.i("shop_id"), "master_map", pics.isEmpty() ? "" : pics.get(0), "picture", pics, "photo", photos,
                "collect_goods", s.collected(viewer, g.i("goods_id")) ? 1 : 0, "collect_shop", s.follows(viewer, owner.i("member_id")) ? 1 : 0,
                "power", Shop.powerText(g), "goods_type", "1".equals(g.s("goods_type")) ? "二手" : "全新",
                "classify_id", g.i("sub_id") == 0 ? g.s("classify_id") : g.s("classify_id") + "," + g.s("sub_id"),
                "classify_data", s.name("classify", "classify_id", g.i("classify_id")),
                "edit_data_param", Rec.of("classify_sub_name", sub),
                "service", s.name("services", "service_id", g.i("service_id")), "service_id", g.s("service_id"),
                "express_type", s.name("express", "express_type", g.i("express_type")), "express_id", g.s("express_type"),
                "sheng", g.s("pro"), "shi", g.s("city"), "pro", s.place("provinces", g.i("pro")), "city", s.place("cities", g.i("city")),
                "size_data", g.l("size_data"), "size_name", sizeName, "shop", shop);
    }

    /** Publishes new goods or a purchase request, or updates one (goods_id > 0). */
    static Object publish(Shop s, Req r) {
        Rec u = r.user();
        int type = r.i("type") == 2 ? 2 : 1;
        Rec g = null;
        if (r.i("goods_id") > 0) {
            g = s.goods(r.i("goods_id"));
            if (g == null || g.i("member_id") != u.i("member_id")) throw new Fail("商品不存在");
            type = g.i("type");
        }
        if (!Shop.verified(u)) throw new Fail(3, "请先完成实名认证", null);
        if (type == 1 && s.shopOf(u.i("member_id")) == null) throw new Fail(2, "请先设置店铺信息", null);
        String title = r.need("title", "请输入标题");
        String[] cls = r.s("classify_id").split(",");
        int top = Rec.toInt(cls[0]), sub = cls.length > 1 ? Rec.toInt(cls[1]) : 0;
        Rec c = Shop.find(s.rows("classify"), "classify_id", top);
        if (c == null) throw new Fail("请选择分类");
        if (c.i("parent_id") != 0) {
            sub = top;
            top = c.i("parent_id");
        }
        List<Object> pics = s.images(r.strings("picture"));
        if (type == 1 && pics.isEmpty()) throw new Fail("请上传商品图片");
        int priceType = r.i("price_type") == 2 ? 2 : 1;
        List<Object> specs = priceType == 2 ? Shop.specRows(r) : new ArrayList<>();
        String price;
        if (priceType == 2) {
            if (specs.isEmpty()) throw new Fail("请填写规格和价格");
            double min = Double.MAX_VALUE;
            for (Object o : specs) min = Math.min(min, ((Rec) o).d("price"));
            price = Shop.money(min);
        } else {
            double p = Shop.parse(r.s("price"));
            if (type == 1 && p <= 0) throw new Fail("请输入正确的价格");
            price = Shop.money(Math.max(0, p));
        }
        String brand = g != null && !r.has("brand") ? g.s("brand") : r.s("brand");
        Rec b = Shop.find(Shop.where(s.rows("brands"), x -> x.i("classify_id") == c.i("classify_id") || x.i("classify_id") == 0), "name", brand);
        boolean created = g == null;
        if (created) {
            g = Rec.of("goods_id", s.next(), "member_id", u.i("member_id"), "type", type, "looks", 0, "sell", 0, "status", 1, "time", Shop.now());
            s.goods.add(g);
        }
        int stock = r.i("number");
        if (stock <= 0) for (Object o : specs) stock += ((Rec) o).i("number");
        g.with("goods_type", "1".equals(r.s("goods_type")) ? "1" : "0", "title", title, "classify_id", top, "sub_id", sub,
                "brand", brand, "brand_id", b == null ? 0 : b.i("brand_id"), "price_type", priceType, "price", price,
                "size_data", specs, "number", stock, "power", r.s("power").replace("匹", ""), "service_id", r.i("service_id"),
                "express_type", r.i("express_type"), "pro", r.i("pro"), "city", r.i("city"), "goods_address", r.s("goods_address"),
                "text_editor", r.s("text_editor"), "slogan", r.s("slogan"));
        if (created || !pics.isEmpty()) g.put("picture", pics);
        if (created || r.has("photo")) g.put("photo", s.images(r.strings("photo")));
        return r.ok(created ? "发布成功" : "修改成功", Rec.of("goods_id", g.i("goods_id")));
    }
}
