package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Test support: finds views, talks to the server stand-in (through the proxy settings) and waits for the app. */
public final class Support {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String call(String method, String url, String json) {
        RequestBody body = json == null ? null : RequestBody.create(MediaType.get("application/json"), json);
        try (okhttp3.Response r = CLIENT.newCall(new Request.Builder().url(url).method(method, body).build()).execute()) {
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
}
