package app;

import static org.robolectric.Shadows.shadowOf;

import allbase.m.GameUser;
import allbase.utils.UserDataManager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.shadows.ShadowDialog;

/** Test support: finds views, talks to the server stand-in (through the proxy settings), signs users in and waits for the app. */
public final class Support {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** headers: name, value, ... (the app's own routes read the user's token from one). */
    public static String call(String method, String url, String json, String... headers) {
        RequestBody body = json == null ? null : RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder request = new Request.Builder().url(url).method(method, body);
        for (int i = 0; i < headers.length; i += 2) request.header(headers[i], headers[i + 1]);
        try (okhttp3.Response r = CLIENT.newCall(request.build()).execute()) {
            return r.body().string();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** All stand-in state back to its data file. */
    public static void reset() {
        call("POST", "http://standin.example/reset", "{}");
    }

    public static void set(String key, String jsonValue) {
        call("POST", "http://standin.example/state?key=" + key, jsonValue);
    }

    public static String get(String key) {
        return call("GET", "http://standin.example/state?key=" + key, null);
    }

    /** The data of get(key). */
    public static JsonElement state(String key) {
        return JsonParser.parseString(get(key)).getAsJsonObject().get("data");
    }

    /** The last SMS code the stand-in sent to phone, or "" if none was sent. */
    public static String lastSms(String phone) {
        JsonElement code = JsonParser.parseString(call("GET", "http://standin.example/last_sms?phone=" + phone, null)).getAsJsonObject().get("data");
        return code == null ? "" : code.getAsString();
    }

    /** The calls the stand-in had since its last reset. */
    public static String requests() {
        return call("GET", "http://standin.example/requests", null);
    }

    /** A user as a login with that token leaves it. */
    public static GameUser user(String token) {
        GameUser user = new GameUser();
        user.setToken(token);
        user.setUserToken(token);
        return user;
    }

    /** The stand-in back to its data, no player info cached, ButterKnife's click guard open, and the user signed in. */
    public static void signIn(GameUser user) {
        reset();
        PlayerInfoManager.INSTANCE.setPlayerInfo(null);
        try { // a click in the previous test may have left the guard closed
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        UserDataManager.getInstance().savaUser(user);
    }

    /** Lets the answers still on their way arrive (user_info saves the user), then leaves no user or player signed in. */
    public static void signOut() {
        for (int i = 0; i < 3; i++) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        UserDataManager.getInstance().savaUser(new GameUser());
        PlayerInfoManager.INSTANCE.setPlayerInfo(null);
    }

    /** Runs the main looper until the condition holds (background calls post their answers there). */
    public static void await(BooleanSupplier done) {
        await(done, Duration.ZERO);
    }

    /** The same, moving the looper's clock on by clockStep each round (for timers and animations). */
    public static void await(BooleanSupplier done, Duration clockStep) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            if (clockStep.isZero()) shadowOf(Looper.getMainLooper()).idle();
            else shadowOf(Looper.getMainLooper()).idleFor(clockStep);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clicks a view, then runs the main looper (ButterKnife's click guard re-opens there). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On a withdrawal screen: waits for the amounts, taps the one at position (sorted ascending), then the button. */
    public static void withdraw(Activity a, int position, int button) {
        RecyclerView list = a.findViewById(R.id.money_list);
        await(() -> list.getChildCount() > position, Duration.ofMillis(10));
        click(list.getChildAt(position));
        click(a.findViewById(button));
    }

    /** Lays a list out so its rows exist to be tapped. */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1500);
    }

    /** The first view of the given type under root, breadth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (type.isInstance(v)) return type.cast(v);
            if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) queue.add(((ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of the TextView with that id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The showing dialog holding a text that contains s, or null. */
    public static Dialog dialogWith(String s) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && has(d.getWindow().getDecorView(), s)) {
                return d;
            }
        }
        return null;
    }

    private static boolean has(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The message of the showing error dialog, or "". */
    public static String errorMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() || d.findViewById(R.id.error_msg) == null ? ""
                : ((TextView) d.findViewById(R.id.error_msg)).getText().toString();
    }
}
