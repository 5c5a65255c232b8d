/*
 * Robolectric tests for GiveRedPacketActivity, the red-packet form, and for SelectorQufuActivity,
 * the server picker it opens. Each test signs user 1001 in first and out afterwards. open waits
 * for the limits line (500.0 top, 10.0 minimum). fillAndConfirm types the amount and count and
 * taps confirm. pay then waits for the PayTypeDialog, chooses a type and returns the
 * CommanWebViewActivity Intent titled "支付". The orders that are made are read back from the
 * "red_packets.orders" state, including the extra fields each switch and server choice adds.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import static app.Support.await;
import static app.Support.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.Support;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.dialog.PayTypeDialog;
import com.PrineTix.AboveStramer1.view.CommanWebViewActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdk.PayListener;

@RunWith(RobolectricTestRunner.class)
public class GiveRedPacketActivityTest {

    @Before
    public void signIn() {
        Support.signIn(Support.user("token-1001"));
    }

    /** Leaves no signed-in user or player behind for other test classes. */
    @After
    public void signOut() {
        Support.signOut();
    }

    private GiveRedPacketActivity open() {
        GiveRedPacketActivity a = Robolectric.buildActivity(GiveRedPacketActivity.class).setup().get();
        TextView limits = a.findViewById(R.id.tv_one);
        // The limits text is filled in only after the screen's config request answers, so the
        // check waits for non-empty text first.
        await(() -> limits.getText().length() > 0, Duration.ofMillis(50));
        assertEquals("红包金额上限500.0，至少10.0元", limits.getText().toString());
        return a;
    }

    private static void fillAndConfirm(Activity a, String amount, String num) {
        ((EditText) a.findViewById(R.id.edit_amount)).setText(amount);
        ((EditText) a.findViewById(R.id.edit_red_num)).setText(num);
        click(a.findViewById(R.id.iv_confirm));
    }

    /** Chooses a pay type and returns the pay page the screen opens. */
    private static Intent pay(Activity a, int choice) {
        await(() -> ShadowDialog.getLatestDialog() instanceof PayTypeDialog, Duration.ofMillis(50));
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // A one-element array lets the await lambda store the started Intent, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so the condition keeps the first
        // non-null one instead of calling it again.
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, Duration.ofMillis(50));
        assertEquals(CommanWebViewActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("支付", next[0].getStringExtra("title"));
        return next[0];
    }

    /** Clicks row position of a list as the user would. */
    private static void clickRow(RecyclerView list, int position) {
        // A row may not have a view holder until the list lays out after its data arrives, so this
        // waits before clicking.
        await(() -> list.findViewHolderForAdapterPosition(position) != null, Duration.ofMillis(50));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void anEmptyOrSmallAmountShowsTheScreensMessage() throws Exception {
        GiveRedPacketActivity a = open();
        // Confirm starts disabled while the fields are empty.
        assertFalse(a.findViewById(R.id.iv_confirm).isEnabled());
        // "5" is below the 10.0 minimum shown, so confirm gives the screen's minimum-amount
        // message and records no order.
        fillAndConfirm(a, "5", "1");
        assertEquals("金额最低10元!", Support.errorMessage());
        assertEquals(0, Support.state("red_packets.orders").getAsJsonArray().size());
    }

    @Test
    public void aPacketWithConditionsNeedsOne() throws Exception {
        GiveRedPacketActivity a = open();
        // switch_one1 turns on pick-up conditions without setting any, which is refused with the
        // "set a condition" message.
        a.findViewById(R.id.switch_one1).performClick();
        fillAndConfirm(a, "20", "2");
        assertEquals("请设置领取红包条件", Support.errorMessage());
    }

    @Test
    public void aValidPacketBecomesAnUnpaidOrder() throws Exception {
        GiveRedPacketActivity a = open();
        // One click on switch_one gives is_limit "0" on the order, and the Alipay choice puts
        // pay_type=3 in the pay URL.
        a.findViewById(R.id.switch_one).performClick();
        fillAndConfirm(a, "20", "2");
        Intent page = pay(a, R.id.pay_type_alipay);
        assertEquals("http://pay.example/h5/pay?order_no=RB100001&pay_type=3", page.getStringExtra("url"));
        JsonObject order = Support.state("red_packets.orders").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("20", order.getAsJsonObject("extra").get("send_money").getAsString());
        assertEquals("0", order.getAsJsonObject("extra").get("is_limit").getAsString());
    }

    /** Picks the second server on the server screen, as the user would. */
    private static void pickSecondServer(Activity a) {
        a.findViewById(R.id.qufu_click).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectorQufuActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the exact Intent the form started, so any extras the form
        // passed reach it.
        SelectorQufuActivity s = Robolectric.buildActivity(SelectorQufuActivity.class, pick).setup().get();
        RecyclerView list = s.findViewById(R.id.list);
        await(() -> list.getAdapter().getItemCount() == 3, Duration.ofMillis(50));
        // Row 1 is the second of the three servers. Its name "2区 风云" must appear on the form after
        // ok_click finishes the picker.
        clickRow(list, 1);
        s.findViewById(R.id.ok_click).performClick();
        assertTrue(s.isFinishing());
        TextView server = a.findViewById(R.id.qufu_txt);
        await(() -> server.getText().toString().equals("2区 风云"), Duration.ofMillis(50));
    }

    @Test
    public void aPickedServerFillsTheFormAndGoesWithTheOrder() throws Exception {
        GiveRedPacketActivity a = open();
        pickSecondServer(a);
        // a server is a condition, so an empty level field no longer stops the order
        fillAndConfirm(a, "30", "3");
        Intent page = pay(a, R.id.pay_type_wx);
        // The WeChat choice adds a URL-encoded redirect_url as the last query parameter, and the
        // extra records pay_type "2".
        assertTrue(page.getStringExtra("url").endsWith("&redirect_url=https%3A%2F%2Fwww.pay-return.example"));
        JsonObject extra = Support.state("red_packets.orders").getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("extra");
        // The server picked at row 1 goes with the order as max_qu_id "2".
        assertEquals("2", extra.get("max_qu_id").getAsString());
        assertEquals("2", extra.get("pay_type").getAsString());
    }

    @Test
    public void limitsTurnedOffAndOnAgainGoWithTheOrderAsShown() throws Exception {
        GiveRedPacketActivity a = open();
        pickSecondServer(a);
        // Two clicks bring switch_one back to its starting state, so the order carries is_limit
        // "1" and is_recharge "1", as the form shows.
        a.findViewById(R.id.switch_one).performClick();
        a.findViewById(R.id.switch_one).performClick();
        fillAndConfirm(a, "30", "3");
        pay(a, R.id.pay_type_alipay);
        JsonObject extra = Support.state("red_packets.orders").getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("extra");
        assertEquals("1", extra.get("is_limit").getAsString());
        assertEquals("2", extra.get("max_qu_id").getAsString());
        assertEquals("1", extra.get("is_recharge").getAsString());
    }

    @Test
    public void aClosedScreenHearsNoMorePayResults() throws Exception {
        ShadowToast.reset();
        PayListener.getInstance().notifyPaySuccess();
        // Screens left by earlier cases may still listen and toast, so the first notification
        // counts how many answer.
        int open = ShadowToast.shownToastCount(); // screens the other cases left open
        // The screen is built and destroyed at once. It must have stopped listening, so the second
        // notification gives the same count as the first.
        Robolectric.buildActivity(GiveRedPacketActivity.class).setup().destroy();
        ShadowToast.reset();
        PayListener.getInstance().notifyPaySuccess();
        assertEquals(open, ShadowToast.shownToastCount());
    }

    @Test
    public void confirmingNoServerAsksForOne() throws Exception {
        // Built with no Intent and no row chosen, ok_click only shows "请选择区服" and the picker stays
        // open.
        SelectorQufuActivity s = Robolectric.buildActivity(SelectorQufuActivity.class).setup().get();
        s.findViewById(R.id.ok_click).performClick();
        assertEquals("请选择区服", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
    }
}
