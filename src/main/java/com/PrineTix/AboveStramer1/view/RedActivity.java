/*
 * Sets up a plain titled page: the top view goes to ViewHight and the back button finishes the
 * activity. It runs without a presenter, with status color 0, and loads no data and handles no
 * events.
 */
package com.PrineTix.AboveStramer1.view;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;

import android.os.Bundle;

import com.PrineTix.AboveStramer1.R;

/**
 * The "go do" page of the video tasks: a titled page with a way back.
 */
public class RedActivity extends MvpAcitivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must stay ahead of super.onCreate, so the flag is set while the base class creates the
        // screen.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.redactivity;
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewHight(findViewById(R.id.view_top));
        findViewById(R.id.back_click).setOnClickListener(v -> finish());
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void threadEvent(AllPrames event) {
    }
}
