package com.PrineTix.AboveStramer1.step6;

import app.Support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import allbase.m.GameUser;
import allbase.utils.UserDataManager;

import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/** Resets the stand-in, signs in user 1001, and waits for the app's network results. */
abstract class Step6Base {
    @Before
    public void signIn() throws Exception {
        call("http://standin.example/reset", "");
        GameUser u = new GameUser();
        u.setId("1001");
        u.setToken("token-1001");
        u.setUserToken("token-1001");
        u.setNickname("测试用户");
        UserDataManager.getInstance().savaUser(u);
    }

    /** Leaves no signed-in user or player behind for other test classes. */
    @After
    public void signOut() {
        UserDataManager.getInstance().savaUser(new GameUser());
        PlayerInfoManager.INSTANCE.setPlayerInfo(null);
    }

    /** GET when body is null, else POST; returns the answer's data. */
    static JsonElement call(String url, String body) {
        return JsonParser.parseString(Support.call(body == null ? "GET" : "POST", url, body)).getAsJsonObject().get("data");
    }

    static JsonElement state(String key) throws Exception {
        return call("http://standin.example/state?key=" + key, null);
    }

    static void setState(String key, Object json) throws Exception {
        call("http://standin.example/state?key=" + key, json.toString());
    }

    static void until(BooleanSupplier done) {
        Support.await(done, Duration.ofMillis(50));
    }

    /** Clicks a view, then runs the main looper (ButterKnife's click guard re-arms there). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks row position of a list as the user would. */
    static void clickRow(RecyclerView list, int position) throws Exception {
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
    }
}
