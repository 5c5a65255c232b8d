package com.PrineTix.AboveStramer1.step6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.ui.PartnerActivity;
import com.PrineTix.AboveStramer1.game_four.ui.PartnerRulesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PartnerTest extends Step6Base {

    private static String text(PartnerActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFiguresCopiesTheCodeAndOpensTheRules() throws Exception {
        PartnerActivity a = Robolectric.buildActivity(PartnerActivity.class).setup().get();
        until(() -> text(a, R.id.code_txt).endsWith("LJR1001"));
        assertEquals("1520.5", text(a, R.id.putong_money));
        assertEquals("剩余名额: 3", text(a, R.id.gaojishengyu_minge));
        assertEquals("600.0/1000", text(a, R.id.pross_txt));
        assertEquals("继续充值400元成为普通领军人", text(a, R.id.continu_chager_txt));
        assertEquals("88.5元", text(a, R.id.hehuorennum_money_txt));
        assertEquals("测试用户", text(a, R.id.username_txt));

        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // the code arrives with the partner record; a tap before it does nothing
        until(() -> {
            click(a.findViewById(R.id.copy_txt_click));
            return cm.hasPrimaryClip();
        });
        assertEquals("LJR1001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.gunzhe_click));
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals(PartnerRulesActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://sdk.example/h5/partner/rules", rules.getStringExtra("url"));
        PartnerRulesActivity page = Robolectric.buildActivity(PartnerRulesActivity.class, rules).setup().get();
        click(page.findViewById(R.id.back_click));
        assertTrue(page.isFinishing());
    }
}
