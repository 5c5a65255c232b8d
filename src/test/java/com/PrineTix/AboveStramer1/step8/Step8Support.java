package com.PrineTix.AboveStramer1.step8;

import app.Support;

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

import org.junit.Before;

/** Step 8 tests: a fresh stand-in with user 1001 signed in, and ways to wait for and read the screens. */
abstract class Step8Support {

    @Before
    public void signIn() throws Exception {
        Support.reset();
        GameUser user = new GameUser();
        user.setToken("token-1001");
        user.setUserToken("token-1001");
        user.setAccountname("player1001");
        UserDataManager.getInstance().savaUser(user);
    }

    static void waitFor(BooleanSupplier done) {
        Support.await(done, Duration.ofMillis(20));
    }

    /** How many calls the stand-in had to that path. */
    static int calls(String path) {
        return Support.call("GET", "http://standin.example/requests", null).split(path + "\"", -1).length - 1;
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
