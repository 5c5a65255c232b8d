/*
 * Robolectric tests for NewPeopleCodeActivity, the gift-code list of user 1001. open signs in,
 * builds the screen, waits until the adapter holds three gifts and lays the list out so that rows
 * have view holders to click. Row 1 is a gift the user can claim, and its code goes to the
 * clipboard. Row 0 needs an anchor code bound through a form, and row 2 is not yet reached.
 * tearDown signs out so no user is carried into other classes.
 */
package com.PrineTix.AboveStramer1.game_four;

import static app.Support.await;
import static app.Support.dialogWith;
import static app.Support.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.Support;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.adapter.CodeAdapter;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewPeopleCodeActivityTest {
    /**
     * Set by open; each test must call open before using it or list.
     */
    private NewPeopleCodeActivity activity;
    private RecyclerView list;

    /** Opens the gift list for user 1001 (level 25) and waits for its three gifts. */
    private void open() {
        Support.signIn(Support.user("token-1001"));
        activity = Robolectric.buildActivity(NewPeopleCodeActivity.class).setup().get();
        list = activity.findViewById(R.id.list_view);
        // the screen loads through autoRefresh, whose pull animation needs the clock to run
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Each poll advances the main looper by 10 ms, letting the refresh animation and the
            // load finish until the three gifts arrive.
            return list.getAdapter().getItemCount() == 3;
        });
        // Lays the list out so findViewHolderForAdapterPosition returns holders rather than null.
        layOut(list);
    }

    private String clip() {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns "" when nothing has been copied, so the await conditions can compare it without
        // a null check.
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : "";
    }

    @After
    public void tearDown() {
        Support.signOut();
    }

    @Test
    public void claimsAGiftCodeOntoTheClipboard() throws Exception {
        open();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> dialogWith("领取成功！") != null && "LB2-1001".equals(clip()));
        CodeAdapter adapter = (CodeAdapter) list.getAdapter();
        // After a claim, row 1's status becomes 1. The list is then laid out again so the second
        // click reaches a holder bound to the new status.
        await(() -> adapter.getData().get(1).getStatus() == 1);
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A claimed gift no longer asks the server; clicking it again shows its code LB2-1001 in a
        // dialog.
        assertTrue(dialogWith("LB2-1001") != null);
    }

    /** Opens the anchor gift's code form (row 0, unmet), types code and binds it. */
    private void bindAnchorCode(String code) {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The form is found by its title text, so this fails if row 0 did not open the bind
        // dialog.
        Dialog form = dialogWith("绑定主播码");
        ((EditText) form.findViewById(R.id.mark_input)).setText(code);
        form.findViewById(R.id.mark_btn1).performClick();
    }

    @Test
    public void unmetAnchorGiftOpensTheCodeFormThatBindsAKnownCode() throws Exception {
        open();
        // An unknown code shows the not-found dialog and leaves the form flow usable for the next
        // attempt.
        bindAnchorCode("NOPE");
        await(() -> dialogWith("主播码不存在") != null);
        bindAnchorCode("ZB888");
        CodeAdapter adapter = (CodeAdapter) list.getAdapter();
        // Binding a known code sets row 0 to status 2 and copies the gift code "ZB888-GIFT".
        await(() -> dialogWith("绑定并复制成功！") != null && adapter.getData().get(0).getStatus() == 2);
        assertEquals("ZB888-GIFT", clip());
        layOut(list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Row 2 is a gift the user has not reached, so a click only shows the "not reached"
        // dialog.
        assertTrue(dialogWith("未到达") != null);
    }
}
