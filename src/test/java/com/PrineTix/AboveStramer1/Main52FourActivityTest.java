/*
 * Robolectric tests for Main52FourActivity: loading the user's game in a WebView, the AndroidJs
 * bridge, recharge orders, the real-name and minor checks, token loss and leaving with the back
 * key. Every test calls open, which signs a user in, patches the first entry of the "users" state
 * and only then builds the screen, so the screen reads the patched fields during its start-up
 * checks. charge has to come after open, because it waits for those checks to reach the server
 * before the page calls the bridge. tearDown drives the controller that open stored.
 */
package com.PrineTix.AboveStramer1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import allbase.base.AllPrames;
import allbase.base.eventbus.EventBus;
import allbase.m.GameUser;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import app.Support;

import com.PrineTix.AboveStramer1.dialog.PayTypeDialog;
import com.PrineTix.AboveStramer1.game_four.ui.WxLoginActivity;
import com.PrineTix.AboveStramer1.game_four.view.GameFourLeftViewNew;
import com.PrineTix.AboveStramer1.smrz.Smrz_Dialog;
import com.PrineTix.AboveStramer1.smrz.WchengnianSmrz_Dialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdk.webview.AndroidInterface;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Main52FourActivityTest {
    /**
     * The game address given to the signed-in user. The first test checks that the WebView loads
     * exactly this string, including its token query.
     */
    private static final String URL = "http://game.example/play?token=token-1001";
    /**
     * Set only by open. tearDown uses it without a null check, so every test here must call open.
     */
    private ActivityController<Main52FourActivity> controller;

    @After
    public void tearDown() {
        // Takes the screen through pause, stop and destroy so that it ends its lifecycle before
        // the next test builds a new one.
        controller.pause().stop().destroy();
    }

    /** Signs in with token, sets fields of the first seed user (name, value, ...) on the stand-in, opens the screen. */
    private Main52FourActivity open(String token, String... sets) {
        GameUser user = Support.user(token);
        user.setGame_url(URL);
        Support.signIn(user);
        JsonArray users = Support.state("users").getAsJsonArray();
        // sets is read as name/value pairs. For example, ("is_adults","0","is_can_play","0") adds
        // is_adults=0 and then is_can_play=0. An odd count makes sets[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < sets.length; i += 2) {
            // Always patches users[0], whatever token is passed; the token-1002 test reads its own
            // record at index 1 instead.
            users.get(0).getAsJsonObject().addProperty(sets[i], sets[i + 1]);
        }
        // The patched array is written back before the activity is built, so the values are in
        // place when the screen first asks for the user.
        Support.set("users", users.toString());
        // setup() runs create, start and resume, so the start-up requests and dialogs can begin
        // before open returns.
        controller = Robolectric.buildActivity(Main52FourActivity.class).setup();
        return controller.get();
    }

    private static WebView web(Main52FourActivity a) {
        // Relies on the WebView being the first child of the all_web container, not declared in
        // the layout itself.
        return (WebView) ((ViewGroup) a.findViewById(R.id.all_web)).getChildAt(0);
    }

    /** Waits for the start-up real-name check to end, then lets the page call commonCharge. */
    private void charge(Main52FourActivity a, String json) {
        Support.await(() -> Support.requests().contains("/api/game/jiuzhou"));
        // Runs the main-thread work queued by the finished check, so its dialogs and state settle
        // before the bridge call.
        shadowOf(Looper.getMainLooper()).idle();
        ((AndroidInterface) shadowOf(web(a)).getJavascriptInterface("AndroidJs")).commonCharge(json);
    }

    @Test
    public void opensTheUsersGameWithTheBridgeAndTheDrawer() throws Exception {
        // The plan flag is 1 only while the screen is created and is reset right after, so later
        // tests see 0.
        MyApplication.setGame_jiuzhou_plan_is_show(1);
        Main52FourActivity a = open("token-1001");
        MyApplication.setGame_jiuzhou_plan_is_show(0);
        WebView webView = web(a);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // The page is loaded with an extra Referer header, and this checks its exact value.
        assertEquals("http://www.v3.sdk.gamehost.example", shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));
        assertTrue(shadowOf(webView).getJavascriptInterface("AndroidJs") instanceof AndroidInterface);
        a.findViewById(R.id.layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = a.findViewById(android.R.id.content);
        // The drawer is looked up as the last child added to the content view after the layout
        // click.
        View drawer = content.getChildAt(content.getChildCount() - 1);
        assertTrue(drawer instanceof GameFourLeftViewNew && drawer.getVisibility() == View.VISIBLE);
    }

    @Test
    public void rechargeCreatesAnOrderAndEndsUnpaid() throws Exception {
        // payType "1" with money "6" picks the pay type directly, so no PayTypeDialog appears.
        charge(open("token-1001"), "{\"payType\":\"1\",\"money\":\"6\"}");
        Support.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        String orders = Support.state("game.orders").toString();
        // Checks the recorded order carries the chosen pay_type, game_id "9" and an unpaid status
        // after the cancel toast.
        assertTrue(orders, orders.contains("\"pay_type\":\"1\"") && orders.contains("\"game_id\":\"9\"") && orders.contains("unpaid"));
    }

    @Test
    public void unknownPayTypeAsksForOneThenCharges() throws Exception {
        // With no payType in the JSON, the screen asks for one. Choosing WeChat then records
        // pay_type "2".
        charge(open("token-1001"), "{\"money\":\"30\"}");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PayTypeDialog && d.isShowing());
        d.findViewById(R.id.pay_type_wx).performClick();
        Support.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Support.state("game.orders").toString().contains("\"pay_type\":\"2\""));
    }

    @Test
    public void rechargeClosedSaysSoAndOrdersNothing() throws Exception {
        // is_can_recharge=0 on the user makes commonCharge show the closed message, and
        // "game.orders" stays the empty array "[]".
        charge(open("token-1001", "is_can_recharge", "0"), "{\"payType\":\"1\"}");
        assertEquals("充值关闭中", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("[]", Support.state("game.orders").toString());
    }

    @Test
    public void userNotRealNamedSeesTheFormAndCanPassIt() throws Exception {
        // token-1002 is a user who has not yet given a real name. The form opens on its own, and
        // its close button is GONE, so it cannot be dismissed.
        Main52FourActivity a = open("token-1002");
        Support.await(() -> ShadowDialog.getLatestDialog() instanceof Smrz_Dialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.smrz_close).getVisibility());
        ((EditText) d.findViewById(R.id.smrz_name)).setText("张三");
        ((EditText) d.findViewById(R.id.smrz_idcard)).setText("110101199001011234");
        d.findViewById(R.id.smrz_submit).performClick();
        Support.await(() -> !d.isShowing());
        // Reads users[1], the token-1002 record, to see that submitting the form set
        // is_authentication to "1" and hid the block view.
        JsonElement user = Support.state("users").getAsJsonArray().get(1);
        assertEquals("1", user.getAsJsonObject().get("is_authentication").getAsString());
        assertEquals(View.GONE, a.findViewById(R.id.can_paly_view).getVisibility());
    }

    @Test
    public void minorWhoMayNotPlayIsBlocked() throws Exception {
        // An adult flag of 0 and a play flag of 0 on users[0] make the screen show can_paly_view
        // together with the minor's real-name dialog.
        Main52FourActivity a = open("token-1001", "is_adults", "0", "is_can_play", "0");
        Support.await(() -> a.findViewById(R.id.can_paly_view).getVisibility() == View.VISIBLE);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WchengnianSmrz_Dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tokenLostOpensLogin() throws Exception {
        Main52FourActivity a = open("token-1001");
        AllPrames p = new AllPrames();
        // A mark of -63 posted on the default EventBus is the signal handled here as a lost token:
        // the screen starts WxLoginActivity and finishes.
        p.setMark(-63);
        EventBus.getDefault().post(p);
        assertEquals(WxLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        Main52FourActivity a = open("token-1001");
        // The first back press only shows the "press again" toast and keeps the screen open. The
        // second press, made straight after, finishes it.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
