/*
 * Robolectric tests for a two-tab log screen whose ViewPager holds one RecyclerView per tab: the
 * income log and the get-way log. The income log is seeded with 25 rows and loads 20 at a time
 * through the activity's own onLoadMore. The tests check both tabs' contents and paging to the
 * end, that a failed load-more is retried for the same page, and that a failed refresh still ends
 * the spinner. Failures come from saving a user whose token matches no user, and token-1001 is
 * restored afterwards where a test goes on.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import static app.Support.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import allbase.utils.UserDataManager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.Support;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.adapter.ShareCoinGetWayLogAdapter;
import com.PrineTix.AboveStramer1.game_four.adapter.ShareCoinIncomeLogAdapter;
import com.PrineTix.AboveStramer1.game_four.bean.ShareCoinIncomeLogBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
public class ShareCoinDetailActivityTest {

    @Before
    public void signIn() {
        Support.signIn(Support.user("token-1001"));
    }

    /** The page's list holding an adapter of the given type. */
    private static RecyclerView.Adapter<?> list(ViewPager pager, Class<?> type) {
        // Pages are found by adapter type rather than position, so the lookup does not depend on
        // the order in which the pager added its children; every child is cast to RecyclerView.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView.Adapter<?> a = ((RecyclerView) pager.getChildAt(i)).getAdapter();
            if (type.isInstance(a)) return a;
        }
        // The waits below check getChildCount() == 2 first, and && stops before any lookup while
        // fewer than two pages exist.
        throw new AssertionError("no page for " + type.getSimpleName());
    }

    /** 25 rows in the user's share-coin income log: 收益1 .. 收益25. */
    private static void incomeRows() {
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= 25; i++) {
            // Builds entries like {"msg":"收益3","money":"0.3"}. Only msg is unique, since "0." + i
            // gives 0.1 for i = 1 and 0.10 for i = 10, so the checks identify rows by msg.
            rows.append(i > 1 ? "," : "").append("{\"msg\":\"收益").append(i).append("\",\"money\":\"0.").append(i).append("\"}");
        }
        Support.set("users.0.logs.share_coin_income", rows + "]");
    }

    @Test
    public void theTabsShowTheirOwnLogsAndLoadASecondPage() {
        incomeRows();
        ShareCoinDetailActivity a = Robolectric.buildActivity(ShareCoinDetailActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.vpDetails);
        // The get-way tab is not seeded here, so its 2 rows come from the data Support already
        // holds for this user.
        await(() -> pager.getChildCount() == 2 && list(pager, ShareCoinIncomeLogAdapter.class).getItemCount() == 20
                && list(pager, ShareCoinGetWayLogAdapter.class).getItemCount() == 2, Duration.ofMillis(10));
        // The indicator's first child's first child is the row of tab titles, with title 0 for
        // page 0 and title 1 for page 1.
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.magicIndicator)).getChildAt(0)).getChildAt(0);
        assertEquals("收益记录", ((TextView) titles.getChildAt(0)).getText().toString());
        assertEquals(0, pager.getCurrentItem());
        ShareCoinIncomeLogAdapter income = (ShareCoinIncomeLogAdapter) list(pager, ShareCoinIncomeLogAdapter.class);
        assertEquals("收益1", income.getItem(0).getMsg());

        // onLoadMore is called directly with the layout and loads the next page of the showing
        // tab, here income, which adds the last 5 rows.
        a.onLoadMore(a.findViewById(R.id.refreshLayout));
        await(() -> income.getItemCount() == 25, Duration.ofMillis(10));
        assertEquals("收益25", income.getItem(24).getMsg());
        a.onLoadMore(a.findViewById(R.id.refreshLayout));
        // Checked without waiting, so the no-more-data toast must be shown within the onLoadMore
        // call itself.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        View getWayTitle = titles.getChildAt(1);
        assertEquals("获得记录", ((TextView) getWayTitle).getText().toString());
        // Clicking the second title switches the pager to page 1, whose first row is the sign-in
        // entry.
        getWayTitle.performClick();
        assertEquals(1, pager.getCurrentItem());
        ShareCoinGetWayLogAdapter getWay = (ShareCoinGetWayLogAdapter) list(pager, ShareCoinGetWayLogAdapter.class);
        assertEquals("签到", getWay.getItem(0).getMsg());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        incomeRows();
        ShareCoinDetailActivity a = Robolectric.buildActivity(ShareCoinDetailActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.vpDetails);
        await(() -> pager.getChildCount() == 2 && list(pager, ShareCoinIncomeLogAdapter.class).getItemCount() == 20, Duration.ofMillis(10));
        // Saving a user with an unknown token makes the next request fail; toasts are reset first
        // so the wait counts only that failure's toast.
        UserDataManager.getInstance().savaUser(Support.user("no-such-token"));
        ShadowToast.reset();
        a.onLoadMore(a.findViewById(R.id.refreshLayout));
        await(() -> ShadowToast.shownToastCount() == 1, Duration.ofMillis(10));
        UserDataManager.getInstance().savaUser(Support.user("token-1001"));
        // With token-1001 back, the retry must bring the count to 25. Had the failed call moved
        // the page number on, this request would ask for rows past the 25 and the count would stay
        // at 20.
        a.onLoadMore(a.findViewById(R.id.refreshLayout));
        await(() -> list(pager, ShareCoinIncomeLogAdapter.class).getItemCount() == 25, Duration.ofMillis(10));
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() {
        // The unknown token is saved before the screen opens, so every request the screen makes on
        // open fails.
        UserDataManager.getInstance().savaUser(Support.user("no-such-token"));
        ShareCoinDetailActivity a = Robolectric.buildActivity(ShareCoinDetailActivity.class).setup().get();
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // every log request made on open has failed (and toasted) before the pull starts
        await(() -> ShadowToast.shownToastCount() >= 2
                && ShadowToast.shownToastCount() == Support.requests().split("share/coin").length - 1, Duration.ofMillis(10));
        // Toasts are cleared and state changes recorded from here on, so only the pull's own
        // states and toast are checked.
        ShadowToast.reset();
        List<RefreshState> seen = new ArrayList<>();
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                seen.add(newState);
            }
        });
        refresh.autoRefresh();
        // Requiring Refreshing in the record as well as the final None shows the pull really
        // started and then ended; None alone would also hold if autoRefresh had never begun.
        await(() -> seen.contains(RefreshState.Refreshing) && refresh.getState() == RefreshState.None, Duration.ofMillis(10));
        // The latest toast is the refresh failure's message saying the login has expired.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("登录已失效"));
    }
}
