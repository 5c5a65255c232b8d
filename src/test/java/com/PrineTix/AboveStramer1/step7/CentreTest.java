package com.PrineTix.AboveStramer1.step7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.ui.ShareCoinDetailActivity;
import com.PrineTix.AboveStramer1.game_four.ui.TiXianCenterActivity;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawGrabRedPackActivity;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawalParterActivity;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawalSharActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CentreTest {

    @Before
    public void signIn() {
        Step7.start();
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theCentreTotalsBothBalancesAndOpensTheirScreens() {
        TiXianCenterActivity a = Robolectric.buildActivity(TiXianCenterActivity.class).setup().get();
        Step7.await(() -> Step7.text(a, R.id.tv_total_tixian).equals("￥ 68.0"));
        a.findViewById(R.id.henhuoren_tixian_click).performClick();
        assertEquals(WithdrawalParterActivity.class.getName(), started(a));
        Step7.idle();
        a.findViewById(R.id.qitayue_tixian_click).performClick();
        assertEquals(WithdrawalSharActivity.class.getName(), started(a));
    }

    @Test
    public void theShareIncomeWithdrawsTheWholeBalance() {
        WithdrawalSharActivity a = Robolectric.buildActivity(WithdrawalSharActivity.class).setup().get();
        Step7.await(() -> Step7.text(a, R.id.my_money).equals("￥ 8.0"));
        a.findViewById(R.id.all_click).performClick();
        assertEquals("8.0", Step7.text(a, R.id.money_edit));
        Step7.idle();
        a.findViewById(R.id.wx_sh_click).performClick();
        Step7.awaitMessage("提现成功");
        assertEquals("￥ 0.0", Step7.text(a, R.id.my_money));
        assertEquals(true, Step7.get("logs.share_income").contains("\"withdraw_money\":8"));
        Step7.idle();
        a.findViewById(R.id.tixiandetails_click).performClick();
        assertEquals(ShareCoinDetailActivity.class.getName(), started(a));
    }

    @Test
    public void theGrabRedPackScreenOpens() {
        WithdrawGrabRedPackActivity a = Robolectric.buildActivity(WithdrawGrabRedPackActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.shadown1).getBackground());
    }
}
