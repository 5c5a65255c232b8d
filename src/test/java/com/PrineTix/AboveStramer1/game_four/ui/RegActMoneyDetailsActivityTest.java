/*
 * Robolectric tests for the paged log screens. Each test seeds a log in the data that Support
 * serves, opens the screen and waits for its first page. It then pulls up for the next page and
 * checks that the list holds every row exactly once. twoPages drives that sequence with exact
 * counts, and pullUp fires only once the refresh layout accepts a load. One test makes the first
 * load fail before the pull, and the last pulls past the final page and expects the no-more-data
 * toast.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import static app.Support.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.Support;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.LevelRedBagWithdrawLogBean;
import com.PrineTix.AboveStramer1.bean.sdk.PartnerWithdrawLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each log loads its first page, then its second on load-more, with no row twice. */
@RunWith(RobolectricTestRunner.class)
public class RegActMoneyDetailsActivityTest {

    @Before
    public void signIn() {
        Support.signIn(Support.user("token-1001"));
    }

    /** Leaves no signed-in user or player behind for other test classes. */
    @After
    public void signOut() {
        Support.signOut();
    }

    /** Pulls up for more once the list has settled from its last load. */
    private static void pullUp(Activity a) {
        SmartRefreshLayout srl = a.findViewById(R.id.ff_srl);
        // autoLoadMore returns whether the layout started a load, so it serves as the condition
        // itself: await repeats the call until one is accepted, so a pull is not dropped while an
        // earlier load is still running.
        await(srl::autoLoadMore, Duration.ofMillis(50));
    }

    /**
     * Waits for exactly first rows, pulls up, then waits for exactly all rows and returns the
     * adapter. With a 25-row log and 20-row pages, twoPages(a, 20, 25) expects 20 rows and then
     * the last 5; a lost page or a page added twice leaves a count that never matches.
     */
    private static RecyclerView.Adapter<?> twoPages(Activity a, int first, int all) {
        RecyclerView rv = a.findViewById(R.id.ff_rv);
        await(() -> rv.getAdapter().getItemCount() == first, Duration.ofMillis(50));
        pullUp(a);
        await(() -> rv.getAdapter().getItemCount() == all, Duration.ofMillis(50));
        return rv.getAdapter();
    }

    /** 25 withdrawals of 1..25 yuan in the user's log of that kind. */
    private static void withdrawals(String kind) {
        JsonArray rows = new JsonArray();
        for (int i = 1; i <= 25; i++) {
            JsonObject r = new JsonObject();
            // Every row gets its own order number and amount, so the amounts collected below tell
            // the rows apart.
            r.addProperty("order_no", "W" + i);
            r.addProperty("withdraw_money", i);
            r.addProperty("actual_withdraw_money", i);
            r.addProperty("msg", "提现成功");
            r.addProperty("create_time", "1704067200");
            rows.add(r);
        }
        // The rows are stored as one JSON string under the signed-in user's log of that kind
        // (level, partner or anchor), which the screens then page through.
        Support.set("users.0.logs." + kind, rows.toString());
    }

    @Test
    public void levelWithdrawLog() throws Exception {
        withdrawals("level");
        Activity a = Robolectric.buildActivity(Money3DetailsActivity.class).setup().get();
        Set<Double> seen = new HashSet<>();
        // twoPages has already confirmed 25 items, and putting their amounts into a set shows they
        // are 25 different rows: any repeated row would leave fewer than 25 distinct values.
        for (Object o : ((BaseQuickAdapter<?, ?>) twoPages(a, 20, 25)).getData()) {
            seen.add(((LevelRedBagWithdrawLogBean.Data) o).getActual_withdraw_money());
        }
        assertEquals(25, seen.size());
    }

    @Test
    public void partnerWithdrawLog() throws Exception {
        withdrawals("partner");
        Activity a = Robolectric.buildActivity(PartenerDetailsActivity.class).setup().get();
        Set<Double> seen = new HashSet<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) twoPages(a, 20, 25)).getData()) {
            // Same check on the partner screen, keyed on withdraw_money instead of
            // actual_withdraw_money.
            seen.add(((PartnerWithdrawLogBean.Data) o).getWithdraw_money());
        }
        assertEquals(25, seen.size());
    }

    @Test
    public void aFailedFirstLoadThenLoadMoreShowsEachRowOnce() throws Exception {
        for (Class<? extends Activity> screen : List.of(ZhuboRedDetailsActivity.class, Money3DetailsActivity.class)) {
            boolean level = screen == Money3DetailsActivity.class; // 20 rows a page, the anchor log 50
            // Support is reset for each screen so the second screen does not start from what the
            // first one left behind.
            Support.reset();
            withdrawals(level ? "level" : "anchor");
            // With "down" set the first log request fails; the await lets that request be made
            // before "down" is cleared, so the load-more after it is the first request that can
            // succeed.
            Support.set("down", "true");
            Activity a = Robolectric.buildActivity(screen).setup().get();
            await(() -> Support.requests().contains("/withdraw/log"), Duration.ofMillis(50));
            Support.set("down", "false");
            pullUp(a);
            RecyclerView rv = a.findViewById(R.id.ff_rv);
            await(() -> rv.getAdapter().getItemCount() > 0, Duration.ofMillis(50));
            // Exactly one page is expected: a level page holds 20 of the 25 rows, while a 50-row
            // anchor page holds all 25. Any other count means the failed load skipped a page or
            // rows were added twice.
            assertEquals(level ? 20 : 25, rv.getAdapter().getItemCount());
        }
    }

    @Test
    public void registrationIncomeLogReachesItsLastPage() throws Exception {
        JsonArray rows = new JsonArray();
        // 55 rows with distinct titles, five more than one 50-row page, so the second page holds
        // the last 5.
        for (int i = 0; i < 55; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("title", "收益" + i);
            r.addProperty("money", "1.00");
            r.addProperty("create_time", "2024-01-01 10:00:00");
            rows.add(r);
        }
        Support.set("users.0.logs.reg_income", rows.toString());
        Activity a = Robolectric.buildActivity(RegActMoneyDetailsActivity.class).setup().get();
        List<?> shown = ((com.PrineTix.AboveStramer1.game_four.adapter.RegActMoneyDetailsAdapter) twoPages(a, 50, 55)).getData();
        Set<String> seen = new HashSet<>();
        for (Object o : shown) {
            seen.add(((com.PrineTix.AboveStramer1.game_four.bean.RegActMoneyLogBean.PageData) o).getTitle());
        }
        assertEquals(55, seen.size());
        // A third pull finds nothing left, so the screen shows the no-more-data toast and the list
        // keeps its 55 rows.
        pullUp(a);
        await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), Duration.ofMillis(50));
        assertEquals(55, shown.size());
    }
}
