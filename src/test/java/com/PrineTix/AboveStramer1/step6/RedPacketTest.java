package com.PrineTix.AboveStramer1.step6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean;
import com.PrineTix.AboveStramer1.game_four.dialog.OpenRedFailDialog;
import com.PrineTix.AboveStramer1.game_four.dialog.OpenRedSuccessDialog;
import com.PrineTix.AboveStramer1.game_four.ui.RedLogActivity;
import com.PrineTix.AboveStramer1.game_four.ui.RedpacketListActivity;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest extends Step6Base {

    private RecyclerView loadList(RedpacketListActivity a) throws Exception {
        RecyclerView list = a.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    @Test
    public void openingAPacketShowsItsShareAndCountsIt() throws Exception {
        RedpacketListActivity a = Robolectric.buildActivity(RedpacketListActivity.class).setup().get();
        clickRow(loadList(a), 0);
        until(() -> ShadowDialog.getLatestDialog() instanceof OpenRedSuccessDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("10.0元", ((TextView) d.findViewById(R.id.open_red_money)).getText().toString());
        assertEquals(1, state("step6.red_bags").getAsJsonArray().get(0).getAsJsonObject().get("surplus_num").getAsInt());
        assertEquals(10.0, state("step6.balance.1001").getAsDouble(), 0.001);
    }

    @Test
    public void aPacketTakenMeanwhileShowsTheSoldOutDialog() throws Exception {
        RedpacketListActivity a = Robolectric.buildActivity(RedpacketListActivity.class).setup().get();
        RecyclerView list = loadList(a);
        JsonArray bags = state("step6.red_bags").getAsJsonArray();
        bags.get(0).getAsJsonObject().addProperty("surplus_num", 0);
        setState("step6.red_bags", bags);
        clickRow(list, 0);
        until(() -> ShadowDialog.getLatestDialog() instanceof OpenRedFailDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFinishedPacketOpensItsLogWithBothEntries() throws Exception {
        PlayerInfoBean me = new PlayerInfoBean();
        me.setPlayer_id("1002");
        PlayerInfoManager.INSTANCE.setPlayerInfo(me);
        RedpacketListActivity a = Robolectric.buildActivity(RedpacketListActivity.class).setup().get();
        clickRow(loadList(a), 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RedLogActivity.class.getName(), next.getComponent().getClassName());
        RedLogActivity log = Robolectric.buildActivity(RedLogActivity.class, next).setup().get();
        RecyclerView rows = log.findViewById(R.id.list);
        until(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("2个红包共10.00元,已领2/2个", ((TextView) log.findViewById(R.id.t4)).getText().toString());
        assertEquals("6.5", ((TextView) log.findViewById(R.id.t2)).getText().toString());
        assertTrue(((TextView) log.findViewById(R.id.t1)).getText().toString().contains("主播阿明"));
    }
}
