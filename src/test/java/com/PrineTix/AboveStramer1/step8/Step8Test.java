package com.PrineTix.AboveStramer1.step8;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import allbase.m.GameUser;
import allbase.utils.UserDataManager;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.view.CopyActivity;
import com.PrineTix.AboveStramer1.view.CwarldListActivity;
import com.PrineTix.AboveStramer1.view.DoWorkActivity;
import com.PrineTix.AboveStramer1.view.PreheatActivity;
import com.PrineTix.AboveStramer1.view.SharActivity;
import com.PrineTix.AboveStramer1.view.SyntheticPlaneActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Step8Test {

    @Before
    public void signIn() throws Exception {
        Request reset = new Request.Builder().url("http://standin.example/reset")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        new OkHttpClient().newCall(reset).execute().close();
        GameUser user = new GameUser();
        user.setToken("token-1001");
        user.setUserToken("token-1001");
        user.setAccountname("player1001");
        UserDataManager.getInstance().savaUser(user);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** How many calls the stand-in had to that path. */
    static int calls(String path) {
        Request r = new Request.Builder().url("http://standin.example/requests").build();
        try (okhttp3.Response response = new OkHttpClient().newCall(r).execute()) {
            return response.body().string().split(path + "\"", -1).length - 1;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    static View row(Activity a, int list, int position) {
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    static int image(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void claimFinishedVideoTask() throws Exception {
        DoWorkActivity a = Robolectric.buildActivity(DoWorkActivity.class).setup().get();
        waitFor(() -> count(a, R.id.task_lists) == 3 && "20".equals(text(a, R.id.world_num_txt)));
        waitFor(() -> row(a, R.id.task_lists, 1) != null);
        row(a, R.id.task_lists, 1).performClick();
        waitFor(() -> "25".equals(text(a, R.id.world_num_txt)));
        assertEquals("已领取", ((TextView) row(a, R.id.task_lists, 1).findViewById(R.id.work_state)).getText().toString());
    }

    @Test
    public void unwatchedTaskPlaysVideoAndCannotBeClaimed() throws Exception {
        DoWorkActivity a = Robolectric.buildActivity(DoWorkActivity.class).setup().get();
        waitFor(() -> count(a, R.id.task_lists) == 3);
        waitFor(() -> row(a, R.id.task_lists, 2) != null);
        row(a, R.id.task_lists, 2).performClick();
        waitFor(() -> calls("api/video/task") == 2);
        assertEquals("20", text(a, R.id.world_num_txt));
    }

    @Test
    public void historyPages() throws Exception {
        CwarldListActivity a = Robolectric.buildActivity(CwarldListActivity.class).setup().get();
        waitFor(() -> count(a, R.id.list) == 5);
        ((SmartRefreshLayout) a.findViewById(R.id.fresh)).autoLoadMore();
        waitFor(() -> count(a, R.id.list) == 7);
    }

    @Test
    public void claimPreheatRewardOnce() throws Exception {
        PreheatActivity a = Robolectric.buildActivity(PreheatActivity.class).setup().get();
        waitFor(() -> count(a, R.id.list_view) == 4 && "20".equals(text(a, R.id.base_52count_txt)));
        assertEquals(R.mipmap.p_hot_state1, image(a, R.id.state_click));
        a.findViewById(R.id.state_click).performClick();
        waitFor(() -> "30".equals(text(a, R.id.base_52count_txt)));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.p_hot_state0, image(a, R.id.state_click));
        a.findViewById(R.id.state_click).performClick();
        waitFor(() -> "今日已领取".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void preheatRowsOpenShareOrPostTheirMark() throws Exception {
        PreheatActivity a = Robolectric.buildActivity(PreheatActivity.class).setup().get();
        waitFor(() -> count(a, R.id.list_view) == 4);
        waitFor(() -> row(a, R.id.list_view, 2) != null);
        row(a, R.id.list_view, 0).performClick();
        assertEquals(SharActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row(a, R.id.list_view, 2).performClick();
        waitFor(a::isFinishing);
    }

    @Test
    public void claimPlaneStar() throws Exception {
        SyntheticPlaneActivity a = Robolectric.buildActivity(SyntheticPlaneActivity.class).setup().get();
        waitFor(() -> image(a, R.id.hecheng_state_img_click) == R.mipmap.plane_state_yes);
        a.findViewById(R.id.hecheng_state_img_click).performClick();
        waitFor(() -> image(a, R.id.hecheng_state_img_click) == R.mipmap.plane_state_have);
        View card = ((RecyclerView) ((android.view.ViewGroup) a.findViewById(R.id.slide_view)).getChildAt(0)).getChildAt(0);
        assertEquals("已领取", ((TextView) card.findViewById(R.id.card_state)).getText().toString());
    }

    @Test
    public void copyScreenShows() {
        Activity a = Robolectric.buildActivity(CopyActivity.class).setup().get();
        assertTrue(a.getWindow().getDecorView().isShown());
    }
}
