/*
 * Runs the app's launcher activity under Robolectric and follows each activity it starts. It idles
 * the main looper in short steps until no new activity has started for QUIET_MS, or until TOTAL_MS
 * has passed since the start. Each time a start is seen, the current screen's view tree, latest
 * dialog and toast are printed and a screenshot is saved. Then the new activity is built, and the
 * old one is paused and stopped. An intent that resolves to nothing in the app is only printed and
 * leaves the current screen in place.
 */
package server;

// The start program: opens the manifest's launcher screen under Robolectric, with the stand-in server
// (see StandIn) in place of the app's servers, and follows the screens it opens. For each screen it
// prints the view tree and saves a screenshot to target/screens/NN-ClassName.png.
// Run: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final long QUIET_MS = 2_000;
    private static final long TOTAL_MS = 30_000;

    private Application app;
    private File screens;
    private int shots;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        screens = new File(System.getProperty("standin.dir", "target"), "screens");
        screens.mkdirs();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        ActivityController<? extends Activity> current = open(launch);
        long begin = System.currentTimeMillis();
        long changed = begin;
        while (System.currentTimeMillis() - changed < QUIET_MS && System.currentTimeMillis() - begin < TOTAL_MS) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(current.get()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null) {
                continue;
            }
            show(current.get());
            ActivityController<? extends Activity> opened = open(next);
            if (opened != null) {
                leave(current);
                current = opened;
            }
            changed = System.currentTimeMillis();
        }
        show(current.get());
        System.out.println(current.get().isFinishing() ? "(the last screen has finished)" : "(settled)");
    }

    /** Builds and shows the activity an intent names; null when it names nothing in the app. */
    private ActivityController<? extends Activity> open(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        if (component == null) {
            System.out.println("--> (outside the app) " + intent);
            return null;
        }
        System.out.println("--> " + component.getClassName());
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void leave(ActivityController<? extends Activity> controller) {
        try {
            controller.pause().stop();
            if (controller.get().isFinishing()) {
                controller.destroy();
            }
        } catch (RuntimeException e) {
            System.out.println("(leaving " + controller.get().getClass().getSimpleName() + ": " + e + ")");
        }
    }

    private void show(Activity activity) throws Exception {
        System.out.println("=== " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        print(decor, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog " + dialog.getClass().getSimpleName() + "]");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("  [toast] " + toast);
        }
        File file = new File(screens, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        save(activity, decor, file);
        System.out.println("  [screenshot] " + file);
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append('"');
            if (text.length() == 0 && text.getHint() != null) {
                line.append(" hint=\"").append(text.getHint()).append('"');
            }
        }
        int visibility = view.getVisibility();
        line.append(visibility == View.VISIBLE ? " visible" : visibility == View.GONE ? " gone" : " invisible");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(Activity activity, View decor, File file) throws Exception {
        int width = decor.getWidth();
        int height = decor.getHeight();
        // A decor view that has not been laid out yet has zero size, so it is measured and laid
        // out at the display's full size before drawing.
        if (width == 0 || height == 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
