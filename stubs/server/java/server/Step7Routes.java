package server;

// Stand-in routes of step 7: the level, random, partner, anchor and share-income withdrawals, their
// logs, the share-coin logs and the WeChat bind (is_bind_wechat=1). Each account lives under
// state "step7.accounts.<user id>": its balances, its bind flags and its logs.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

final class Step7Routes {

    private Step7Routes() {
    }

    static void register() {
        for (String kind : new String[]{"level", "random", "partner", "anchor"}) {
            String path = "partner".equals(kind) ? "sdk.example/api/partner/withdraw/" : "sdk.example/api/red/bag/" + kind + "/withdraw/";
            StandIn.on("GET " + path + "config", r -> config(r, kind));
            StandIn.on("POST " + path + "apply", r -> apply(r, kind));
            StandIn.on("GET " + path + "log", r -> log(r, "logs", kind));
        }
        StandIn.on("GET sdk.example/api/user/withdraw/config/share/coin/income", r -> config(r, "share_income"));
        StandIn.on("POST sdk.example/api/user/withdraw/apply/share/coin/income", r -> apply(r, "share_income"));
        StandIn.on("GET sdk.example/api/user/income/share/coin/income/log", r -> log(r, "share_coin_income_log", null));
        StandIn.on("GET sdk.example/api/user/income/share/coin/log", r -> log(r, "share_coin_log", null));
        // Login (is_bind_wechat=0) and player info stay with the routes registered before these.
        StandIn.Route login = StandIn.ROUTES.get("POST sdk.example/api/auth/channel/wechat");
        StandIn.on("POST sdk.example/api/auth/channel/wechat", r -> "1".equals(r.p("is_bind_wechat")) ? bindWechat(r)
                : login != null ? login.answer(r) : StandIn.fail(404, "no route: wechat login"));
        StandIn.Route player = StandIn.ROUTES.get("GET sdk.example/api/player");
        StandIn.on("GET sdk.example/api/player", r -> player(r, player));
    }

    /** The account of the user whose token the request carries, made empty on first use; null for no user. */
    static JsonObject account(StandIn.Req r) {
        JsonObject user = StandIn.user("token", r.header("token"));
        if (user == null) {
            user = StandIn.user("user_token", r.header("token"));
        }
        if (user == null) {
            return null;
        }
        JsonObject accounts = StandIn.state.getAsJsonObject("step7").getAsJsonObject("accounts");
        String id = StandIn.str(user, "id");
        if (!accounts.has(id)) {
            accounts.add(id, new JsonObject());
        }
        JsonObject a = accounts.getAsJsonObject(id);
        a.addProperty("id", id);
        for (String list : new String[]{"logs", "share_coin_income_log", "share_coin_log"}) {
            if (!a.has(list)) {
                a.add(list, "logs".equals(list) ? new JsonObject() : new JsonArray());
            }
        }
        return a;
    }

    static double num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || StandIn.str(o, field).isEmpty() ? 0 : e.getAsDouble();
    }

    /** The random red bag's balance, kept with the bag itself (step 9). */
    static BigDecimal randomBalance(StandIn.Req r) {
        return new BigDecimal(StandIn.str(Step9Routes.account(r), "money"));
    }

    static Object unknownUser() {
        return StandIn.fail(401, "登录已失效,请重新登录");
    }

    /** GET …/withdraw/config?game_id → {money: the balance, withdraw_config: the amounts, bind flags}. */
    static Object config(StandIn.Req r, String kind) {
        JsonObject a = account(r);
        if (a == null) {
            return unknownUser();
        }
        JsonObject d = new JsonObject();
        d.addProperty("money", "random".equals(kind) ? randomBalance(r).doubleValue() : num(a, kind));
        JsonElement amounts = StandIn.state.getAsJsonObject("step7").getAsJsonObject("configs").get(kind);
        d.add("withdraw_config", amounts == null ? new JsonArray() : amounts.deepCopy());
        d.addProperty("is_bind_wechat", (int) num(a, "is_bind_wechat"));
        d.addProperty("is_bind_alipay", (int) num(a, "is_bind_alipay"));
        return StandIn.ok("success", d);
    }

    /**
     * POST …/withdraw/apply: config_id picks the amount (share income: money is typed), pay_type 1 is
     * WeChat, 2 Alipay. The amount leaves the balance and a row is added to the kind's log.
     */
    static Object apply(StandIn.Req r, String kind) {
        JsonObject a = account(r);
        if (a == null) {
            return unknownUser();
        }
        BigDecimal money = null;
        if ("share_income".equals(kind)) {
            try {
                money = new BigDecimal(r.p("money"));
            } catch (NumberFormatException e) {
                return StandIn.fail(400, "提现金额不正确");
            }
        } else {
            for (JsonElement e : StandIn.state.getAsJsonObject("step7").getAsJsonObject("configs").getAsJsonArray(kind)) {
                if (StandIn.str(e.getAsJsonObject(), "id").equals(r.p("config_id"))) {
                    money = e.getAsJsonObject().get("money").getAsBigDecimal();
                }
            }
        }
        if (money == null || money.signum() <= 0) {
            return StandIn.fail(400, "提现金额不正确");
        }
        String type = r.p("pay_type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return StandIn.fail(400, "提现方式不正确");
        }
        if (num(a, "1".equals(type) ? "is_bind_wechat" : "is_bind_alipay") != 1) {
            return StandIn.fail(400, "1".equals(type) ? "请先绑定微信" : "请先绑定支付宝");
        }
        BigDecimal balance = "random".equals(kind) ? randomBalance(r) : BigDecimal.valueOf(num(a, kind));
        if (money.compareTo(balance) > 0) {
            return StandIn.fail(400, "余额不足");
        }
        BigDecimal left = balance.subtract(money);
        if ("random".equals(kind)) {
            Step9Routes.withdrawn(r, money, type); // the random bag's balance and withdraw log live with step 9
        } else {
            a.addProperty(kind, left);
        }
        Date now = new Date();
        JsonObject row = new JsonObject();
        row.addProperty("date_day", Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(now)));
        row.addProperty("order_no", kind.toUpperCase() + now.getTime() + StandIn.RANDOM.nextInt(1000));
        row.addProperty("pay_type", Integer.parseInt(type));
        row.addProperty("withdraw_money", money);
        row.addProperty("actual_withdraw_money", money);
        row.addProperty("handling_fee", 0);
        row.addProperty("status", 0);
        row.addProperty("msg", "1".equals(type) ? "提现到微信" : "提现到支付宝");
        row.addProperty("create_time", String.valueOf(now.getTime() / 1000));
        row.addProperty("pay_time", 0);
        JsonObject logs = a.getAsJsonObject("logs");
        if (!logs.has(kind)) {
            logs.add(kind, new JsonArray());
        }
        JsonArray log = logs.getAsJsonArray(kind);
        JsonArray newest = new JsonArray();
        newest.add(row);
        newest.addAll(log);
        logs.add(kind, newest);
        JsonObject d = new JsonObject();
        d.addProperty("withdraw_money", money);
        d.addProperty("money", left);
        return StandIn.ok("提现成功", d);
    }

    /** A page of a log: page counts from 1 (below 1 reads as 1), page_count rows a page (20 when not sent). */
    static Object log(StandIn.Req r, String list, String kind) {
        JsonObject a = account(r);
        if (a == null) {
            return unknownUser();
        }
        JsonElement rows = kind == null ? a.get(list) : a.getAsJsonObject(list).get(kind);
        JsonArray all = rows == null ? new JsonArray() : rows.getAsJsonArray();
        int page = Math.max(1, r.p("page").isEmpty() ? 1 : Integer.parseInt(r.p("page")));
        int count = r.p("page_count").isEmpty() ? 20 : Math.max(1, Integer.parseInt(r.p("page_count")));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(all.size(), page * count); i++) {
            part.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("page", page);
        d.addProperty("page_count", count);
        d.addProperty("total_count", all.size());
        d.addProperty("total_page", (all.size() + count - 1) / count);
        d.add("data", part);
        return StandIn.ok("success", d);
    }

    /** POST sdk.example/api/auth/channel/wechat with is_bind_wechat=1: a WeChat code binds the account. */
    static Object bindWechat(StandIn.Req r) {
        JsonObject a = account(r);
        if (a == null) {
            return unknownUser();
        }
        if (r.p("code").isEmpty()) {
            return StandIn.fail(400, "授权失败");
        }
        a.addProperty("is_bind_wechat", 1);
        return StandIn.ok("绑定成功", new JsonObject());
    }

    /** GET sdk.example/api/player: the earlier route's answer (or the user's own fields) with this account's bind flags. */
    static Object player(StandIn.Req r, StandIn.Route earlier) {
        JsonObject a = account(r);
        if (a == null) {
            return earlier != null ? earlier.answer(r) : unknownUser();
        }
        Object answer = earlier != null ? earlier.answer(r) : null;
        if (!(answer instanceof JsonObject) || !((JsonObject) answer).has("data")) {
            JsonObject user = StandIn.shown(StandIn.user("id", StandIn.str(a, "id")));
            user.addProperty("token", r.header("token"));
            answer = StandIn.ok("success", user);
        }
        JsonElement data = ((JsonObject) answer).get("data");
        if (data.isJsonObject()) {
            data.getAsJsonObject().addProperty("is_bind_wechat", (int) num(a, "is_bind_wechat"));
            data.getAsJsonObject().addProperty("is_bind_alipay", (int) num(a, "is_bind_alipay"));
        }
        return answer;
    }
}
