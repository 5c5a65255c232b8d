/*
 * Robolectric tests for the withdrawal screens of the level, random red-bag, partner and anchor
 * balances. open() waits for the balance, and Support.withdraw picks an amount from the screen's
 * list by index and presses a payout button. Results are read from the message dialog, the balance
 * text and the logs in Support's data. WeChat binding arrives as EventBus events built by prames,
 * and the zfb binding returns from a web page as an activity result. The last test checks that
 * empty amount lists leave each screen usable.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import static app.Support.await;
import static app.Support.text;
import static app.Support.withdraw;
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

import app.Support;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;
import com.PrineTix.AboveStramer1.view.CommanWebViewActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Withdrawal3ActivityTest {

    @Before
    public void signIn() {
        Support.signIn(Support.user("token-1001"));
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T a = Robolectric.buildActivity(screen).setup().get();
        // Waits until my_money shows a ￥ amount, so each test starts with the balance on screen;
        // the expected balances below are counted from it.
        await(() -> text(a, R.id.my_money).startsWith("￥"), Duration.ofMillis(10));
        return a;
    }

    /** Waits for a showing dialog whose message contains text. */
    private static void awaitMessage(String text) {
        try {
            await(() -> Support.errorMessage().contains(text), Duration.ofMillis(10));
        } catch (AssertionError e) {
            // The rethrown error adds the message currently shown and every request made, so a
            // timeout tells whether the withdrawal was sent and what came back.
            throw new AssertionError("no message " + text + ", showing: " + Support.errorMessage() + ", calls: " + Support.requests());
        }
    }

    @Test
    public void levelWithdrawalLowersTheBalanceAndShowsInItsLog() {
        Withdrawal3Activity a = open(Withdrawal3Activity.class);
        assertEquals("￥ 8.5", text(a, R.id.my_money));
        withdraw(a, 2, R.id.wx_sh_click); // 0.3, 1, 5, 20: five
        awaitMessage("提现成功");
        assertEquals("￥ 3.5", text(a, R.id.my_money));
        // Reads the level withdraw log straight from the server as token-1001: 8.5 − 5 = 3.5 on
        // screen, and total_count 1 means this withdrawal is the log's only entry.
        String log = Support.call("GET", "http://sdk.example/api/red/bag/level/withdraw/log?game_id=1024", null, "token", "token-1001");
        assertTrue(log, log.contains("\"withdraw_money\":5") && log.contains("\"total_count\":1"));
    }

    @Test
    public void amountsAboveTheBalanceAreRefused() {
        Withdrawal3Activity a = open(Withdrawal3Activity.class);
        withdraw(a, 3, R.id.wx_sh_click); // 20 > 8.5: refused on the screen
        assertEquals("余额不足！", ShadowToast.getTextOfLatestToast());
        assertFalse(Support.requests().contains("withdraw/apply"));
        Support.set("users.0.money.level", "0.5"); // spent elsewhere: the stand-in refuses
        // Index 1 is 1, under the 8.5 the screen still shows, so the request is sent and the
        // refusal comes back from the server, which keeps its 0.5 untouched.
        withdraw(a, 1, R.id.zfb_sh_click);
        awaitMessage("余额不足");
        assertTrue(Support.get("users.0.money.level").contains("0.5"));
    }

    @Test
    public void unboundWeChatBindsFirstThenWithdraws() {
        // Both the server flag and the empty player info say WeChat is unbound, so the press
        // starts binding instead of applying.
        Support.set("users.0.is_bind_wechat", "0");
        PlayerInfoManager.INSTANCE.setPlayerInfo(new PlayerInfoBean());
        Withdrawal3Activity a = open(Withdrawal3Activity.class);
        withdraw(a, 1, R.id.wx_sh_click);
        assertFalse(Support.requests().contains("withdraw/apply"));
        EventBus.getDefault().post(prames(-4, null)); // WeChat refused
        awaitMessage("用户拒绝授权");
        EventBus.getDefault().post(prames(0, "wx-code")); // WeChat's code, as WXEntryActivity hands it on
        // Once the code is accepted, the reloaded player info reports WeChat bound and the
        // server's record holds 1.
        await(() -> PlayerInfoManager.INSTANCE.getPlayerInfo().is_bind_wechat() == 1, Duration.ofMillis(10));
        assertTrue(Support.get("users.0.is_bind_wechat").contains("\"data\":1"));
        // The amount chosen before binding is still selected, so pressing again withdraws 1: 8.5 −
        // 1 = 7.5.
        a.findViewById(R.id.wx_sh_click).performClick();
        awaitMessage("提现成功");
        assertEquals("￥ 7.5", text(a, R.id.my_money));
    }

    @Test
    public void unboundAlipayOpensTheBindPageAndReloadsThePlayerAfterIt() {
        // An empty player info reports no zfb binding, so the zfb press opens the bind web page
        // instead of applying.
        PlayerInfoManager.INSTANCE.setPlayerInfo(new PlayerInfoBean());
        Withdrawal3Activity a = open(Withdrawal3Activity.class);
        withdraw(a, 1, R.id.zfb_sh_click);
        Intent bind = shadowOf(a).getNextStartedActivity();
        assertEquals(CommanWebViewActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getStringExtra("url").contains("auth_alipay"));
        // Delivers result code 1001 for the bind intent, as if the page had closed. The server
        // already records zfb as bound, so the reloaded player reports is_bind_alipay 1, and no
        // withdrawal is applied on return.
        shadowOf(a).receiveResult(bind, 1001, null); // back from the page, bound there
        await(() -> PlayerInfoManager.INSTANCE.getPlayerInfo().is_bind_alipay() == 1, Duration.ofMillis(10));
        assertFalse(Support.requests().contains("withdraw/apply"));
    }

    /**
     * Builds the event the screens listen for: mark is the answer's status (0 accepted, -4 refused
     * in these tests) and T the code, null when refused.
     */
    private static AllPrames prames(int mark, Object code) {
        AllPrames p = new AllPrames();
        p.setMark(mark);
        p.setT(code);
        return p;
    }

    @Test
    public void randomWithdrawalAppliesAndShowsARefusal() {
        WithdrawRandomRedBagActivity a = open(WithdrawRandomRedBagActivity.class);
        withdraw(a, 0, R.id.wx_sh_click); // 0.3, 1, 3: the first
        awaitMessage("提现成功");
        assertEquals("￥ 0.9", text(a, R.id.my_money)); // the bag held 1.20
        assertTrue(Support.get("users.0.logs.random").contains("\"withdraw_money\":0.3"));
        // Unlike the empty player info above, which opens the bind page, an unbound flag on the
        // server ends in the bind-first message.
        Support.set("users.0.is_bind_alipay", "0");
        a.findViewById(R.id.zfb_sh_click).performClick();
        awaitMessage("请先绑定支付宝");
    }

    @Test
    public void partnerWithdrawalAppliesTheChosenAmountAndTheDashboardShowsWhatIsLeft() {
        WithdrawalParterActivity a = open(WithdrawalParterActivity.class);
        withdraw(a, 1, R.id.wx_sh_click); // 10, 50, 100: fifty
        awaitMessage("提现成功");
        // Sixty less the 50 leaves 10.0, and the partner dashboard opened next reads the same
        // remaining figure.
        assertEquals("￥ 10.0", text(a, R.id.my_money));
        assertTrue(Support.get("users.0.logs.partner").contains("\"withdraw_money\":50"));
        PartnerActivity dashboard = Robolectric.buildActivity(PartnerActivity.class).setup().get();
        await(() -> text(dashboard, R.id.hehuorennum_money_txt).equals("10.0元"), Duration.ofMillis(10));
    }

    @Test
    public void anchorWithdrawalShowsInItsLog() {
        WithdrawalZhubotixianActivity a = open(WithdrawalZhubotixianActivity.class);
        withdraw(a, 1, R.id.zfb_sh_click); // 1, 5, 30: five
        awaitMessage("提现成功");
        // Five comes off a balance of 12, leaving 7.0.
        assertEquals("￥ 7.0", text(a, R.id.my_money));
        a.findViewById(R.id.tixiandetails_click).performClick();
        assertEquals(ZhuboRedDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Robolectric only records the started intent, so the log screen is built separately to
        // check its rows.
        ZhuboRedDetailsActivity log = Robolectric.buildActivity(ZhuboRedDetailsActivity.class).setup().get();
        RecyclerView rows = log.findViewById(R.id.ff_rv);
        // The new withdrawal is the first of the two rows, shown as a zfb payout of 5.00.
        await(() -> rows.getChildCount() == 2, Duration.ofMillis(10));
        assertEquals("提现到支付宝", ((TextView) rows.getChildAt(0).findViewById(R.id.msg)).getText().toString());
        assertEquals("5.00", ((TextView) rows.getChildAt(0).findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void anEmptyAmountListLeavesTheScreenUsable() {
        Support.set("withdrawals.configs.level", "[]");
        Support.set("withdrawals.configs.anchor", "[]");
        List<Throwable> lost = new ArrayList<>(); // on a phone an error thrown in an answer ends the app
        // Errors that reach RxJava's global handler are collected rather than thrown; the final
        // assert requires none, and the finally block restores the default handler for later
        // tests.
        RxJavaPlugins.setErrorHandler(lost::add);
        try {
            for (Class<? extends Activity> screen : List.of(Withdrawal3Activity.class, WithdrawalZhubotixianActivity.class)) {
                Activity a = open(screen);
                assertEquals(0, ((RecyclerView) a.findViewById(R.id.money_list)).getAdapter().getItemCount());
                a.findViewById(R.id.back_click).performClick();
                assertTrue(a.isFinishing());
            }
            assertEquals(List.of(), lost);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
