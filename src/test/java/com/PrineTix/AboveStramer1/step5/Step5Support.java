package com.PrineTix.AboveStramer1.step5;

import app.Support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import allbase.m.GameUser;
import allbase.utils.UserDataManager;

import com.PrineTix.AboveStramer1.game_four.view.GameFourLeftViewNew;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;

/** Talks to the stand-in, signs a seed user in, waits for results and hosts the drawer as Main52FourActivity builds it. */
final class Step5Support {
    /** Builds the drawer the way Main52FourActivity does and loads it, as opening the drawer does. */
    public static class Host extends Activity {
        GameFourLeftViewNew left;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            left = new GameFourLeftViewNew(this);
            left.setActivity(this);
            setContentView(left);
            left.setDrawerConsumer(new DrawerConsumer());
            left.initValue();
        }
    }

    static JsonElement standIn(String path, String setJson) {
        String answer = Support.call(setJson == null ? "GET" : "POST", "http://standin.example/" + path, setJson);
        return JsonParser.parseString(answer).getAsJsonObject().get("data");
    }

    /** Resets the stand-in, applies the key/value pairs and signs in the user with that token. */
    static void signIn(String token, String... sets) throws Exception {
        standIn("reset", "{}");
        for (int i = 0; i < sets.length; i += 2) {
            standIn("state?key=" + sets[i], sets[i + 1]);
        }
        GameUser user = new GameUser();
        user.setToken(token);
        user.setUserToken(token);
        UserDataManager.getInstance().savaUser(user);
    }

    /** Lets the answers still on their way arrive (user_info saves the user), then leaves no user signed in. */
    static void signOut() throws Exception {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        UserDataManager.getInstance().savaUser(new GameUser());
    }

    static void await(Callable<Boolean> done) {
        Support.await(() -> {
            try {
                return done.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The showing dialog holding a text that contains s, or null. */
    static Dialog dialogWith(String s) {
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
}
