/*
 * Robolectric test for PartnerActivity, the partner screen of user 1001. It checks the figures
 * shown from the partner record, copying the partner code to the clipboard and opening
 * PartnerRulesActivity. The signed-in user is given a nickname before the screen is built, because
 * the screen shows it. The user is signed out after the test so no user or player is left for
 * other classes.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import static app.Support.await;
import static app.Support.click;
import static app.Support.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import allbase.m.GameUser;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import app.Support;

import com.PrineTix.AboveStramer1.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PartnerActivityTest {

    /** User 1001 signed in, with the nickname the screen shows. */
    @Before
    public void signIn() {
        GameUser user = Support.user("token-1001");
        user.setNickname("测试用户");
        Support.signIn(user);
    }

    /** Leaves no signed-in user or player behind for other test classes. */
    @After
    public void signOut() {
        Support.signOut();
    }

    @Test
    public void showsTheFiguresCopiesTheCodeAndOpensTheRules() throws Exception {
        PartnerActivity a = Robolectric.buildActivity(PartnerActivity.class).setup().get();
        // The code line is filled in only when the partner record arrives, so the field checks
        // wait on it first.
        await(() -> text(a, R.id.code_txt).endsWith("LJR1001"), Duration.ofMillis(50));
        assertEquals("1520.5", text(a, R.id.putong_money));
        assertEquals("剩余名额: 3", text(a, R.id.gaojishengyu_minge));
        // Progress is 600.0 out of 1000, so the next line asks for 1000 - 600 = 400 more yuan.
        assertEquals("600.0/1000", text(a, R.id.pross_txt));
        assertEquals("继续充值400元成为普通领军人", text(a, R.id.continu_chager_txt));
        assertEquals("60.0元", text(a, R.id.hehuorennum_money_txt));
        assertEquals("测试用户", text(a, R.id.username_txt));

        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // the code arrives with the partner record; a tap before it does nothing
        await(() -> {
            click(a.findViewById(R.id.copy_txt_click));
            return cm.hasPrimaryClip();
        }, Duration.ofMillis(50));
        assertEquals("LJR1001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.gunzhe_click));
        // The rules tap starts PartnerRulesActivity with the rules page URL as its "url" extra.
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals(PartnerRulesActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://sdk.example/h5/partner/rules", rules.getStringExtra("url"));
        // The rules page is built from that Intent, and its back control finishes it.
        PartnerRulesActivity page = Robolectric.buildActivity(PartnerRulesActivity.class, rules).setup().get();
        click(page.findViewById(R.id.back_click));
        assertTrue(page.isFinishing());
    }
}
