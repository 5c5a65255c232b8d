package com.PrineTix.AboveStramer1.step7;

import app.Support;

import static org.robolectric.Shadows.shadowOf;

import allbase.m.GameUser;
import allbase.utils.UserDataManager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.shadows.ShadowDialog;

/** Step 7 test support: the stand-in over HTTP (through the proxy settings), the signed-in user, waiting. */
final class Step7 {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** A call as user 1001 (the app's own routes read its token). */
    static String call(String method, String url, String json) {
        RequestBody body = json == null ? null : RequestBody.create(MediaType.get("application/json"), json);
        Request request = new Request.Builder().url(url).header("token", "token-1001").method(method, body).build();
        try (okhttp3.Response r = CLIENT.newCall(request).execute()) {
            return r.body().string();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stand-in back to its data, user 1001 signed in, no player info cached. */
    static void start() {
        call("POST", "http://standin.example/reset", "{}");
        GameUser user = new GameUser();
        user.setToken("token-1001");
        user.setUserToken("token-1001");
        UserDataManager.getInstance().savaUser(user);
        PlayerInfoManager.INSTANCE.setPlayerInfo(null);
        try { // a click in the previous test may have left ButterKnife's debounce closed
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(String key, String json) {
        call("POST", "http://standin.example/state?key=step7.accounts.1001." + key, json);
    }

    static String get(String key) {
        return call("GET", "http://standin.example/state?key=step7.accounts.1001." + key, null);
    }

    static String requests() {
        return call("GET", "http://standin.example/requests", null);
    }

    static void await(BooleanSupplier done) {
        Support.await(done, Duration.ofMillis(10));
    }

    /** Lets the main looper run what is due (ButterKnife re-opens its debounce after each click). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the amounts, taps the one at position (sorted ascending), then the button. */
    static void withdraw(Activity a, int position, int button) {
        RecyclerView list = a.findViewById(R.id.money_list);
        await(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a showing dialog whose message contains text. */
    static void awaitMessage(String text) {
        try {
            await(() -> message().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no message " + text + ", showing: " + message() + ", calls: " + requests());
        }
    }

    static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() || d.findViewById(R.id.error_msg) == null ? ""
                : ((TextView) d.findViewById(R.id.error_msg)).getText().toString();
    }
}
