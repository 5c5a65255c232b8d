/*
 * Serves the game entry, the real-name form, the registration reward and the charge orders from
 * the shared "game" state. Every handler first looks up the signed-in user and answers denied when
 * there is none. Real-name checks, the once-only reward flag and new unpaid orders are written
 * straight into the user's or the game's JSON, so later calls see them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Stand-in routes of the game screen: the game entry, the real-name form, the registration reward and the charge orders. */
final class GameRoutes {

    static void register() {
        StandIn.on("GET sdk.example/api/game/jiuzhou", GameRoutes::game);
        StandIn.on("POST sdk.example/api/user/authentication", GameRoutes::authentication);
        StandIn.on("GET sdk.example/api/get/register/reward", GameRoutes::registerReward);
        StandIn.on("POST sdk.example/api/game/jiuzhou/order", GameRoutes::order);
    }

    static JsonObject game() {
        return StandIn.state.getAsJsonObject("game");
    }

    /** GET game/jiuzhou → GameInfoBean {url (with the user's account), img, authentication_lv}. */
    static Object game(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        JsonObject g = game().getAsJsonObject("entry");
        JsonObject d = new JsonObject();
        d.addProperty("url", StandIn.str(g, "url") + StandIn.str(u, "accountname") + "&app=52_world");
        d.addProperty("img", StandIn.str(g, "img"));
        d.addProperty("authentication_lv", StandIn.str(g, "authentication_lv"));
        return StandIn.ok("success", d);
    }

    /** POST user/authentication {name, id_card}: marks the user real-named; adult from the ID's birth date. */
    static Object authentication(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        String id = r.p("id_card").toUpperCase();
        if (r.p("name").isEmpty() || !id.matches("\\d{17}[\\dX]")) {
            return StandIn.fail(400, "请填写正确的姓名和身份证号");
        }
        LocalDate birth;
        try {
            birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return StandIn.fail(400, "请填写正确的姓名和身份证号");
        }
        boolean adult = !birth.plusYears(18).isAfter(LocalDate.now());
        u.addProperty("is_authentication", "1");
        u.addProperty("is_adults", adult ? "1" : "0");
        return StandIn.ok("认证成功", null);
    }

    /** GET get/register/reward: once per user, adds the reward to the level balance; the message says what was given. */
    static Object registerReward(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        if (u.get("register_reward_taken").getAsBoolean()) {
            return StandIn.fail(400, "注册红包已领取");
        }
        u.addProperty("register_reward_taken", true);
        double amount = game().get("register_reward").getAsDouble();
        StandIn.add(StandIn.money(u), "level", amount);
        return StandIn.ok(String.format("恭喜获得注册红包%.2f元", amount), null);
    }

    /** POST game/jiuzhou/order {payType 1 = Alipay, 2 = WeChat, game_id, money}: records an unpaid order. */
    static Object order(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        if ("0".equals(StandIn.str(u, "is_can_recharge"))) {
            return StandIn.fail(403, "充值关闭中");
        }
        String payType = r.p("payType");
        if (!payType.equals("1") && !payType.equals("2")) {
            return StandIn.fail(400, "支付方式错误");
        }
        JsonArray orders = game().getAsJsonArray("orders");
        String no = "JZ" + (10000 + orders.size() + 1);
        JsonObject o = new JsonObject();
        o.addProperty("order_no", no);
        o.add("user_id", u.get("id"));
        o.addProperty("game_id", r.p("game_id"));
        o.addProperty("pay_type", payType);
        o.addProperty("money", r.p("money"));
        o.addProperty("status", "unpaid");
        orders.add(o);
        JsonObject pay = new JsonObject();
        if (payType.equals("1")) {
            pay.addProperty("body", "app_id=standin&out_trade_no=" + no + "&total_amount=" + r.p("money"));
        } else {
            pay.addProperty("partnerid", "standin");
            pay.addProperty("prepayid", "wx" + no);
            pay.addProperty("noncestr", Long.toHexString(StandIn.RANDOM.nextLong()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("sign", Integer.toHexString(no.hashCode()));
        }
        JsonObject d = new JsonObject();
        d.addProperty("order_no", no);
        d.add("pay_data", pay);
        return StandIn.ok("success", d);
    }
}
