package com.PrineTix.AboveStramer1.step10;

import app.Support;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

/** Shared steps of the step 10 tests: the stand-in's control routes and waiting for results. */
abstract class Step10Support {

    static String standIn(String method, String path) {
        return Support.call(method, "http://standin.example/" + path, "POST".equals(method) ? "{}" : null);
    }

    /** The last SMS code the stand-in sent to phone. */
    static String lastSms(String phone) throws Exception {
        return standIn("GET", "last_sms?phone=" + phone).replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
    }

    static void waitFor(BooleanSupplier done) {
        Support.await(done);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.performClick());
    }
}
