package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Step 5 routes: the drawer's player header, level and task red packs, dividend coins, VIP and quota
 * orders, invitations and friends, the 3-day registration red packs, and the gift codes. Each user's
 * figures live under step5.players.{user id}; the level red-pack balance and the dividend income are the
 * withdrawal accounts' (step7.accounts.{user id}: level, share_income) when those hold the user.
 */
final class Step5Routes {

    static void register() {
        StandIn.Route player = StandIn.ROUTES.get("GET sdk.example/api/player");
        StandIn.on("GET sdk.example/api/player", r -> player(r, player));
        StandIn.on("GET sdk.example/api/red/bag/level/config", Step5Routes::levelConfig);
        StandIn.on("GET sdk.example/api/red/bag/level", Step5Routes::levelReceive);
        StandIn.on("GET sdk.example/api/red/bag/task/config", Step5Routes::taskConfig);
        StandIn.on("POST sdk.example/api/red/bag/task", Step5Routes::taskReceive);
        StandIn.on("GET sdk.example/api/user/share/coin", Step5Routes::shareCoin);
        StandIn.on("POST sdk.example/api/user/share/coin/put", Step5Routes::put);
        StandIn.on("POST sdk.example/api/user/share/coin/sign", r -> signed(r, "sign"));
        StandIn.on("POST sdk.example/api/user/share/coin/video", r -> signed(r, "video"));
        StandIn.on("POST sdk.example/api/user/share/coin/limit/video", r -> signed(r, "limit_video"));
        StandIn.on("POST sdk.example/api/user/share/coin/limit/charge", r -> order(r, "quota"));
        StandIn.on("POST sdk.example/api/user/vip/buy", r -> order(r, "vip"));
        StandIn.on("POST sdk.example/api/user/withdraw/apply/register/activity/income", Step5Routes::regWithdraw);
        StandIn.on("GET sdk.example/api/app/img", r -> user(r) == null ? denied() : StandIn.ok("success", step5().get("social")));
        StandIn.on("GET sdk.example/api/user/friend", Step5Routes::friends);
        StandIn.on("GET sdk.example/api/activity/register", Step5Routes::regInfo);
        StandIn.on("POST sdk.example/api/activity/register/open", r -> regOpen(r, false));
        StandIn.on("POST sdk.example/api/activity/register/double", r -> regOpen(r, true));
        StandIn.on("GET v3.sdk.example/api/game/gift", Step5Routes::gifts);
        StandIn.on("POST v3.sdk.example/api/game/gift", Step5Routes::giftReceive);
        StandIn.on("POST v3.sdk.example/api/player/anchor/code/bind", Step5Routes::anchorBind);
    }

    static JsonObject step5() {
        return StandIn.state.getAsJsonObject("step5");
    }

    static JsonObject user(StandIn.Req r) {
        return StandIn.user("token", r.header("token"));
    }

    /** The user's figures, or null when the token is unknown. */
    static JsonObject player(JsonObject user) {
        return user == null ? null : step5().getAsJsonObject("players").getAsJsonObject(StandIn.str(user, "id"));
    }

    static Object denied() {
        return StandIn.fail(401, "登录已失效,请重新登录");
    }

    static double num(JsonObject o, String field) {
        return o.get(field).getAsDouble();
    }

    static void add(JsonObject o, String field, double amount) {
        o.addProperty(field, Math.round((num(o, field) + amount) * 100) / 100.0);
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    /** A coin count as the app shows it: 10, 9.5. */
    static String coins(JsonObject o, String field) {
        return BigDecimal.valueOf(num(o, field)).stripTrailingZeros().toPlainString();
    }

    /** The withdrawal account holding the user's balance of that field, or null. */
    static JsonObject purse(JsonObject u, String field) {
        JsonObject s7 = StandIn.state.getAsJsonObject("step7");
        JsonObject accounts = s7 == null ? null : s7.getAsJsonObject("accounts");
        JsonObject a = accounts == null ? null : accounts.getAsJsonObject(StandIn.str(u, "id"));
        return a != null && a.has(field) ? a : null;
    }

    static double levelMoney(JsonObject u, JsonObject p) {
        return purse(u, "level") != null ? num(purse(u, "level"), "level") : num(p, "level_red_bag_money");
    }

    static void addLevelMoney(JsonObject u, JsonObject p, double amount) {
        if (purse(u, "level") != null) {
            add(purse(u, "level"), "level", amount);
        } else {
            add(p, "level_red_bag_money", amount);
        }
    }

    /** GET api/player → the earlier route's PlayerInfoBean (or the user's own fields) with the role's game_data and the level red-pack balance. */
    static Object player(StandIn.Req r, StandIn.Route earlier) {
        JsonObject u = user(r), p = player(u);
        if (p == null) {
            return earlier != null ? earlier.answer(r) : denied();
        }
        Object answer = earlier != null ? earlier.answer(r) : null;
        JsonObject d;
        if (answer instanceof JsonObject && ((JsonObject) answer).has("data") && ((JsonObject) answer).get("data").isJsonObject()) {
            d = ((JsonObject) answer).getAsJsonObject("data");
        } else {
            d = StandIn.shown(u);
            answer = StandIn.ok("success", d);
        }
        d.addProperty("player_id", StandIn.str(u, "id"));
        d.addProperty("level_red_bag_money", money(levelMoney(u, p)));
        JsonObject g = new JsonObject();
        g.addProperty("player_id", u.get("id").getAsInt());
        g.addProperty("role_name", StandIn.str(p, "role_name"));
        g.addProperty("server_name", StandIn.str(p, "server_name"));
        g.addProperty("level", p.get("level").getAsInt());
        d.add("game_data", g);
        return answer;
    }

    /** A level pack's status for the player: 2 claimed, 1 reached, 0 not yet. */
    static int levelStatus(JsonObject p, JsonObject bag) {
        return p.getAsJsonArray("claimed_level").contains(bag.get("id")) ? 2 : p.get("level").getAsInt() >= bag.get("level").getAsInt() ? 1 : 0;
    }

    /** GET red/bag/level/config → LevelRedBagConfigBean: the level packs with the player's status and the random bag (step 9). */
    static Object levelConfig(StandIn.Req r) {
        JsonObject u = user(r), p = player(u);
        if (p == null) {
            return denied();
        }
        JsonArray bags = new JsonArray();
        for (JsonElement e : step5().getAsJsonArray("level_red_bags")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("status", levelStatus(p, e.getAsJsonObject()));
            bags.add(b);
        }
        JsonObject d = new JsonObject();
        d.addProperty("money", levelMoney(u, p));
        d.add("red_bags", bags);
        JsonObject randomBag = Step9Routes.randomBag(r);
        if (randomBag != null) {
            d.add("random_red_bag", randomBag);
        }
        return StandIn.ok("success", d);
    }

    /** GET red/bag/level?config_id: claims a reached pack once, adding its money to the balance. */
    static Object levelReceive(StandIn.Req r) {
        JsonObject u = user(r), p = player(u);
        if (p == null) {
            return denied();
        }
        for (JsonElement e : step5().getAsJsonArray("level_red_bags")) {
            JsonObject b = e.getAsJsonObject();
            if (!StandIn.str(b, "id").equals(r.p("config_id"))) {
                continue;
            }
            int status = levelStatus(p, b);
            if (status != 1) {
                return StandIn.fail(400, status == 2 ? "红包已领取" : "等级不足！");
            }
            p.getAsJsonArray("claimed_level").add(b.get("id"));
            addLevelMoney(u, p, num(b, "money"));
            JsonObject d = new JsonObject();
            d.addProperty("add_money", num(b, "money"));
            d.addProperty("money", levelMoney(u, p));
            return StandIn.ok("success", d);
        }
        return StandIn.fail(404, "红包不存在");
    }

    /** GET red/bag/task/config → [WeChat task, QQ task], status 1 once claimed. */
    static Object taskConfig(StandIn.Req r) {
        JsonObject p = player(user(r));
        if (p == null) {
            return denied();
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement e : step5().getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("status", p.getAsJsonArray("claimed_task").contains(t.get("id")) ? 1 : 0);
            tasks.add(t);
        }
        return StandIn.ok("success", tasks);
    }

    /** POST red/bag/task (form task_id): claims the task's pack once, adding its money to the balance. */
    static Object taskReceive(StandIn.Req r) {
        JsonObject u = user(r), p = player(u);
        if (p == null) {
            return denied();
        }
        for (JsonElement e : step5().getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (StandIn.str(t, "id").equals(r.p("task_id"))) {
                if (p.getAsJsonArray("claimed_task").contains(t.get("id"))) {
                    return StandIn.fail(400, "红包已领取");
                }
                p.getAsJsonArray("claimed_task").add(t.get("id"));
                addLevelMoney(u, p, num(t, "money"));
                JsonObject d = t.deepCopy();
                d.addProperty("status", 1);
                return StandIn.ok("success", d);
            }
        }
        return StandIn.fail(404, "任务不存在");
    }

    /** GET user/share/coin → UserShareTaskBean from the player's coin figures. */
    static Object shareCoin(StandIn.Req r) {
        JsonObject u = user(r), p = player(u);
        if (p == null) {
            return denied();
        }
        JsonObject c = p.getAsJsonObject("coin");
        JsonObject d = new JsonObject();
        d.addProperty("user_id", StandIn.str(u, "id"));
        d.addProperty("user_use_share_bonus_coin_max_num", coins(c, "put_max"));
        d.addProperty("is_vip", c.get("is_vip").getAsInt());
        d.addProperty("vip_price", num(c, "vip_price"));
        d.addProperty("user_share_bonus_coin", coins(c, "coins"));
        d.addProperty("user_total_share_bonus_coin", coins(c, "put"));
        d.addProperty("user_share_bonus_coin_income", money(purse(u, "share_income") != null ? num(purse(u, "share_income"), "share_income") : num(c, "income")));
        d.addProperty("user_total_share_bonus_coin_income", money(num(c, "total_income")));
        d.addProperty("share_pool_money", money(num(step5(), "share_pool_money")));
        JsonObject t = new JsonObject();
        t.addProperty("is_sign", StandIn.str(c, "is_sign"));
        t.addProperty("watch_video_get_coin_times", StandIn.str(c, "video_times"));
        t.addProperty("watch_video_get_coin_limit_times", StandIn.str(c, "limit_video_times"));
        for (String k : new String[]{"is_first_recharge", "is_today_first_recharge", "is_get_recharge_gift"}) {
            t.addProperty(k, "0");
        }
        t.addProperty("is_join_group", StandIn.str(u, "is_join_group"));
        t.addProperty("is_bind_mp", StandIn.str(u, "is_bind_wechat_mp"));
        d.add("task", t);
        return StandIn.ok("success", d);
    }

    /** POST user/share/coin/put {num}: moves coins from the balance into the pool, up to today's limit. */
    static Object put(StandIn.Req r) {
        JsonObject p = player(user(r));
        if (p == null) {
            return denied();
        }
        JsonObject c = p.getAsJsonObject("coin");
        int n;
        try {
            n = Integer.parseInt(r.p("num"));
        } catch (NumberFormatException e) {
            return StandIn.fail(400, "参数错误");
        }
        if (n < 1 || n > c.get("put_max").getAsInt()) {
            return StandIn.fail(400, "超出今日投入上限");
        }
        if (n > num(c, "coins")) {
            return StandIn.fail(400, "分红币不足");
        }
        add(c, "coins", -n);
        add(c, "put", n);
        c.addProperty("put_max", c.get("put_max").getAsInt() - n);
        return StandIn.ok("投入成功", null);
    }

    /** The {time, sign} pair is valid when sign = md5(time + user id + time). */
    static boolean signOk(StandIn.Req r, JsonObject u) {
        try {
            String text = r.p("time") + StandIn.str(u, "id") + r.p("time");
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return !r.p("time").isEmpty() && String.format("%032x", new BigInteger(1, md5)).equals(r.p("sign"));
        } catch (Exception e) {
            return false;
        }
    }

    /** POST user/share/coin/sign, /video, /limit/video {time, sign}: once a day, a video while times last. */
    static Object signed(StandIn.Req r, String what) {
        JsonObject u = user(r), p = player(u);
        if (p == null) {
            return denied();
        }
        if (!signOk(r, u)) {
            return StandIn.fail(403, "签名错误");
        }
        JsonObject c = p.getAsJsonObject("coin");
        if (what.equals("sign")) {
            if (c.get("is_sign").getAsInt() == 1) {
                return StandIn.fail(400, "今日已签到");
            }
            c.addProperty("is_sign", 1);
            add(c, "coins", num(step5(), "sign_coins"));
        } else {
            String times = what.equals("video") ? "video_times" : "limit_video_times";
            if (c.get(times).getAsInt() <= 0) {
                return StandIn.fail(400, "今日次数已用完");
            }
            c.addProperty(times, c.get(times).getAsInt() - 1);
            add(c, what.equals("video") ? "coins" : "put_max", what.equals("video") ? num(step5(), "video_coins") : 1);
        }
        return StandIn.ok("success", null);
    }

    /** POST user/vip/buy, user/share/coin/limit/charge {pay_type}: an unpaid order for the payment SDK. */
    static Object order(StandIn.Req r, String what) {
        JsonObject u = user(r);
        if (u == null) {
            return denied();
        }
        if (!r.p("pay_type").equals("1") && !r.p("pay_type").equals("2")) {
            return StandIn.fail(400, "请选择支付方式");
        }
        JsonArray orders = step5().getAsJsonArray("orders");
        String no = "S5" + (orders.size() + 1);
        JsonObject o = new JsonObject();
        o.addProperty("order_no", no);
        o.addProperty("user_id", StandIn.str(u, "id"));
        o.addProperty("item", what);
        o.addProperty("pay_type", r.p("pay_type"));
        o.addProperty("money", what.equals("vip") ? num(step5(), "vip_price") : num(step5(), "quota_price"));
        o.addProperty("status", "unpaid");
        orders.add(o);
        JsonObject pay = new JsonObject();
        if (r.p("pay_type").equals("1")) {
            pay.addProperty("body", "out_trade_no=" + no + "&total_amount=" + StandIn.str(o, "money"));
        } else {
            pay.addProperty("partnerid", "wx-partner");
            pay.addProperty("prepayid", "prepay-" + no);
            pay.addProperty("noncestr", no);
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("sign", no);
        }
        JsonObject d = new JsonObject();
        d.addProperty("pay_type", r.p("pay_type").equals("1") ? 1 : 2);
        d.add("pay_data", pay);
        return StandIn.ok("success", d);
    }

    /** POST withdraw/apply/register/activity/income {money}: takes the sum from the registration red-pack income. */
    static Object regWithdraw(StandIn.Req r) {
        JsonObject p = player(user(r));
        if (p == null) {
            return denied();
        }
        JsonObject from = p.getAsJsonObject("reg");
        String field = "reg_income";
        double m;
        try {
            m = Double.parseDouble(r.p("money"));
        } catch (NumberFormatException e) {
            return StandIn.fail(400, "请输入提现金额");
        }
        if (m <= 0 || m > num(from, field)) {
            return StandIn.fail(400, "余额不足");
        }
        add(from, field, -m);
        return StandIn.ok("提现申请已提交", null);
    }

    /** GET user/friend {page, page_count} → FriendListBean: the player's invited friends, a page at a time. */
    static Object friends(StandIn.Req r) {
        JsonObject p = player(user(r));
        if (p == null) {
            return denied();
        }
        int total = p.get("friends").getAsInt();
        int page = Math.max(1, Integer.parseInt(r.p("page").isEmpty() ? "1" : r.p("page")));
        int size = Math.max(1, Integer.parseInt(r.p("page_count").isEmpty() ? "20" : r.p("page_count")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size + 1; i <= Math.min(total, page * size); i++) {
            JsonObject f = new JsonObject();
            f.addProperty("nickname", "好友" + i);
            f.addProperty("head_img", "");
            list.add(f);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total_count", total);
        d.addProperty("total_page", (total + size - 1) / size);
        d.add("data", list);
        return StandIn.ok("success", d);
    }

    /** The registration activity ends end_days after its first read. */
    static JsonObject reg(JsonObject p) {
        JsonObject g = p.getAsJsonObject("reg");
        if (g.get("end_time").getAsLong() == 0) {
            g.addProperty("end_time", System.currentTimeMillis() / 1000 + g.get("end_days").getAsLong() * 86400);
        }
        return g;
    }

    /** GET activity/register → RegisterActRedpackBean. */
    static Object regInfo(StandIn.Req r) {
        JsonObject p = player(user(r));
        if (p == null) {
            return denied();
        }
        JsonObject g = reg(p);
        JsonObject a = new JsonObject();
        for (String k : new String[]{"red_bag_num", "status", "day", "end_time", "now_red_bag_money"}) {
            a.add(k, g.get(k));
        }
        JsonObject d = new JsonObject();
        d.add("activity", a);
        d.addProperty("withdraw_num", StandIn.str(g, "withdraw_num"));
        d.addProperty("register_activity_income", money(num(g, "reg_income")));
        return StandIn.ok("success", d);
    }

    /** POST activity/register/open, /double {time, sign}: opens one of today's packs, or doubles the last one. */
    static Object regOpen(StandIn.Req r, boolean doubled) {
        JsonObject u = user(r), p = player(u);
        if (p == null) {
            return denied();
        }
        if (!signOk(r, u)) {
            return StandIn.fail(403, "签名错误");
        }
        JsonObject g = reg(p);
        if (!StandIn.str(g, "status").equals("1")) {
            return StandIn.fail(400, "活动已结束");
        }
        double add = num(g, "now_red_bag_money");
        if (doubled) {
            if (g.get("last_opened").getAsInt() != 1) {
                return StandIn.fail(400, "没有可翻倍的红包");
            }
            g.addProperty("last_opened", 0);
        } else {
            if (g.get("red_bag_num").getAsInt() <= 0) {
                return StandIn.fail(400, "今日红包已领完，明日再来.");
            }
            g.addProperty("red_bag_num", g.get("red_bag_num").getAsInt() - 1);
            g.addProperty("withdraw_num", g.get("withdraw_num").getAsInt() + 1);
            g.addProperty("last_opened", 1);
        }
        add(g, "reg_income", add);
        regLog(u, doubled ? "三日必得红包翻倍" : "三日必得红包", money(add));
        JsonObject d = new JsonObject();
        d.addProperty("add_money", money(add));
        d.addProperty("withdraw_num", StandIn.str(g, "withdraw_num"));
        return StandIn.ok("success", d);
    }

    /** Adds the opening to the registration income log that step 6's log route pages through. */
    static void regLog(JsonObject u, String title, String money) {
        JsonObject logs = StandIn.state.has("step6") ? StandIn.state.getAsJsonObject("step6").getAsJsonObject("reg_income_log") : null;
        if (logs == null) {
            return;
        }
        if (!logs.has(StandIn.str(u, "id"))) {
            logs.add(StandIn.str(u, "id"), new JsonArray());
        }
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("money", money);
        row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        logs.getAsJsonArray(StandIn.str(u, "id")).add(row);
    }

    /** A gift's status for the player: 1 claimed, 2 its condition met, 0 not yet. */
    static int giftStatus(JsonObject p, JsonObject gift) {
        if (p.getAsJsonObject("gift_codes").has(StandIn.str(gift, "id"))) {
            return 1;
        }
        String need = StandIn.str(gift, "need");
        return need.equals("anchor") ? (StandIn.str(p, "anchor").isEmpty() ? 0 : 2)
                : need.startsWith("level:") ? (p.get("level").getAsInt() >= Integer.parseInt(need.substring(6)) ? 2 : 0) : 0;
    }

    /** GET v3 game/gift → CodeLibaoBean {gift:[...]} with the player's status and code. */
    static Object gifts(StandIn.Req r) {
        JsonObject p = player(user(r));
        if (p == null) {
            return denied();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : step5().getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.remove("need");
            int status = giftStatus(p, e.getAsJsonObject());
            g.addProperty("status", status);
            g.addProperty("code", status == 1 ? StandIn.str(p.getAsJsonObject("gift_codes"), StandIn.str(g, "id")) : "0");
            list.add(g);
        }
        JsonObject d = new JsonObject();
        d.add("gift", list);
        return StandIn.ok("success", d);
    }

    /** POST v3 game/gift {gift_id}: a gift whose condition is met gets its code, once. */
    static Object giftReceive(StandIn.Req r) {
        JsonObject u = user(r), p = player(u);
        if (p == null) {
            return denied();
        }
        for (JsonElement e : step5().getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            if (StandIn.str(g, "id").equals(r.p("gift_id"))) {
                int status = giftStatus(p, g);
                if (status != 2) {
                    return StandIn.fail(400, status == 1 ? "已领取" : "暂未达到条件");
                }
                String code = "LB" + StandIn.str(g, "id") + "-" + StandIn.str(u, "id");
                p.getAsJsonObject("gift_codes").addProperty(StandIn.str(g, "id"), code);
                JsonObject d = new JsonObject();
                d.addProperty("code", code);
                return StandIn.ok("success", d);
            }
        }
        return StandIn.fail(404, "礼包不存在");
    }

    /** POST v3 player/anchor/code/bind {code}: binds a known anchor code once and answers its game code. */
    static Object anchorBind(StandIn.Req r) {
        JsonObject p = player(user(r));
        if (p == null) {
            return denied();
        }
        JsonObject codes = step5().getAsJsonObject("anchor_codes");
        if (!codes.has(r.p("code"))) {
            return StandIn.fail(400, "主播码不存在");
        }
        if (!StandIn.str(p, "anchor").isEmpty()) {
            return StandIn.fail(400, "已绑定主播码");
        }
        p.addProperty("anchor", r.p("code"));
        JsonObject d = new JsonObject();
        d.addProperty("game_code", StandIn.str(codes, r.p("code")));
        return StandIn.ok("success", d);
    }
}
