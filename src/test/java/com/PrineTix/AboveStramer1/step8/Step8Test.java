package com.PrineTix.AboveStramer1.step8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.view.CopyActivity;
import com.PrineTix.AboveStramer1.view.CwarldListActivity;
import com.PrineTix.AboveStramer1.view.DoWorkActivity;
import com.PrineTix.AboveStramer1.view.PreheatActivity;
import com.PrineTix.AboveStramer1.view.SharActivity;
import com.PrineTix.AboveStramer1.view.SyntheticPlaneActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Step8Test extends Step8Support {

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
