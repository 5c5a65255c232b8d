/*
 * Declares an activity whose hooks do nothing: the layout id and status colour are both 0,
 * initInjector only clears the presenter flag, and callBack and threadEvent ignore what they
 * receive.
 */
package com.PrineTix.AboveStramer1.game_four;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;

import android.os.Bundle;

import com.PrineTix.AboveStramer1.net.AllView;

/**
 * 新手红包活动
 */
public class NewRedPakageActivity extends MvpAcitivity implements AllView {

    @Override
    protected int getLaoutsId() {
        return 0;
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
}
