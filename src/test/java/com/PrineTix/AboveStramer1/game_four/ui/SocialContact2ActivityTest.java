/*
 * Opens the invitation screen, signed in as token-1001. The test checks that the pager holds one
 * page, that this page is a resumed and visible invitation fragment, that the ad view is present,
 * and that pressing back finishes the activity.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import static app.Support.await;
import static app.Support.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import app.Support;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.fragment.CourtesyOfInvitationFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.csj.view.InsertScreenImgView;

@RunWith(RobolectricTestRunner.class)
public class SocialContact2ActivityTest {

    @Before
    public void signIn() {
        Support.signIn(Support.user("token-1001"));
    }

    /** Leaves no signed-in user or player behind for other test classes. */
    @After
    public void signOut() {
        Support.signOut();
    }

    @Test
    public void showsTheInvitationPageAndGoesBack() throws Exception {
        SocialContact2Activity a = Robolectric.buildActivity(SocialContact2Activity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        // The adapter count is ready at once, but the fragment is attached later, so the fragment
        // manager is polled.
        await(() -> a.getSupportFragmentManager().getFragments().size() == 1, Duration.ofMillis(50));
        CourtesyOfInvitationFragment page = (CourtesyOfInvitationFragment) a.getSupportFragmentManager().getFragments().get(0);
        // isShown also needs every ancestor visible, so the page is really on screen.
        assertTrue(page.isResumed() && page.getView().isShown());
        assertTrue(a.findViewById(R.id.ads_view) instanceof InsertScreenImgView);
        click(a.findViewById(R.id.back_click));
        assertTrue(a.isFinishing());
    }
}
