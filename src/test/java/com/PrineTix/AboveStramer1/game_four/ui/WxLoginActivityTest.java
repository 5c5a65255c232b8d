/*
 * Robolectric tests for the login screen and the personal settings screen. Every test starts
 * signed out: setUp resets Support, saves an empty GameUser and clears the player info. Activities
 * are opened through start(), which records their controllers so tearDown can end each one. WeChat
 * login goes through weChatAnswers, which sends a SendAuth answer through the WeChat SDK and opens
 * WXEntryActivity with the intent that produced; the code in the answer decides which user is
 * signed in. Settings tests use settings(), which installs a player with a known phone and id
 * first.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import allbase.m.GameUser;
import allbase.utils.UserDataManager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.Support;

import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean;
import com.PrineTix.AboveStramer1.game_four.view.GameFourLeftViewNewTest;
import com.PrineTix.AboveStramer1.shop.activity.ShopMainActivity;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;
import com.PrineTix.AboveStramer1.view.CommanWebViewActivity;
import com.PrineTix.AboveStramer1.view.PerSonCenterSetActivity;
import com.PrineTix.AboveStramer1.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WxLoginActivityTest {
    /**
     * Controllers of every activity opened through start(), kept in opening order so tearDown can
     * end each.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        Support.reset();
        UserDataManager.getInstance().savaUser(new GameUser());
        PlayerInfoManager.INSTANCE.setPlayerInfo(null);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce is re-armed by a posted task
        // Each controller goes through pause, stop and destroy, the order in which Android ends a
        // running activity.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    @Test
    public void weChatLoginSavesUserAndOpensShop() {
        WxLoginActivity login = start(WxLoginActivity.class, null);
        login.findViewById(R.id.btn_weixin_click).performClick();
        // The button is pressed before the answer arrives; the code wx-code-1001 signs in the user
        // with token-1001 and player 1001.
        weChatAnswers(0, "wx-code-1001");
        // Waits only until some activity is started; the next line checks that it is the shop.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ShopMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        GameUser user = UserDataManager.getInstance().getUser();
        assertEquals("token-1001", user.getToken());
        // The user_token the app saved must appear in Support's users, so the app kept the token
        // issued at login.
        assertTrue(Support.get("users").contains("\"user_token\":\"" + user.getUserToken() + "\""));
        assertEquals("1001", PlayerInfoManager.INSTANCE.getPlayerInfo().getPlayer_id());
    }

    @Test
    public void newWeChatUserSeesItsOwnFiguresInTheDrawer() {
        WxLoginActivity login = start(WxLoginActivity.class, null);
        login.findViewById(R.id.btn_weixin_click).performClick();
        // A code that matches no user signs in a new one, whose drawer should show a default
        // WeChat nickname, level 1, zero grade income and four red-pack rows.
        weChatAnswers(0, "wx-code-new");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        GameFourLeftViewNewTest.Host drawer = start(GameFourLeftViewNewTest.Host.class, null);
        RecyclerView packs = drawer.findViewById(R.id.rvGradeRedPack);
        await(() -> packs.getAdapter().getItemCount() == 4 && Support.text(drawer, R.id.tvGameServerLevel).contains("1级"));
        assertTrue(Support.text(drawer, R.id.tvNickName).startsWith("微信用户"));
        assertEquals("￥ 0.00", Support.text(drawer, R.id.tvGradeIncome));
        // tearDown only idles and ends activities, so the drawer's EventBus registration and the
        // new sign-in are undone here.
        drawer.left.unRegisterEventBus();
        Support.signOut();
    }

    @Test
    public void deniedWeChatAnswerStaysOnLogin() {
        WxLoginActivity login = start(WxLoginActivity.class, null);
        // The refusal arrives without a button press: no user is signed in, the screen stays, and
        // the token is still null from setUp's empty GameUser.
        weChatAnswers(-4, null);
        assertEquals("用户拒绝授权", Support.errorMessage());
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertTrue(!login.isFinishing() && UserDataManager.getInstance().getUser().getToken() == null);
    }

    @Test
    public void oneTapLoginSavesUserOfTheNumber() {
        WxLoginActivity login = start(WxLoginActivity.class, null);
        // The one-tap path needs no WeChat answer; it signs in the user with token-1002 and that
        // user's phone.
        login.findViewById(R.id.btn_phone_click).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ShopMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("token-1002", UserDataManager.getInstance().getUser().getToken());
        assertEquals("13900139000", PlayerInfoManager.INSTANCE.getPlayerInfo().getPhone());
    }

    @Test
    public void agreementOpensWebPage() {
        WxLoginActivity login = start(WxLoginActivity.class, null);
        login.findViewById(R.id.yonghu).performClick();
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(CommanWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/sever/server.html", web.getStringExtra("url"));
    }

    @Test
    public void logoutClearsUserAndOpensLogin() {
        GameUser user = new GameUser();
        user.setToken("token-1001");
        user.setUserToken("abc");
        UserDataManager.getInstance().savaUser(user);
        PerSonCenterSetActivity set = settings();
        assertEquals("13800138000", ((TextView) set.findViewById(R.id.phone_txt)).getText().toString());
        assertEquals("1001", ((TextView) set.findViewById(R.id.user_id_txt)).getText().toString());
        set.findViewById(R.id.iv_exit_login).performClick();
        // Logging out leaves the token as an empty string but the user token null, opens the login
        // screen and finishes settings.
        assertEquals("", UserDataManager.getInstance().getUser().getToken());
        assertNull(UserDataManager.getInstance().getUser().getUserToken());
        assertEquals(WxLoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    @Test
    public void onlineServiceOpensChat() {
        PerSonCenterSetActivity set = settings();
        set.findViewById(R.id.rt_online_guest).performClick();
        assertEquals(KF5ChatActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineServiceWithNoPlayerLeavesNoProgressDialog() {
        PerSonCenterSetActivity set = settings();
        // The player is cleared after the screen opens, so only the press runs without one; no
        // dialog may be left showing.
        PlayerInfoManager.INSTANCE.setPlayerInfo(null);
        set.findViewById(R.id.rt_online_guest).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void versionCheckWithSameVersionSaysNoUpdate() {
        PerSonCenterSetActivity set = settings();
        set.findViewById(R.id.rt_version_app_update).performClick();
        await(() -> "暂无新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    private PerSonCenterSetActivity settings() {
        PlayerInfoBean info = new PlayerInfoBean();
        info.setPhone("13800138000");
        info.setPlayer_id("1001");
        // Gson turns JSON read as Object into a map, so game_data holds player_id as the double
        // 1001.0.
        info.setGame_data(new Gson().fromJson("{\"player_id\":1001}", Object.class));
        PlayerInfoManager.INSTANCE.setPlayerInfo(info);
        return start(PerSonCenterSetActivity.class, null);
    }

    /** WeChat's part: it starts the app's entry screen with its SendAuth answer. */
    private void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_com.baolai.zsyx";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = ApplicationProvider.getApplicationContext();
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The answer is addressed to this app's package, with the app id in the content URI.
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + MyApplication.APP_ID;
        args.bundle = bundle;
        // send starts an activity, which Robolectric only records on the application. The next
        // line takes that intent, opens WXEntryActivity with it and idles the looper, so whatever
        // the entry screen posts has run before this method returns.
        MMessageActV2.send(app, args);
        start(WXEntryActivity.class, shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Wraps Support.await with a fixed Duration.ofMillis(10); on timeout it rethrows with the
     * message Support shows and keeps the original error as the cause.
     */
    private static void await(BooleanSupplier done) {
        try {
            Support.await(done, Duration.ofMillis(10));
        } catch (AssertionError e) {
            throw new AssertionError("timed out; shown: " + Support.errorMessage(), e);
        }
    }
}
