/*
 * Robolectric tests for the phone login and register screens, run against data Support holds and
 * resets before each test. login fills the phone and password fields, ticks the agreement row and
 * taps login without waiting, so each caller awaits the outcome itself. A success shows as the
 * screen finishing with AMainActivity as the next started activity, and login also sets
 * CacheUtil's login flag. A failure shows as a toast, with the request log checked where no
 * request may be sent.
 */
package com.pridaren.realm_of_eternity.answer.activity;

import static app.Support.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import app.Support;

import com.pridaren.realm_of_eternity.answer.R;
import com.pridaren.realm_of_eternity.answer.util.CacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ALoginActivityTest {

    /**
     * The application context, shared with the app for reading and writing CacheUtil's login flag.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Support.reset();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(v.performClick());
    }

    private ALoginActivity login(String phone, String secret) {
        ALoginActivity a = Robolectric.buildActivity(ALoginActivity.class).setup().get();
        type(a, R.id.etPhoneNumber, phone);
        type(a, R.id.etPassword, secret);
        // The agreement row is ticked before the login tap, since an unticked login is refused.
        click(a, R.id.llProtocol);
        click(a, R.id.tvLogin);
        return a;
    }

    private static void assertStarted(Activity a, Class<?> target) {
        // getNextStartedActivity pops the next started intent; if none was started, next is null
        // and getComponent throws.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registerWithSentCodeThenLogInWithPassword() throws Exception {
        ARegisterActivity reg = Robolectric.buildActivity(ARegisterActivity.class).setup().get();
        type(reg, R.id.etPhoneNumber, "13600136000");
        type(reg, R.id.etPassword, "pass123");
        click(reg, R.id.tvGetVerificationCode);
        TextView getCode = reg.findViewById(R.id.tvGetVerificationCode);
        // The code is read only once the countdown shows, so the send request has finished and
        // Support has recorded the SMS.
        await(() -> !getCode.isEnabled() && getCode.getText().toString().startsWith("还剩")); // the countdown runs
        type(reg, R.id.etVerificationCode, Support.lastSms("13600136000"));
        click(reg, R.id.tvRegister);
        await(reg::isFinishing);
        assertStarted(reg, AMainActivity.class);

        // Clearing the flag set by registration means the isLogin check below proves the password
        // login set it.
        CacheUtil.INSTANCE.setLogin(ctx, false);
        ALoginActivity a = login("13600136000", "pass123");
        await(a::isFinishing);
        assertStarted(a, AMainActivity.class);
        assertTrue(CacheUtil.INSTANCE.isLogin(ctx));
    }

    @Test
    public void wrongPasswordShowsTheRefusal() throws Exception {
        ALoginActivity a = login("13700137000", "654321");
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the screen open and the login flag false.
        assertTrue(!a.isFinishing() && !CacheUtil.INSTANCE.isLogin(ctx));
    }

    @Test
    public void emptyPhoneShowsItsToast() throws Exception {
        login("", "123456");
        // The toast is checked without awaiting, so this check is synchronous, and no phone_login
        // request is recorded.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(Support.requests().contains("phone_login"));
    }

    @Test
    public void loginWaitsForTheAgreementTick() throws Exception {
        ALoginActivity a = Robolectric.buildActivity(ALoginActivity.class).setup().get();
        type(a, R.id.etPhoneNumber, "13700137000");
        type(a, R.id.etPassword, "123456");
        // Login is tapped without the agreement tick, so the agreement toast appears and no
        // request is made.
        click(a, R.id.tvLogin);
        assertEquals("请先阅读并同意《用户协议》《隐私协议》", ShadowToast.getTextOfLatestToast());
        assertFalse(Support.requests().contains("phone_login"));
    }

    @Test
    public void logInWithTheSmsCode() throws Exception {
        ALoginActivity a = Robolectric.buildActivity(ALoginActivity.class).setup().get();
        // In SMS mode the code goes into the etPassword field, as the typing below shows.
        click(a, R.id.tvLoginMode);
        type(a, R.id.etPhoneNumber, "13700137000");
        click(a, R.id.tvGetVerificationCode);
        TextView getCode = a.findViewById(R.id.tvGetVerificationCode);
        await(() -> !getCode.isEnabled() && getCode.getText().toString().startsWith("还剩")); // the countdown runs
        type(a, R.id.etPassword, Support.lastSms("13700137000"));
        click(a, R.id.llProtocol);
        click(a, R.id.tvLogin);
        await(a::isFinishing);
        assertStarted(a, AMainActivity.class);
    }

    @Test
    public void switchingBackToPasswordModeMasksTheField() {
        ALoginActivity a = Robolectric.buildActivity(ALoginActivity.class).setup().get();
        click(a, R.id.tvLoginMode);
        // The second tap goes back to password mode, where the field must again be plain text with
        // the password variation.
        click(a, R.id.tvLoginMode);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((EditText) a.findViewById(R.id.etPassword)).getInputType());
    }

    @Test
    public void agreementPageShowsItsTitleAndAddress() {
        ALoginActivity a = Robolectric.buildActivity(ALoginActivity.class).setup().get();
        click(a, R.id.tvPrivacyProtocol);
        // The intent the privacy link started is handed to CommonWebActivity, so its extras decide
        // the title and page.
        Intent page = shadowOf(a).getNextStartedActivity();
        CommonWebActivity w = Robolectric.buildActivity(CommonWebActivity.class, page).setup().get();
        assertEquals("隐私协议", ((TextView) w.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("http://app.example/yongheng/privacy.html",
                shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
