/*
 * Serves the game screen's drawer requests from in-memory JSON: register() maps each
 * method-and-path to a handler, and every handler first looks up the caller with StandIn.user and
 * answers StandIn.denied() when there is none. Handlers read the shared catalogue under state
 * "drawer" and change the caller's own records in place, so later calls see claimed pack, task and
 * gift ids and spent coin and video counts. The sign, video and registration-pack routes also need
 * sign = md5(time + user id + time) in lowercase hex. The double route only pays after an open
 * that has not been doubled yet. Orders are stored as unpaid, and nothing here marks them paid.
 */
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
 * Stand-in routes of the game screen's drawer: level and task red packs, dividend coins, VIP and quota
 * orders, invitations and friends, the 3-day registration red packs, and the gift codes. The packs, tasks,
 * gifts and prices are under state "drawer"; each user's figures are the user's own records (level, money,
 * coin, reg, claimed_level, claimed_task, gift_codes, anchor, friends).
 */
final class DrawerRoutes {

    static void register() {
        StandIn.on("GET sdk.example/api/red/bag/level/config", DrawerRoutes::levelConfig);
        StandIn.on("GET sdk.example/api/red/bag/level", DrawerRoutes::levelReceive);
        StandIn.on("GET sdk.example/api/red/bag/task/config", DrawerRoutes::taskConfig);
        StandIn.on("POST sdk.example/api/red/bag/task", DrawerRoutes::taskReceive);
        StandIn.on("GET sdk.example/api/user/share/coin", DrawerRoutes::shareCoin);
        StandIn.on("POST sdk.example/api/user/share/coin/put", DrawerRoutes::put);
        StandIn.on("POST sdk.example/api/user/share/coin/sign", r -> signed(r, "sign"));
        StandIn.on("POST sdk.example/api/user/share/coin/video", r -> signed(r, "video"));
        StandIn.on("POST sdk.example/api/user/share/coin/limit/video", r -> signed(r, "limit_video"));
        StandIn.on("POST sdk.example/api/user/share/coin/limit/charge", r -> order(r, "quota"));
        StandIn.on("POST sdk.example/api/user/vip/buy", r -> order(r, "vip"));
        StandIn.on("POST sdk.example/api/user/withdraw/apply/register/activity/income", DrawerRoutes::regWithdraw);
        StandIn.on("GET sdk.example/api/app/img", r -> StandIn.user(r) == null ? StandIn.denied() : StandIn.ok("success", drawer().get("social")));
        StandIn.on("GET sdk.example/api/user/friend", DrawerRoutes::friends);
        StandIn.on("GET sdk.example/api/activity/register", DrawerRoutes::regInfo);
        StandIn.on("POST sdk.example/api/activity/register/open", r -> regOpen(r, false));
        StandIn.on("POST sdk.example/api/activity/register/double", r -> regOpen(r, true));
        StandIn.on("GET v3.sdk.example/api/game/gift", DrawerRoutes::gifts);
        StandIn.on("POST v3.sdk.example/api/game/gift", DrawerRoutes::giftReceive);
        StandIn.on("POST v3.sdk.example/api/player/anchor/code/bind", DrawerRoutes::anchorBind);
    }

    static JsonObject drawer() {
        return StandIn.state.getAsJsonObject("drawer");
    }

    static double num(JsonObject o, String field) {
        return StandIn.num(o, field);
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    /** A coin count as the app shows it: 10, 9.5. */
    static String coins(JsonObject o, String field) {
        return BigDecimal.valueOf(num(o, field)).stripTrailingZeros().toPlainString();
    }

    static double levelMoney(JsonObject u) {
        return num(StandIn.money(u), "level");
    }

    /** A level pack's status for the player: 2 claimed, 1 reached, 0 not yet. */
    static int levelStatus(JsonObject u, JsonObject bag) {
        return u.getAsJsonArray("claimed_level").contains(bag.get("id")) ? 2 : u.get("level").getAsInt() >= bag.get("level").getAsInt() ? 1 : 0;
    }

    /** GET red/bag/level/config → LevelRedBagConfigBean: the level packs with the player's status and the random bag. */
    static Object levelConfig(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        JsonArray bags = new JsonArray();
        for (JsonElement e : drawer().getAsJsonArray("level_red_bags")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("status", levelStatus(u, e.getAsJsonObject()));
            bags.add(b);
        }
        JsonObject d = new JsonObject();
        d.addProperty("money", levelMoney(u));
        d.add("red_bags", bags);
        JsonObject randomBag = RandomBagRoutes.randomBag(u);
        if (randomBag != null) {
            d.add("random_red_bag", randomBag);
        }
        return StandIn.ok("success", d);
    }

    /** GET red/bag/level?config_id: claims a reached pack once, adding its money to the balance. */
    static Object levelReceive(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        for (JsonElement e : drawer().getAsJsonArray("level_red_bags")) {
            JsonObject b = e.getAsJsonObject();
            if (!StandIn.str(b, "id").equals(r.p("config_id"))) {
                continue;
            }
            int status = levelStatus(u, b);
            if (status != 1) {
                return StandIn.fail(400, status == 2 ? "红包已领取" : "等级不足！");
            }
            u.getAsJsonArray("claimed_level").add(b.get("id"));
            StandIn.add(StandIn.money(u), "level", num(b, "money"));
            JsonObject d = new JsonObject();
            d.addProperty("add_money", num(b, "money"));
            d.addProperty("money", levelMoney(u));
            return StandIn.ok("success", d);
        }
        return StandIn.fail(404, "红包不存在");
    }

    /** GET red/bag/task/config → [WeChat task, QQ task], status 1 once claimed. */
    static Object taskConfig(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement e : drawer().getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("status", u.getAsJsonArray("claimed_task").contains(t.get("id")) ? 1 : 0);
            tasks.add(t);
        }
        return StandIn.ok("success", tasks);
    }

    /** POST red/bag/task (form task_id): claims the task's pack once, adding its money to the balance. */
    static Object taskReceive(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        for (JsonElement e : drawer().getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (StandIn.str(t, "id").equals(r.p("task_id"))) {
                if (u.getAsJsonArray("claimed_task").contains(t.get("id"))) {
                    return StandIn.fail(400, "红包已领取");
                }
                u.getAsJsonArray("claimed_task").add(t.get("id"));
                StandIn.add(StandIn.money(u), "level", num(t, "money"));
                JsonObject d = t.deepCopy();
                d.addProperty("status", 1);
                return StandIn.ok("success", d);
            }
        }
        return StandIn.fail(404, "任务不存在");
    }

    /** GET user/share/coin → UserShareTaskBean from the player's coin figures. */
    static Object shareCoin(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        JsonObject c = u.getAsJsonObject("coin");
        JsonObject d = new JsonObject();
        d.addProperty("user_id", StandIn.str(u, "id"));
        d.addProperty("user_use_share_bonus_coin_max_num", coins(c, "put_max"));
        d.addProperty("is_vip", c.get("is_vip").getAsInt());
        d.addProperty("vip_price", num(c, "vip_price"));
        d.addProperty("user_share_bonus_coin", coins(c, "coins"));
        d.addProperty("user_total_share_bonus_coin", coins(c, "put"));
        d.addProperty("user_share_bonus_coin_income", money(num(StandIn.money(u), "share_income")));
        d.addProperty("user_total_share_bonus_coin_income", money(num(c, "total_income")));
        d.addProperty("share_pool_money", money(num(drawer(), "share_pool_money")));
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
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        JsonObject c = u.getAsJsonObject("coin");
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
        StandIn.add(c, "coins", -n);
        StandIn.add(c, "put", n);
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
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        if (!signOk(r, u)) {
            return StandIn.fail(403, "签名错误");
        }
        JsonObject c = u.getAsJsonObject("coin");
        if (what.equals("sign")) {
            if (c.get("is_sign").getAsInt() == 1) {
                return StandIn.fail(400, "今日已签到");
            }
            c.addProperty("is_sign", 1);
            StandIn.add(c, "coins", num(drawer(), "sign_coins"));
        } else {
            String times = what.equals("video") ? "video_times" : "limit_video_times";
            if (c.get(times).getAsInt() <= 0) {
                return StandIn.fail(400, "今日次数已用完");
            }
            c.addProperty(times, c.get(times).getAsInt() - 1);
            StandIn.add(c, what.equals("video") ? "coins" : "put_max", what.equals("video") ? num(drawer(), "video_coins") : 1);
        }
        return StandIn.ok("success", null);
    }

    /** POST user/vip/buy, user/share/coin/limit/charge {pay_type}: an unpaid order for the payment SDK. */
    static Object order(StandIn.Req r, String what) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        if (!r.p("pay_type").equals("1") && !r.p("pay_type").equals("2")) {
            return StandIn.fail(400, "请选择支付方式");
        }
        JsonArray orders = drawer().getAsJsonArray("orders");
        String no = "DR" + (orders.size() + 1);
        JsonObject o = new JsonObject();
        o.addProperty("order_no", no);
        o.addProperty("user_id", StandIn.str(u, "id"));
        o.addProperty("item", what);
        o.addProperty("pay_type", r.p("pay_type"));
        o.addProperty("money", what.equals("vip") ? num(drawer(), "vip_price") : num(drawer(), "quota_price"));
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
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        double m;
        try {
            m = Double.parseDouble(r.p("money"));
        } catch (NumberFormatException e) {
            return StandIn.fail(400, "请输入提现金额");
        }
        if (m <= 0 || m > num(StandIn.money(u), "reg_income")) {
            return StandIn.fail(400, "余额不足");
        }
        StandIn.add(StandIn.money(u), "reg_income", -m);
        return StandIn.ok("提现申请已提交", null);
    }

    /** GET user/friend {page, page_count} → FriendListBean: the player's invited friends, a page at a time. */
    static Object friends(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        int total = u.get("friends").getAsInt();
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
    static JsonObject reg(JsonObject u) {
        JsonObject g = u.getAsJsonObject("reg");
        if (g.get("end_time").getAsLong() == 0) {
            g.addProperty("end_time", System.currentTimeMillis() / 1000 + g.get("end_days").getAsLong() * 86400);
        }
        return g;
    }

    /** GET activity/register → RegisterActRedpackBean. */
    static Object regInfo(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        JsonObject g = reg(u);
        JsonObject a = new JsonObject();
        for (String k : new String[]{"red_bag_num", "status", "day", "end_time", "now_red_bag_money"}) {
            a.add(k, g.get(k));
        }
        JsonObject d = new JsonObject();
        d.add("activity", a);
        d.addProperty("withdraw_num", StandIn.str(g, "withdraw_num"));
        d.addProperty("register_activity_income", money(num(StandIn.money(u), "reg_income")));
        return StandIn.ok("success", d);
    }

    /** POST activity/register/open, /double {time, sign}: opens one of today's packs, or doubles the last one. */
    static Object regOpen(StandIn.Req r, boolean doubled) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        if (!signOk(r, u)) {
            return StandIn.fail(403, "签名错误");
        }
        JsonObject g = reg(u);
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
        StandIn.add(StandIn.money(u), "reg_income", add);
        regLog(u, doubled ? "三日必得红包翻倍" : "三日必得红包", money(add));
        JsonObject d = new JsonObject();
        d.addProperty("add_money", money(add));
        d.addProperty("withdraw_num", StandIn.str(g, "withdraw_num"));
        return StandIn.ok("success", d);
    }

    /** Adds the opening to the user's registration income log. */
    static void regLog(JsonObject u, String title, String money) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("money", money);
        row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        StandIn.log(u, "reg_income").add(row);
    }

    /** A gift's status for the player: 1 claimed, 2 its condition met, 0 not yet. */
    static int giftStatus(JsonObject u, JsonObject gift) {
        if (u.getAsJsonObject("gift_codes").has(StandIn.str(gift, "id"))) {
            return 1;
        }
        String need = StandIn.str(gift, "need");
        return need.equals("anchor") ? (StandIn.str(u, "anchor").isEmpty() ? 0 : 2)
                : need.startsWith("level:") ? (u.get("level").getAsInt() >= Integer.parseInt(need.substring(6)) ? 2 : 0) : 0;
    }

    /** GET v3 game/gift → CodeLibaoBean {gift:[...]} with the player's status and code. */
    static Object gifts(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : drawer().getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.remove("need");
            int status = giftStatus(u, e.getAsJsonObject());
            g.addProperty("status", status);
            g.addProperty("code", status == 1 ? StandIn.str(u.getAsJsonObject("gift_codes"), StandIn.str(g, "id")) : "0");
            list.add(g);
        }
        JsonObject d = new JsonObject();
        d.add("gift", list);
        return StandIn.ok("success", d);
    }

    /** POST v3 game/gift {gift_id}: a gift whose condition is met gets its code, once. */
    static Object giftReceive(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        for (JsonElement e : drawer().getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            if (StandIn.str(g, "id").equals(r.p("gift_id"))) {
                int status = giftStatus(u, g);
                if (status != 2) {
                    return StandIn.fail(400, status == 1 ? "已领取" : "暂未达到条件");
                }
                String code = "LB" + StandIn.str(g, "id") + "-" + StandIn.str(u, "id");
                u.getAsJsonObject("gift_codes").addProperty(StandIn.str(g, "id"), code);
                JsonObject d = new JsonObject();
                d.addProperty("code", code);
                return StandIn.ok("success", d);
            }
        }
        return StandIn.fail(404, "礼包不存在");
    }

    /** POST v3 player/anchor/code/bind {code}: binds a known anchor code once and answers its game code. */
    static Object anchorBind(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        JsonObject codes = drawer().getAsJsonObject("anchor_codes");
        if (!codes.has(r.p("code"))) {
            return StandIn.fail(400, "主播码不存在");
        }
        if (!StandIn.str(u, "anchor").isEmpty()) {
            return StandIn.fail(400, "已绑定主播码");
        }
        u.addProperty("anchor", r.p("code"));
        JsonObject d = new JsonObject();
        d.addProperty("game_code", StandIn.str(codes, r.p("code")));
        return StandIn.ok("success", d);
    }
}
