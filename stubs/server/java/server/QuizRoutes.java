package server;

// Stand-in routes for the quiz module's servers (app.example and quiz.example): phone login by
// password or SMS code, SMS codes, registration. Accounts live under state.quiz.users; codes go
// into the shared state.sms (read by standin.example/last_sms).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class QuizRoutes {

    static void register() {
        for (String host : new String[] {"app.example", "quiz.example"}) {
            StandIn.on("POST " + host + "/api/Phone/phone_login", QuizRoutes::login);
            StandIn.on("POST " + host + "/api/Sendsms/index", QuizRoutes::sendSms);
            StandIn.on("POST " + host + "/api/Phone/phone_reg", QuizRoutes::register);
        }
    }

    static JsonObject account(String mobile) {
        for (JsonElement e : StandIn.state.getAsJsonObject("quiz").getAsJsonArray("users")) {
            if (mobile.equals(StandIn.str(e.getAsJsonObject(), "mobile"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** True when code is the last one sent to mobile; a matching code is used up. */
    static boolean takeCode(String mobile, String code) {
        JsonObject sms = StandIn.state.getAsJsonObject("sms");
        if (code.isEmpty() || !sms.has(mobile) || !StandIn.str(sms, mobile).equals(code)) {
            return false;
        }
        sms.remove(mobile);
        return true;
    }

    static JsonObject mobileData(String mobile) {
        JsonObject d = new JsonObject();
        d.addProperty("mobile", mobile);
        return d;
    }

    /** Phone/phone_login (mobile, para, type): type 0 checks para as the password, type 1 as the last code. */
    static Object login(StandIn.Req r) {
        String mobile = r.p("mobile");
        JsonObject u = account(mobile);
        if (u == null) {
            return StandIn.fail(400, "该手机号未注册");
        }
        if ("1".equals(r.p("type"))) {
            if (!takeCode(mobile, r.p("para"))) {
                return StandIn.fail(400, "验证码错误");
            }
        } else if (r.p("para").isEmpty() || !StandIn.str(u, "password").equals(r.p("para"))) {
            return StandIn.fail(400, "密码错误");
        }
        return StandIn.ok("登录成功", mobileData(mobile));
    }

    /** Sendsms/index (phone_number, type): type 0 (login) needs an account, type 1 (register) needs none. */
    static Object sendSms(StandIn.Req r) {
        String phone = r.p("phone_number");
        if (!phone.matches("1\\d{10}")) {
            return StandIn.fail(400, "手机号格式不正确");
        }
        boolean registered = account(phone) != null;
        if ("1".equals(r.p("type")) && registered) {
            return StandIn.fail(400, "该手机号已注册");
        }
        if ("0".equals(r.p("type")) && !registered) {
            return StandIn.fail(400, "该手机号未注册");
        }
        String code = String.valueOf(100000 + StandIn.RANDOM.nextInt(900000));
        StandIn.state.getAsJsonObject("sms").addProperty(phone, code);
        return StandIn.ok("验证码已发送", new JsonObject());
    }

    /** Phone/phone_reg (mobile, password, code): checks the code, then creates the account. */
    static Object register(StandIn.Req r) {
        String mobile = r.p("mobile");
        if (mobile.isEmpty() || r.p("password").isEmpty() || r.p("code").isEmpty()) {
            return StandIn.fail(400, "参数错误");
        }
        if (account(mobile) != null) {
            return StandIn.fail(400, "该手机号已注册");
        }
        if (!takeCode(mobile, r.p("code"))) {
            return StandIn.fail(400, "验证码错误");
        }
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("password", r.p("password"));
        JsonArray users = StandIn.state.getAsJsonObject("quiz").getAsJsonArray("users");
        users.add(u);
        return StandIn.ok("注册成功", mobileData(mobile));
    }
}
