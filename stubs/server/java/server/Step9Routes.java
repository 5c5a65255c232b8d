package server;

// Stand-in routes of step 9: the random red bag on v3.sdk.example (its config, opening one, the income and
// withdrawal logs). Each player's bag lives under state "step9.accounts.<user id>": level, money (the
// random-bag balance), get_num (bags opened), log (income rows) and withdraw_log (withdrawal rows), newest
// first. The yy client reads an error's text from "message".

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class Step9Routes {

    private Step9Routes() {
    }

    static void register() {
        StandIn.on("GET v3.sdk.example/api/red/bag/level/config", Step9Routes::config);
        StandIn.on("GET v3.sdk.example/api/red/bag/random", Step9Routes::open);
        StandIn.on("GET v3.sdk.example/api/red/bag/random/log", r -> log(r, "log"));
        StandIn.on("GET v3.sdk.example/api/red/bag/random/withdraw/log", r -> log(r, "withdraw_log"));
    }

    static JsonObject step9() {
        return StandIn.state.getAsJsonObject("step9");
    }

    static JsonObject refuse(int code, String msg) {
        JsonObject o = StandIn.fail(code, msg);
        o.addProperty("message", msg);
        return o;
    }

    /** The bag of the user whose token the request carries, made empty on first use; null for no user. */
    static JsonObject account(StandIn.Req r) {
        JsonObject user = StandIn.user("token", r.header("token"));
        if (user == null) {
            return null;
        }
        JsonObject accounts = step9().getAsJsonObject("accounts");
        String id = StandIn.str(user, "id");
        if (!accounts.has(id)) {
            JsonObject a = new JsonObject();
            a.addProperty("level", 0);
            a.addProperty("money", "0.00");
            a.addProperty("get_num", 0);
            a.add("log", new JsonArray());
            a.add("withdraw_log", new JsonArray());
            accounts.add(id, a);
        }
        return accounts.getAsJsonObject(id);
    }

    /** Bags reached so far (one every every_level levels) less those opened. */
    static int canGet(JsonObject a) {
        int total = a.get("level").getAsInt() / step9().get("every_level").getAsInt();
        return Math.max(0, total - a.get("get_num").getAsInt());
    }

    /**
     * The random_red_bag of the requesting user's level config ({every_level, money, total_can_get_num,
     * get_num, can_get_num}); null for no user. The drawer's sdk.example level config can carry it too.
     */
    static JsonObject randomBag(StandIn.Req r) {
        JsonObject a = account(r);
        if (a == null) {
            return null;
        }
        JsonObject bag = new JsonObject();
        bag.addProperty("every_level", step9().get("every_level").getAsInt());
        bag.addProperty("money", new BigDecimal(StandIn.str(a, "money")));
        bag.addProperty("total_can_get_num", a.get("get_num").getAsInt() + canGet(a));
        bag.addProperty("get_num", a.get("get_num").getAsInt());
        bag.addProperty("can_get_num", canGet(a));
        return bag;
    }

    /** GET red/bag/level/config?game_id → {random_red_bag}. */
    static Object config(StandIn.Req r) {
        JsonObject bag = randomBag(r);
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
        JsonObject a = account(r);
        if (a == null) {
            return refuse(401, "登录已失效,请重新登录");
        }
        if (r.p("game_id").isEmpty()) {
            return refuse(400, "参数错误");
        }
        if (canGet(a) <= 0) {
            return refuse(400, "等级不足,暂无可领取的随机红包");
        }
        JsonArray amounts = step9().getAsJsonArray("amounts");
        BigDecimal money = amounts.get(StandIn.RANDOM.nextInt(amounts.size())).getAsBigDecimal();
        a.addProperty("money", new BigDecimal(StandIn.str(a, "money")).add(money).toPlainString());
        a.addProperty("get_num", a.get("get_num").getAsInt() + 1);
        JsonObject row = new JsonObject();
        row.addProperty("date_day", String.valueOf(System.currentTimeMillis() / 1000));
        row.addProperty("description", "领取随机红包");
        row.addProperty("change_money", money.toPlainString());
        JsonArray log = new JsonArray();
        log.add(row);
        log.addAll(a.getAsJsonArray("log"));
        a.add("log", log);
        JsonObject d = new JsonObject();
        d.addProperty("add_money", money.toPlainString());
        return StandIn.ok("success", d);
    }

    /**
     * A random-bag withdrawal of money to pay_type ("1" WeChat, "2" Alipay) leaves the balance and heads the
     * withdrawal log; for the sdk.example random withdraw apply route to call.
     */
    static void withdrawn(StandIn.Req r, BigDecimal money, String payType) {
        JsonObject a = account(r);
        a.addProperty("money", new BigDecimal(StandIn.str(a, "money")).subtract(money).toPlainString());
        JsonObject row = new JsonObject();
        row.addProperty("date_day", String.valueOf(System.currentTimeMillis() / 1000));
        row.addProperty("withdraw_money", money.toPlainString());
        row.addProperty("pay_type", payType);
        row.addProperty("actual_withdraw_money", money.toPlainString());
        JsonArray log = new JsonArray();
        log.add(row);
        log.addAll(a.getAsJsonArray("withdraw_log"));
        a.add("withdraw_log", log);
    }

    /** GET red/bag/random/(withdraw/)log?game_id&page&page_count → {data: that page's rows, page, page_count, total}. */
    static Object log(StandIn.Req r, String list) {
        JsonObject a = account(r);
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
        JsonArray rows = a.getAsJsonArray(list);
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
