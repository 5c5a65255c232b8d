/*
 * Tests which screen SplashActivity opens depending on the saved user and the set config, that a
 * failed version call is reported, and that an EventBus post from another thread reaches the
 * splash on the main thread.
 */
package com.PrineTix.AboveStramer1.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import allbase.base.AllPrames;
import allbase.base.eventbus.EventBus;
import allbase.m.GameUser;
import allbase.utils.UserDataManager;

import android.content.Intent;

import app.Support;

import com.PrineTix.AboveStramer1.shop.activity.ShopLoginActivity;
import com.PrineTix.AboveStramer1.shop.activity.ShopMainActivity;
import com.pridaren.realm_of_eternity.answer.activity.AGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void resetServer() {
        Support.reset();
    }

    /** Starts the launcher and returns the screen it opens. */
    private static String startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-slot array because a lambda cannot assign a local; getNextStartedActivity removes
        // the intent, so the first non-null one must be kept as the wait polls.
        Intent[] next = new Intent[1];
        Support.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void aNewUserIsSentToShopLogin() {
        assertEquals(ShopLoginActivity.class.getName(), startApp());
    }

    @Test
    public void aLoggedInUserGoesPastLogin() {
        GameUser user = new GameUser();
        user.setToken("token-1001");
        user.setUserToken("token-1001");
        // The user is saved before the splash is built, so it is present when the splash decides
        // where to go.
        UserDataManager.getInstance().savaUser(user);
        assertEquals(ShopMainActivity.class.getName(), startApp());
    }

    @Test
    public void underReviewTheQuizModuleOpens() {
        Support.set("config.is_show", "0");
        assertEquals(AGuideActivity.class.getName(), startApp());
    }

    @Test
    public void aFailedVersionCallIsShown() {
        Support.set("down", "true");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Support.await(() -> Support.errorMessage().contains("503"));
    }

    @Test
    public void anEventPostedOffTheMainThreadReachesTheLiveScreensThreadEvent() throws Exception {
        Support.set("down", "true"); // the version call fails, so the splash stays up on its own
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AllPrames close = new AllPrames();
        // The splash is expected to finish on an AllPrames carrying mark -919.
        close.setMark(-919);
        Thread poster = new Thread(() -> EventBus.getDefault().post(close));
        poster.start();
        // join makes sure post has returned on the other thread before the check, so the splash
        // still running shows the event was not handled there; await then lets it arrive.
        poster.join();
        assertFalse(splash.isFinishing()); // not delivered on the poster's thread
        Support.await(splash::isFinishing);
    }
}
