/*
 * Displays the copyactivity layout and nothing more: it has no presenter, no bound views and empty
 * lifecycle hooks, and only clears the status bar colour flag before the base onCreate.
 */
package com.PrineTix.AboveStramer1.view;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;

import android.os.Bundle;

import com.PrineTix.AboveStramer1.R;

public class CopyActivity extends MvpAcitivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it when its onCreate runs.
        setstatuesColor=false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.copyactivity;
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void threadEvent(AllPrames event) {

    }
}
