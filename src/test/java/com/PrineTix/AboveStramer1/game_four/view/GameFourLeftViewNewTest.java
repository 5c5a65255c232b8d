/*
 * Robolectric tests for the GameFourLeftViewNew drawer, hosted by Host, a bare Activity that
 * builds and loads it. Each test first calls open(), which signs a user in, writes key/value pairs
 * through Support.set, builds Host and waits until the level header and coin count are filled in.
 * Tests then click views, press buttons in dialogs found by their text through button(), and poll
 * with await for view text, dialogs or values read back through Support.state. tearDown
 * unregisters the drawer from its event bus and signs out, so the next test starts with no drawer
 * listening and no user.
 */
package com.PrineTix.AboveStramer1.game_four.view;

import static app.Support.await;
import static app.Support.dialogWith;
import static app.Support.layOut;
import static app.Support.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.Support;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.NewPeopleCodeActivity;
import com.PrineTix.AboveStramer1.game_four.adapter.LevelRedpackAdapter;
import com.PrineTix.AboveStramer1.game_four.ui.PartnerActivity;
import com.PrineTix.AboveStramer1.game_four.ui.RedpacketListActivity;
import com.PrineTix.AboveStramer1.game_four.ui.SocialContact2Activity;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawalRegisterActivity;
import com.PrineTix.AboveStramer1.game_four.ui.Withdrawal3Activity;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawalSharActivity;
import com.PrineTix.AboveStramer1.view.PerSonCenterSetActivity;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameFourLeftViewNewTest {
    /**
     * Assigned only in open(); it stays null when a test fails before Host is built, which is why
     * tearDown checks it.
     */
    private Host host;

    /** Builds the drawer the way Main52FourActivity does and loads it, as opening the drawer does. */
    public static class Host extends Activity {
        public GameFourLeftViewNew left;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            left = new GameFourLeftViewNew(this);
            left.setActivity(this);
            setContentView(left);
            left.setDrawerConsumer(new DrawerConsumer());
            left.initValue();
        }
    }

    /** As Main52FourActivity does when it closes, and signed out for the next tests. */
    @After
    public void tearDown() {
        if (host != null) {
            host.left.unRegisterEventBus();
        }
        Support.signOut();
    }

    /** Signs the user in, sets stand-in state (key, value, ...), opens the drawer and waits for its player header and coin page. */
    private Host open(String token, String... sets) {
        Support.signIn(Support.user(token));
        // sets is read two at a time as key then value, so two strings make one Support.set call
        // and an odd count throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < sets.length; i += 2) {
            Support.set(sets[i], sets[i + 1]);
        }
        // setup() runs create, start and resume, so onCreate has already called initValue before
        // the wait below.
        host = Robolectric.buildActivity(Host.class).setup().get();
        // The level text must contain 区 and the coin text must be non-empty before any test
        // clicks.
        await(() -> text(host, R.id.tvGameServerLevel).contains("区") && !text(host, R.id.tvUserRedPackCoin).isEmpty());
        return host;
    }

    /** A tap through the ButterKnife binding, which ignores a second tap until the main looper has run. */
    private void click(int id) {
        Support.click(host.findViewById(id));
    }

    /**
     * Waits for a dialog whose text includes dialogText, clicks the view with id button inside it
     * and returns that dialog; the dialog is looked up again because await keeps no result.
     */
    private Dialog button(String dialogText, int button) {
        await(() -> dialogWith(dialogText) != null);
        Dialog d = dialogWith(dialogText);
        d.findViewById(button).performClick();
        return d;
    }

    @Test
    public void claimsALevelRedPack() throws Exception {
        open("token-1001");
        RecyclerView rv = host.findViewById(R.id.rvGradeRedPack);
        await(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("目前已领取1次,还可领取1次", text(host, R.id.t1));
        // Without a layout pass the RecyclerView has no view holders, so
        // findViewHolderForAdapterPosition would return null.
        layOut(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        LevelRedpackAdapter adapter = (LevelRedpackAdapter) rv.getAdapter();
        // Claiming entry 0 shows the red pack dialog and sets its status to 2, and the state then
        // lists level 1 as claimed.
        await(() -> dialogWith("获得红包¥ 0.3元") != null && adapter.getData().get(0).getStatus() == 2);
        assertEquals("[1]", Support.state("users.0.claimed_level").toString());
    }

    @Test
    public void levelTooLowClaimsNothing() throws Exception {
        open("token-1002");
        await(() -> host.findViewById(R.id.yxj_levle_txt).getVisibility() != android.view.View.VISIBLE); // the level config is in
        click(R.id.constraintLayout2);
        assertTrue(dialogWith("等级不足！") != null);
    }

    @Test
    public void joiningTheQqGroupClaimsItsTaskRedPack() throws Exception {
        open("token-1001");
        await(() -> text(host, R.id.tv_qq_task_title).equals("加入官方QQ群"));
        click(R.id.state_icon_2);
        // The click starts an activity whose data string ends in the group key; calling onResume
        // by hand mimics returning to the drawer, after which the claim dialog and the 已领取 state
        // appear.
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString().endsWith("android-key"));
        host.left.onResume();
        await(() -> dialogWith("获得红包¥ 0.3元") != null && text(host, R.id.mm_state_02_t).equals("已领取"));
    }

    @Test
    public void savingTheWeChatQrCodeClaimsItsTaskRedPack() throws Exception {
        open("token-1001");
        await(() -> text(host, R.id.tv_qq_task_title).equals("加入官方QQ群"));
        click(R.id.state_icon_1);
        // Waits until the QR image in the dialog has been decoded into a BitmapDrawable, so
        // pressing save has an image to save.
        await(() -> dialogWith("关注微信公众号") != null
                && ((ImageView) dialogWith("关注微信公众号").findViewById(R.id.mark_img)).getDrawable() instanceof BitmapDrawable);
        dialogWith("关注微信公众号").findViewById(R.id.mark_btn1).performClick();
        // Saving records task 11 in claimed_task.
        await(() -> Support.state("users.0.claimed_task").toString().equals("[\"11\"]"));
    }

    @Test
    public void putsCoinsIntoThePool() throws Exception {
        // The value is written as a JSON string, hence the escaped quotes.
        open("token-1001", "users.0.is_show_share_coin_service", "\"1\"");
        assertEquals("分红币:10枚", text(host, R.id.tvUserRedPackCoin));
        click(R.id.ivPutCoin);
        await(() -> dialogWith("今日最多可投入5枚") != null);
        ((EditText) dialogWith("今日最多可投入5枚").findViewById(R.id.mark_input)).setText("3");
        button("今日最多可投入5枚", R.id.mark_btn1);
        // Putting 3 of 10 coins leaves 7, and tvFhbNum then shows the 3 put in.
        await(() -> text(host, R.id.tvUserRedPackCoin).equals("分红币:7枚") && dialogWith("投币成功") != null);
        assertEquals("3", text(host, R.id.tvFhbNum));
    }

    @Test
    public void aVideoRaisesThePutLimit() throws Exception {
        open("token-1001");
        click(R.id.ivPutCoin);
        // mark_btn2 of the put dialog leads to the video offer; accepting it there counts one
        // limited video.
        button("今日最多可投入5枚", R.id.mark_btn2);
        button("今日还可观看视频2次", R.id.mark_btn1);
        await(() -> Support.state("users.0.coin.limit_video_times").toString().equals("1"));
        // the drawer reloads the coin page after the video: reopen the dialog until it shows the new limit
        await(() -> {
            Dialog old = dialogWith("今日最多可投入");
            if (old != null) {
                old.dismiss();
            }
            click(R.id.ivPutCoin);
            return dialogWith("今日最多可投入6枚") != null;
        });
    }

    @Test
    public void signsInAndWatchesAVideoForCoins() throws Exception {
        open("token-1001");
        RecyclerView rv = host.findViewById(R.id.rvGetRedCoinWay);
        layOut(rv);
        // Row 0 raises the coins from 10 to 10.5, then row 1 from 10.5 to 10.7, after which
        // video_times reads 2.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvWayBtn).performClick();
        await(() -> text(host, R.id.tvUserRedPackCoin).equals("分红币:10.5枚"));
        layOut(rv);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvWayBtn).performClick();
        await(() -> text(host, R.id.tvUserRedPackCoin).equals("分红币:10.7枚"));
        assertEquals("2", Support.state("users.0.coin.video_times").toString());
    }

    @Test
    public void buyingVipEndsUnpaid() throws Exception {
        open("token-1001");
        click(R.id.clBuyVip);
        // Two confirmations lead to payment, which ends with the 支付取消 toast and an unpaid vip
        // order in drawer.orders.
        button("加速卡", R.id.mark_btn1);
        button("选择支付方式", R.id.mark_btn1);
        await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        String orders = Support.state("drawer.orders").toString();
        assertTrue(orders, orders.contains("\"item\":\"vip\"") && orders.contains("\"status\":\"unpaid\""));
    }

    @Test
    public void loadsTwoPagesOfFriendsAndRefreshesWithoutRepeats() throws Exception {
        open("token-1001");
        RefreshLayout refresh = host.findViewById(R.id.refreshLayout);
        RecyclerView rv = host.findViewById(R.id.rvFriend);
        // The first refresh shows a page of 20 of the 25 friends, and load more adds the last 5.
        host.left.onRefresh(refresh);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 20);
        assertEquals("25", text(host, R.id.tvFriendNum));
        host.left.onLoadMore(refresh);
        await(() -> rv.getAdapter().getItemCount() == 25);
        host.left.onRefresh(refresh);
        // split gives one more piece than there are matches, so 4 pieces means three friend
        // requests; the list must then be back to 20 rather than growing past 25.
        await(() -> Support.requests().split("user/friend").length == 4);
        await(() -> rv.getAdapter().getItemCount() == 20);
    }

    @Test
    public void opensAThreeDayRedPackAndItsDouble() throws Exception {
        open("token-1001");
        // tvDay1 picks the first day, showing 0 of 10 claimed; opening the pack and choosing the
        // double pays 1.0 into reg_income and leaves red_bag_num at 9.
        click(R.id.tvDay1);
        await(() -> text(host, R.id.tvRegActShengyuTips).equals("目前已领取0/10"));
        click(R.id.ivOpenThreeDayRedPack);
        button("翻倍最高可得1元", R.id.mark_btn2);
        await(() -> dialogWith("获得红包¥ 1.0元") != null);
        assertEquals("1.0", Support.state("users.0.money.reg_income").toString());
        assertEquals("9", Support.state("users.0.reg.red_bag_num").toString());
    }

    @Test
    public void entriesOpenTheirScreensAndTheInvitation() throws Exception {
        open("token-1001");
        // ids and screens are parallel: clicking ids[i] must start screens[i], and
        // getNextStartedActivity removes each intent so every check sees only the click just made.
        int[] ids = {R.id.ivTx2, R.id.ivRedPackCoinTx, R.id.tvRegActTx, R.id.more_game_click, R.id.rllInvite,
                R.id.ivPartner, R.id.ivLiveInteractive, R.id.llSetting};
        Class<?>[] screens = {Withdrawal3Activity.class, WithdrawalSharActivity.class, WithdrawalRegisterActivity.class,
                NewPeopleCodeActivity.class, SocialContact2Activity.class, PartnerActivity.class, RedpacketListActivity.class,
                PerSonCenterSetActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
        // The invite entry shows a dialog holding the invite link with code 1001 rather than
        // starting a screen.
        click(R.id.ivInvite);
        await(() -> dialogWith("http://sdk.example/invite?code=1001") != null);
    }
}
