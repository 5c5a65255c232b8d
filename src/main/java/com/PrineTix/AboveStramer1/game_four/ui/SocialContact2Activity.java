/*
 * Hosts a single CourtesyOfInvitationFragment in a ViewPager below a back bar, and loads an
 * insert-screen ad image into adsView when the screen is created. It runs without a presenter, and
 * its data, callback and event hooks do nothing.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.FragementAdapter;
import allbase.base.MvpAcitivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.fragment.CourtesyOfInvitationFragment;
import com.PrineTix.AboveStramer1.net.AllView;

import java.util.ArrayList;

import sdk.csj.view.InsertScreenImgView;

public class SocialContact2Activity extends MvpAcitivity implements AllView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.ads_view)
    InsertScreenImgView adsView;
    @BindView(R.id.mn_p)
    LinearLayout mnP;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index of the pager item shown at start; 0 is the only fragment.
     */
    private int page = 0;
    ArrayList<Fragment> lists = new ArrayList<>();
    CourtesyOfInvitationFragment courtesyOfInvitationFragment;
    FragementAdapter adapter;

    /**
     * Time in milliseconds of the last ad load through initLoadAds; 0 means none yet.
     */
    private long time = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.socialcontactactivity2;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ViewHight(topView);
        courtesyOfInvitationFragment = new CourtesyOfInvitationFragment();
        lists.add(courtesyOfInvitationFragment);
        adapter = new FragementAdapter(getSupportFragmentManager(), lists);
        viewpager.setAdapter(adapter);
        // The offscreen limit equals the fragment count, so every page stays created.
        viewpager.setOffscreenPageLimit(lists.size());
        viewpager.setCurrentItem(page);
        // The first ad is loaded directly here, without the interval check of initLoadAds.
        adsView.insertScreenAdImg(this);
    }

    /**
     * Loads the ad at most once per 1000 ms. Example: after a load at 5000, a call at 5600 is
     * skipped and one at 6000 loads again and sets time to 6000.
     */
    private void initLoadAds() {
        if (time == 0 || (System.currentTimeMillis() - time) >= 1000) {
            adsView.insertScreenAdImg(this);
            time = System.currentTimeMillis();
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void callBack(Object object, String mark) {

    }

    @Override
    protected void threadEvent(AllPrames event) {

    }


    @OnClick(R.id.back_click)
    public void onViewClicked() {
        finish();
    }
}
