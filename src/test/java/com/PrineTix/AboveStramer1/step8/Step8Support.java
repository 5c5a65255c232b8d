package com.PrineTix.AboveStramer1.step8;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import allbase.m.GameUser;
import allbase.utils.UserDataManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;

/** Step 8 tests: a fresh stand-in with user 1001 signed in, and ways to wait for and read the screens. */
abstract class Step8Support {

    @Before
    public void signIn() throws Exception {
        Request reset = new Request.Builder().url("http://standin.example/reset")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        new OkHttpClient().newCall(reset).execute().close();
        GameUser user = new GameUser();
        user.setToken("token-1001");
        user.setUserToken("token-1001");
        user.setAccountname("player1001");
        UserDataManager.getInstance().savaUser(user);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** How many calls the stand-in had to that path. */
    static int calls(String path) {
        Request r = new Request.Builder().url("http://standin.example/requests").build();
        try (okhttp3.Response response = new OkHttpClient().newCall(r).execute()) {
            return response.body().string().split(path + "\"", -1).length - 1;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    static View row(Activity a, int list, int position) {
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    static int image(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
