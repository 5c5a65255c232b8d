package com.PrineTix.AboveStramer1.step6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.fragment.CourtesyOfInvitationFragment;
import com.PrineTix.AboveStramer1.game_four.ui.SocialContact2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.csj.view.InsertScreenImgView;

@RunWith(RobolectricTestRunner.class)
public class SocialContact2Test extends Step6Base {

    @Test
    public void showsTheInvitationPageAndGoesBack() throws Exception {
        SocialContact2Activity a = Robolectric.buildActivity(SocialContact2Activity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        until(() -> a.getSupportFragmentManager().getFragments().size() == 1);
        CourtesyOfInvitationFragment page = (CourtesyOfInvitationFragment) a.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page.isResumed() && page.getView().isShown());
        assertTrue(a.findViewById(R.id.ads_view) instanceof InsertScreenImgView);
        click(a.findViewById(R.id.back_click));
        assertTrue(a.isFinishing());
    }
}
