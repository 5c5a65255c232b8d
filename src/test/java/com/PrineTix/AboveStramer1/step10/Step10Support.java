package com.PrineTix.AboveStramer1.step10;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Shared steps of the step 10 tests: the stand-in's control routes and waiting for results. */
abstract class Step10Support {

    static String standIn(String method, String path) throws Exception {
        Request.Builder b = new Request.Builder().url("http://standin.example/" + path);
        if ("POST".equals(method)) {
            b.post(RequestBody.create(MediaType.parse("application/json"), "{}"));
        }
        try (okhttp3.Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    /** The last SMS code the stand-in sent to phone. */
    static String lastSms(String phone) throws Exception {
        return standIn("GET", "last_sms?phone=" + phone).replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.performClick());
    }
}
