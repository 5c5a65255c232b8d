/*
 * Answers the app's HTTP and HTTPS calls inside the test JVM. start builds a CA and a leaf
 * certificate, writes the CA into a PKCS12 trust store, and points the JVM's trust-store and proxy
 * properties at two local MockWebServers: one plain, and one that accepts CONNECT and then
 * switches to TLS. Each request becomes a Req and is logged in calls. It is matched in ROUTES
 * first by "VERB host/path", then by "host/path", and its handler reads and changes the shared
 * JSON state under the class lock. A handler's JSON answer is sent with status 200 and a
 * MockResponse is sent as it is, while a missing route, the down flag or a thrown exception gives
 * 404, 503 or 500.
 */
package server;

// Stand-in for the app's servers (sdk.example, update.example, shop.example, ...), which can't be had
// here. Runs only with the tests and the start program: two MockWebServers behind Java's proxy
// properties answer every call from state kept in memory, seeded from standin/data.json.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class StandIn extends Dispatcher {

    /** One handler per route: returns the JSON answer (a BaseResponse-shaped JsonObject) or a MockResponse. */
    interface Route {
        Object answer(Req r);
    }

    /** Key: "host/path", optionally prefixed by the verb ("POST host/path"). */
    static final Map<String, Route> ROUTES = new LinkedHashMap<>();

    static {
        // control routes for the tests
        on("standin.example/reset", StandIn::reset);
        on("standin.example/state", StandIn::state);
        on("GET standin.example/last_sms", StandIn::lastSms);
        on("GET standin.example/requests", StandIn::requests);
        // launcher
        on("POST update.example/api/version", StandIn::version);
        on("POST sdk.example/api/new/verstion", StandIn::isShow);
        on("GET sdk.example/api/user/info", StandIn::userInfo);
        // shop
        on("POST shop.example/api/phone/phone_new_login", StandIn::shopLogin);
        on("POST shop.example/api/Sendsms/index", StandIn::sendSms);
        on("POST shop.example/api/Phone/login_html_reg", StandIn::shopRegister);
        on("POST shop.example/api/shop/home", StandIn::shopHome);
        on("GET sdk.example/static/wx_qr.png", StandIn::image);
        on("GET sdk.example/static/share.png", StandIn::image);
        LoginRoutes.register();
        GameRoutes.register();
        DrawerRoutes.register();
        RedPacketRoutes.register();
        WithdrawalRoutes.register();
        PresenterRoutes.register();
        RandomBagRoutes.register();
        QuizRoutes.register();
    }

    static void on(String key, Route route) {
        ROUTES.put(key, route);
    }

    static final Gson GSON = new Gson();
    static final Random RANDOM = new SecureRandom();
    static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    static JsonObject state;
    static final List<String> calls = new ArrayList<>();

    // ---------------------------------------------------------------- start

    /** Starts the stand-in once per JVM (the flag is a system property, so the sandbox's copy sees it too). */
    public static synchronized void start() {
        if (Boolean.getBoolean("standin.started")) {
            return;
        }
        try {
            reset(null);
            File target = targetDir();
            target.mkdirs();
            HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0)
                    .commonName("stand-in CA").build();
            HeldCertificate leaf = new HeldCertificate.Builder().signedBy(ca).commonName("*.example")
                    .addSubjectAlternativeName("*.example").addSubjectAlternativeName("*.sdk.example").build();
            HandshakeCertificates certs = new HandshakeCertificates.Builder()
                    .heldCertificate(leaf, ca.certificate()).build();

            char[] password = "standin".toCharArray();
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, password);
            trust.setCertificateEntry("standin-ca", ca.certificate());
            File store = new File(target, "standin-truststore.p12");
            try (OutputStream out = new FileOutputStream(store)) {
                trust.store(out, password);
            }
            System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

            SERVER_LOG.setLevel(Level.WARNING);
            InetAddress local = InetAddress.getByName("127.0.0.1");
            MockWebServer plain = new MockWebServer();
            plain.setDispatcher(new StandIn(false));
            plain.start(local, 0);
            MockWebServer tunnel = new MockWebServer();
            tunnel.useHttps(certs.sslSocketFactory(), true);
            tunnel.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            tunnel.setDispatcher(new StandIn(true));
            tunnel.start(local, 0);

            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(plain.getPort()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(tunnel.getPort()));

            // Bring up the JDK's TLS stack now, before Robolectric puts Conscrypt first.
            SSLContext.getDefault().createSSLEngine();
            certs.sslContext().createSSLEngine();

            System.setProperty("standin.dir", target.getAbsolutePath());
            System.setProperty("standin.started", "true");
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** The build directory: the parent of the test-classes folder this class was loaded from. */
    static File targetDir() {
        try {
            File classes = new File(StandIn.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return classes.getParentFile();
        } catch (Exception e) {
            return new File("target");
        }
    }

    // ---------------------------------------------------------------- dispatch

    private final boolean tunnel;

    StandIn(boolean tunnel) {
        this.tunnel = tunnel;
    }

    @Override
    public MockResponse peek() {
        // A tunnel server takes each connection's first request as CONNECT, then switches to TLS.
        return tunnel ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) : super.peek();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        Req r = new Req(request, tunnel);
        synchronized (StandIn.class) {
            calls.add(r.method + " " + r.url);
            String key = r.url.host() + r.url.encodedPath();
            Route route = ROUTES.get(r.method + " " + key);
            if (route == null) {
                route = ROUTES.get(key);
            }
            if (route == null) {
                return json(404, fail(404, "no route: " + r.method + " " + r.url));
            }
            // Setting the state key down to true through standin.example/state makes every route
            // except the standin.example control routes answer 503. The call is still recorded in
            // calls first.
            if (state.has("down") && state.get("down").getAsBoolean() && !r.url.host().equals("standin.example")) {
                return json(503, fail(503, "server down"));
            }
            try {
                Object answer = route.answer(r);
                return answer instanceof MockResponse ? (MockResponse) answer : json(200, answer);
            } catch (RuntimeException e) {
                return json(500, fail(500, e.toString()));
            }
        }
    }

    static MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body instanceof JsonElement ? body.toString() : GSON.toJson(body));
    }

    static JsonObject ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        o.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("error", msg);
        return o;
    }

    /** A request with its target URL rebuilt and its parameters (query, form fields, JSON members) in one map. */
    static final class Req {
        final String method;
        final HttpUrl url;
        final Headers headers;
        final String body;
        final Map<String, String> params = new HashMap<>();
        JsonObject json;

        Req(RecordedRequest request, boolean https) {
            method = request.getMethod();
            headers = request.getHeaders();
            body = request.getBody().clone().readUtf8();
            String target = request.getRequestLine().split(" ")[1];
            HttpUrl absolute = HttpUrl.parse(target);
            url = absolute != null ? absolute
                    : HttpUrl.get((https ? "https://" : "http://") + request.getHeader("Host") + target);
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            String type = request.getHeader("Content-Type");
            if (body.trim().startsWith("{")) {
                json = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else if (type != null && type.contains("form-urlencoded") && !body.isEmpty()) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    params.put(decode(k), decode(v));
                }
            }
        }

        /** A parameter, "" when absent. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String header(String name) {
            String v = headers.get(name);
            return v == null ? "" : v.trim();
        }

        static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    // ---------------------------------------------------------------- state helpers

    static JsonObject config() {
        return state.getAsJsonObject("config");
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject user(String field, String value) {
        if (value.isEmpty()) {
            return null;
        }
        for (JsonElement e : state.getAsJsonArray("users")) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The user a call comes from: found by the token the app sends (the token header, else a token field),
     * which is the session's user_token from a WeChat or one-tap login, or the user's token from a shop login.
     */
    static JsonObject user(Req r) {
        // A token header wins over a token field. A token that matches no user_token is then tried
        // against a shop-login token, and an empty token matches no user.
        String token = r.header("token").isEmpty() ? r.p("token") : r.header("token");
        JsonObject u = user("user_token", token);
        return u != null ? u : user("token", token);
    }

    static Object denied() {
        return fail(401, "登录已失效,请重新登录");
    }

    /** A new user with every record of data.json's new_user, field set to value. */
    static JsonObject newUser(String field, String value, String nickname) {
        JsonArray users = state.getAsJsonArray("users");
        int id = 1;
        for (JsonElement e : users) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject u = state.getAsJsonObject("new_user").deepCopy();
        u.addProperty(field, value);
        u.addProperty("id", id);
        u.addProperty("nickname", nickname + id);
        u.addProperty("role_name", nickname + id);
        u.addProperty("accountname", "player" + id);
        u.addProperty("token", Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
        users.add(u);
        return u;
    }

    /** The user's balances: level, random, partner, anchor, share_income, reg_income. */
    static JsonObject money(JsonObject user) {
        return user.getAsJsonObject("money");
    }

    static double num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || str(o, field).isEmpty() ? 0 : e.getAsDouble();
    }

    /** Adds amount to a figure, kept to the cent. */
    static void add(JsonObject o, String field, double amount) {
        o.addProperty(field, Math.round((num(o, field) + amount) * 100) / 100.0);
    }

    /** One of the user's logs (logs.name), made empty on first use. */
    static JsonArray log(JsonObject user, String name) {
        JsonObject logs = user.getAsJsonObject("logs");
        if (!logs.has(name)) {
            logs.add(name, new JsonArray());
        }
        return logs.getAsJsonArray(name);
    }

    /** Puts row first in the user's log. */
    static void prepend(JsonObject user, String name, JsonObject row) {
        JsonArray rows = new JsonArray();
        rows.add(row);
        rows.addAll(log(user, name));
        user.getAsJsonObject("logs").add(name, rows);
    }

    /** One page of rows: {page, page_count, data, total_count, total_page}; page counts from 1. */
    static JsonObject page(JsonArray rows, Req r, int defaultCount) {
        int p = r.p("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.p("page")));
        int count = r.p("page_count").isEmpty() ? defaultCount : Math.max(1, Integer.parseInt(r.p("page_count")));
        JsonArray data = new JsonArray();
        for (int i = (p - 1) * count; i < Math.min(rows.size(), p * count); i++) {
            data.add(rows.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("page", p);
        d.addProperty("page_count", count);
        d.add("data", data);
        d.addProperty("total_count", rows.size());
        d.addProperty("total_page", (rows.size() + count - 1) / count);
        return ok("success", d);
    }

    /** The user as the app sees it: the plain fields but the password, and total_income, the level balance. */
    static JsonObject shown(JsonObject user) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !e.getKey().equals("password")) {
                copy.add(e.getKey(), e.getValue());
            }
        }
        copy.addProperty("total_income", String.format("%.2f", num(money(user), "level")));
        return copy;
    }

    /** The element at a dotted path such as "config.is_show", or null. */
    static JsonElement at(String path) {
        JsonElement e = state;
        for (String k : path.split("\\.")) {
            if (e != null && e.isJsonArray() && k.matches("\\d+") && Integer.parseInt(k) < e.getAsJsonArray().size()) {
                e = e.getAsJsonArray().get(Integer.parseInt(k));
                continue;
            }
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(k);
        }
        return e;
    }

    // ---------------------------------------------------------------- control routes

    /** Any verb standin.example/reset: all state back to data.json. */
    static Object reset(Req r) {
        try (Reader in = new InputStreamReader(StandIn.class.getResourceAsStream("/standin/data.json"),
                StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read standin/data.json", e);
        }
        calls.clear();
        return ok("reset", null);
    }

    /** GET standin.example/state?key=a.b (users.0.money) reads; POST with a JSON body sets that value. */
    static Object state(Req r) {
        String key = r.p("key");
        if ("POST".equals(r.method)) {
            int dot = key.lastIndexOf('.');
            JsonElement parent = dot < 0 ? state : at(key.substring(0, dot));
            if (key.isEmpty() || parent == null || parent.isJsonPrimitive()) {
                return fail(400, "no such key: " + key);
            }
            if (parent.isJsonArray()) {
                parent.getAsJsonArray().set(Integer.parseInt(key.substring(dot + 1)), JsonParser.parseString(r.body));
            } else {
                parent.getAsJsonObject().add(key.substring(dot + 1), JsonParser.parseString(r.body));
            }
            return ok("set", at(key));
        }
        JsonElement value = key.isEmpty() ? state : at(key);
        return value == null ? fail(404, "no such key: " + key) : ok("ok", value);
    }

    /** GET standin.example/last_sms?phone=...: the last code sent to that phone. */
    static Object lastSms(Req r) {
        JsonElement code = state.getAsJsonObject("sms").get(r.p("phone"));
        return code == null ? fail(404, "no code sent to " + r.p("phone")) : ok("ok", code);
    }

    /** GET standin.example/requests: "VERB url" of every call since the last reset. */
    static Object requests(Req r) {
        return ok("ok", new ArrayList<>(calls));
    }

    // ---------------------------------------------------------------- launcher

    /** POST update.example/api/version (device, version, app) → BaseResponse<VersionInfoBean>. */
    static Object version(Req r) {
        if (r.p("device").isEmpty() || r.p("app").isEmpty()) {
            return fail(400, "参数错误");
        }
        JsonObject c = config();
        JsonObject v = new JsonObject();
        // The id is always "1". version, is_show and extra come from config, not from what the
        // caller sent, and only device and app are echoed back.
        v.addProperty("id", "1");
        v.addProperty("device", r.p("device"));
        v.addProperty("version", str(c, "app_version"));
        v.addProperty("app_name", r.p("app"));
        v.addProperty("app", r.p("app"));
        v.addProperty("is_show", c.has("is_show") ? c.get("is_show").getAsInt() : 1);
        v.addProperty("extra", c.has("extra") ? str(c, "extra") : "0");
        v.addProperty("create_time", str(c, "release_time"));
        v.addProperty("update_time", str(c, "release_time"));
        return ok("success", v);
    }

    /** POST sdk.example/api/new/verstion → IshowBean {code, msg, data:{is_show, is_show_sideslip, app_version}}. */
    static Object isShow(Req r) {
        JsonObject c = config();
        JsonObject d = new JsonObject();
        d.addProperty("is_show", c.has("is_show") ? str(c, "is_show") : "1");
        d.addProperty("is_show_sideslip", c.has("is_show_sideslip") ? str(c, "is_show_sideslip") : "0");
        d.addProperty("app_version", str(c, "app_version"));
        JsonObject o = ok("success", d);
        o.addProperty("message", "success");
        return o;
    }

    /** GET sdk.example/api/user/info (header token) → the user holding that token. */
    static Object userInfo(Req r) {
        JsonObject u = user(r);
        return u == null ? denied() : ok("success", shown(u));
    }

    // ---------------------------------------------------------------- shop

    /** POST shop.example/api/phone/phone_new_login (mobile, password) → BaseResponse<LoginBean>. */
    static Object shopLogin(Req r) {
        if (r.p("mobile").isEmpty() || r.p("password").isEmpty()) {
            return fail(400, "手机号或密码不能为空");
        }
        JsonObject u = user("phone", r.p("mobile"));
        if (u == null || !str(u, "password").equals(r.p("password"))) {
            return fail(400, "账号或密码错误");
        }
        JsonObject d = shown(u);
        d.addProperty("mobile", str(u, "phone"));
        return ok("登录成功", d);
    }

    /** POST shop.example/api/Sendsms/index (phone_number, nc_token, sig, csessionid): records a fresh code. */
    static Object sendSms(Req r) {
        String phone = r.p("phone_number");
        if (!phone.matches("1\\d{10}")) {
            return fail(400, "手机号格式不正确");
        }
        if (r.p("nc_token").isEmpty() || r.p("sig").isEmpty() || r.p("csessionid").isEmpty()) {
            return fail(400, "请先完成滑动验证");
        }
        // The code is only stored under the phone in state.sms, replacing any earlier code, and
        // tests read it back through last_sms. It always has six digits, from 100000 to 999999.
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        state.getAsJsonObject("sms").addProperty(phone, code);
        return ok("验证码已发送", new JsonObject());
    }

    /** POST shop.example/api/Phone/login_html_reg (phone, code, password): checks the code, creates the user. */
    static Object shopRegister(Req r) {
        String phone = r.p("phone");
        if (phone.isEmpty() || r.p("code").isEmpty() || r.p("password").isEmpty()) {
            return fail(400, "参数错误");
        }
        if (user("phone", phone) != null) {
            return fail(400, "该手机号已注册");
        }
        JsonObject sms = state.getAsJsonObject("sms");
        if (!sms.has(phone) || !str(sms, phone).equals(r.p("code"))) {
            return fail(400, "验证码错误");
        }
        // A code works once, because a successful registration removes it. A wrong code leaves it
        // in place for another try.
        sms.remove(phone);
        JsonObject u = newUser("phone", phone, "用户");
        u.addProperty("password", r.p("password"));
        JsonObject d = new JsonObject();
        d.add("id", u.get("id"));
        d.addProperty("mobile", phone);
        return ok("注册成功", d);
    }

    /** POST shop.example/api/shop/home?app_type=3 → HomeBean {code, msg, data: the goods}. */
    static Object shopHome(Req r) {
        return ok("success", state.get("shop_home"));
    }

    /** GET sdk.example/static/…png: the images the answers name (the WeChat task's QR code, the share poster). */
    static Object image(Req r) {
        // Both image routes answer with the same placeholder.png resource, whatever their path.
        try (java.io.InputStream in = StandIn.class.getResourceAsStream("/standin/placeholder.png")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().readFrom(in));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
