package server;

// Stand-in routes of step 3: WeChat login (wx/login and auth/channel/wechat with is_bind_wechat=0), the
// one-tap phone login (auth/phone/aliyun) and the player info. State "step3": wechat_codes maps each
// auth code WeChat has handed out to the WeChat account (unionid) it stands for, used once; sim_phone is
// the number the carrier reports for any one-tap token; game_url is the game's entry page.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Step3Routes {

    private Step3Routes() {
    }

    static void register() {
        StandIn.on("POST sdk.example/api/wx/login", Step3Routes::wxLogin);
        StandIn.Route bind = StandIn.ROUTES.get("POST sdk.example/api/auth/channel/wechat");
        StandIn.on("POST sdk.example/api/auth/channel/wechat", r -> "0".equals(r.p("is_bind_wechat")) ? wechat(r)
                : bind != null ? bind.answer(r) : StandIn.fail(404, "no route: wechat bind"));
        StandIn.on("POST sdk.example/api/auth/phone/aliyun", Step3Routes::phone);
        StandIn.Route player = StandIn.ROUTES.get("GET sdk.example/api/player");
        StandIn.on("GET sdk.example/api/player", r -> player(r, player));
    }

    static JsonObject s() {
        return StandIn.state.getAsJsonObject("step3");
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
        return u != null ? u : newUser("unionid", unionid, "微信用户");
    }

    static JsonObject newUser(String field, String value, String nickname) {
        JsonArray users = StandIn.state.getAsJsonArray("users");
        int id = 1;
        for (JsonElement e : users) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject u = StandIn.state.getAsJsonObject("new_user").deepCopy();
        u.addProperty(field, value);
        u.addProperty("id", id);
        u.addProperty("nickname", nickname + id);
        u.addProperty("accountname", "player" + id);
        u.addProperty("token", "token-" + id);
        users.add(u);
        return u;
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

    /** POST sdk.example/api/auth/phone/aliyun (token, channel, market) → AliyunTokenBean of the carrier's number. */
    static Object phone(StandIn.Req r) {
        String phone = StandIn.str(s(), "sim_phone");
        if (r.p("token").isEmpty() || phone.isEmpty()) {
            return StandIn.fail(400, "一键登录失败,请换其他方式登录");
        }
        JsonObject u = StandIn.user("phone", phone);
        if (u == null) {
            u = newUser("phone", phone, "用户");
        }
        return StandIn.ok("登录成功", session(u, r.p("channel")));
    }

    /** GET sdk.example/api/player?game_id (header token = user_token) → PlayerInfoBean of that user. */
    static Object player(StandIn.Req r, StandIn.Route earlier) {
        JsonObject u = StandIn.user("user_token", r.header("token"));
        if (u == null) {
            return earlier != null ? earlier.answer(r) : StandIn.fail(401, "登录已失效,请重新登录");
        }
        JsonObject d = new JsonObject();
        for (String f : new String[]{"id", "nickname", "head_img", "phone", "token"}) {
            d.addProperty(f, StandIn.str(u, f));
        }
        d.addProperty("username", StandIn.str(u, "accountname"));
        d.addProperty("player_id", StandIn.str(u, "id"));
        JsonObject game = new JsonObject();
        game.addProperty("player_id", u.get("id").getAsInt());
        game.addProperty("game_id", Integer.parseInt(r.p("game_id")));
        game.addProperty("role_name", StandIn.str(u, "nickname"));
        d.add("game_data", game);
        return StandIn.ok("success", d);
    }
}
