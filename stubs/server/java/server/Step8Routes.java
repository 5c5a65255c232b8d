package server;

// Step 8's routes of the stand-in: invitation code, video tasks, energy history, preheat and plane stars.
// State under "step8" in data.json; each claim changes it and is written to the history.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class Step8Routes {

    static void register() {
        StandIn.on("POST sdk.example/api/invite/bind", Step8Routes::bind);
        StandIn.on("POST sdk.example/api/video/task", r -> signedIn(r, Step8Routes::tasks));
        StandIn.on("POST sdk.example/api/video/task/receive", r -> signedIn(r, Step8Routes::taskReceive));
        StandIn.on("POST sdk.example/api/luck/log", r -> signedIn(r, Step8Routes::log));
        StandIn.on("POST sdk.example/api/preheat/info", r -> signedIn(r, Step8Routes::preheat));
        StandIn.on("POST sdk.example/api/preheat/receive", r -> signedIn(r, Step8Routes::preheatReceive));
        StandIn.on("POST sdk.example/api/star/status", r -> signedIn(r, q -> StandIn.ok("success", s().get("stars"))));
        StandIn.on("POST sdk.example/api/star/receive", r -> signedIn(r, Step8Routes::starReceive));
    }

    static JsonObject s() {
        return StandIn.state.getAsJsonObject("step8");
    }

    static Object signedIn(StandIn.Req r, StandIn.Route route) {
        return StandIn.user("token", r.header("token")) == null ? StandIn.fail(401, "登录已失效,请重新登录") : route.answer(r);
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
            JsonArray users = StandIn.state.getAsJsonArray("users");
            int id = 1;
            for (JsonElement e : users) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            u = StandIn.state.getAsJsonObject("new_user").deepCopy();
            u.addProperty("id", id);
            u.addProperty("nickname", "用户" + id);
            u.addProperty("accountname", "player" + id);
            u.addProperty("unionid", r.p("unionid"));
            u.addProperty("token", Long.toHexString(StandIn.RANDOM.nextLong()) + Long.toHexString(StandIn.RANDOM.nextLong()));
            users.add(u);
        } else if (u.has("inviter")) {
            return StandIn.fail(400, "已绑定过邀请码");
        }
        u.add("inviter", inviter);
        return StandIn.ok("绑定成功", StandIn.shown(u));
    }

    static Object tasks(StandIn.Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("energy", s().get("energy").getAsString());
        d.add("list", s().get("tasks"));
        return StandIn.ok("success", d);
    }

    /** type: that task, once watched (status 1), gives its energy and is claimed (2). */
    static Object taskReceive(StandIn.Req r) {
        for (JsonElement e : s().getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (StandIn.str(t, "type").equals(r.p("type"))) {
                if (t.get("status").getAsInt() != 1) {
                    return StandIn.fail(400, t.get("status").getAsInt() == 2 ? "已领取" : "请先观看视频");
                }
                t.addProperty("status", 2);
                return gain(StandIn.str(t, "title"), t.get("energy").getAsInt());
            }
        }
        return StandIn.fail(400, "任务不存在");
    }

    /** page (from 1): that page of the history, newest first. */
    static Object log(StandIn.Req r) {
        int size = s().get("page_size").getAsInt();
        int page = Math.max(1, Integer.parseInt(r.p("page").isEmpty() ? "1" : r.p("page")));
        JsonArray all = s().getAsJsonArray("log");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return StandIn.ok("success", d);
    }

    static Object preheat(StandIn.Req r) {
        JsonObject p = s().getAsJsonObject("preheat");
        JsonObject d = new JsonObject();
        d.addProperty("status", p.get("status").getAsInt());
        d.addProperty("energy", s().get("energy").getAsString());
        d.add("star", p.get("star"));
        return StandIn.ok("success", d);
    }

    /** The preheat reward: once (status 0 → 1). */
    static Object preheatReceive(StandIn.Req r) {
        JsonObject p = s().getAsJsonObject("preheat");
        if (p.get("status").getAsInt() != 0) {
            return StandIn.fail(400, "今日已领取");
        }
        p.addProperty("status", 1);
        return gain("预热奖励", p.get("reward").getAsInt());
    }

    /** type: that plane's star, when it can be claimed (status 1), is claimed (2). */
    static Object starReceive(StandIn.Req r) {
        for (JsonElement e : s().getAsJsonArray("stars")) {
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
    static Object gain(String title, int energy) {
        s().addProperty("energy", s().get("energy").getAsInt() + energy);
        JsonObject entry = new JsonObject();
        entry.addProperty("title", title);
        entry.addProperty("num", "+" + energy);
        entry.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        JsonArray log = new JsonArray();
        log.add(entry);
        log.addAll(s().getAsJsonArray("log"));
        s().add("log", log);
        JsonObject d = new JsonObject();
        d.addProperty("energy", s().get("energy").getAsString());
        return StandIn.ok("领取成功", d);
    }
}
