package server;

// Step 6 routes of the stand-in: live (anchor) red packets, sending one, the game servers, the
// partner dashboard and the withdraw / income logs. State lives under "step6" in data.json; the
// player is the user whose token the request carries.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class Step6Routes {

    private Step6Routes() {
    }

    static void register() {
        StandIn.on("GET sdk.example/api/red/bag/anchor", Step6Routes::redBags);
        StandIn.on("GET sdk.example/api/red/bag/anchor/receive", Step6Routes::open);
        StandIn.on("GET sdk.example/api/red/bag/anchor/receive/log", Step6Routes::receiveLog);
        StandIn.on("GET sdk.example/api/red/bag/anchor/limit", Step6Routes::limit);
        StandIn.on("POST sdk.example/api/red/bag/anchor", Step6Routes::send);
        StandIn.on("GET sdk.example/api/game/server", Step6Routes::servers);
        StandIn.on("GET sdk.example/api/partner", Step6Routes::partner);
        // step 7's withdrawals write these two logs; its routes, where present, stay in charge of them
        StandIn.ROUTES.putIfAbsent("GET sdk.example/api/partner/withdraw/log", r -> log(r, "partner_withdraw_log"));
        StandIn.ROUTES.putIfAbsent("GET sdk.example/api/red/bag/level/withdraw/log", r -> log(r, "level_withdraw_log"));
        StandIn.on("GET sdk.example/api/user/income/register/activity/income/log", Step6Routes::regIncomeLog);
    }

    static JsonObject s() {
        return StandIn.state.getAsJsonObject("step6");
    }

    static JsonObject player(StandIn.Req r) {
        return StandIn.user("token", r.header("token"));
    }

    static Object noLogin() {
        return StandIn.fail(401, "登录已失效,请重新登录");
    }

    static JsonObject bag(String id) {
        for (JsonElement e : s().getAsJsonArray("red_bags")) {
            if (id.equals(StandIn.str(e.getAsJsonObject(), "red_bag_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean received(JsonObject bag, String playerId) {
        for (JsonElement e : bag.getAsJsonArray("received")) {
            if (playerId.equals(StandIn.str(e.getAsJsonObject(), "player_id"))) {
                return true;
            }
        }
        return false;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** GET api/red/bag/anchor → AnchorRedBagListBean; status "1" while the player may still open the packet. */
    static Object redBags(StandIn.Req r) {
        JsonObject u = player(r);
        if (u == null) {
            return noLogin();
        }
        String pid = StandIn.str(u, "id");
        JsonArray list = new JsonArray();
        for (JsonElement e : s().getAsJsonArray("red_bags")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"red_bag_id", "send_money", "surplus_num", "anchor_nickname", "send_num",
                    "head_img", "surplus_money"}) {
                o.addProperty(k, StandIn.str(b, k));
            }
            boolean open = !received(b, pid) && b.get("surplus_num").getAsInt() > 0;
            o.addProperty("status", open ? "1" : "2");
            o.addProperty("is_self", pid.equals(StandIn.str(b, "sender_id")) ? 1 : 0);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        JsonElement balance = s().getAsJsonObject("balance").get(pid);
        d.addProperty("money", balance == null ? 0 : balance.getAsDouble());
        d.add("red_bag", list);
        d.add("withdraw_config", new JsonArray());
        return StandIn.ok("success", d);
    }

    /** GET api/red/bag/anchor/receive: takes an even share of what is left (the last one takes the rest). */
    static Object open(StandIn.Req r) {
        JsonObject u = player(r);
        if (u == null) {
            return noLogin();
        }
        JsonObject b = bag(r.p("red_bag_id"));
        if (b == null) {
            return StandIn.fail(400, "红包不存在");
        }
        String pid = StandIn.str(u, "id");
        if (received(b, pid)) {
            return StandIn.fail(400, "您已领取过该红包");
        }
        int left = b.get("surplus_num").getAsInt();
        if (left <= 0) {
            return StandIn.fail(400, "手慢了,红包派完了!!!");
        }
        BigDecimal rest = new BigDecimal(StandIn.str(b, "surplus_money"));
        BigDecimal share = left == 1 ? rest : rest.divide(BigDecimal.valueOf(left), 2, RoundingMode.DOWN);
        b.addProperty("surplus_num", left - 1);
        b.addProperty("surplus_money", money(rest.subtract(share)));
        JsonObject got = new JsonObject();
        got.addProperty("player_id", pid);
        got.addProperty("nickname", StandIn.str(u, "nickname"));
        got.addProperty("head_img", StandIn.str(u, "head_img"));
        got.addProperty("money", share.doubleValue());
        b.getAsJsonArray("received").add(got);
        JsonObject balance = s().getAsJsonObject("balance");
        BigDecimal had = balance.has(pid) ? balance.get(pid).getAsBigDecimal() : BigDecimal.ZERO;
        balance.addProperty(pid, had.add(share).doubleValue());
        JsonElement account = StandIn.at("step7.accounts." + pid);
        if (account != null && account.isJsonObject()) {
            JsonObject a = account.getAsJsonObject();
            a.addProperty("anchor", (a.has("anchor") ? a.get("anchor").getAsBigDecimal() : BigDecimal.ZERO).add(share).doubleValue());
        }
        JsonObject d = new JsonObject();
        d.addProperty("money", share.doubleValue());
        d.addProperty("add_money", 0);
        return StandIn.ok("success", d);
    }

    /** GET api/red/bag/anchor/receive/log → the players who opened the packet. */
    static Object receiveLog(StandIn.Req r) {
        JsonObject b = bag(r.p("red_bag_id"));
        return b == null ? StandIn.fail(400, "红包不存在") : StandIn.ok("success", b.getAsJsonArray("received"));
    }

    static Object limit(StandIn.Req r) {
        return StandIn.ok("success", s().get("limit"));
    }

    /** POST api/red/bag/anchor (form): checks the form against the limits and records an unpaid order. */
    static Object send(StandIn.Req r) {
        JsonObject u = player(r);
        if (u == null) {
            return noLogin();
        }
        JsonObject lim = s().getAsJsonObject("limit");
        BigDecimal amount;
        int num;
        try {
            amount = new BigDecimal(r.p("send_money"));
            num = Integer.parseInt(r.p("send_num"));
        } catch (NumberFormatException e) {
            return StandIn.fail(400, "参数错误");
        }
        if (amount.compareTo(lim.get("bag_money_min_limit").getAsBigDecimal()) < 0
                || amount.compareTo(lim.get("bag_money_max_limit").getAsBigDecimal()) > 0) {
            return StandIn.fail(400, "红包金额超出限制");
        }
        if (num < lim.get("bag_number_min_limit").getAsInt() || num > lim.get("bag_number_max_limit").getAsInt()) {
            return StandIn.fail(400, "红包个数超出限制");
        }
        if (!"2".equals(r.p("pay_type")) && !"3".equals(r.p("pay_type"))) {
            return StandIn.fail(400, "不支持的支付方式");
        }
        JsonArray orders = s().getAsJsonArray("orders");
        String no = "RB" + (100001 + orders.size());
        JsonObject extra = new JsonObject();
        for (String k : new String[]{"game_id", "send_money", "send_num", "pay_type", "is_limit", "is_recharge",
                "min_qu_id", "max_qu_id", "min_game_level"}) {
            extra.addProperty(k, r.p(k));
        }
        JsonObject order = new JsonObject();
        order.addProperty("player_id", StandIn.str(u, "id"));
        order.addProperty("order_no", no);
        order.addProperty("price", amount.doubleValue());
        order.addProperty("pay_type", Integer.parseInt(r.p("pay_type")));
        order.addProperty("status", "unpaid");
        order.add("extra", extra);
        orders.add(order);
        JsonObject d = new JsonObject();
        d.add("order", order);
        d.addProperty("pay_data", "http://pay.example/h5/pay?order_no=" + no + "&pay_type=" + r.p("pay_type"));
        return StandIn.ok("success", d);
    }

    /** GET api/game/server (page, page_count) → GameServerBean. */
    static Object servers(StandIn.Req r) {
        return page(s().getAsJsonArray("servers"), r, 100);
    }

    /** One page of rows: {page, page_count, data, total_count, total_page}; page counts from 1. */
    static JsonObject page(JsonArray rows, StandIn.Req r, int defaultCount) {
        int p = r.p("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.p("page")));
        int count = r.p("page_count").isEmpty() ? defaultCount : Integer.parseInt(r.p("page_count"));
        JsonArray data = new JsonArray();
        for (int i = (p - 1) * count; i < Math.min(rows.size(), p * count); i++) {
            data.add(rows.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("page", p);
        d.addProperty("page_count", count);
        d.add("data", data);
        d.addProperty("total_count", rows.size());
        d.addProperty("total_page", (rows.size() + count - 1) / count);
        return StandIn.ok("success", d);
    }

    static JsonArray rowsOf(String log, JsonObject u) {
        JsonElement rows = s().getAsJsonObject(log).get(StandIn.str(u, "id"));
        return rows == null ? new JsonArray() : rows.getAsJsonArray();
    }

    /** GET partner / level withdraw log (game_id, page) → one page of the player's rows. */
    static Object log(StandIn.Req r, String log) {
        JsonObject u = player(r);
        return u == null ? noLogin() : page(rowsOf(log, u), r, 20);
    }

    /** GET api/user/income/register/activity/income/log (page, page_count) → RegActMoneyLogBean. */
    static Object regIncomeLog(StandIn.Req r) {
        JsonObject u = player(r);
        if (u == null) {
            return noLogin();
        }
        JsonObject o = page(rowsOf("reg_income_log", u), r, 20);
        JsonObject d = o.getAsJsonObject("data");
        d.addProperty("total_page", StandIn.str(d, "total_page"));
        return o;
    }

    /** GET api/partner → PartnerInfoBean, plus rule_url and code (ParternerBean) from the same record. */
    static Object partner(StandIn.Req r) {
        JsonObject u = player(r);
        if (u == null) {
            return noLogin();
        }
        JsonObject cfg = s().getAsJsonObject("partner_config");
        JsonElement rec = s().getAsJsonObject("partners").get(StandIn.str(u, "id"));
        if (rec == null) {
            return StandIn.fail(400, "您还不是领军人");
        }
        JsonObject d = rec.getAsJsonObject().deepCopy();
        int charged = d.remove("charged").getAsInt();
        int lv1 = cfg.get("partner_lv1_need_money").getAsInt();
        int lv2 = cfg.get("partner_lv2_need_money").getAsInt();
        d.addProperty("nickname", StandIn.str(u, "nickname"));
        d.addProperty("head_img", StandIn.str(u, "head_img"));
        d.addProperty("phone", StandIn.str(u, "phone"));
        d.addProperty("partner_lv", charged >= lv2 ? 2 : charged >= lv1 ? 1 : 0);
        d.addProperty("partner_lv1_need_money", lv1);
        d.addProperty("partner_lv2_need_money", lv2);
        d.addProperty("up_partner_lv1_need_money", Math.max(0, lv1 - charged));
        d.addProperty("up_partner_lv2_need_money", Math.max(0, lv2 - charged));
        for (String k : new String[]{"partner_lv1_total_money", "partner_lv2_total_money", "partner_lv1_surplus_count",
                "partner_lv2_surplus_count", "year_total_charge_money", "rule_url"}) {
            d.add(k, cfg.get(k));
        }
        d.addProperty("code", StandIn.str(d, "partner_no"));
        return StandIn.ok("success", d);
    }
}
