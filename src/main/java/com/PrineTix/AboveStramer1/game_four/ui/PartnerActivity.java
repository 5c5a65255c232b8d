/*
 * Shows the signed-in user's partner status. Pull-to-refresh fetches partner info and fills in the
 * amounts, remaining slots, progress bar and level icon. A second request delivers a ParternerBean
 * through callBack, and the rules and copy-code clicks read that stored bean, so they do nothing
 * until it has arrived. initView binds the views, turns off load-more and starts an automatic
 * refresh, which triggers the first load. Both withdrawal clicks open WithdrawalParterActivity,
 * and the rules click opens PartnerRulesActivity with the rule URL in a Bundle.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.utils.GlideManager;
import allbase.utils.ToastUtils;
import allbase.utils.UserDataManager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cd.douaiwan.a52world.custom.ZzHorizontalProgressBar;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.PartnerInfoBean;
import com.PrineTix.AboveStramer1.game_four.bean.ParternerBean;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.AboveStramer1.net.ResponseCallBack;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.gyf.immersionbar.ImmersionBar;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

public class PartnerActivity extends MvpAcitivity implements AllView {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.WithdrawalCLick)
    RelativeLayout WithdrawalCLick;
    @BindView(R.id.fenhongmoney_txt)
    ScrollingDigitalAnimation fenhongmoneyTxt;
    @BindView(R.id.gunzhe_click)
    TextView gunzheClick;
    @BindView(R.id.gaojishengyu_minge)
    TextView gaojishengyuMinge;
    @BindView(R.id.gaoji_money)
    TextView gaojiMoney;
    @BindView(R.id.sh1)
    RelativeLayout sh1;
    @BindView(R.id.putong_renshu)
    TextView putongRenshu;
    @BindView(R.id.putong_money)
    TextView putongMoney;
    @BindView(R.id.sh2)
    RelativeLayout sh2;
    @BindView(R.id.partenner_txt)
    TextView partennerTxt;
    @BindView(R.id.pross_bar)
    ZzHorizontalProgressBar prossBar;
    @BindView(R.id.pross_txt)
    TextView prossTxt;
    @BindView(R.id.continu_chager_txt)
    TextView continuChagerTxt;
    @BindView(R.id.sh3)
    LinearLayout sh3;
    @BindView(R.id.how_num_txt)
    TextView howNumTxt;
    @BindView(R.id.userheader_img)
    CircleImageView userheaderImg;
    @BindView(R.id.username_txt)
    TextView usernameTxt;
    @BindView(R.id.num_charger_txt)
    TextView numChargerTxt;
    @BindView(R.id.code_txt)
    TextView codeTxt;
    @BindView(R.id.type_icon)
    ImageView typeIcon;
    @BindView(R.id.copy_txt_click)
    LinearLayout copyTxtClick;
    @BindView(R.id.pp_1)
    TextView pp1;
    @BindView(R.id.hehuorennum_money_txt)
    TextView hehuorennumMoneyTxt;
    @BindView(R.id.tixianbtn_click)
    ImageView tixianbtnClick;
    @BindView(R.id.fresh_click)
    SmartRefreshLayout freshClick;
    /**
     * Set only in callBack for the "partner" mark. It is null until that response arrives, and the
     * click handlers check for null before reading it.
     */
    ParternerBean parternerBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place when the base onCreate
        // runs.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.partneractivity;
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
        freshClick.setEnableLoadMore(false);
        // Pull-to-refresh is the only path that calls loadPartner. Load-more is turned off just
        // above.
        freshClick.setOnRefreshListener(refreshLayout -> {
            loadPartner();
            // The refresh indicator closes as soon as loadPartner returns, not when the responses
            // come back.
            refreshLayout.finishRefresh();
        });
        // autoRefresh fires the listener above, so the first load takes the same path as a manual
        // pull.
        freshClick.autoRefresh();
    }

    private void loadPartner() {
        // The response of this Observable reaches the callback below as a PartnerInfoBean and then
        // goes into initUi.
        Observable observable = NetDataManager._allrxinternet
                .getPartner();
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<PartnerInfoBean>() {
            @Override
            public void success(PartnerInfoBean partnerInfoBean) {
                initUi(partnerInfoBean);
            }

            @Override
            public void error(String msg) {
                // A failure only sets the message on the error dialog, and the views keep the
                // values they showed before.
                systemErrorDialog.setMsg(msg);
            }
        });
        // This is a second, separate request. Its result comes back through callBack with the
        // "partner" mark, not through the callback above.
        UtilsDataManager.getInstance().partner(this, "partner");

    }

    @Override
    protected void getData() {

    }

    @Override
    public void callBack(Object object, String mark) {
        // With no uiTools the result is dropped, including any bean, so parternerBean stays as it
        // was.
        if (uiTools == null) return;
        // A "start" mark only opens the progress dialog. Every other mark closes it before the
        // result is handled.
        if (mark.equals("start")) {
            uiTools.showProgressDialog();
            return;
        }
        uiTools.shutProgressDialog();
        // Only the "partner" mark stores anything. Other marks just close the dialog.
        switch (mark) {
            case "partner":
                parternerBean = (ParternerBean) object;
                break;
        }

    }

    /**
     * Everything in this method reads the PartnerInfoBean argument.
     */
    private void initUi(PartnerInfoBean partnerInfoBean) {
        // A null bean leaves every view unchanged.
        if (partnerInfoBean == null) return;
        fenhongmoneyTxt.setNumberString(partnerInfoBean.getYear_total_charge_money() + "");
        fenhongmoneyTxt.setDuration(4000L);
        gaojiMoney.setText(partnerInfoBean.getPartner_lv2_total_money() + "");
        gaojishengyuMinge.setText("剩余名额: " + partnerInfoBean.getPartner_lv2_surplus_count() + "");
        putongMoney.setText(partnerInfoBean.getPartner_lv1_total_money() + "");
        putongRenshu.setText("剩余名额: " + partnerInfoBean.getPartner_lv1_surplus_count() + "");
        codeTxt.setText("领军人专属身份码：" + partnerInfoBean.getPartner_no());
        shadown(sh1, R.color.white, R.color.linecolor, 10, 5);
        shadown(sh2, R.color.white, R.color.linecolor, 10, 5);
        shadown(sh3, R.color.white, R.color.linecolor, 10, 5);

        // This is the amount already charged: the level-one total minus what is still missing. For
        // example, 1000 needed and 400 still missing gives 600.
        double nowmoney = partnerInfoBean.getPartner_lv1_need_money() - partnerInfoBean.getUp_partner_lv1_need_money();

        // While a recharge is still needed the "recharge N to become ordinary" text shows. Once
        // none is needed the partner number shows.
        if (partnerInfoBean.getUp_partner_lv1_need_money() <= 0) {
            partennerTxt.setText(partnerInfoBean.getPartner_no() + "");
        } else {
            partennerTxt.setText("再充值" + (partnerInfoBean.getUp_partner_lv1_need_money()) + "成为普通领军人");
        }
        // Below 1000 the bar scales to 1000 and shows the level-one icon. For example, 600 gives
        // progress 600 and the text "600.0/1000", because a double is concatenated. At 1000 or
        // more the bar scales to 3000 and shows the level-two icon and the level-two amount still
        // needed.
        if (nowmoney < 1000) {
            prossBar.setMax(1000);
            // The cast drops the fraction, so 600.9 shows as 600 on the bar.
            prossBar.setProgress((int) nowmoney);
            prossTxt.setText(nowmoney + "/1000");
            continuChagerTxt.setText("继续充值" + (partnerInfoBean.getUp_partner_lv1_need_money()) + "元成为普通领军人");
            typeIcon.setImageResource(R.mipmap.putong);
        } else {
            typeIcon.setImageResource(R.mipmap.gaoji);
            prossBar.setMax(3000);
            prossBar.setProgress((int) nowmoney);
            prossTxt.setText((nowmoney + "/3000"));
            continuChagerTxt.setText("继续充值" + (partnerInfoBean.getUp_partner_lv2_need_money()) + "元成为高级领军人");

        }
        // The int cast shows the total without decimals, unlike the progress text above.
        numChargerTxt.setText("累计充值金额：" + (int) nowmoney + "元");
        // The name and avatar come from the locally stored user, not from the partner response.
        usernameTxt.setText(UserDataManager.getInstance().getUser().getNickname());
        GlideManager.getInstance().I_V2(UserDataManager.getInstance().getUser().getHead_img(), userheaderImg, PartnerActivity.this);
        hehuorennumMoneyTxt.setText(partnerInfoBean.getPartner_money() + "元");
    }


    @Override
    protected void threadEvent(AllPrames event) {
    }

    /**
     * These are the only five view ids whose clicks reach this method. A view added here needs a
     * matching case in the switch.
     */
    @OnClick({R.id.back_click, R.id.WithdrawalCLick, R.id.gunzhe_click, R.id.copy_txt_click, R.id.tixianbtn_click})
    public void onViewClicked(View view) {
        // Both withdrawal entries open the same screen.
        switch (view.getId()) {
            case R.id.back_click:
                finish();
                break;
            case R.id.WithdrawalCLick:
                intent2Activity(WithdrawalParterActivity.class);
                break;
            case R.id.gunzhe_click:
                // Nothing happens until callBack has stored the bean. The Bundle's "url" value is
                // taken directly from the bean's rule URL.
                if (parternerBean != null) {
                    Bundle b = new Bundle();
                    String url = "";
                    if (!(parternerBean.getData().getRule_url() == null || parternerBean.getData().getRule_url().length() == 0)) {
                        url = parternerBean.getData().getRule_url();
                    }
                    b.putString("url", parternerBean.getData().getRule_url());
                    intent2Activity(PartnerRulesActivity.class, b);
                }
                break;
            case R.id.copy_txt_click:
                if (parternerBean == null) {
                    break;
                }
                // A null or empty code ends the handler without copying and without the toast.
                if (parternerBean.getData().getCode()==null||parternerBean.getData().getCode().length()==0){
                    return;
                }
                copy(parternerBean.getData().getCode());
                ToastUtils.info("复制成功");
                break;
            case R.id.tixianbtn_click:

                intent2Activity(WithdrawalParterActivity.class);
                break;
        }
    }

    /**
     * Puts the code on the system clipboard as plain text with no label.
     */
    private void copy(String code) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, code);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

}
