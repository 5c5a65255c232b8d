/*
 * Robolectric tests for the task, history, preheat, plane and copy screens for a signed-in user
 * named player1001. The helpers read a list's adapter count, a row's view and the resource id a
 * drawable was made from, so state icons are compared by mipmap id, while calls() counts logged
 * requests to a path. Tests wait for list counts and shown numbers, click rows or state icons,
 * then wait for the new numbers, icons or toasts.
 */
package com.PrineTix.AboveStramer1.view;

import static app.Support.await;
import static app.Support.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import allbase.m.GameUser;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.Support;

import com.PrineTix.AboveStramer1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreheatActivityTest {

    @Before
    public void signIn() {
        GameUser user = Support.user("token-1001");
        user.setAccountname("player1001");
        Support.signIn(user);
    }

    /** How many calls the stand-in had to that path. */
    private static int calls(String path) {
        // split with limit -1 keeps trailing empty pieces, so pieces are matches plus one: a log
        // with path" twice gives 3 pieces and returns 2. The quote after path keeps longer paths
        // that start with it from counting, and path is read as a regular expression.
        return Support.requests().split(path + "\"", -1).length - 1;
    }

    private static int count(Activity a, int id) {
        // Throws NullPointerException while the adapter is unset, so every use sits inside a wait.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static View row(Activity a, int list, int position) {
        // Throws NullPointerException when no holder exists yet for the position.
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int image(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void claimFinishedVideoTask() throws Exception {
        DoWorkActivity a = Robolectric.buildActivity(DoWorkActivity.class).setup().get();
        // Three tasks load with 20 shown; claiming row 1 brings it to 25 and marks the row 已领取.
        await(() -> count(a, R.id.task_lists) == 3 && "20".equals(text(a, R.id.world_num_txt)), Duration.ofMillis(20));
        await(() -> row(a, R.id.task_lists, 1) != null, Duration.ofMillis(20));
        row(a, R.id.task_lists, 1).performClick();
        await(() -> "25".equals(text(a, R.id.world_num_txt)), Duration.ofMillis(20));
        assertEquals("已领取", ((TextView) row(a, R.id.task_lists, 1).findViewById(R.id.work_state)).getText().toString());
    }

    @Test
    public void unwatchedTaskPlaysVideoAndCannotBeClaimed() throws Exception {
        DoWorkActivity a = Robolectric.buildActivity(DoWorkActivity.class).setup().get();
        await(() -> count(a, R.id.task_lists) == 3, Duration.ofMillis(20));
        await(() -> row(a, R.id.task_lists, 2) != null, Duration.ofMillis(20));
        row(a, R.id.task_lists, 2).performClick();
        // Row 2 is not watched, so its click plays the video instead of claiming; the wait is for
        // a second request to api/video/task, and the count stays 20.
        await(() -> calls("api/video/task") == 2, Duration.ofMillis(20));
        assertEquals("20", text(a, R.id.world_num_txt));
    }

    @Test
    public void historyPages() throws Exception {
        CwarldListActivity a = Robolectric.buildActivity(CwarldListActivity.class).setup().get();
        // The first page has 5 entries and the next adds 2, 7 in all.
        await(() -> count(a, R.id.list) == 5, Duration.ofMillis(20));
        ((SmartRefreshLayout) a.findViewById(R.id.fresh)).autoLoadMore();
        await(() -> count(a, R.id.list) == 7, Duration.ofMillis(20));
    }

    @Test
    public void claimPreheatRewardOnce() throws Exception {
        PreheatActivity a = Robolectric.buildActivity(PreheatActivity.class).setup().get();
        await(() -> count(a, R.id.list_view) == 4 && "20".equals(text(a, R.id.base_52count_txt)), Duration.ofMillis(20));
        // p_hot_state1 marks the reward as claimable; claiming turns 20 into 30 and the icon into
        // p_hot_state0, and a second click shows the already-claimed toast.
        assertEquals(R.mipmap.p_hot_state1, image(a, R.id.state_click));
        a.findViewById(R.id.state_click).performClick();
        await(() -> "30".equals(text(a, R.id.base_52count_txt)), Duration.ofMillis(20));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.p_hot_state0, image(a, R.id.state_click));
        a.findViewById(R.id.state_click).performClick();
        await(() -> "今日已领取".equals(ShadowToast.getTextOfLatestToast()), Duration.ofMillis(20));
    }

    @Test
    public void preheatRowsOpenShareOrPostTheirMark() throws Exception {
        PreheatActivity a = Robolectric.buildActivity(PreheatActivity.class).setup().get();
        await(() -> count(a, R.id.list_view) == 4, Duration.ofMillis(20));
        await(() -> row(a, R.id.list_view, 2) != null, Duration.ofMillis(20));
        // Row 0 starts SharActivity at once; row 2 posts its mark and the screen finishes.
        row(a, R.id.list_view, 0).performClick();
        assertEquals(SharActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row(a, R.id.list_view, 2).performClick();
        await(a::isFinishing, Duration.ofMillis(20));
    }

    @Test
    public void gamePageShowsTheGameNameAsItsTitle() {
        PreheatActivity a = Robolectric.buildActivity(PreheatActivity.class).setup().get();
        a.findViewById(R.id.qu_fenhong_click).performClick();
        // The started intent is fed to CommanWebViewActivity, whose title must be the game name.
        CommanWebViewActivity page = Robolectric.buildActivity(CommanWebViewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("chuangqiyouxi", text(page, R.id.ac_title));
    }

    @Test
    public void claimPlaneStar() throws Exception {
        SyntheticPlaneActivity a = Robolectric.buildActivity(SyntheticPlaneActivity.class).setup().get();
        // plane_state_yes shows a claimable star; after the claim the icon is plane_state_have and
        // the first card in slide_view's list reads 已领取.
        await(() -> image(a, R.id.hecheng_state_img_click) == R.mipmap.plane_state_yes, Duration.ofMillis(20));
        a.findViewById(R.id.hecheng_state_img_click).performClick();
        await(() -> image(a, R.id.hecheng_state_img_click) == R.mipmap.plane_state_have, Duration.ofMillis(20));
        View card = ((RecyclerView) ((android.view.ViewGroup) a.findViewById(R.id.slide_view)).getChildAt(0)).getChildAt(0);
        assertEquals("已领取", ((TextView) card.findViewById(R.id.card_state)).getText().toString());
    }

    @Test
    public void synthesisGameOpensOverHttps() throws Exception {
        // A single type-3 star with status 0 leaves the icon at plane_state_no; clicking it opens
        // a page whose url extra starts with https and carries the token.
        Support.set("users.0.stars", "[{\"type\": 3, \"name\": \"合成飞机\", \"status\": 0}]");
        SyntheticPlaneActivity a = Robolectric.buildActivity(SyntheticPlaneActivity.class).setup().get();
        await(() -> image(a, R.id.hecheng_state_img_click) == R.mipmap.plane_state_no, Duration.ofMillis(20));
        a.findViewById(R.id.hecheng_state_img_click).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").startsWith("https://planet.example/youxi/?token="));
    }

    @Test
    public void noPlaneCardsAreNoNetworkFailure() throws Exception {
        Support.set("users.0.stars", "[{\"type\": 1, \"name\": \"普通飞机\", \"status\": 2}]");
        SyntheticPlaneActivity a = Robolectric.buildActivity(SyntheticPlaneActivity.class).setup().get();
        // After the one star/status call, the sleep and the main looper idle give any late
        // callback time to post a toast; none may appear when the only card is type 1.
        await(() -> calls("star/status") == 1);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyScreenShows() {
        Activity a = Robolectric.buildActivity(CopyActivity.class).setup().get();
        // Only checks that the screen's window is showing after setup.
        assertTrue(a.getWindow().getDecorView().isShown());
    }
}
