/*
 * Shows a withdrawal screen whose own code only prepares visuals and dialogs. It opts out of the
 * base class status colour, binds views, switches to light status-bar icons, sizes the top view
 * and draws a rounded shadow behind one layout. Four dialogs are built and kept in fields. Every
 * override of the dialog, event, callback and data hooks is empty.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllDialogMark;
import allbase.base.AllDilogParams;
import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.dialog.MoneyVedioDialog;
import com.PrineTix.AboveStramer1.dialog.SystemDirectionDialog;
import com.PrineTix.AboveStramer1.dialog.red.CashOkDialog;
import com.PrineTix.AboveStramer1.net.AllView;
import com.gyf.immersionbar.ImmersionBar;

public class WithdrawGrabRedPackActivity extends MvpAcitivity implements AllDialogMark, AllView {
    private MoneyVedioDialog mMoneyVedioDialog;
    private CashOkDialog mCashOkDialog;
    private SystemDirectionDialog mSysDirectionDialog;
    private ErrorDialog mErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is assigned before super.onCreate runs, so it is already false for any setup
        // the base class does there.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must happen first because viewTop and shadown1 stay null until ButterKnife fills
        // them, and the next lines use both.
        ButterKnife.bind(this);
        mErrorDialog = new ErrorDialog(this, null);

        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewHight(viewTop);
        shadowUi();

        // These dialogs get this activity as their host, and some of them also get it as their
        // listener, so their results would reach operateMark or callBack. Both of those methods
        // are empty here.
        mCashOkDialog = new CashOkDialog(this, this);
        mSysDirectionDialog=new SystemDirectionDialog(this,this);
        mMoneyVedioDialog = new MoneyVedioDialog(this);
        mMoneyVedioDialog.setAllView(this);
    }

    @Override
    protected void initInjector() {

        // Tells the base class that this screen has no presenter to inject.
        isPresenter = false;

    }


    @Override
    public void operateMark(AllDilogParams object) {

    }

    @Override
    protected void threadEvent(AllPrames event) {

    }

    @Override
    public void callBack(Object object, String mark) {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLaoutsId() {
        return R.layout.activity_withdraw_grab_red_pack;
    }


    @Override
    protected int getstatusColor() {
        return 0;
    }



    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.shadown1)
    RelativeLayout shadown1;
    private void shadowUi() {
        // The card is drawn white with a money_s shadow, corner radius 20, no horizontal offset
        // and a 10 unit downward offset.
        ShadowConfig.Builder build = new ShadowConfig.Builder().setColor(getResources().getColor(R.color.white)).setShadowColor(getResources().getColor(R.color.money_s)).setRadius(20).setOffsetX(0).setOffsetY(10);
        ShadowHelper.setShadowBgForView(shadown1, build);
    }

}
