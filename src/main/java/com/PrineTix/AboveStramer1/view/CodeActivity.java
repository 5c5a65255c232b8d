/*
 * Collects an invite code and submits it together with a union id that the launching Intent passes
 * in, then moves on to the next screen once the server confirms. initView binds the views and
 * reads the id. A click on the button runs bindCode, which checks the text and hands a request to
 * RegistLoginPresenter. The presenter's reply comes back through loadOneData, where mark 1080
 * stores a token and runs loginSuccess. Which screen opens next depends on AppUtils.isApproved().
 */
package com.PrineTix.AboveStramer1.view;

import allbase.base.AllDialogMark;
import allbase.base.AllDilogParams;
import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.nethttptool.DealWithNetResult;
import allbase.utils.ToastUtils;
import allbase.utils.UserDataManager;
import allbase.view.ShapeTextView;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.AppUtils;
import com.PrineTix.AboveStramer1.Main52FourActivity;
import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.UTBeta;
import com.PrineTix.AboveStramer1.datautils.ParamesStaticData;
import com.PrineTix.AboveStramer1.presenter.RegistLoginPresenter;
import com.pridaren.realm_of_eternity.answer.activity.AGuideActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CodeActivity extends MvpAcitivity implements AllDialogMark, DealWithNetResult<AllPrames> {
    @BindView(R.id.code_number_input)
    MaterialEditText codeNumberInput;
    private String wx_unionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags are set before super.onCreate so they are already in place when the base
        // class's onCreate runs.
        goLogin = true;
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.codeactivity;
    }

    @Override
    protected void initInjector() {
        // The presenter gets this activity as its result callback, so its replies arrive in
        // loadOneData.
        mPresenter = new RegistLoginPresenter(this, uiTools);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void threadEvent(AllPrames event) {
        // Only mark -63 is handled here, and every other event mark is ignored.
        if (event.getMark() == -63) {
            MyApplication.userInfoSP.putString("access_token", "access_token");
        }
    }

    @BindView(R.id.code_click)
    ShapeTextView codeClick;



    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // The launching Intent is expected to carry extras. The id read here is kept and sent with
        // the code later in bindCode.
        wx_unionid = getIntent().getExtras().getString("wx_unionid");
    }

    @Override
    public void loadOneData(AllPrames rs) {
        // Any other mark is ignored, so the screen only navigates when the reply carries 1080.
        if (rs.getMark() == 1080) {
            // The saved value comes from the user that UserDataManager currently holds, so that
            // user must already be set when this reply arrives.
            MyApplication.userInfoSP.putString("token", UserDataManager.getInstance().getUser().getUnionid());
            loginSuccess();
        }
    }

    @Override
    public void operateMark(AllDilogParams object) {

    }

    private void loginSuccess() {
        UTBeta.uM().e("yaoqingmazhuceng", this);
        goToMainActivity();
    }

    private void goToMainActivity() {
            // finish() runs after the new screen starts, so pressing Back there does not return to
            // code entry.
            startActivity(new Intent(this, AppUtils.isApproved()?AGuideActivity.class:Main52FourActivity.class));
            finish();
    }

    private void bindCode(){
        String code = codeNumberInput.getText().toString();
        // An empty field stops here with a prompt toast, and no request is sent.
        if (code == null || code.length() == 0) {
            ToastUtils.info("请输入邀请码");
            return;
        }
        // If no presenter exists, the click does nothing.
        if (mPresenter != null) {
            mPresenter.getData(ParamesStaticData.getInstance().bindCode(code,wx_unionid));

        }
    }

    @OnClick(R.id.code_click)
    public void onViewClicked() {
        bindCode();
    }
}
