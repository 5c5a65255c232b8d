/*
 * Robolectric tests for the withdrawal centre and the share-income withdrawal screen, signed in as
 * token-1001. The centre's total sums the partner and share balances, 60 + 8 = 68.0, and its two
 * buttons start those screens. The share test withdraws the whole 8.0 balance, checks the log and
 * opens the detail screen. The last test only checks that the grab-red-pack screen lays out.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import static android.os.Looper.getMainLooper;
import static app.Support.await;
import static app.Support.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.Support;

import com.PrineTix.AboveStramer1.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalSharActivityTest {

    @Before
    public void signIn() {
        Support.signIn(Support.user("token-1001"));
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theCentreTotalsBothBalancesAndOpensTheirScreens() {
        TiXianCenterActivity a = Robolectric.buildActivity(TiXianCenterActivity.class).setup().get();
        await(() -> text(a, R.id.tv_total_tixian).equals("￥ 68.0"), Duration.ofMillis(10));
        a.findViewById(R.id.henhuoren_tixian_click).performClick();
        assertEquals(WithdrawalParterActivity.class.getName(), started(a));
        // The main looper is run between clicks so the posted task that re-arms the click debounce
        // runs and the next press is not ignored.
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.qitayue_tixian_click).performClick();
        assertEquals(WithdrawalSharActivity.class.getName(), started(a));
    }

    @Test
    public void theShareIncomeWithdrawsTheWholeBalance() {
        WithdrawalSharActivity a = Robolectric.buildActivity(WithdrawalSharActivity.class).setup().get();
        await(() -> text(a, R.id.my_money).equals("￥ 8.0"), Duration.ofMillis(10));
        // The all button copies the full balance into the amount field, so the withdrawal takes
        // 8.0 and leaves 0.0.
        a.findViewById(R.id.all_click).performClick();
        assertEquals("8.0", text(a, R.id.money_edit));
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.wx_sh_click).performClick();
        await(() -> Support.errorMessage().contains("提现成功"), Duration.ofMillis(10));
        assertEquals("￥ 0.0", text(a, R.id.my_money));
        assertEquals(true, Support.get("users.0.logs.share_income").contains("\"withdraw_money\":8"));
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.tixiandetails_click).performClick();
        assertEquals(ShareCoinDetailActivity.class.getName(), started(a));
    }

    @Test
    public void theGrabRedPackScreenOpens() {
        WithdrawGrabRedPackActivity a = Robolectric.buildActivity(WithdrawGrabRedPackActivity.class).setup().get();
        // The screen is only opened; its shadown1 view must have a background.
        assertNotNull(a.findViewById(R.id.shadown1).getBackground());
    }
}
