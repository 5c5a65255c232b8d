/*
 * Robolectric tests for the random red-bag card, its income log and the random withdraw log, run
 * against app data held by Support and read back through dotted paths. Each test begins with a
 * reset Support and a saved user whose two token fields match, and signs out afterwards. showCard
 * puts the card in a bare activity and waits for the first balance, openOne opens a bag and reads
 * its sum back from the income log, and row polls a RecyclerView while moving the main looper's
 * clock on.
 */
package com.PrineTix.yy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import allbase.m.GameUser;
import allbase.utils.UserDataManager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.Support;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawRandomRedBagActivity;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RandomRedBagTest {
    private Activity host;
    /**
     * Built anew by each showCard call; the log and withdraw tests that skip showCard never touch
     * it.
     */
    private RandomRedenvelopeVew card;

    @Before
    public void setUp() {
        Support.reset();
        GameUser user = new GameUser();
        user.setToken("token-1001");
        user.setUserToken("token-1001");
        UserDataManager.getInstance().savaUser(user);
    }

    @After
    public void signOut() {
        // Saving an empty GameUser drops the token, so the next test starts signed out until its
        // own setUp saves a user.
        UserDataManager.getInstance().savaUser(new GameUser());
    }

    /** The card in a plain activity whose host refreshes it on "UpdateMoney", as the drawer does; config loaded. */
    private void showCard() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        card = new RandomRedenvelopeVew(host);
        host.setContentView(card);
        // When the card reports "UpdateMoney" after a bag is opened, this callback refreshes it,
        // which is what makes the balance grow in the first test.
        card.setAllView((o, mark) -> {
            if ("UpdateMoney".equals(mark)) card.refresh();
        });
        // The first refresh loads the config; balance() stays null until the text arrives, so the
        // await doubles as a load wait.
        card.refresh();
        Support.await(() -> balance() != null);
    }

    private BigDecimal balance() {
        String t = text(card, R.id.tv_random_balance);
        // Everything after '¥' is parsed, so "¥1.2" gives 1.2; with no '¥', indexOf gives -1 and
        // the whole text is parsed.
        return t.isEmpty() ? null : new BigDecimal(t.substring(t.indexOf('¥') + 1));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth first, adding each TextView's text and a space; a view that is neither
     * a TextView nor a ViewGroup adds nothing.
     */
    private static String allText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(allText(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Opens one bag through the card; returns the sum the stand-in put on the income log. */
    private String openOne() {
        card.findViewById(R.id.tv_btn_receive).performClick();
        // Waits for a showing dialog with non-blank text, so its sum is on screen before the log
        // is read.
        Support.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).isBlank());
        // Entry 0 of the log's data array is taken as the bag just opened; its change_money is
        // returned as text.
        return JsonParser.parseString(Support.get("users.0.logs.random_income")).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("change_money").getAsString();
    }

    /** The first row once the list holds count rows; the clock moves on so the refresh layout's animations run. */
    private static View row(androidx.recyclerview.widget.RecyclerView rv, int count) {
        // Each poll moves the clock 50 ms; the child-count check keeps getChildAt(0) from
        // returning null before layout.
        Support.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0;
        });
        return rv.getChildAt(0);
    }

    @Test
    public void cardFillsFromConfigOpensABagAndLeadsToWithdraw() {
        showCard();
        // BigDecimal.equals also compares scale, so the text must read exactly "1.2"; "1.20" would
        // fail here.
        assertEquals(new BigDecimal("1.2"), balance());
        assertEquals("每10级领取1次", text(card, R.id.t0));
        assertEquals("目前已领取1次,还可领取1次", text(card, R.id.t1));
        String sum = openOne();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(allText(dialog.getWindow().getDecorView()).contains(sum));
        // compareTo ignores scale: with a sum of "0.30", 1.20 + 0.30 = 1.50 matches a balance
        // shown as "1.5".
        BigDecimal grown = new BigDecimal("1.20").add(new BigDecimal(sum));
        Support.await(() -> grown.compareTo(balance()) == 0);
        // The counts move from one taken and one left to two taken and none left after one
        // opening.
        assertEquals("目前已领取2次,还可领取0次", text(card, R.id.t1));
        card.findViewById(R.id.tv_random_withdraw).performClick();
        // getNextStartedActivity returns the intent the click started; only its target class is
        // checked.
        assertEquals(WithdrawRandomRedBagActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void incomeLogShowsTheOpenedBag() {
        showCard();
        String sum = openOne();
        RandomlogDetailsActivity log = Robolectric.buildActivity(RandomlogDetailsActivity.class).setup().get();
        // Two rows are expected after one opening, and the first must carry the sum just opened
        // with a leading "+".
        View first = row(log.ffRv, 2);
        assertEquals("+" + sum, text(first, R.id.count));
        assertEquals("领取随机红包", text(first, R.id.msg));
        assertTrue(text(first, R.id.time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void withdrawLogShowsARandomWithdrawal() {
        WithdrawRandomRedBagActivity screen = Robolectric.buildActivity(WithdrawRandomRedBagActivity.class).setup().get();
        // Support.withdraw drives the withdraw screen; success is seen only through the text
        // Support.errorMessage reports.
        Support.withdraw(screen, 1, R.id.wx_sh_click); // 0.3, 1, 3: one
        Support.await(() -> Support.errorMessage().contains("提现成功"));
        screen.findViewById(R.id.tixiandetails_click).performClick();
        assertEquals(RandomlogWithDetailsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Robolectric does not launch the started intent, so the log screen is built directly.
        RandomlogWithDetailsActivity log = Robolectric.buildActivity(RandomlogWithDetailsActivity.class).setup().get();
        View first = row(log.ffRv, 1);
        // The row text is also passed as the failure message, so a mismatch shows what was
        // displayed.
        assertTrue(text(first, R.id.msg), text(first, R.id.msg).endsWith(" 提现类型: 微信"));
        assertTrue(text(first, R.id.time), text(first, R.id.time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void refusedOpeningShowsTheServersMessageAndKeepsTheBalance() {
        showCard();
        // The level is lowered only after the card has loaded, so the refusal comes from the
        // opening request itself.
        Support.set("users.0.level", "5");
        card.findViewById(R.id.tv_btn_receive).performClick();
        Support.await(() -> "等级不足,暂无可领取的随机红包".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is read right after the refusal toast, and it must still equal 1.2.
        assertEquals(new BigDecimal("1.2"), balance());
    }

    @Test
    public void logPagesFiftyRowsAndLoadsTheRestOnLoadMore() {
        StringBuilder rows = new StringBuilder("[");
        // Sixty identical entries: the first page must show 50, and loading more brings the
        // remaining 10.
        for (int i = 0; i < 60; i++)
            rows.append(i == 0 ? "" : ",").append("{\"date_day\":\"1765843200\",\"description\":\"领取随机红包\",\"change_money\":\"0.30\"}");
        Support.set("users.0.logs.random_income", rows + "]");
        RandomlogDetailsActivity log = Robolectric.buildActivity(RandomlogDetailsActivity.class).setup().get();
        row(log.ffRv, 50);
        // Load more is started only once the refresh layout has settled back to RefreshState.None
        // after its first load.
        Support.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return log.ffSrl.getState() == RefreshState.None;
        });
        log.ffSrl.autoLoadMore();
        row(log.ffRv, 60);
    }
}
