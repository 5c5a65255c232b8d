package server;

// Stand-in routes of the withdrawals: level, random, partner, anchor and share income, their logs and the
// share-coin logs. The amounts each kind offers are under state "withdrawals.configs"; the balances
// (money.<kind>), bind flags (is_bind_wechat, is_bind_alipay) and logs (logs.<kind>) are the user's own.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Date;

final class WithdrawalRoutes {

    private WithdrawalRoutes() {
    }

    static void register() {
        for (String kind : new String[]{"level", "random", "partner", "anchor"}) {
            String path = "partner".equals(kind) ? "sdk.example/api/partner/withdraw/" : "sdk.example/api/red/bag/" + kind + "/withdraw/";
            StandIn.on("GET " + path + "config", r -> config(r, kind));
            StandIn.on("POST " + path + "apply", r -> apply(r, kind));
            StandIn.on("GET " + path + "log", r -> log(r, kind));
        }
        StandIn.on("GET sdk.example/api/user/withdraw/config/share/coin/income", r -> config(r, "share_income"));
        StandIn.on("POST sdk.example/api/user/withdraw/apply/share/coin/income", r -> apply(r, "share_income"));
        StandIn.on("GET sdk.example/api/user/income/share/coin/income/log", r -> log(r, "share_coin_income"));
        StandIn.on("GET sdk.example/api/user/income/share/coin/log", r -> log(r, "share_coin"));
    }

    static JsonArray amounts(String kind) {
        JsonElement amounts = StandIn.state.getAsJsonObject("withdrawals").getAsJsonObject("configs").get(kind);
        return amounts == null ? new JsonArray() : amounts.getAsJsonArray();
    }

    /** GET …/withdraw/config?game_id → {money: the balance, withdraw_config: the amounts, bind flags}. */
    static Object config(StandIn.Req r, String kind) {
        JsonObject a = StandIn.user(r);
        if (a == null) {
            return StandIn.denied();
        }
        JsonObject d = new JsonObject();
        d.addProperty("money", StandIn.num(StandIn.money(a), kind));
        d.add("withdraw_config", amounts(kind).deepCopy());
        d.addProperty("is_bind_wechat", (int) StandIn.num(a, "is_bind_wechat"));
        d.addProperty("is_bind_alipay", (int) StandIn.num(a, "is_bind_alipay"));
        return StandIn.ok("success", d);
    }

    /**
     * POST …/withdraw/apply: config_id picks the amount (share income: money is typed), pay_type 1 is
     * WeChat, 2 Alipay. The amount leaves the balance and a row is added to the kind's log.
     */
    static Object apply(StandIn.Req r, String kind) {
        JsonObject a = StandIn.user(r);
        if (a == null) {
            return StandIn.denied();
        }
        BigDecimal money = null;
        if ("share_income".equals(kind)) {
            try {
                money = new BigDecimal(r.p("money"));
            } catch (NumberFormatException e) {
                return StandIn.fail(400, "提现金额不正确");
            }
        } else {
            for (JsonElement e : amounts(kind)) {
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
        if (StandIn.num(a, "1".equals(type) ? "is_bind_wechat" : "is_bind_alipay") != 1) {
            return StandIn.fail(400, "1".equals(type) ? "请先绑定微信" : "请先绑定支付宝");
        }
        BigDecimal balance = BigDecimal.valueOf(StandIn.num(StandIn.money(a), kind));
        if (money.compareTo(balance) > 0) {
            return StandIn.fail(400, "余额不足");
        }
        BigDecimal left = balance.subtract(money);
        StandIn.money(a).addProperty(kind, left);
        Date now = new Date();
        JsonObject row = new JsonObject();
        row.addProperty("date_day", String.valueOf(now.getTime() / 1000));
        row.addProperty("order_no", kind.toUpperCase() + now.getTime() + StandIn.RANDOM.nextInt(1000));
        row.addProperty("pay_type", type);
        row.addProperty("withdraw_money", money);
        row.addProperty("actual_withdraw_money", money);
        row.addProperty("handling_fee", 0);
        row.addProperty("status", 0);
        row.addProperty("msg", "1".equals(type) ? "提现到微信" : "提现到支付宝");
        row.addProperty("create_time", String.valueOf(now.getTime() / 1000));
        row.addProperty("pay_time", 0);
        StandIn.prepend(a, kind, row);
        JsonObject d = new JsonObject();
        d.addProperty("withdraw_money", money);
        d.addProperty("money", left);
        return StandIn.ok("提现成功", d);
    }

    /** A page of one of the user's logs: page counts from 1 (below 1 reads as 1), page_count rows a page (20 when not sent). */
    static Object log(StandIn.Req r, String name) {
        JsonObject u = StandIn.user(r);
        return u == null ? StandIn.denied() : StandIn.page(StandIn.log(u, name), r, 20);
    }
}
