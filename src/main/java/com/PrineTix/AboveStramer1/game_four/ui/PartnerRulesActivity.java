/*
 * Loads the URL from the starting Intent's "url" extra into a WebView, with a back button that
 * closes the screen. PartnerActivity starts this screen with its rule URL.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.WebView;

public class PartnerRulesActivity extends MvpAcitivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.partnerrulesactivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
         ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ViewHight(viewTop);
        // Requires the starting Intent to carry extras, because getExtras() is dereferenced
        // directly. PartnerActivity always supplies a Bundle with the "url" key.
        webview.loadUrl(getIntent().getExtras().getString("url"));

    }


    @Override
    protected void getData() {

    }


    @Override
    protected void threadEvent(AllPrames event) {
    }

    /**
     * Back only finishes the activity, and it does not step through the WebView's page history.
     */
    @OnClick(R.id.back_click)
    public void onViewClicked() {
        finish();
    }
}
