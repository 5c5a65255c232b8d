package server;

// Stand-in routes of the presenter screens: invitation code, video tasks, energy history, preheat and plane
// stars. The invitation codes, page size and preheat reward are under "presenter" in data.json; the energy,
// video_tasks, preheat, stars and the history (logs.energy) are the user's own. Each claim changes them and
// is written to the history.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class PresenterRoutes {

    /** A route for a signed-in user. */
    interface UserRoute {
        Object answer(StandIn.Req r, JsonObject u);
    }

    static void register() {
        StandIn.on("POST sdk.example/api/invite/bind", PresenterRoutes::bind);
        StandIn.on("POST sdk.example/api/video/task", r -> signedIn(r, PresenterRoutes::tasks));
        StandIn.on("POST sdk.example/api/video/task/receive", r -> signedIn(r, PresenterRoutes::taskReceive));
        StandIn.on("POST sdk.example/api/luck/log", r -> signedIn(r, PresenterRoutes::log));
        StandIn.on("POST sdk.example/api/preheat/info", r -> signedIn(r, PresenterRoutes::preheat));
        StandIn.on("POST sdk.example/api/preheat/receive", r -> signedIn(r, PresenterRoutes::preheatReceive));
        StandIn.on("POST sdk.example/api/star/status", r -> signedIn(r, (q, u) -> StandIn.ok("success", u.get("stars"))));
        StandIn.on("POST sdk.example/api/star/receive", r -> signedIn(r, PresenterRoutes::starReceive));
    }

    static JsonObject s() {
        return StandIn.state.getAsJsonObject("presenter");
    }

    static Object signedIn(StandIn.Req r, UserRoute route) {
        JsonObject u = StandIn.user(r);
        return u == null ? StandIn.denied() : route.answer(r, u);
    }

    /** code (an invitation code) and unionid: the user with that unionid, made if new, is bound to the inviter. */
    static Object bind(StandIn.Req r) {
        JsonElement inviter = s().getAsJsonObject("invite_codes").get(r.p("code").toUpperCase());
        if (r.p("unionid").isEmpty()) {
            return StandIn.fail(400, "参数错误");
        }
        if (inviter == null) {
            return StandIn.fail(400, "邀请码无效");
        }
        JsonObject u = StandIn.user("unionid", r.p("unionid"));
        if (u == null) {
            u = StandIn.newUser("unionid", r.p("unionid"), "用户");
        } else if (u.has("inviter")) {
            return StandIn.fail(400, "已绑定过邀请码");
        }
        u.add("inviter", inviter);
        return StandIn.ok("绑定成功", StandIn.shown(u));
    }

    static Object tasks(StandIn.Req r, JsonObject u) {
        JsonObject d = new JsonObject();
        d.addProperty("energy", u.get("energy").getAsString());
        d.add("list", u.get("video_tasks"));
        return StandIn.ok("success", d);
    }

    /** type: that task, once watched (status 1), gives its energy and is claimed (2). */
    static Object taskReceive(StandIn.Req r, JsonObject u) {
        for (JsonElement e : u.getAsJsonArray("video_tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (StandIn.str(t, "type").equals(r.p("type"))) {
                if (t.get("status").getAsInt() != 1) {
                    return StandIn.fail(400, t.get("status").getAsInt() == 2 ? "已领取" : "请先观看视频");
                }
                t.addProperty("status", 2);
                return gain(u, StandIn.str(t, "title"), t.get("energy").getAsInt());
            }
        }
        return StandIn.fail(400, "任务不存在");
    }

    /** page (from 1): that page of the history, newest first. */
    static Object log(StandIn.Req r, JsonObject u) {
        int size = s().get("page_size").getAsInt();
        int page = Math.max(1, Integer.parseInt(r.p("page").isEmpty() ? "1" : r.p("page")));
        JsonArray all = StandIn.log(u, "energy");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return StandIn.ok("success", d);
    }

    static Object preheat(StandIn.Req r, JsonObject u) {
        JsonObject p = u.getAsJsonObject("preheat");
        JsonObject d = new JsonObject();
        d.addProperty("status", p.get("status").getAsInt());
        d.addProperty("energy", u.get("energy").getAsString());
        d.add("star", p.get("star"));
        return StandIn.ok("success", d);
    }

    /** The preheat reward: once (status 0 → 1). */
    static Object preheatReceive(StandIn.Req r, JsonObject u) {
        JsonObject p = u.getAsJsonObject("preheat");
        if (p.get("status").getAsInt() != 0) {
            return StandIn.fail(400, "今日已领取");
        }
        p.addProperty("status", 1);
        return gain(u, "预热奖励", s().get("preheat_reward").getAsInt());
    }

    /** type: that plane's star, when it can be claimed (status 1), is claimed (2). */
    static Object starReceive(StandIn.Req r, JsonObject u) {
        for (JsonElement e : u.getAsJsonArray("stars")) {
            JsonObject star = e.getAsJsonObject();
            if (StandIn.str(star, "type").equals(r.p("type"))) {
                if (star.get("status").getAsInt() != 1) {
                    return StandIn.fail(400, "当前不可领取");
                }
                star.addProperty("status", 2);
                return StandIn.ok("领取成功", new JsonObject());
            }
        }
        return StandIn.fail(400, "飞机不存在");
    }

    /** Adds energy and writes it first in the history. */
    static Object gain(JsonObject u, String title, int energy) {
        u.addProperty("energy", u.get("energy").getAsInt() + energy);
        JsonObject entry = new JsonObject();
        entry.addProperty("title", title);
        entry.addProperty("num", "+" + energy);
        entry.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        StandIn.prepend(u, "energy", entry);
        JsonObject d = new JsonObject();
        d.addProperty("energy", u.get("energy").getAsString());
        return StandIn.ok("领取成功", d);
    }
}
