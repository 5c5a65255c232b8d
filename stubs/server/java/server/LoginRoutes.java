package server;

// Stand-in routes of the login: WeChat login (wx/login, and auth/channel/wechat with is_bind_wechat=0; with 1
// it binds WeChat to the signed-in user), the one-tap phone login (auth/phone/aliyun) and the player info.
// State "login": wechat_codes maps each auth code WeChat has handed out to the WeChat account (unionid) it
// stands for, used once; sim_phone is the number the carrier reports for any one-tap token; game_url is the
// game's entry page.

import com.google.gson.JsonObject;

final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register() {
        StandIn.on("POST sdk.example/api/wx/login", LoginRoutes::wxLogin);
        StandIn.on("POST sdk.example/api/auth/channel/wechat", r -> "1".equals(r.p("is_bind_wechat")) ? bindWechat(r) : wechat(r));
        StandIn.on("POST sdk.example/api/auth/phone/aliyun", LoginRoutes::phone);
        StandIn.on("GET sdk.example/api/player", LoginRoutes::player);
    }

    static JsonObject s() {
        return StandIn.state.getAsJsonObject("login");
    }

    /** The user of the WeChat account behind code (made on its first login); null for a code not handed out. */
    static JsonObject wechatUser(String code) {
        JsonObject codes = s().getAsJsonObject("wechat_codes");
        if (code.isEmpty() || !codes.has(code)) {
            return null;
        }
        String unionid = StandIn.str(codes, code);
        codes.remove(code);
        JsonObject u = StandIn.user("unionid", unionid);
        return u != null ? u : StandIn.newUser("unionid", unionid, "微信用户");
    }

    /** A fresh session: user_token (the sdk calls' token header), the user's token, game_url, channel and sign. */
    static JsonObject session(JsonObject u, String channel) {
        String userToken = Long.toHexString(StandIn.RANDOM.nextLong()) + Long.toHexString(StandIn.RANDOM.nextLong());
        u.addProperty("user_token", userToken);
        JsonObject d = new JsonObject();
        d.addProperty("user_token", userToken);
        d.addProperty("token", StandIn.str(u, "token"));
        d.addProperty("game_url", StandIn.str(s(), "game_url") + "?token=" + userToken);
        d.addProperty("channel", channel);
        d.addProperty("sign", Integer.toHexString((userToken + channel).hashCode()));
        return d;
    }

    /** POST sdk.example/api/wx/login (code, phone) → Tokenbean {data:{token}}. */
    static Object wxLogin(StandIn.Req r) {
        JsonObject u = wechatUser(r.p("code"));
        if (u == null) {
            return StandIn.fail(400, "微信授权失败");
        }
        JsonObject d = new JsonObject();
        d.addProperty("token", StandIn.str(u, "token"));
        return StandIn.ok("登录成功", d);
    }

    /** POST sdk.example/api/auth/channel/wechat (is_bind_wechat=0, channel, code, android_id, market) → AliyunTokenBean. */
    static Object wechat(StandIn.Req r) {
        JsonObject u = wechatUser(r.p("code"));
        return u == null ? StandIn.fail(400, "微信授权失败") : StandIn.ok("登录成功", session(u, r.p("channel")));
    }

    /** POST sdk.example/api/auth/channel/wechat with is_bind_wechat=1: a WeChat code binds the signed-in user. */
    static Object bindWechat(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        if (r.p("code").isEmpty()) {
            return StandIn.fail(400, "授权失败");
        }
        u.addProperty("is_bind_wechat", 1);
        return StandIn.ok("绑定成功", new JsonObject());
    }

    /** POST sdk.example/api/auth/phone/aliyun (token, channel, market) → AliyunTokenBean of the carrier's number. */
    static Object phone(StandIn.Req r) {
        String phone = StandIn.str(s(), "sim_phone");
        if (r.p("token").isEmpty() || phone.isEmpty()) {
            return StandIn.fail(400, "一键登录失败,请换其他方式登录");
        }
        JsonObject u = StandIn.user("phone", phone);
        if (u == null) {
            u = StandIn.newUser("phone", phone, "用户");
        }
        return StandIn.ok("登录成功", session(u, r.p("channel")));
    }

    /** GET sdk.example/api/player?game_id → PlayerInfoBean: the user, its level balance, bind flags and role. */
    static Object player(StandIn.Req r) {
        JsonObject u = StandIn.user(r);
        if (u == null) {
            return StandIn.denied();
        }
        JsonObject d = StandIn.shown(u);
        d.addProperty("username", StandIn.str(u, "accountname"));
        d.addProperty("player_id", StandIn.str(u, "id"));
        d.addProperty("level_red_bag_money", String.format("%.2f", StandIn.num(StandIn.money(u), "level")));
        JsonObject game = new JsonObject();
        game.add("player_id", u.get("id"));
        if (!r.p("game_id").isEmpty()) {
            game.addProperty("game_id", Integer.parseInt(r.p("game_id")));
        }
        game.addProperty("role_name", StandIn.str(u, "role_name"));
        game.addProperty("server_name", StandIn.str(u, "server_name"));
        game.add("level", u.get("level"));
        d.add("game_data", game);
        return StandIn.ok("success", d);
    }
}
