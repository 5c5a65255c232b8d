/*
 * Tests the invitation code screen, opened with a wx_unionid extra for a signed-in user: a known
 * code finishes it, saves the unionid as the token and starts Main52FourActivity, while an empty
 * or unknown code shows a toast and starts nothing.
 */
package com.PrineTix.AboveStramer1.view;

import static android.os.Looper.getMainLooper;
import static app.Support.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.Support;

import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The invitation code screen. */
@RunWith(RobolectricTestRunner.class)
public class CodeActivityTest {

    @Before
    public void signIn() {
        Support.signIn(Support.user("token-1001"));
    }

    private static Activity open(String unionid) {
        Intent intent = new Intent().putExtra("wx_unionid", unionid);
        return Robolectric.buildActivity(CodeActivity.class, intent).setup().get();
    }

    private static void submit(Activity a, String code) {
        ((EditText) a.findViewById(R.id.code_number_input)).setText(code);
        shadowOf(getMainLooper()).idle(); // lets the button take the next click
        a.findViewById(R.id.code_click).performClick();
    }

    @Test
    public void bindCodeAndGoOn() throws Exception {
        Activity a = open("union-new");
        submit(a, "52A001");
        await(a::isFinishing, Duration.ofMillis(20));
        // The token saved is the unionid from the extra, not the signed-in user's token-1001.
        assertEquals("union-new", MyApplication.userInfoSP.getString("token"));
        assertEquals("com.PrineTix.AboveStramer1.Main52FourActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrUnknownCodeIsRefused() throws Exception {
        Activity a = open("union-new");
        submit(a, "");
        // The empty code is refused with no wait, so the toast is read right after the click; the
        // unknown code needs the await below.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        submit(a, "NOPE");
        await(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()), Duration.ofMillis(20));
        // Neither refusal started a screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
