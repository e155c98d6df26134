// Stand-in backend (stubs/server): cart, checkout, order, payment, wallet, bank card, message,
// feedback and update endpoints. WeChat/Alipay payments stay unpaid; only the wallet moves money.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;

final class Trade {
    private Trade() {
    }

    static final String[] ORDER_KEYS = {"order_id", "order_code", "name", "picture", "create_time", "status", "status_name",
            "total", "express_price", "shop_id", "member_id", "type", "exchange_id", "goods_data"};

    static void register(Shop s) {
        // ---------------------------------------------------------------- cart
        s.on("api/cart/insert_cart", r -> {
            int me = r.user().i("member_id");
            List<String> ids = r.strings("goods_id"), nums = r.strings("num");
            JsonArray opts = r.arr("options");
            for (int i = 0; i < ids.size(); i++) {
                Rec g = buyable(s, me, Rec.toInt(ids.get(i)));
                String spec = spec(opts, i, ids.size());
                Shop.unitPrice(g, spec);
                int num = Math.max(1, i < nums.size() ? Rec.toInt(nums.get(i)) : 1);
                Rec line = null;
                for (Rec c : s.cart) if (c.i("member_id") == me && c.i("goods_id") == g.i("goods_id") && c.s("size_name").equals(spec)) line = c;
                if (line == null) s.cart.add(Rec.of("sid", s.next(), "member_id", me, "goods_id", g.i("goods_id"), "size_name", spec, "num", num, "time", Shop.now()));
                else line.put("num", line.i("num") + num);
            }
            return r.ok("已加入购物车", null);
        });
        s.on("api/cart/into", r -> {
            int me = r.user().i("member_id");
            List<Rec> out = new ArrayList<>();
            List<Rec> mine = Shop.where(s.cart, c -> c.i("member_id") == me && s.goods(c.i("goods_id")) != null);
            for (Map.Entry<Integer, List<Rec>> e : Shop.group(mine, c -> s.goods(c.i("goods_id")).i("member_id")).entrySet()) {
                Rec shop = seller(s, e.getKey());
                List<Rec> data = new ArrayList<>();
                for (Rec c : e.getValue()) {
                    Rec g = s.goods(c.i("goods_id"));
                    data.add(Rec.of("id", g.i("goods_id"), "sid", c.i("sid"), "shop_id", shop.i("shop_id"), "master_map", Shop.master(g),
                            "name", g.s("title"), "brand", g.s("brand"), "power", Shop.powerText(g), "size_name", c.s("size_name"),
                            "price", Shop.money(price(g, c.s("size_name"))), "num", c.i("num"), "is_checked", "0"));
                }
                out.add(shop.pick("shop_id", "name", "logo").with("is_checked", 0, "data", data));
            }
            return out;
        });
        s.on("api/cart/del_cart", r -> {
            int me = r.user().i("member_id");
            List<String> sids = r.strings("sid");
            s.cart.removeIf(c -> c.i("member_id") == me && sids.contains(c.s("sid")));
            return r.ok("删除成功", null);
        });
        s.on("api/cart/insert_order_app", r -> checkout(s, r));

        // ---------------------------------------------------------------- orders
        s.on("api/order/submit", r -> {
            Rec u = r.user();
            int me = u.i("member_id");
            Rec c = s.checkouts.get(me + ":" + r.i("shop_id"));
            if (c == null) throw new Fail("请先确认订单");
            if (c.containsKey("order_id")) throw new Fail(3, "该订单已提交，请在待付款订单中完成支付", null);
            Rec a = Account.address(s, me, r.i("address_id"));
            Rec o = Rec.of("order_id", s.next(), "order_code", Shop.time(Shop.now(), "yyyyMMddHHmmss") + s.code(4),
                    "member_id", me, "seller_id", c.i("seller_id"), "shop_id", c.i("shop_id"), "type", 1, "status", 1, "exchange_id", 0,
                    "goods_total", c.s("goods_total"), "express_price", c.s("express_price"), "total", c.s("total_order_price"),
                    "goods_data", c.get("lines"), "remark", r.s("remark"), "time", Shop.now(),
                    "address", a.pick("recipients", "mobile", "province", "city", "county", "address", "postal_code"));
            s.orders.add(o);
            c.put("order_id", o.i("order_id"));
            for (Object l : c.l("lines")) {
                Rec line = (Rec) l;
                s.cart.removeIf(x -> x.i("member_id") == me && x.i("goods_id") == line.i("goods_id") && x.s("size_name").equals(line.s("size_name")));
            }
            s.orderMessage(o, true, "您有一笔新订单，等待买家付款");
            return r.ok("下单成功", o.pick("order_id", "order_code", "total"));
        });
        s.on("api/order/expend", r -> orderPage(s, r, true, r.s("type")));
        s.on("api/order/income", r -> orderPage(s, r, false, r.s("type")));
        s.on("api/order/refund_order", r -> orderPage(s, r, !"2".equals(r.s("type")), "refund"));
        s.on("api/order/cancel", r -> {
            Rec o = order(s, r, true, 1, 11);
            o.put("status", 9);
            s.orderMessage(o, true, "买家已取消订单");
            return r.ok("订单已取消", null);
        });
        s.on("api/order/del_expend", r -> {
            order(s, r, true, 5, 9).put("buyer_deleted", 1);
            return r.ok("订单已删除", null);
        });
        s.on("api/order/del_income", r -> {
            order(s, r, false, 5, 9).put("seller_deleted", 1);
            return r.ok("订单已删除", null);
        });
        s.on("api/order/deliver", r -> {
            Rec o = order(s, r, false, 2);
            if (Shop.find(s.rows("couriers"), "express_id", r.i("express_id")) == null) throw new Fail("请选择物流公司");
            o.with("status", 3, "express_id", r.i("express_id"), "waybill", r.need("waybill", "请输入运单号"));
            s.orderMessage(o, false, "卖家已发货，运单号 " + o.s("waybill"));
            return r.ok("发货成功", null);
        });
        s.on("api/order/take_goods", r -> {
            Rec o = order(s, r, true, 3);
            o.put("status", 5);
            Rec seller = s.user(o.i("seller_id"));
            seller.put("balance", Shop.money(seller.d("balance") + o.d("total")));
            flow(s, seller.i("member_id"), 1, o, s.user(o.i("member_id")).s("username"), s.user(o.i("member_id")).s("face"));
            s.orderMessage(o, true, "买家已确认收货，货款已转入余额");
            return r.ok("确认收货成功", null);
        });
        s.on("api/order/express_company", r -> Account.picks(s.rows("couriers"), "express_id", "name"));
        s.on("api/order/express_price", r -> {
            Rec o = Shop.find(s.orders, "order_id", r.i("order_id"));
            if (o == null || o.i("shop_id") != r.i("shop_id") || o.i("member_id") != r.i("member_id")) throw new Fail("订单不存在");
            if (o.i("status") != 1) throw new Fail("只能修改待付款订单的运费");
            double f = Shop.parse(r.s("freight"));
            if (f < 0) throw new Fail("请输入正确的运费");
            o.with("express_price", Shop.money(f), "total", Shop.money(o.d("goods_total") + f));
            s.orderMessage(o, false, "卖家已将运费修改为 ¥" + Shop.money(f));
            return r.ok("运费已修改", null);
        });
        s.on("api/order/push_message", r -> {
            boolean remindSeller = "3".equals(r.s("mess_type"));
            Rec o = order(s, r, remindSeller, remindSeller ? 2 : 1);
            s.orderMessage(o, remindSeller, remindSeller ? "买家提醒您尽快发货" : "卖家提醒您尽快付款");
            return r.ok("提醒成功", null);
        });
        s.on("api/order_exchange/change_cause", r -> Account.picks(s.rows("reasons"), "attr_id", "name"));
        s.on("api/order_exchange/retreat", r -> {
            Rec o = order(s, r, true, 2, 3, 5);
            if (Shop.find(s.rows("reasons"), "attr_id", r.i("attr_id")) == null) throw new Fail("请选择退货原因");
            Rec x = Rec.of("exchange_id", s.next(), "order_id", o.i("order_id"), "member_id", o.i("member_id"), "goods_id", r.i("goods_id"),
                    "total", Shop.money(Math.min(o.d("total"), Math.max(0, r.d("total")))), "attr_id", r.i("attr_id"),
                    "express_id", r.i("express_id"), "waybill", r.s("waybill"), "cause", r.s("cause"),
                    "picture", s.images(r.strings("picture")), "from_status", o.i("status"), "time", Shop.now());
            s.exchanges.add(x);
            o.with("status", 14, "exchange_id", x.i("exchange_id"));
            s.orderMessage(o, true, "买家申请退货：" + s.name("reasons", "attr_id", r.i("attr_id")));
            return r.ok("退货申请已提交", null);
        });

        // ---------------------------------------------------------------- pay, pay password
        s.on("api/payment/into", r -> pay(s, r));
        s.on("api/member/exits_pass", r -> Rec.of("code", r.user().s("pay_pass").isEmpty() ? 0 : 1));
        s.on("api/member/pay_pass", r -> {
            checkPayPass(r.user(), r.s("pay_pass"));
            return Rec.of("code", 1);
        });
        s.on("api/member/save_pass", r -> {
            Rec u = r.user();
            if (!u.s("pay_pass").isEmpty()) throw new Fail("已设置过支付密码");
            u.put("pay_pass", payPass(r));
            return r.ok("支付密码设置成功", null);
        });
        s.on("api/member/set_pay_pass", r -> {
            Rec u = r.user();
            if (u.s("pay_pass").isEmpty() || !u.s("pay_pass").equals(r.s("old_pass"))) throw new Fail("原支付密码错误");
            u.put("pay_pass", payPass(r));
            return r.ok("支付密码修改成功", null);
        });
        s.on("api/member/forget_pay_pass", r -> {
            Rec u = r.user();
            if (!u.s("mobile").equals(r.s("mobile"))) throw new Fail("手机号与账号不符");
            String p = payPass(r);
            Account.checkCode(s, u.s("mobile"), r.s("verify_code"));
            u.put("pay_pass", p);
            return r.ok("支付密码已重置", null);
        });

        // ---------------------------------------------------------------- wallet, cards, withdraw
        s.on("api/member_wallet/into", r -> {
            Rec u = r.user();
            int me = u.i("member_id");
            double in = 0, out = 0, freeze = 0;
            for (Rec f : Shop.where(s.flows, f -> f.i("member_id") == me)) {
                if (f.i("state") == 1) in += f.d("money");
                else out += f.d("money");
            }
            for (Rec w : Shop.where(s.withdrawals, w -> w.i("member_id") == me && w.i("is_ok") == 0)) freeze += w.d("money");
            return Rec.of("wallet_id", me, "member_id", me, "balance", u.s("balance"), "deposit", "0.00", "cash_deposit", "0.00",
                    "freeze", Shop.money(freeze), "integral", 0, "deduction", "0.00", "earnings", Shop.money(in),
                    "expenditure", Shop.money(out), "coupon", 0);
        });
        s.on("api/member_finance/record_money", r -> {
            int me = r.user().i("member_id");
            String month = r.s("select_time").isEmpty() ? Shop.time(Shop.now(), "yyyy-M") : r.s("select_time");
            double in = 0, out = 0;
            List<Rec> list = new ArrayList<>();
            for (Rec f : Shop.newestFirst(Shop.where(s.flows, f -> f.i("member_id") == me && Shop.time(f.i("time"), "yyyy-M").equals(month)))) {
                if (f.i("state") == 1) in += f.d("money");
                else out += f.d("money");
                list.add(f.pick("logo", "shop_name", "order_code", "state", "total", "money").with("create_time", Shop.time(f.i("time"), "MM-dd"),
                        "min_time", Shop.time(f.i("time"), " HH:mm"), "exchange_price", "0.00", "deduction_price", "0.00"));
            }
            List<Rec> out1 = new ArrayList<>();
            out1.add(Rec.of("time", month, "get_total", Shop.money(in), "pay_total", Shop.money(out), "list", list));
            return out1;
        });
        s.on("api/chan_pay/withdraw", r -> {
            Rec u = r.user();
            checkPayPass(u, r.s("pay_pass"));
            double money = Shop.parse(r.s("money"));
            if (money <= 0) throw new Fail("请输入提现金额");
            if (money > u.d("balance")) throw new Fail("余额不足");
            String to;
            switch (r.s("pay_type")) {
                case "3":
                    Rec card = card(s, u, r.i("card_id"));
                    to = card.s("bank_name") + " 尾号" + tail(card.s("card_num"));
                    break;
                case "1":
                    to = "微信 " + r.need("code", "微信授权失败");
                    break;
                case "2":
                    to = "支付宝 " + r.need("payee_account", "支付宝授权失败");
                    break;
                default:
                    throw new Fail("请选择提现方式");
            }
            u.put("balance", Shop.money(u.d("balance") - money));
            Rec w = Rec.of("id", s.next(), "member_id", u.i("member_id"), "order_code", "TX" + Shop.time(Shop.now(), "yyyyMMddHHmmss") + s.code(4),
                    "money", Shop.money(money), "pay_type", r.s("pay_type"), "to", to, "is_ok", 0, "time", Shop.now());
            s.withdrawals.add(w);
            s.flows.add(Rec.of("id", s.next(), "member_id", u.i("member_id"), "state", 2, "money", w.s("money"), "total", w.s("money"),
                    "order_code", w.s("order_code"), "shop_name", "提现到" + to, "logo", "uploads/0.png", "time", Shop.now()));
            s.sysMessage(u.i("member_id"), "提现申请已提交", "您申请提现 ¥" + w.s("money") + " 到" + to + "，正在处理。");
            return r.ok("提现申请已提交", null);
        });
        s.on("api/member_card/get_bankcard_status", r -> {
            int me = r.user().i("member_id");
            List<Rec> out = new ArrayList<>();
            for (Rec w : Shop.newestFirst(Shop.where(s.withdrawals, w -> w.i("member_id") == me))) {
                out.add(w.pick("order_code", "money", "is_ok").with("create_time", Shop.time(w.i("time"))));
            }
            return Shop.page("frinance", out, r);
        });
        s.on("api/member_card/bind_card", r -> {
            Rec u = r.user();
            String holder = r.need("cardholder", "请输入持卡人姓名");
            String num = r.s("card_num").replace(" ", "");
            if (!num.matches("\\d{12,19}")) throw new Fail("银行卡号格式不正确");
            if (!r.s("id_card").toUpperCase().matches("\\d{15}|\\d{17}[0-9X]")) throw new Fail("身份证号格式不正确");
            int me = u.i("member_id");
            if (!Shop.where(s.cards, c -> c.i("member_id") == me && c.s("card_num").equals(num)).isEmpty()) throw new Fail("该银行卡已绑定");
            String bank = "银行卡";
            for (Rec b : s.rows("banks")) if (num.startsWith(b.s("bin"))) bank = b.s("name");
            boolean first = Shop.where(s.cards, c -> c.i("member_id") == me).isEmpty();
            s.cards.add(Rec.of("card_id", s.next(), "member_id", me, "cardholder", holder, "card_num", num, "id_card", r.s("id_card"),
                    "bank_name", bank, "is_default", first ? 1 : 0, "time", Shop.now()));
            return r.ok("绑定成功", null);
        });
        s.on("api/member_card/into", r -> {
            int me = r.user().i("member_id");
            List<Rec> out = new ArrayList<>();
            for (Rec c : Shop.where(s.cards, c -> c.i("member_id") == me)) out.add(cardView(s, c));
            return Shop.page("card", out, r);
        });
        s.on("api/member_card/set_default", r -> {
            Rec u = r.user();
            Rec c = card(s, u, r.i("card_id"));
            for (Rec x : Shop.where(s.cards, x -> x.i("member_id") == u.i("member_id"))) x.put("is_default", 0);
            c.put("is_default", 1);
            return r.ok("已设为默认银行卡", null);
        });
        s.on("api/member_card/del_card", r -> {
            Rec u = r.user();
            Rec c = card(s, u, r.i("card_id"));
            checkPayPass(u, r.s("pay_pass"));
            s.cards.remove(c);
            List<Rec> left = Shop.where(s.cards, x -> x.i("member_id") == u.i("member_id"));
            if (c.i("is_default") == 1 && !left.isEmpty()) left.get(0).put("is_default", 1);
            return r.ok("银行卡已解绑", null);
        });
        s.on("api/member_card/get_default", r -> {
            int me = r.user().i("member_id");
            for (Rec c : s.cards) if (c.i("member_id") == me && c.i("is_default") == 1) return cardView(s, c);
            throw new Fail("未绑定银行卡");
        });

        // ---------------------------------------------------------------- messages, feedback, update
        s.on("api/messages/into", r -> {
            int me = r.user().i("member_id");
            List<Rec> out = new ArrayList<>();
            for (Rec m : Shop.newestFirst(Shop.where(s.sysMessages, m -> m.i("member_id") == me || m.i("member_id") == 0))) {
                out.add(m.pick("id", "title", "contents").with("create_time", m.s("time")));
            }
            return Shop.page("sys_message", out, r);
        });
        s.on("api/order_messages/into", r -> {
            int me = r.user().i("member_id");
            List<Rec> out = new ArrayList<>();
            for (Rec m : Shop.newestFirst(Shop.where(s.orderMessages, m -> m.i("member_id") == me))) {
                Rec other = s.user(m.i("other_id")), o = Shop.find(s.orders, "order_id", m.i("order_id"));
                out.add(Rec.of("id", m.i("id"), "order_id", m.i("order_id"), "face", other == null ? "" : other.s("face"),
                        "describe", m.s("describe"), "form_time", Shop.time(m.i("time")), "status", m.i("role"),
                        "shop", Rec.of("status", o == null ? 0 : o.i("status"), "order_id", m.i("order_id"),
                                "shop_id", o == null ? 0 : o.i("shop_id"), "exchange_id", o == null ? 0 : o.i("exchange_id"))));
            }
            return Shop.page("exchange", out, r);
        });
        s.on("api/chat/index", r -> {
            int me = r.user().i("member_id");
            List<Rec> out = new ArrayList<>();
            for (Rec c : Shop.newestFirst(Shop.where(s.chats, c -> c.i("member_id") == me))) {
                Rec o = s.user(c.i("friend_id"));
                out.add(Rec.of("friend_id", c.i("friend_id"), "face", o == null ? "" : o.s("face"), "username", o == null ? "" : o.s("username"),
                        "contents", c.s("contents"), "time", Shop.time(c.i("time"), "MM-dd HH:mm")));
            }
            return Shop.page("chat", out, r);
        });
        s.on("api/feedback/form", r -> Account.picks(s.rows("forms"), "form_id", "name"));
        s.on("api/feedback/insert_feedback", r -> {
            int me = r.user().i("member_id");
            String text = r.need("contents", "请输入反馈内容");
            if (Shop.find(s.rows("forms"), "form_id", r.i("form_id")) == null) throw new Fail("请选择反馈类型");
            s.feedbacks.add(Rec.of("id", s.next(), "member_id", me, "form_id", r.i("form_id"), "contents", text,
                    "picture", s.images(r.strings("picture")), "time", Shop.now()));
            return r.ok("感谢您的反馈", null);
        });
        s.on("api/apply/update", r -> {
            Rec up = s.seed.r("update");
            if (r.i("version_code") >= up.i("version_code")) return r.ok("当前已是最新版本", null);
            return up.pick("version_name", "explain").with("version_code", up.i("version_code"), "store_url", s.root + "apk/" + up.s("file"));
        });
        // Alipay authorisation string for withdrawals (OkGo call with an empty body).
        s.on("api/member_auth/alipay", r -> Rec.of("contents", "apiname=com.alipay.account.auth&app_id=&auth_type=AUTHACCOUNT"
                + "&method=alipay.open.auth.sdk.code.get&target_id=" + s.next()));
    }

    // -------------------------------------------------------------------- helpers

    static Rec buyable(Shop s, int me, int goodsId) {
        Rec g = s.goods(goodsId);
        if (g == null || g.i("status") != 1 || g.i("type") != 1) throw new Fail("商品已下架");
        if (g.i("member_id") == me) throw new Fail("不能购买自己的商品");
        return g;
    }

    /** The spec name chosen for line i: options is [[{name,title}],…] or, for one item, [{name,title}]. */
    static String spec(JsonArray opts, int i, int count) {
        JsonElement e = i < opts.size() ? opts.get(i) : null;
        if (e == null && count == 1 && opts.size() > 0) e = opts.get(0);
        if (e != null && e.isJsonArray()) e = e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0) : null;
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("name")) return e.getAsJsonObject().get("name").getAsString();
        return "";
    }

    static double price(Rec g, String spec) {
        try {
            return Shop.unitPrice(g, spec);
        } catch (Fail f) {
            return g.d("price");
        }
    }

    /** The seller's shop, or a stand-in made from the seller's profile. */
    static Rec seller(Shop s, int memberId) {
        Rec sh = s.shopOf(memberId);
        if (sh != null) return sh;
        Rec u = s.user(memberId);
        return Rec.of("shop_id", 0, "member_id", memberId, "name", u.s("username"), "logo", u.s("face"));
    }

    /** A checkout preview of one shop's goods (buy now, cart or favourites). */
    static Object checkout(Shop s, Req r) {
        int me = r.user().i("member_id");
        List<String> ids = r.strings("goods_id"), nums = r.strings("num");
        if (ids.isEmpty()) throw new Fail("请选择商品");
        JsonArray opts = r.arr("options");
        List<Object> lines = new ArrayList<>();
        double sum = 0, freight = 0;
        String express = "";
        int seller = -1;
        for (int i = 0; i < ids.size(); i++) {
            Rec g = buyable(s, me, Rec.toInt(ids.get(i)));
            if (seller >= 0 && seller != g.i("member_id")) throw new Fail("请按店铺分别结算");
            seller = g.i("member_id");
            String spec = spec(opts, i, ids.size());
            // buy-now of spec goods first asks without a spec (the app then opens its spec sheet): preview at the base price
            double unit = spec.isEmpty() ? g.d("price") : Shop.unitPrice(g, spec);
            int num = Math.max(1, i < nums.size() ? Rec.toInt(nums.get(i)) : 1);
            if (num > stock(g, spec)) throw new Fail("库存不足：" + g.s("title"));
            sum += unit * num;
            Rec e = Shop.find(s.rows("express"), "express_type", g.i("express_type"));
            if (e != null && (express.isEmpty() || e.d("price") > freight)) {
                freight = e.d("price");
                express = e.s("name");
            }
            lines.add(Rec.of("goods_id", g.i("goods_id"), "master_map", Shop.master(g), "name", g.s("title"), "title", g.s("title"),
                    "brand", g.s("brand"), "power", Shop.powerText(g), "size_name", spec, "price", Shop.money(unit), "num", num, "number", num));
        }
        Rec shop = seller(s, seller);
        Rec addr = null;
        for (Rec a : s.addresses) if (a.i("member_id") == me && (addr == null || a.i("is_default") == 1)) addr = a;
        Rec c = Rec.of("seller_id", seller, "shop_id", shop.i("shop_id"), "name", shop.s("name"), "logo", shop.s("logo"),
                "goods_total", Shop.money(sum), "total_order_price", Shop.money(sum + freight), "express_price", Shop.money(freight),
                "express_name", express, "lines", lines);
        s.checkouts.put(me + ":" + shop.i("shop_id"), c);
        Rec address = addr == null ? Rec.of("address_id", 0, "recipients", "", "mobile", "", "address", "", "postal_code", "", "update_time", "")
                : addr.pick("address_id", "recipients", "mobile", "postal_code", "update_time").with("address",
                addr.s("province") + addr.s("city") + addr.s("county") + addr.s("address"));
        return c.pick("shop_id", "name", "logo", "total_order_price", "express_price", "express_name").with("address", address, "data", lines);
    }

    static int stock(Rec g, String spec) {
        for (Object o : g.l("size_data")) if (((Rec) o).s("name").equals(spec) && ((Rec) o).i("number") > 0) return ((Rec) o).i("number");
        return g.i("number");
    }

    static String statusName(int status) {
        switch (status) {
            case 1: case 11: return "待付款";
            case 2: return "待发货";
            case 3: return "待收货";
            case 5: return "已完成";
            case 9: return "已取消";
            case 14: return "退货申请中";
            default: return "处理中";
        }
    }

    /** Orders of the caller as buyer or seller, for a tab: "1" unpaid, "5" to ship, "2" to receive, "refund", else all. */
    static Rec orderPage(Shop s, Req r, boolean buyer, String tab) {
        int me = r.user().i("member_id");
        List<Rec> mine = Shop.newestFirst(Shop.where(s.orders, o -> buyer
                ? o.i("member_id") == me && o.i("buyer_deleted") == 0 : o.i("seller_id") == me && o.i("seller_deleted") == 0));
        String[] tabs = {"", "1", "5", "2", "refund"};
        List<String> counts = new ArrayList<>();
        for (String t : tabs) counts.add(String.valueOf(Shop.where(mine, o -> inTab(o, t)).size()));
        List<Rec> out = new ArrayList<>();
        for (Rec o : Shop.where(mine, o -> inTab(o, tab))) {
            Rec shop = seller(s, o.i("seller_id"));
            List<Object> goods = new ArrayList<>();
            for (Object l : o.l("goods_data")) goods.add(((Rec) l).pick("goods_id", "master_map", "title", "brand", "power", "price", "number", "size_name"));
            out.add(o.with("name", shop.s("name"), "picture", shop.s("logo"), "create_time", Shop.time(o.i("time")),
                    "status_name", statusName(o.i("status"))).pick(ORDER_KEYS).with("goods_data", goods));
        }
        return Shop.page("order", out, r, "count_num", counts);
    }

    static boolean inTab(Rec o, String tab) {
        int st = o.i("status");
        switch (tab) {
            case "1": return st == 1 || st == 11;
            case "5": return st == 2;
            case "2": return st == 3;
            case "refund": return o.i("exchange_id") > 0;
            default: return true;
        }
    }

    /** The caller's order (as buyer or seller) in one of the given statuses. */
    static Rec order(Shop s, Req r, boolean buyer, int... statuses) {
        int me = r.user().i("member_id");
        Rec o = Shop.find(s.orders, "order_id", r.i("order_id"));
        if (o == null || (buyer ? o.i("member_id") : o.i("seller_id")) != me) throw new Fail("订单不存在");
        for (int st : statuses) if (o.i("status") == st) return o;
        throw new Fail("订单当前状态为" + statusName(o.i("status")) + "，不能进行此操作");
    }

    static void flow(Shop s, int member, int state, Rec o, String name, String logo) {
        s.flows.add(Rec.of("id", s.next(), "member_id", member, "state", state, "money", o.s("total"), "total", o.s("total"),
                "order_code", o.s("order_code"), "shop_name", name, "logo", logo, "time", Shop.now()));
    }

    /** Api/Payment/into: wallet pays at once; WeChat and Alipay get a prepay answer and stay unpaid. */
    static Object pay(Shop s, Req r) {
        Rec u = r.user();
        int me = u.i("member_id");
        String mode = r.s("payment_mode");
        if (!mode.matches("[123]")) throw new Fail("请选择支付方式");
        double money;
        List<Rec> os = new ArrayList<>();
        if ("5".equals(r.s("type"))) {
            if ("1".equals(mode)) throw new Fail("余额不能用于充值");
            money = Shop.parse(r.s("money"));
            if (money <= 0) throw new Fail("请输入充值金额");
        } else if ("2".equals(r.s("type"))) {
            money = 0;
            for (String id : r.s("ids").split(",")) {
                Rec o = Shop.find(s.orders, "order_id", Rec.toInt(id));
                if (o == null || o.i("member_id") != me) throw new Fail("订单不存在");
                if (o.i("status") != 1 && o.i("status") != 11) throw new Fail("订单已支付或已关闭");
                os.add(o);
                money += o.d("total");
            }
        } else {
            throw new Fail("支付类型错误");
        }
        Rec p = Rec.of("id", s.next(), "member_id", me, "mode", mode, "type", r.s("type"), "ids", r.s("ids"),
                "money", Shop.money(money), "paid", 0, "time", Shop.now());
        s.payments.add(p);
        if (!"1".equals(mode)) {
            Rec pay = s.seed.r("pay");
            r.msg = "等待第三方支付";
            return Rec.of("appid", pay.s("wx_appid"), "partnerid", pay.s("wx_partnerid"), "prepayid", "PRE" + p.s("id"),
                    "noncestr", s.code(16), "timestamp", String.valueOf(Shop.now()), "package", "Sign=WXPay", "sign", "",
                    "contents", "out_trade_no=" + p.s("id") + "&total_amount=" + p.s("money") + "&subject=order");
        }
        if (u.d("balance") < money) throw new Fail("余额不足");
        u.put("balance", Shop.money(u.d("balance") - money));
        p.put("paid", 1);
        for (Rec o : os) {
            o.put("status", 2);
            for (Object l : o.l("goods_data")) {
                Rec line = (Rec) l, g = s.goods(line.i("goods_id"));
                if (g == null) continue;
                g.put("sell", g.i("sell") + line.i("num"));
                g.put("number", Math.max(0, g.i("number") - line.i("num")));
                for (Object z : g.l("size_data")) {
                    Rec row = (Rec) z;
                    if (row.s("name").equals(line.s("size_name"))) row.put("number", Math.max(0, row.i("number") - line.i("num")));
                }
            }
            Rec shop = seller(s, o.i("seller_id"));
            flow(s, me, 2, o, shop.s("name"), shop.s("logo"));
            s.orderMessage(o, true, "买家已付款，请尽快发货");
        }
        return r.ok("支付成功", Rec.of("order_id", r.s("ids"), "money", Shop.money(money), "balance", u.s("balance")));
    }

    static void checkPayPass(Rec u, String pass) {
        if (u.s("pay_pass").isEmpty()) throw new Fail(0, "请先设置支付密码", Rec.of("code", 0));
        if (!u.s("pay_pass").equals(pass)) throw new Fail(0, "支付密码错误", Rec.of("code", 0));
    }

    static String payPass(Req r) {
        String p = r.s("pay_pass");
        if (!p.matches("\\d{6}")) throw new Fail("支付密码为6位数字");
        if (!p.equals(r.s("re_pay_pass"))) throw new Fail("两次输入的支付密码不一致");
        return p;
    }

    static Rec card(Shop s, Rec u, int id) {
        Rec c = Shop.find(s.cards, "card_id", id);
        if (c == null || c.i("member_id") != u.i("member_id")) throw new Fail("银行卡不存在");
        return c;
    }

    static Rec cardView(Shop s, Rec c) {
        return c.pick("card_id", "bank_name", "card_num", "is_default").with("bank_image", s.root + "uploads/0.png");
    }

    static String tail(String num) {
        return num.substring(Math.max(0, num.length() - 4));
    }
}
