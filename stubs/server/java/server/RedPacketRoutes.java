/*
 * Handles the anchor red packets, the game servers, the partner dashboard and the registration
 * income log from the "red_packets" state. The listing marks a packet open for the caller while
 * they have not received it and shares remain. Opening a packet splits the money left evenly,
 * rounds each share down to cents and gives the last opener the rest. It then updates the packet,
 * its received list and the user's anchor balance. Sending a packet only checks the amount, count
 * and pay type against the limits and appends an unpaid order. The partner level comes from
 * comparing the record's charged total with two thresholds.
 */
package server;

// Stand-in routes of the live (anchor) red packets, sending one, the game servers, the partner dashboard
// and the registration income log. The packets, limits, orders, servers and partner levels live under
// "red_packets" in data.json; the player's balances (money.anchor, money.partner), partner record and
// logs are the user's own.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class RedPacketRoutes {

    private RedPacketRoutes() {
    }

    static void register() {
        StandIn.on("GET sdk.example/api/red/bag/anchor", RedPacketRoutes::redBags);
        StandIn.on("GET sdk.example/api/red/bag/anchor/receive", RedPacketRoutes::open);
        StandIn.on("GET sdk.example/api/red/bag/anchor/receive/log", RedPacketRoutes::receiveLog);
        StandIn.on("GET sdk.example/api/red/bag/anchor/limit", RedPacketRoutes::limit);
        StandIn.on("POST sdk.example/api/red/bag/anchor", RedPacketRoutes::send);
        StandIn.on("GET sdk.example/api/game/server", RedPacketRoutes::servers);
        StandIn.on("GET sdk.example/api/partner", RedPacketRoutes::partner);
        StandIn.on("GET sdk.example/api/user/income/register/activity/income/log", RedPacketRoutes::regIncomeLog);
    }

    static JsonObject s() {
        return StandIn.state.getAsJsonObject("red_packets");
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
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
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
        d.addProperty("money", StandIn.num(StandIn.money(u), "anchor"));
        d.add("red_bag", list);
        d.add("withdraw_config", new JsonArray());
        return StandIn.ok("success", d);
    }

    /** GET api/red/bag/anchor/receive: takes an even share of what is left (the last one takes the rest). */
    static Object open(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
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
        StandIn.add(StandIn.money(u), "anchor", share.doubleValue());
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
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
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
        return StandIn.page(s().getAsJsonArray("servers"), r, 100);
    }

    /** GET api/user/income/register/activity/income/log (page, page_count) → RegActMoneyLogBean. */
    static Object regIncomeLog(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        JsonObject o = StandIn.page(StandIn.log(u, "reg_income"), r, 20);
        JsonObject d = o.getAsJsonObject("data");
        d.addProperty("total_page", StandIn.str(d, "total_page"));
        return o;
    }

    /** GET api/partner → PartnerInfoBean from the user's partner record and balance, plus rule_url and code (ParternerBean). */
    static Object partner(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        JsonObject cfg = s().getAsJsonObject("partner_config");
        JsonElement rec = u.get("partner");
        if (rec == null) {
            return StandIn.fail(400, "您还不是领军人");
        }
        JsonObject d = rec.getAsJsonObject().deepCopy();
        d.addProperty("partner_money", StandIn.num(StandIn.money(u), "partner"));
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
