/*
 * The three methods show the same short toast, so which one a caller uses changes nothing on
 * screen.
 */
package allbase.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context; init(Context) must run first (MyApplication.onCreate).
 */
public class ToastUtils {
    /**
     * Holds the application context, so the static field does not keep a screen alive. It is null
     * until init, and a toast before then fails.
     */
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void info(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void error(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
