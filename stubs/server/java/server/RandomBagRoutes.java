package server;

// Stand-in routes of the random red bag on v3.sdk.example (its config, opening one, the income and
// withdrawal logs). The bag's rule (every_level, amounts) is under state "random_bag"; the balance
// (money.random), bags opened (random_get_num), game level and logs (logs.random_income, logs.random: the
// withdrawals, which the withdrawal routes write) are the user's own, newest first. The yy client reads an
// error's text from "message".

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class RandomBagRoutes {

    private RandomBagRoutes() {
    }

    static void register() {
        StandIn.on("GET v3.sdk.example/api/red/bag/level/config", RandomBagRoutes::config);
        StandIn.on("GET v3.sdk.example/api/red/bag/random", RandomBagRoutes::open);
        StandIn.on("GET v3.sdk.example/api/red/bag/random/log", r -> log(r, "random_income"));
        StandIn.on("GET v3.sdk.example/api/red/bag/random/withdraw/log", r -> log(r, "random"));
    }

    static JsonObject bagRule() {
        return StandIn.state.getAsJsonObject("random_bag");
    }

    static JsonObject refuse(int code, String msg) {
        JsonObject o = StandIn.fail(code, msg);
        o.addProperty("message", msg);
        return o;
    }

    /** Bags reached so far (one every every_level levels) less those opened. */
    static int canGet(JsonObject u) {
        int total = u.get("level").getAsInt() / bagRule().get("every_level").getAsInt();
        return Math.max(0, total - u.get("random_get_num").getAsInt());
    }

    /**
     * The random_red_bag of the user's level config ({every_level, money, total_can_get_num, get_num,
     * can_get_num}); null for no user. The drawer's sdk.example level config carries it too.
     */
    static JsonObject randomBag(JsonObject u) {
        if (u == null) {
            return null;
        }
        int got = u.get("random_get_num").getAsInt();
        JsonObject bag = new JsonObject();
        bag.addProperty("every_level", bagRule().get("every_level").getAsInt());
        bag.addProperty("money", BigDecimal.valueOf(StandIn.num(StandIn.money(u), "random")));
        bag.addProperty("total_can_get_num", got + canGet(u));
        bag.addProperty("get_num", got);
        bag.addProperty("can_get_num", canGet(u));
        return bag;
    }

    /** GET red/bag/level/config?game_id → {random_red_bag}. */
    static Object config(StandIn.Req r) {
        JsonObject bag = randomBag(StandIn.user(r));
        if (bag == null) {
            return refuse(401, "登录已失效,请重新登录");
        }
        if (r.p("game_id").isEmpty()) {
            return refuse(400, "参数错误");
        }
        JsonObject d = new JsonObject();
        d.add("random_red_bag", bag);
        return StandIn.ok("success", d);
    }

    /** GET red/bag/random?game_id: opens one reached bag; one of the amounts, picked at random, joins the balance and the income log. */
    static Object open(StandIn.Req r) {
        JsonObject a = StandIn.user(r);
        if (a == null) {
            return refuse(401, "登录已失效,请重新登录");
        }
        if (r.p("game_id").isEmpty()) {
            return refuse(400, "参数错误");
        }
        if (canGet(a) <= 0) {
            return refuse(400, "等级不足,暂无可领取的随机红包");
        }
        JsonArray amounts = bagRule().getAsJsonArray("amounts");
        BigDecimal money = amounts.get(StandIn.RANDOM.nextInt(amounts.size())).getAsBigDecimal();
        StandIn.add(StandIn.money(a), "random", money.doubleValue());
        a.addProperty("random_get_num", a.get("random_get_num").getAsInt() + 1);
        JsonObject row = new JsonObject();
        row.addProperty("date_day", String.valueOf(System.currentTimeMillis() / 1000));
        row.addProperty("description", "领取随机红包");
        row.addProperty("change_money", money.toPlainString());
        StandIn.prepend(a, "random_income", row);
        JsonObject d = new JsonObject();
        d.addProperty("add_money", money.toPlainString());
        return StandIn.ok("success", d);
    }

    /** GET red/bag/random/(withdraw/)log?game_id&page&page_count → {data: that page's rows, page, page_count, total}. */
    static Object log(StandIn.Req r, String list) {
        JsonObject a = StandIn.user(r);
        if (a == null) {
            return refuse(401, "登录已失效,请重新登录");
        }
        int page;
        int count;
        try {
            page = Math.max(1, Integer.parseInt(r.p("page")));
            count = Math.max(1, Integer.parseInt(r.p("page_count")));
        } catch (NumberFormatException e) {
            return refuse(400, "参数错误");
        }
        JsonArray rows = StandIn.log(a, list);
        JsonArray pageRows = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(rows.size(), page * count); i++) {
            pageRows.add(rows.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("data", pageRows);
        d.addProperty("page", page);
        d.addProperty("page_count", count);
        d.addProperty("total", rows.size());
        return StandIn.ok("success", d);
    }
}
