/*
 * Shows an about screen whose back button closes it and whose version text reads "V " followed by
 * AppUtils.getVersion(). It runs without a presenter, with a status color of 0, and its getData
 * and threadEvent do nothing.
 */
package com.PrineTix.AboveStramer1.view;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;

import android.os.Bundle;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.AppUtils;
import com.PrineTix.AboveStramer1.R;

/*关于我们
* */
public class AboutUsActivity extends MvpAcitivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag already holds while the base class's onCreate
        // runs.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewHight(findViewById(R.id.view_top));
        findViewById(R.id.back_click).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.about_version_txt)).setText("V " + AppUtils.getVersion());
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.aboutusactivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void threadEvent(AllPrames event) {
    }
}
