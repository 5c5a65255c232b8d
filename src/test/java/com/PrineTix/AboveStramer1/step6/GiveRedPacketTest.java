package com.PrineTix.AboveStramer1.step6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.dialog.PayTypeDialog;
import com.PrineTix.AboveStramer1.game_four.ui.GiveRedPacketActivity;
import com.PrineTix.AboveStramer1.game_four.ui.SelectorQufuActivity;
import com.PrineTix.AboveStramer1.view.CommanWebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiveRedPacketTest extends Step6Base {

    private GiveRedPacketActivity open() throws Exception {
        GiveRedPacketActivity a = Robolectric.buildActivity(GiveRedPacketActivity.class).setup().get();
        TextView limits = a.findViewById(R.id.tv_one);
        until(() -> limits.getText().length() > 0);
        assertEquals("红包金额上限500.0，至少10.0元", limits.getText().toString());
        return a;
    }

    private static void fillAndConfirm(Activity a, String amount, String num) {
        ((EditText) a.findViewById(R.id.edit_amount)).setText(amount);
        ((EditText) a.findViewById(R.id.edit_red_num)).setText(num);
        click(a.findViewById(R.id.iv_confirm));
    }

    private static String errorShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof ErrorDialog && d.isShowing() ? ((TextView) d.findViewById(R.id.error_msg)).getText().toString() : "";
    }

    /** Chooses a pay type and returns the pay page the screen opens. */
    private static Intent pay(Activity a, int choice) throws Exception {
        until(() -> ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(CommanWebViewActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("支付", next[0].getStringExtra("title"));
        return next[0];
    }

    @Test
    public void anEmptyOrSmallAmountShowsTheScreensMessage() throws Exception {
        GiveRedPacketActivity a = open();
        assertFalse(a.findViewById(R.id.iv_confirm).isEnabled());
        fillAndConfirm(a, "5", "1");
        assertEquals("金额最低10元!", errorShown());
        assertEquals(0, state("step6.orders").getAsJsonArray().size());
    }

    @Test
    public void aPacketWithConditionsNeedsOne() throws Exception {
        GiveRedPacketActivity a = open();
        a.findViewById(R.id.switch_one1).performClick();
        fillAndConfirm(a, "20", "2");
        assertEquals("请设置领取红包条件", errorShown());
    }

    @Test
    public void aValidPacketBecomesAnUnpaidOrder() throws Exception {
        GiveRedPacketActivity a = open();
        a.findViewById(R.id.switch_one).performClick();
        fillAndConfirm(a, "20", "2");
        Intent page = pay(a, R.id.pay_type_alipay);
        assertEquals("http://pay.example/h5/pay?order_no=RB100001&pay_type=3", page.getStringExtra("url"));
        JsonObject order = state("step6.orders").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("20", order.getAsJsonObject("extra").get("send_money").getAsString());
        assertEquals("0", order.getAsJsonObject("extra").get("is_limit").getAsString());
    }

    @Test
    public void aPickedServerFillsTheFormAndGoesWithTheOrder() throws Exception {
        GiveRedPacketActivity a = open();
        a.findViewById(R.id.qufu_click).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectorQufuActivity.class.getName(), pick.getComponent().getClassName());
        SelectorQufuActivity s = Robolectric.buildActivity(SelectorQufuActivity.class, pick).setup().get();
        RecyclerView list = s.findViewById(R.id.list);
        until(() -> list.getAdapter().getItemCount() == 3);
        clickRow(list, 1);
        s.findViewById(R.id.ok_click).performClick();
        assertTrue(s.isFinishing());
        TextView server = a.findViewById(R.id.qufu_txt);
        until(() -> server.getText().toString().equals("2区 风云"));
        // a server is a condition, so an empty level field no longer stops the order
        fillAndConfirm(a, "30", "3");
        Intent page = pay(a, R.id.pay_type_wx);
        assertTrue(page.getStringExtra("url").endsWith("&redirect_url=https%3A%2F%2Fwww.pay-return.example"));
        JsonObject extra = state("step6.orders").getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("extra");
        assertEquals("2", extra.get("max_qu_id").getAsString());
        assertEquals("2", extra.get("pay_type").getAsString());
    }

    @Test
    public void confirmingNoServerAsksForOne() throws Exception {
        SelectorQufuActivity s = Robolectric.buildActivity(SelectorQufuActivity.class).setup().get();
        s.findViewById(R.id.ok_click).performClick();
        assertEquals("请选择区服", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
    }
}
