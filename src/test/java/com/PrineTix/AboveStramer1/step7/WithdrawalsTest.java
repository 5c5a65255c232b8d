package com.PrineTix.AboveStramer1.step7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import allbase.base.AllPrames;
import allbase.base.eventbus.EventBus;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawRandomRedBagActivity;
import com.PrineTix.AboveStramer1.game_four.ui.Withdrawal3Activity;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawalParterActivity;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawalZhubotixianActivity;
import com.PrineTix.AboveStramer1.game_four.ui.ZhuboRedDetailsActivity;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;
import com.PrineTix.AboveStramer1.view.CommanWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalsTest {

    @Before
    public void signIn() {
        Step7.start();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T a = Robolectric.buildActivity(screen).setup().get();
        Step7.await(() -> Step7.text(a, R.id.my_money).startsWith("￥"));
        return a;
    }

    @Test
    public void levelWithdrawalLowersTheBalanceAndShowsInItsLog() {
        Withdrawal3Activity a = open(Withdrawal3Activity.class);
        assertEquals("￥ 8.5", Step7.text(a, R.id.my_money));
        Step7.withdraw(a, 2, R.id.wx_sh_click); // 0.3, 1, 5, 20: five
        Step7.awaitMessage("提现成功");
        assertEquals("￥ 3.5", Step7.text(a, R.id.my_money));
        String log = Step7.call("GET", "http://sdk.example/api/red/bag/level/withdraw/log?game_id=1024", null);
        assertTrue(log, log.contains("\"withdraw_money\":5") && log.contains("\"total_count\":1"));
    }

    @Test
    public void amountsAboveTheBalanceAreRefused() {
        Withdrawal3Activity a = open(Withdrawal3Activity.class);
        Step7.withdraw(a, 3, R.id.wx_sh_click); // 20 > 8.5: refused on the screen
        assertEquals("余额不足！", ShadowToast.getTextOfLatestToast());
        assertFalse(Step7.requests().contains("withdraw/apply"));
        Step7.set("level", "0.5"); // spent elsewhere: the stand-in refuses
        Step7.withdraw(a, 1, R.id.zfb_sh_click);
        Step7.awaitMessage("余额不足");
        assertTrue(Step7.get("level").contains("0.5"));
    }

    @Test
    public void unboundWeChatBindsFirstThenWithdraws() {
        Step7.set("is_bind_wechat", "0");
        PlayerInfoManager.INSTANCE.setPlayerInfo(new PlayerInfoBean());
        Withdrawal3Activity a = open(Withdrawal3Activity.class);
        Step7.withdraw(a, 1, R.id.wx_sh_click);
        assertFalse(Step7.requests().contains("withdraw/apply"));
        EventBus.getDefault().post(prames(-4, null)); // WeChat refused
        Step7.awaitMessage("用户拒绝授权");
        EventBus.getDefault().post(prames(0, "wx-code")); // WeChat's code, as WXEntryActivity hands it on
        Step7.await(() -> PlayerInfoManager.INSTANCE.getPlayerInfo().is_bind_wechat() == 1);
        assertTrue(Step7.get("is_bind_wechat").contains("\"data\":1"));
        a.findViewById(R.id.wx_sh_click).performClick();
        Step7.awaitMessage("提现成功");
        assertEquals("￥ 7.5", Step7.text(a, R.id.my_money));
    }

    @Test
    public void unboundAlipayOpensTheBindPageAndReloadsThePlayerAfterIt() {
        PlayerInfoManager.INSTANCE.setPlayerInfo(new PlayerInfoBean());
        Withdrawal3Activity a = open(Withdrawal3Activity.class);
        Step7.withdraw(a, 1, R.id.zfb_sh_click);
        Intent bind = shadowOf(a).getNextStartedActivity();
        assertEquals(CommanWebViewActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getStringExtra("url").contains("auth_alipay"));
        shadowOf(a).receiveResult(bind, 1001, null); // back from the page, bound there
        Step7.await(() -> PlayerInfoManager.INSTANCE.getPlayerInfo().is_bind_alipay() == 1);
        assertFalse(Step7.requests().contains("withdraw/apply"));
    }

    private static AllPrames prames(int mark, Object code) {
        AllPrames p = new AllPrames();
        p.setMark(mark);
        p.setT(code);
        return p;
    }

    @Test
    public void randomWithdrawalAppliesAndShowsARefusal() {
        WithdrawRandomRedBagActivity a = open(WithdrawRandomRedBagActivity.class);
        Step7.withdraw(a, 0, R.id.wx_sh_click); // 0.3, 1, 3: the first
        Step7.awaitMessage("提现成功");
        assertEquals("￥ 0.9", Step7.text(a, R.id.my_money)); // the bag held 1.20
        assertTrue(Step7.get("logs.random").contains("\"withdraw_money\":0.3"));
        Step7.set("is_bind_alipay", "0");
        a.findViewById(R.id.zfb_sh_click).performClick();
        Step7.awaitMessage("请先绑定支付宝");
    }

    @Test
    public void partnerWithdrawalAppliesTheChosenAmount() {
        WithdrawalParterActivity a = open(WithdrawalParterActivity.class);
        Step7.withdraw(a, 1, R.id.wx_sh_click); // 10, 50, 100: fifty
        Step7.awaitMessage("提现成功");
        assertEquals("￥ 10.0", Step7.text(a, R.id.my_money));
        assertTrue(Step7.get("logs.partner").contains("\"withdraw_money\":50"));
    }

    @Test
    public void anchorWithdrawalShowsInItsLog() {
        WithdrawalZhubotixianActivity a = open(WithdrawalZhubotixianActivity.class);
        Step7.withdraw(a, 1, R.id.zfb_sh_click); // 1, 5, 30: five
        Step7.awaitMessage("提现成功");
        assertEquals("￥ 7.0", Step7.text(a, R.id.my_money));
        a.findViewById(R.id.tixiandetails_click).performClick();
        assertEquals(ZhuboRedDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ZhuboRedDetailsActivity log = Robolectric.buildActivity(ZhuboRedDetailsActivity.class).setup().get();
        RecyclerView rows = log.findViewById(R.id.ff_rv);
        Step7.await(() -> rows.getChildCount() == 2);
        assertEquals("提现到支付宝", ((TextView) rows.getChildAt(0).findViewById(R.id.msg)).getText().toString());
        assertEquals("5.00", ((TextView) rows.getChildAt(0).findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void anEmptyAmountListLeavesTheScreenUsable() {
        Step7.call("POST", "http://standin.example/state?key=step7.configs.level", "[]");
        Withdrawal3Activity a = open(Withdrawal3Activity.class);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.money_list)).getAdapter().getItemCount());
        a.findViewById(R.id.back_click).performClick();
        assertTrue(a.isFinishing());
    }
}
