/*
 * Robolectric tests that drive the shop login, register and agreement screens by typing into
 * fields, ticking cb_agree and pressing buttons, then waiting through Support.await for a started
 * screen, a dialog or a request in Support.requests(). The register test ends by logging in with
 * the phone it registered, so it covers both screens together.
 */
package com.PrineTix.AboveStramer1.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import allbase.utils.UserDataManager;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.Support;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.shop.activity.ShopLoginActivity;
import com.PrineTix.AboveStramer1.shop.activity.ShopMainActivity;
import com.PrineTix.AboveStramer1.shop.activity.ShopRegisterActivity;
import com.PrineTix.AboveStramer1.shop.view.SlideWebView;
import com.PrineTix.AboveStramer1.view.CommanWebViewActivity;

import allbase.m.AliSlideBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopFlowTest {

    @Before
    public void resetServer() {
        Support.reset();
    }

    /**
     * Throws ClassCastException if the id is not an EditText.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginWithStoredPhoneOpensShopHomeAndKeepsTheUser() {
        ShopLoginActivity login = Robolectric.buildActivity(ShopLoginActivity.class).setup().get();
        type(login, R.id.et_account, "13800138000");
        type(login, R.id.et_pwd, "123456");
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // hand it to ShopMainActivity below.
        Support.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());
        // A successful login keeps the user, whose token is then token-1001.
        assertEquals("token-1001", UserDataManager.getInstance().getUser().getUserToken());
        assertTrue(Support.requests().contains("POST https://shop.example/api/phone/phone_new_login"));
        ShopMainActivity home = Robolectric.buildActivity(ShopMainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        Support.await(() -> !Support.text(home, R.id.tv_home).isEmpty());
        // The home text lists three products, one per line, with two spaces before each price.
        assertEquals("坚果礼盒  ¥59.90\n手工饼干  ¥19.90\n保温杯  ¥39.00", Support.text(home, R.id.tv_home));
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStays() {
        ShopLoginActivity login = Robolectric.buildActivity(ShopLoginActivity.class).setup().get();
        type(login, R.id.et_account, "13800138000");
        type(login, R.id.et_pwd, "wrong");
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // The refusal is shown in a dialog's error_msg view, so the wait is for that view rather
        // than for a toast.
        Support.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.error_msg) != null);
        assertEquals("账号或密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_msg)).getText().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneShowsItsToastAndSendsNothing() {
        ShopLoginActivity login = Robolectric.buildActivity(ShopLoginActivity.class).setup().get();
        // Nothing is typed and the box is not ticked; the toast is checked at once with no wait,
        // and no login request may be logged.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(Support.requests().contains("phone_new_login"));
    }

    @Test
    public void registerSendsTheSmsCodeAndRegistersANewPhone() {
        ShopRegisterActivity reg = Robolectric.buildActivity(ShopRegisterActivity.class).setup().get();
        type(reg, R.id.et_account, "13700137000");
        type(reg, R.id.et_pwd, "pass99");
        // tv_get_code opens the slide dialog; the test then calls its SlideWebView's callback with
        // a bean parsed from JSON and the SMS_CODE type.
        reg.findViewById(R.id.tv_get_code).performClick();
        // The slider page hands its result to the app, as the stand-in page does on a phone.
        AliSlideBean slide = new com.google.gson.Gson().fromJson("{\"nc_token\":\"n\",\"sig\":\"s\",\"sessionid\":\"i\"}", AliSlideBean.class);
        ((SlideWebView) reg.getMSlideDialog().findViewById(R.id.slide_webview)).getMCallBack()
                .invoke(slide, com.PrineTix.AboveStramer1.shop.view.CODE_TYPE.SMS_CODE);
        // The code sent to the phone is read back through Support and typed in.
        Support.await(() -> !Support.lastSms("13700137000").isEmpty());
        type(reg, R.id.et_sms_code, Support.lastSms("13700137000"));
        reg.findViewById(R.id.cb_agree).performClick();
        reg.findViewById(R.id.btn_register).performClick();
        // Registration is done once the phone appears in the users record; the login below must
        // then finish its screen with the new password.
        Support.await(() -> Support.get("users").contains("13700137000"));

        ShopLoginActivity login = Robolectric.buildActivity(ShopLoginActivity.class).setup().get();
        type(login, R.id.et_account, "13700137000");
        type(login, R.id.et_pwd, "pass99");
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Support.await(login::isFinishing);
    }

    @Test
    public void agreementLinkOpensTheWebPageWithItsUrl() {
        ShopLoginActivity login = Robolectric.buildActivity(ShopLoginActivity.class).setup().get();
        login.findViewById(R.id.yingsi).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CommanWebViewActivity.class.getName(), next.getComponent().getClassName());
        CommanWebViewActivity web = Robolectric.buildActivity(CommanWebViewActivity.class, next).setup().get();
        // Support.find locates the WebView in the window's view tree, and its shadow reports the
        // privacy URL last loaded.
        assertEquals("https://legal.example/privacy.html", shadowOf(Support.find(web.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl());
    }
}
