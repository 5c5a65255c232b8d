/*
 * Robolectric tests for RedpacketListActivity, the list of red packets seen by user 1001. Each
 * test waits until the list holds three packets, then clicks a row once it has a view holder. Row
 * 0 is an open packet: claiming it shows the success dialog with the share, lowers the packet's
 * surplus_num and credits the user's anchor money. Row 1 is a finished packet that opens
 * RedLogActivity. The state can also be changed after the list loads, to show the sold-out path.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import static app.Support.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.Support;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean;
import com.PrineTix.AboveStramer1.game_four.dialog.OpenRedFailDialog;
import com.PrineTix.AboveStramer1.game_four.dialog.OpenRedSuccessDialog;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;
import com.google.gson.JsonArray;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RedpacketListActivityTest {

    @Before
    public void signIn() {
        Support.signIn(Support.user("token-1001"));
    }

    /** Leaves no signed-in user or player behind for other test classes. */
    @After
    public void signOut() {
        Support.signOut();
    }

    private RecyclerView loadList(RedpacketListActivity a) {
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Waits until the adapter holds all three packets before any row is clicked.
        await(() -> list.getAdapter().getItemCount() == 3, Duration.ofMillis(50));
        return list;
    }

    /** Clicks row position of a list as the user would. */
    private static void clickRow(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null, Duration.ofMillis(50));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void openingAPacketShowsItsShareAndCountsIt() throws Exception {
        RedpacketListActivity a = Robolectric.buildActivity(RedpacketListActivity.class).setup().get();
        clickRow(loadList(a), 0);
        await(() -> ShadowDialog.getLatestDialog() instanceof OpenRedSuccessDialog && ShadowDialog.getLatestDialog().isShowing(), Duration.ofMillis(50));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("10.0元", ((TextView) d.findViewById(R.id.open_red_money)).getText().toString());
        // After one claim, packet 0 has surplus_num 1 left in the stored state.
        assertEquals(1, Support.state("red_packets.red_bags").getAsJsonArray().get(0).getAsJsonObject().get("surplus_num").getAsInt());
        // Worked example: the user held 12 in anchor money, and the 10.0 share brings it to 22.0.
        assertEquals(22.0, Support.state("users.0.money.anchor").getAsDouble(), 0.001); // 12 held before
    }

    @Test
    public void aPacketTakenMeanwhileShowsTheSoldOutDialog() throws Exception {
        RedpacketListActivity a = Robolectric.buildActivity(RedpacketListActivity.class).setup().get();
        RecyclerView list = loadList(a);
        JsonArray bags = Support.state("red_packets.red_bags").getAsJsonArray();
        // surplus_num is set to 0 only after the list has loaded. The row still shows the packet,
        // but opening it now meets an empty packet on the server and shows the fail dialog.
        bags.get(0).getAsJsonObject().addProperty("surplus_num", 0);
        Support.set("red_packets.red_bags", bags.toString());
        clickRow(list, 0);
        await(() -> ShadowDialog.getLatestDialog() instanceof OpenRedFailDialog && ShadowDialog.getLatestDialog().isShowing(), Duration.ofMillis(50));
    }

    @Test
    public void aFinishedPacketOpensItsLogWithBothEntries() throws Exception {
        PlayerInfoBean me = new PlayerInfoBean();
        me.setPlayer_id("1002");
        // Player 1002 is set in PlayerInfoManager before the screen is built, so the log opened
        // from row 1 is read as that player.
        PlayerInfoManager.INSTANCE.setPlayerInfo(me);
        RedpacketListActivity a = Robolectric.buildActivity(RedpacketListActivity.class).setup().get();
        clickRow(loadList(a), 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RedLogActivity.class.getName(), next.getComponent().getClassName());
        RedLogActivity log = Robolectric.buildActivity(RedLogActivity.class, next).setup().get();
        RecyclerView rows = log.findViewById(R.id.list);
        await(() -> rows.getAdapter().getItemCount() == 2, Duration.ofMillis(50));
        // The log header sums the finished packet: 2 packets, 10.00 in all, and 2 of 2 taken,
        // matching the two rows waited for above.
        assertEquals("2个红包共10.00元,已领2/2个", ((TextView) log.findViewById(R.id.t4)).getText().toString());
        assertEquals("6.5", ((TextView) log.findViewById(R.id.t2)).getText().toString());
        assertTrue(((TextView) log.findViewById(R.id.t1)).getText().toString().contains("主播阿明"));
    }
}
