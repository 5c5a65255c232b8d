/*
 * A side panel, inflated from a layout, that shows one player's red-packet rewards: level red
 * packets, two social-task red packets, a ten-packet three-day registration campaign, a
 * dividend-coin task list and a paged friend list. initValue starts several requests at once. Some
 * answers come back to anonymous ResponseCallBack objects, and the rest arrive through
 * callBack(object, mark), which switches on the mark string to update views or start a follow-up
 * request. Fields cache the latest answers (task configs, campaign data, user id, friend page) so
 * that click handlers and later responses can read them. The constructor registers with
 * PayListener and EventBus, and the host pairs that with unRegisterEventBus; it also supplies
 * setActivity, calls initValue to load data and forwards onResume so pending QQ-group claims are
 * made.
 */
package com.PrineTix.AboveStramer1.game_four.view;

import allbase.base.AllDialogMark;
import allbase.base.AllDilogParams;
import allbase.base.AllPrames;
import allbase.base.RecyclerViewHelper;
import allbase.base.UiTools;
import allbase.base.eventbus.EventBus;
import allbase.base.eventbus.Subscribe;
import allbase.base.eventbus.ThreadMode;
import allbase.utils.GlideManager;
import allbase.utils.ToastUtils;
import allbase.utils.UserDataManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.MoreBean;
import com.PrineTix.AboveStramer1.bean.RedPackCoinGetWayBean;
import com.PrineTix.AboveStramer1.bean.sdk.BaseResponse;
import com.PrineTix.AboveStramer1.bean.sdk.LevelRedBagConfigBean;
import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean;
import com.PrineTix.AboveStramer1.bean.sdk.ReceiveLevelRedBagBean;
import com.PrineTix.AboveStramer1.bean.sdk.TaskRedBagConfigBean;
import com.PrineTix.AboveStramer1.bean.sdk.TaskRedBagReceiveBean;
import com.PrineTix.AboveStramer1.custom.FloatView;
import com.PrineTix.AboveStramer1.dialog.BuyAcceleratorCardDialog;
import com.PrineTix.AboveStramer1.dialog.CompleteCoinTipsDialog;
import com.PrineTix.AboveStramer1.dialog.DoubledOpenRedPackDialog;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.dialog.IncreaseAmountDialog;
import com.PrineTix.AboveStramer1.dialog.PayTypeDialog;
import com.PrineTix.AboveStramer1.dialog.PayTypeDialogNew;
import com.PrineTix.AboveStramer1.dialog.PutRedPackCoinDialog;
import com.PrineTix.AboveStramer1.dialog.QiuzhouRedDialog;
import com.PrineTix.AboveStramer1.dialog.SharDialog;
import com.PrineTix.AboveStramer1.dialog.WxCodeDialog;
import com.PrineTix.AboveStramer1.game_four.NewPeopleCodeActivity;
import com.PrineTix.AboveStramer1.game_four.adapter.FriendAdapter;
import com.PrineTix.AboveStramer1.game_four.adapter.GradeRedpackAdapter;
import com.PrineTix.AboveStramer1.game_four.adapter.LevelRedpackAdapter;
import com.PrineTix.AboveStramer1.game_four.adapter.OnlineRedpackAdapter;
import com.PrineTix.AboveStramer1.game_four.adapter.RedPackGetWayAdapter;
import com.PrineTix.AboveStramer1.game_four.bean.FriendListBean;
import com.PrineTix.AboveStramer1.game_four.bean.GameDataBean;
import com.PrineTix.AboveStramer1.game_four.bean.GameTaskbean;
import com.PrineTix.AboveStramer1.game_four.bean.OpenRegRedPackBean;
import com.PrineTix.AboveStramer1.game_four.bean.RegisterActRedpackBean;
import com.PrineTix.AboveStramer1.game_four.bean.SocialBean;
import com.PrineTix.AboveStramer1.game_four.bean.UserShareCoinChargeBean;
import com.PrineTix.AboveStramer1.game_four.bean.UserShareTaskBean;
import com.PrineTix.AboveStramer1.game_four.bean.WarldMoneyBean;
import com.PrineTix.AboveStramer1.game_four.dialog.AttentionWxDialog;
import com.PrineTix.AboveStramer1.game_four.ui.PartnerActivity;
import com.PrineTix.AboveStramer1.game_four.ui.RedpacketListActivity;
import com.PrineTix.AboveStramer1.game_four.ui.SocialContact2Activity;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawalSharActivity;
import com.PrineTix.AboveStramer1.game_four.ui.Withdrawal3Activity;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawalRegisterActivity;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.AboveStramer1.net.ResponseCallBack;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.PrineTix.AboveStramer1.utils.MD5Utils;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;
import com.PrineTix.AboveStramer1.view.CommanWebViewActivity;
import com.PrineTix.AboveStramer1.view.PerSonCenterSetActivity;
import com.PrineTix.yy.view.RandomRedenvelopeVew;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.FormBody;

import pay.PayManager;
import pay.PayResultListener;
import pay.WeChatPayBean;

import sdk.PayListener;
import sdk.csj.AdUtils;

/**
 * Acts as its own AllView target for every UtilsDataManager request and dialog, as the payment
 * result listener, and as the refresh and load-more listener that pages the friend list.
 */
public class GameFourLeftViewNew extends RelativeLayout implements AllView, AllDialogMark, OnRefreshListener, PayResultListener, OnLoadMoreListener {


    @BindView(R.id.tvRegIncome)
    TextView tvRegIncome;

    @BindView(R.id.toast_txt)
    TextView toastTxt;
    @BindView(R.id.time_txt)
    TextView timeTxt;

    @BindView(R.id.play_minute_time_txt)
    TextView playMinuteTimeTxt;

    @BindView(R.id.no_play_red_txt)
    TextView noPlayRedTxt;

    @BindView(R.id.yxj_levle_txt)
    TextView yxjLevleTxt;

    @BindView(R.id.newiconIcon)
    CircleImageView newiconIcon;

    @BindView(R.id.civHeader)
    CircleImageView civHeader;
    @BindView(R.id.yxj_p1)
    LinearLayout yxjP1;



    /**
     * VIP price from the last userShareCoin answer; it is only shown in tvVipPrice.
     */
    private double vipPrice;
    @BindView(R.id.llGradeRedPackView)
    LinearLayout llGradeRedPackView;
    @BindView(R.id.llRedPackCoinView)
    LinearLayout llRedPackCoinView;
    @BindView(R.id.vLeftBottomLine)
    View vLeftBottomLine;
    @BindView(R.id.vRightBottomLine)
    View vRightBottomLine;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    @BindView(R.id.ivTableGrade)
    ImageView ivTableGrade;
    @BindView(R.id.ivTableCoin)
    ImageView ivTableCoin;

    @BindView(R.id.rlTableGradePack)
    RelativeLayout rlTableGradePack;
    @BindView(R.id.rlTableRedPackCoin)
    ConstraintLayout rlTableRedPackCoin;
    @BindView(R.id.rvGetRedCoinWay)
    RecyclerView rvGetRedCoinWay;
    @BindView(R.id.rvFriend)
    RecyclerView rvFriend;
    @BindView(R.id.rlInviteRootView)
    RelativeLayout rlInviteRootView;


    @BindView(R.id.redDot)
    RTextView redDot;
    @BindView(R.id.llTable)
    LinearLayout llTable;
    @BindView(R.id.rvGradeRedPack)
    RecyclerView rvGradeRedPack;
    @BindView(R.id.rvOnlineRedPack)
    RecyclerView rvOnlineRedPack;

    @BindView(R.id.tvGameServerLevel)
    TextView tvGameServerLevel;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rllInvite)
    RTextView rllInvite;
    @BindView(R.id.tvGradeIncome)
    TextView tvGradeIncome;
    @BindView(R.id.tvTx1)
    ImageView tvTx1;
    @BindView(R.id.ivTx2)
    ImageView ivTx2;
    @BindView(R.id.ivPutCoin)
    ImageView ivPutCoin;
    @BindView(R.id.tvUserRedPackCoin)
    TextView tvUserRedPackCoin;
    @BindView(R.id.tvRegActMoney)
    TextView tvRegActMoney;
    @BindView(R.id.clRegActInfo)
    ConstraintLayout clRegActInfo;
    @BindView(R.id.tvRegActShengyuTips)
    TextView tvRegActShengyuTips;
    @BindView(R.id.tvUserDividends)
    TextView tvUserDividends;
    @BindView(R.id.tvSharePoolMoney)
    RTextView tvSharePoolMoney;
    @BindView(R.id.tv_qq_task_title)
    TextView tvQqTaskTitle;
    @BindView(R.id.tv_qq_task_subtitle)
    TextView tvQqTaskSubTitle;
    @BindView(R.id.tv_wx_task_title)
    TextView tvWxTaskTitle;
    @BindView(R.id.tv_wx_task_subtitle)
    TextView tvWxTaskSubTitle;
    @BindView(R.id.tvVipPrice)
    TextView tvVipPrice;
    @BindView(R.id.tvVipStatus)
    TextView tvVipStatus;
    @BindView(R.id.tvThree_day_tips)
    TextView tvThree_day_tips;

    @BindView(R.id.state_icon_1)
    ImageView state_icon_1;
    @BindView(R.id.state_icon_2)
    ImageView state_icon_2;
    @BindView(R.id.mm_state_01_t)
    TextView mm_state_01_t;
    @BindView(R.id.mm_state_02_t)
    TextView mm_state_02_t;
    @BindView(R.id.r_mm_state_01_t)
    RelativeLayout r_mm_state_01_t;
    @BindView(R.id.r_mm_state_02_t)
    RelativeLayout r_mm_state_02_t;
    @BindView(R.id.more_game_click)
    RTextView more_game_click;
    @BindView(R.id.ivLiveInteractive)
    ImageView ivLiveInteractive;

    @BindView(R.id.cvTop)
    ConstraintLayout cvTop;
    @BindView(R.id.tvGetRedCoinWay)
    RTextView tvGetRedCoinWay;
    @BindView(R.id.tvInviteFriend)
    RTextView tvInviteFriend;
    @BindView(R.id.tvInviteTips)
    TextView tvInviteTips;
    @BindView(R.id.rllClose)
    RLinearLayout rllClose;
    @BindView(R.id.svInviteFriend)
    NestedScrollView svInviteFriend;
    @BindView(R.id.ivOpenThreeDayRedPack)
    ImageView ivOpenThreeDayRedPack;
    @BindView(R.id.rllBottomView)
    RLinearLayout rllBottomView;
    @BindView(R.id.tvDay1)
    TextView tvDay1;
    @BindView(R.id.tvDay2)
    TextView tvDay2;
    @BindView(R.id.tvDay3)
    TextView tvDay3;
    @BindView(R.id.leftView)
    LinearLayout leftView;
    @BindView(R.id.tvFhbNum)
    TextView tvFhbNum;
    @BindView(R.id.tvFriendNum)
    TextView tvFriendNum;
    @BindView(R.id.ivPartner)
    ImageView ivPartner;
    @BindView(R.id.ivGradeFh)
    ImageView ivGradeFh;

    /**
     * Parsed from the userShareCoin answer and passed as the "income" extra when the dividend
     * withdrawal screen is opened.
     */
    private double user_share_bonus_coin_income = 0;

    private Activity activity;
    /**
     * Campaign block of the last getActRegInfo answer; it stays null until that answer arrives,
     * and dayClick and the open-packet click read it.
     */
    RegisterActRedpackBean.ActivityX activity_data;
    DrawerConsumer drawerConsumer;
    /**
     * Upper limit handed to PutRedPackCoinDialog; it stays 0 until userShareCoin has answered.
     */
    private int mUserUseRedPackMaxNum = 0;

    /**
     * Video limit count handed to IncreaseAmountDialog, taken from the same userShareCoin answer.
     */
    private int mWatchVideoGetCoinLimitTimes = 0;
    private Context mContext;
    /**
     * Task list filled by initGameUi; it is cleared and refilled on each task answer so indexes
     * match that answer.
     */
    private ArrayList<GameTaskbean.DataBean.TaskBean> mlists = new ArrayList<>();
    /**
     * Level red-bag list shared by reference with levelRedpackAdapter, so getLevelRedBagConfig
     * clears and refills it in place and then notifies the adapter.
     */
    private ArrayList<LevelRedBagConfigBean.RedBag> levelRedBag = new ArrayList<>();

    /**
     * Last friend-list page answer; getFriendList reads its total_page to stop paging.
     */
    private FriendListBean.DataBeanX mFriendData;
    private List<FriendListBean.DataBeanX.DataBean> mFriendList = new ArrayList<>();
    private FriendAdapter mFriendAdapter;
    /**
     * Current friend page, 1-based once a request has been made: refresh sets it to 1 and
     * load-more adds 1.
     */
    private int mFriendPage = 0;
    /**
     * Taken from the user_info answer; getPlayerInfo also reads it, so if player info answers
     * first the tab row is hidden until user_info arrives.
     */
    private boolean isShowRedCoinView;
    // 未领取的三日红包个数
    private int canReceiveRegRedPackNum = 0;
    /**
     * Passed to DoubledOpenRedPackDialog; it is set from both getActRegInfo and the single-open
     * answer.
     */
    private String mWithdrawNum = "";
    /**
     * Campaign status string; "1" means running. ivOpenThreeDayRedPack refuses when it is "0", and
     * the empty default lets the count check decide instead.
     */
    private String mRegActStatus = "";
    /**
     * User id from the userShareCoin answer, mixed into every signed request built by
     * getReqParamUserIdSign.
     */
    private String mUserId;
    /**
     * Three-day countdown; it is kept so that initValue and unRegisterEventBus can cancel it.
     */
    CountDownTimer timer;
    private int mStatusBarHeight = 0;

    /**
     * 1 means VIP; any other value shows the price and lets clBuyVip open the purchase dialog.
     */
    private int isVip;
    /**
     * Set when the QQ app has been launched for the group task; onResume consumes it once and
     * claims the QQ task red bag.
     */
    private boolean isJoinQqGroup = false;
    /**
     * Element 0 of the task-config answer; it drives the state_icon_1 row and the savePicSuccess
     * claim.
     */
    private TaskRedBagConfigBean wxTaskRedBagConfigBean;
    /**
     * Element 1 of the same answer; it drives the state_icon_2 row and the onResume claim.
     */
    private TaskRedBagConfigBean qqTaskRedBagConfigBean;

    private GradeRedpackAdapter gradeRedpackAdapter;
    private LevelRedpackAdapter levelRedpackAdapter;

    @Override
    public void operateMark(AllDilogParams object) {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AllPrames allPrames) {

    }

    /**
     * mContext is assigned only here, after the chained constructors have already finished; the
     * three-argument constructor itself uses its context parameter.
     */
    public GameFourLeftViewNew(Context context) {
        this(context, null);
        mContext = context;
    }

    public GameFourLeftViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife binds, binding must happen
     * before cvTop and refreshLayout are touched, and setGradeRedPack must create
     * levelRedpackAdapter before any level-config answer arrives, because that answer notifies it.
     */
    public GameFourLeftViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.gamefourleftview1, this);
        ButterKnife.bind(this);
        // Registration with the payment listener and the event bus lasts until unRegisterEventBus
        // is called.
        PayListener.getInstance().addListener(this);
        EventBus.getDefault().register(this);
        qiuzhouRedDialog = new QiuzhouRedDialog(getContext());
        uiTools = new UiTools(getContext());
        errorDialog = new ErrorDialog(getContext());
        // The context is cast to Activity, so this view can only be built with an Activity
        // context; any other context throws ClassCastException here.
        mStatusBarHeight = ImmersionBar.getStatusBarHeight((Activity) context);
        // The cast assumes cvTop sits inside a LinearLayout; the top margin pushes it below the
        // status bar by the measured height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cvTop.getLayoutParams();
        params.setMargins(0, mStatusBarHeight, 0, 0);
        cvTop.setLayoutParams(params);
        // The adapter wraps mFriendList itself, so the userFriend case only has to mutate that
        // list and notify.
        mFriendAdapter = new FriendAdapter(context, mFriendList, true, null);
        // 默认选中红包页面
        switchView(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // 设置在线红包
        setOnlineRedPack();
        // 设置等级红包
        setGradeRedPack();
        sharDialog = new SharDialog(getContext());
        wxCodeDialog = new WxCodeDialog(getContext());
        // The random red-envelope view reports money changes with the mark "UpdateMoney", and the
        // level red-bag config is reloaded so both views agree.
        randomRedenvelopeVew.setAllView(new AllView() {
            @Override
            public void callBack(Object object, String method) {
                if (method.equals("UpdateMoney")) {
                    getLevelRedBagConfig();
                }
            }
        });
    }

    /**
     * This Activity is passed to AttentionWxDialog, so it has to be set before the WeChat task row
     * or the get_app_img_wx answer is used.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private FloatView floatView;

    /**
     * Optional floating view; it is null-checked wherever the player level is written to it.
     */
    public FloatView getFloatView() {
        return floatView;
    }

    public void setFloatView(FloatView floatView) {
        this.floatView = floatView;
    }

    @BindView(R.id.random_redbag_view)
    RandomRedenvelopeVew randomRedenvelopeVew;
    private QiuzhouRedDialog qiuzhouRedDialog;
    private UiTools uiTools;
    private ErrorDialog errorDialog;

    private SocialBean _socialBean;
    /**
     * Shows the share dialog with the first share image only when the cached social config has at
     * least one image; with no data it does nothing.
     */
    private void initData_share() {
        if (_socialBean == null || _socialBean.getData() == null || _socialBean.getData().getShare_img() == null || _socialBean.getData().getShare_img().size() <= 0) {
            return;
        }
        sharDialog.showUrl(_socialBean.getData().getShare_img().get(0), _socialBean.getData().getShare_url());
    }

    /**
     * Cancels any running three-day countdown, then starts four requests in parallel (player info,
     * task config, level config, user info) plus the dividend-coin query whose answer arrives as
     * "userShareCoin". The pay, claim and task cases of callBack call it again after each
     * successful action.
     */
    public void initValue() {
        if (timer != null) {
            timer.cancel();
        }
        getPlayerInfo();
        getRedBagTaskConfig();
        getLevelRedBagConfig();
        user_info();
        UtilsDataManager.getInstance().userShareCoin(this, "userShareCoin");
    }

    private void user_info() {
        // Sends the logged-in user's token; the answer is handled in the "user_info" case.
        UtilsDataManager.getInstance().user_info(this, "user_info", UserDataManager.getInstance().getUser().getToken());
    }

    /**
     * position indexes levelRedBag, the same list the adapter shows, so it must come from that
     * adapter or from a scan over the list. Game id "1024" is the same constant every request in
     * this class sends. On success the whole panel reloads and the received amount is shown.
     */
    private void gameItemClick(int position) {
        Log.e("gameItemClick","领取红包");
        HashMap<String, Object> map = new HashMap<>();

        map.put("game_id","1024");
        map.put("config_id",levelRedBag.get(position).getId());
        Observable<BaseResponse<ReceiveLevelRedBagBean>> observable = NetDataManager._allrxinternet.receiveLevelRedBag(map);
        UtilsDataManager.getInstance().request(observable,new ResponseCallBack<ReceiveLevelRedBagBean>() {
            @Override
            public void success(ReceiveLevelRedBagBean receiveLevelRedBagBean) {
                initValue();

                errorDialog.setMsg("获得红包¥ "+receiveLevelRedBagBean.getAdd_money()+"元");
            }

            @Override
            public void error(String msg) {
                errorDialog.setMsg(msg);
            }
        });
    }

    /**
     * Counterpart of the constructor's registrations; the host has to call it when the panel is
     * discarded, and it also stops the countdown.
     */
    public void unRegisterEventBus() {
        if (timer != null) {
            timer.cancel();
        }
        PayListener.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single dispatcher for every AllView answer. It returns early if the bound views or UiTools
     * are missing. A "start" mark shows the progress dialog and every other mark closes it, so
     * each request's start/finish pair keeps one dialog balanced.
     */
    @Override
    public void callBack(Object object, String mark) {

        if (civHeader == null) {
            return;
        }
        if (uiTools == null) {
            return;
        }
        // An "error" mark shows the message text, then falls through to the switch, where no case
        // matches it.
        if(mark.equals("error")){
            errorDialog.setMsg(object.toString());
            uiTools.shutProgressDialog();
        }
        if (mark.equals("start")) {
            uiTools.showProgressDialog();
        }else {
            uiTools.shutProgressDialog();
        }
        switch (mark) {

            // Shows the official-account QR image from the social config answer.
            case "guanzhu_get_app_img":
                socialBean_gz = (SocialBean) object;
                wxCodeDialog.showDilog(socialBean_gz.getData().getWx_gzh());
                break;

            case "joinQqGroupNEW":
                ToastUtils.showToast("领取成功！");
                break;

            case "joinQqGroup":
                initValue();
                break;
            // Plays a rewarded video first; the limit-video reward request is sent only from the
            // ad completion callback.
            case "ad":
                AdUtils.initRewardVideoAd((Activity) mContext, () -> {
                    UtilsDataManager.getInstance().userShareCoinLimitVideo(GameFourLeftViewNew.this, "userShareCoinLimitVideo", getReqParamUserIdSign());
                });
                break;

            // Same video-then-request pattern, for the per-video coin reward.
            case "toWatchVideo":
                AdUtils.initRewardVideoAd((Activity) mContext, () -> {
                    UtilsDataManager.getInstance().userShareCoinVideo(GameFourLeftViewNew.this, "userShareCoinVideo", getReqParamUserIdSign());
                });
                break;
            // The sign-in request carries the time/sign pair built from mUserId.
            case "toSign":
                UtilsDataManager.getInstance().userShareCoinSign(this, "userShareCoinSign", getReqParamUserIdSign());
                break;

            case "userShareCoinSign":
                initValue();
            case "userShareCoinVideo":
                initValue();
                break;
            // A two-step flow: first fetch the social config, then the "get_app_img_wx" case opens
            // the dialog with its WeChat code.
            case "toAttentionWxGzh":
                UtilsDataManager.getInstance().get_app_img(this, "get_app_img_wx");
                break;
            case "get_app_img_wx":
                _socialBean = (SocialBean) object;
                AttentionWxDialog dialog = new AttentionWxDialog(activity, this, _socialBean.getData().getWx_gzh());
                dialog.show();
                break;

            // Fetches the social config; its answer launches QQ with the group key and raises
            // isJoinQqGroup so the reward is claimed in onResume.
            case "toJoinQQGroup":
                UtilsDataManager.getInstance().get_app_img(this, "get_app_img_qqgroup");
                break;
            case "get_app_img_qqgroup":
                _socialBean = (SocialBean) object;
                joinQQGroup(_socialBean.getData().getQq_qun_key());
                isJoinQqGroup = true;
                break;
            // Launches QQ the same way but leaves isJoinQqGroup unset, so no claim follows on
            // resume.
            case "get_app_img_qqgroup_new":
                _socialBean = (SocialBean) object;
                joinQQGroup(_socialBean.getData().getQq_qun_key());
                break;
            // Only an Integer payload is posted as a task id; any other type is ignored.
            case "general":
                if (object instanceof Integer) {
                    int id = (int) object;
                    UtilsDataManager.getInstance().game_jiuzhou_task_post(this, "game_jiuzhou_task_post", "" + id);
                }
                break;
            // Both payment dialogs call back with "pay_type_1" or "pay_type_2"; PayTypeDialogNew
            // is given the tag "buyVip", which tells the handlers below to buy VIP rather than
            // quota.
            case "buy":
                new PayTypeDialog(mContext, GameFourLeftViewNew.this).showDilog();
                break;
            case "toBuy":
                new PayTypeDialogNew(mContext, GameFourLeftViewNew.this, "buyVip").showDilog();
                break;
            // The payload must be an Integer; the coin count is posted as "num", and the answer
            // opens CompleteCoinTipsDialog.
            case "toubi":
                int num = (int) object;
                HashMap<String, Object> map = new HashMap<>();
                map.put("num", num);
                UtilsDataManager.getInstance().userShareCoinPut(this, "userShareCoinPut", map);
                break;
            case "add":
                new IncreaseAmountDialog(mContext, this, mWatchVideoGetCoinLimitTimes).show();

                break;
            // Fills the total income and the two social task rows from the cached user. The same
            // rows are also set by getRedBagTaskConfig, so whichever answer arrives last decides
            // what they show.
            case "user_info":
                tvGradeIncome.setText("￥ " + UserDataManager.getInstance().getUser().getTotal_income());

                // 红包币页面是否显示
                isShowRedCoinView = UserDataManager.getInstance().getUser().getIs_show_share_coin_service().equals("1");
                // With the coin service off, the panel is forced back to the grade page before the
                // tabs are hidden, so the coin page is never left visible with no way to switch
                // away from it.
                if (isShowRedCoinView) {
                    llTable.setVisibility(VISIBLE);
                } else {
                    switchView(true);
                    llTable.setVisibility(GONE);
                }
                // "1" marks the QQ group task as done: the action icon is hidden and the claimed
                // label is shown.
                if (UserDataManager.getInstance().getUser().getIs_join_group().equals("1")) {
                    state_icon_2.setVisibility(View.INVISIBLE);
                    mm_state_02_t.setVisibility(View.VISIBLE);
                    r_mm_state_02_t.setVisibility(View.VISIBLE);
                    mm_state_02_t.setText("已领取");
                } else {
                    state_icon_2.setVisibility(View.VISIBLE);
                    mm_state_02_t.setVisibility(View.INVISIBLE);
                    r_mm_state_02_t.setVisibility(View.INVISIBLE);
                }
                // The same pattern for the WeChat account task row.
                if (UserDataManager.getInstance().getUser().getIs_bind_wechat_mp().equals("1")) {
                    state_icon_1.setVisibility(View.INVISIBLE);
                    mm_state_01_t.setVisibility(View.VISIBLE);
                    r_mm_state_01_t.setVisibility(View.VISIBLE);
                    mm_state_01_t.setText("已领取");
                } else {
                    state_icon_1.setVisibility(View.VISIBLE);
                    mm_state_01_t.setVisibility(View.INVISIBLE);
                    r_mm_state_01_t.setVisibility(View.INVISIBLE);
                }
                break;

            case "get_app_img":
                _socialBean = (SocialBean) object;
                initData_share();
                return;
            // The payload is the tag the dialog was built with: "buyVip" buys VIP, and any other
            // string buys quota. A non-String payload does nothing.
            case "pay_type_1":
                if (object instanceof String) {
                    String str = (String) object;
                    Log.e("pay_type_1", str);
                    if (str.equals("buyVip")) {
                        buyVip(1);
                    } else {
                        buyQuota(1);
                    }
                }
                break;
            case "pay_type_2":
                if (object instanceof String) {
                    if (((String) object).equals("buyVip")) {
                        buyVip(2);
                    } else {
                        buyQuota(2);
                    }
                }

                break;
            // Double-open flow, step one: open the packet normally and answer under a separate
            // mark.
            case "openDoubleRegRedpack":
                UtilsDataManager.getInstance().openActRegRedPack(this, "openActRegRedPack1", getReqParamUserIdSign());
                break;
            // Step two: reload, then play a rewarded video; only after it completes is the
            // doubling request sent, showing progress again.
            case "openActRegRedPack1":
                initValue();
                uiTools.showProgressDialog();
                AdUtils.initRewardVideoAd((Activity) mContext, () -> {
                    uiTools.showProgressDialog();
                    UtilsDataManager.getInstance().openDoubleActRegRedPack(this, "openDoubleActRegRedPack", getReqParamUserIdSign());
                });
                break;
            // The amount shown is twice the parsed add_money, e.g. "1.5" is shown as 3.0;
            // parseFloat throws on a non-numeric value.
            case "openDoubleActRegRedPack":
                OpenRegRedPackBean.DataBean doubledReg = ((OpenRegRedPackBean.DataBean) object);
                errorDialog.setMsg("获得红包¥ " + Float.parseFloat(doubledReg.getAdd_money()) * 2+"元");
                initValue();

                break;
            // Single open without a video; its answer also updates mWithdrawNum.
            case "openRegRedpack":

                UtilsDataManager.getInstance().openActRegRedPack(this, "openActRegRedPack", getReqParamUserIdSign());
                break;
            case "openActRegRedPack":
                OpenRegRedPackBean.DataBean reg = ((OpenRegRedPackBean.DataBean) object);
                mWithdrawNum = reg.getWithdraw_num();
                errorDialog.setMsg("获得红包¥ " + reg.getAdd_money()+"元");
                initValue();
                return;
            case "userShareCoinPut":
                initValue();
                new CompleteCoinTipsDialog(mContext, GameFourLeftViewNew.this).show();
                break;
            // The task answer ends the pull-to-refresh and renders the level list through
            // initGameUi.
            case "game_jiuzhou_task_get":
                refreshLayout.finishRefresh();
                GameTaskbean gameTaskbean = (GameTaskbean) object;

                initGameUi(gameTaskbean);
                break;
            case "game_jiuzhou_task_getGameDataBean":
                GameDataBean gameDataBean = ((GameDataBean) object);
                initGameUI(gameDataBean);
                break;
            // Reloads the panel, then shows the income from the task post answer.
            case "game_jiuzhou_task_post":
                initValue();
                WarldMoneyBean warldMoneyBean = (WarldMoneyBean) object;
                errorDialog.setMsg("获得红包¥ " + warldMoneyBean.getData().getIncome()+"元");
                break;
            // mUserId must be stored before any signed request, because getReqParamUserIdSign
            // reads it.
            case "userShareCoin":
                UserShareTaskBean shareTaskBean = (UserShareTaskBean) object;
                mUserId = shareTaskBean.getData().getUser_id();
                setRedPackCoin(shareTaskBean);
                break;
            // Both refresh and load-more are finished whichever started the request. Page 1
            // replaces the list and later pages append.
            case "userFriend":
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (object instanceof FriendListBean.DataBeanX) {
                    mFriendData = (FriendListBean.DataBeanX) object;
                    tvFriendNum.setText(mFriendData.getTotal_count() + "");
                    if (mFriendPage == 1) mFriendList.clear();
                    mFriendList.addAll(mFriendData.getData());
                    mFriendAdapter.notifyDataSetChanged();
                    // The RecyclerView is set up again on every page with the same adapter.
                    RecyclerViewHelper.initRecyclerViewV(mContext, rvFriend, false, mFriendAdapter);
                }
                break;
            // Everything is inside try/catch, so missing campaign fields only print a stack trace
            // and leave the views partly updated.
            case "getActRegInfo":
                RegisterActRedpackBean.DataBean data = ((RegisterActRedpackBean) object).getData();
                try {
                    activity_data = data.getActivity();
                    String afterXDay = mContext.getString(R.string.reg_act_info_shengyu0);

                    // The campaign total of 10 packets is fixed here and in the progress text
                    // below.
                    tvRegActMoney.setText(String.format(afterXDay, 10));
                    // 注册三天必得活动的剩余红包数
                    tvRegActShengyuTips.setText("目前已领取" + (10 - activity_data.getRed_bag_num()) + "/10");
                    canReceiveRegRedPackNum = activity_data.getRed_bag_num();
                    mWithdrawNum = data.getWithdraw_num();
                    mRegActStatus = activity_data.getStatus();
                    setDayTvColor(activity_data.getDay());
                    tvRegIncome.setText("¥" + data.getRegister_activity_income());
                    if (mRegActStatus.equals("1")) {
                        clRegActInfo.setVisibility(VISIBLE);
                        // end_time is in seconds; a running campaign shows the block and starts
                        // the countdown to it.
                        startThreeDayCountDownTimer(activity_data.getEnd_time());
                    } else {
                        // 如果活动已经结束且结束时间大于24小时就隐藏三日必得活动
                        if (System.currentTimeMillis() - activity_data.getEnd_time() * 1000L < 24 * 60 * 60 * 1000L) {
                            clRegActInfo.setVisibility(VISIBLE);
                            tvThree_day_tips.setText("活动已结束");
                        } else {
                            clRegActInfo.setVisibility(GONE);
                            tvThree_day_tips.setText("活动已结束");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "userShareCoinLimitVideo":
                initValue();
                break;
            // Both purchase kinds answer with the same charge payload; with no data nothing is
            // paid.
            case "userVipBuy":
            case "userShareCoinLimitCharge":
                if (object instanceof UserShareCoinChargeBean) {
                    UserShareCoinChargeBean chargeBean = (UserShareCoinChargeBean) object;
                    if (chargeBean.getData()==null){
                        return;
                    }
                    // Server pay_type 1 sends the body string to PayManager channel 2. Any other
                    // type rebuilds the WeChat payment fields into WeChatPayBean and uses channel
                    // 1 with the application's API object. The result arrives later in
                    // onPaySuccess, onPayError or onPayCancel.
                    if (chargeBean.getData().getPay_type() == 1) {
                        PayManager.getInstance((Activity) mContext).pay(2, chargeBean.getData().getPay_data().getBody());
                    } else {
                        WeChatPayBean bean = new WeChatPayBean();
                        WeChatPayBean.DataBean body = new WeChatPayBean.DataBean();
                        body.setPartnerid(chargeBean.getData().getPay_data().getPartnerid());
                        body.setNoncestr(chargeBean.getData().getPay_data().getNoncestr());
                        body.setPrepayid(chargeBean.getData().getPay_data().getPrepayid());
                        body.setTimestamp(chargeBean.getData().getPay_data().getTimestamp());
                        body.setPackageX(chargeBean.getData().getPay_data().getPackageX());
                        body.setSign(chargeBean.getData().getPay_data().getSign());
                        bean.setData(body);
                        PayManager.getInstance((Activity) mContext).pay(1, bean, MyApplication.getInstance().api);
                    }
                }
                break;
            // Opens the box URL from the answer in the shared web-view activity.
            case "more_game":
                MoreBean moreBean = (MoreBean) object;
                Bundle consultation = new Bundle();
                consultation.putString("url", moreBean.getData().getBox_url());
                Intent intents = new Intent(mContext, CommanWebViewActivity.class);
                intents.putExtras(consultation);
                mContext.startActivity(intents);
                return;
            // Claims the WeChat task red bag when a picture save is reported, provided the task
            // config has loaded.
            case "savePicSuccess":
                if(wxTaskRedBagConfigBean!=null){
                    receiveTaskRedBag(wxTaskRedBagConfigBean.getId());
                }
                break;
        }


    }

    /**
     * time is the end in epoch seconds. The duration is the remaining milliseconds, and if that is
     * already zero or negative the timer finishes at once and onFinish shows the ended text.
     */
    private void startThreeDayCountDownTimer(long time) {
        timer = new CountDownTimer(time * 1000 - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long l) {
                // Remaining time is recomputed from the wall clock on each tick instead of using
                // the tick argument.
                l = time * 1000 - System.currentTimeMillis();
                if (l <= 0) {
                    tvThree_day_tips.setText("活动已结束");
                    // Stops the timer itself once the end has passed between ticks.
                    timer.cancel();
                } else {
                    tvThree_day_tips.setText(Html.fromHtml(String.format(mContext.getString(R.string.three_day_tips), getDistanceTime(l))));
                }
            }

            @Override
            public void onFinish() {
                tvThree_day_tips.setText("活动已结束");
            }
        };
        timer.start();
    }

    /**
     * Splits milliseconds into zero-padded day, hour, minute and second fields wrapped in an
     * orange font tag for Html.fromHtml; e.g. 90061000 ms gives 01天01时01分01秒.
     */
    public String getDistanceTime(long time) {
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        String str_day = day >= 10 ? day + "" : "0" + day;
        String str_hour = (hour) >= 10 ? (hour) + "" : "0" + (hour);
        String str_min = (min) >= 10 ? (min) + "" : "0" + (min);
        String str_s = (s) >= 10 ? (s) + "" : "0" + (s);
        return "<font color=\"#FFA349\">" + str_day + "天" + str_hour + "时" + str_min + "分" + str_s + "秒" + "</font>";
    }

    /**
     * All three labels are reset to grey first, then only the current day is orange; a day outside
     * 1-3 leaves all of them grey.
     */
    private void setDayTvColor(int day) {
        tvDay1.setTextColor(Color.parseColor("#999999"));
        tvDay2.setTextColor(Color.parseColor("#999999"));
        tvDay3.setTextColor(Color.parseColor("#999999"));
        switch (day) {
            case 1:
                tvDay1.setTextColor(Color.parseColor("#FFA349"));
                break;
            case 2:
                tvDay2.setTextColor(Color.parseColor("#FFA349"));
                break;
            case 3:

                tvDay3.setTextColor(Color.parseColor("#FFA349"));
                break;
        }
    }

    /**
     * Renders a task answer. The target index is the first task with status 1; if there is none,
     * the list scrolls to the first task with status 0. The headline row then shows either that
     * claimable level or the next level still to reach.
     */
    private void initGameUi(GameTaskbean data) {
        if (data == null) {
            return;
        }
        GlideManager.getInstance().I_V2(data.getData().getHeadimg(), civHeader, getContext());
        // With no tasks only the avatar is updated; the rest of the screen keeps its previous
        // state.
        if (data.getData().getTask() == null || data.getData().getTask().isEmpty()) {
            return;
        }

        int maxLevelIndex = 0;
        boolean isGo = false;
        if (data.getData().getTask() != null && data.getData().getTask().size() > 0) {
            mlists.clear();
            for (int index = 0; index < data.getData().getTask().size(); index++) {
                // The first status-1 task wins; isGo records that one exists, which decides which
                // header widgets show.
                if (data.getData().getTask().get(index).getStatus() == 1) {
                    maxLevelIndex = index;
                    isGo = true;
                    break;
                }
            }

            // levelRedpackAdapter is notified even though it is bound to levelRedBag rather than
            // mlists.
            mlists.addAll(data.getData().getTask());
            levelRedpackAdapter.notifyDataSetChanged();
            if (isGo) {
                rvGradeRedPack.scrollToPosition(maxLevelIndex);
            } else {
                for (int index = 0; index < data.getData().getTask().size(); index++) {
                    if (data.getData().getTask().get(index).getStatus() == 0) {
                        rvGradeRedPack.scrollToPosition(index);
                        maxLevelIndex = index;
                        break;
                    }
                }
            }
        }

        // Nothing claimable: show the distance to the first task with status 0 and its level. If
        // every task has another status, neither text changes.
        if (!isGo) {
            yxjLevleTxt.setVisibility(INVISIBLE);
            yxjP1.setVisibility(VISIBLE);
            for (int i = 0; i < data.getData().getTask().size(); i++) {
                if (data.getData().getTask().get(i).getStatus() == 0) {
                    playMinuteTimeTxt.setText("" + levelRedpackAdapter.getDistanceLevel(i, data.getData().getTask().get(i).getLevel()));
                    noPlayRedTxt.setText(data.getData().getTask().get(i).getLevel() + "级红包");
                    break;
                }
            }
        } else {
            GameTaskbean.DataBean.TaskBean current = mlists.get(maxLevelIndex);
            yxjLevleTxt.setVisibility(VISIBLE);
            yxjP1.setVisibility(INVISIBLE);
            int index = 0;
            // index ends as the position of the last task with status 0, or 0 when none has that
            // status.
            for (int i1 = 0; i1 < data.getData().getTask().size(); i1++) {
                if (data.getData().getTask().get(i1).getStatus() == 0 && current.getLevel() == current.getLevel()) {
                    index = i1;
                }
            }
            playMinuteTimeTxt.setText("" + levelRedpackAdapter.getDistanceLevel(index, current.getLevel()));
            noPlayRedTxt.setText(current.getLevel() + "级红包");
        }

        Log.i("game_jiuzhou_task", "game_jiuzhou_task--> " + maxLevelIndex);
        // The card below shows the last claimer's avatar, nickname and price when the task log
        // carries a nickname; otherwise it shows the user's own avatar and the time that level
        // needs.
        GameTaskbean.DataBean.TaskBean a = mlists.get(maxLevelIndex);
        if (a.getTask_log() != null && a.getTask_log().getNickname() != null && a.getTask_log().getNickname().length() > 0) {
            GlideManager.getInstance().I_V2(a.getTask_log().getHeardimg(), newiconIcon, getContext());
            timeTxt.setText("ID: " + a.getTask_log().getNickname());
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.open_red_icon);
            timeTxt.setCompoundDrawables(drawable, null, null, null);

            toastTxt.setText("打开红包获得:" + a.getTask_log().getPrice() + "元");
            toastTxt.setVisibility(VISIBLE);
        } else {
            GlideManager.getInstance().I_V2(UserDataManager.getInstance().getUser().getHead_img(), newiconIcon, getContext());
            timeTxt.setText(getTime(a.getLevel()));
            timeTxt.setCompoundDrawables(null, null, null, null);
            toastTxt.setText("待完成");
            toastTxt.setVisibility(VISIBLE);
        }
    }

    /**
     * Treats (level + 1) squared as seconds and formats the total as days, hours or minutes; e.g.
     * level 9 gives 100 s, about 1.67 minutes, printed as 1.67分钟, and level 59 gives exactly 60
     * minutes, printed as 1.00小时.
     */
    public String getTime(int level) {
        double level_ = (level + 1);

        double totalMinutes = (level_ * level_) / 60d;

        double hour = totalMinutes / 60d;
        int hours = (int) hour;
        double minutes = (hour - hours) * 60d;

        double days = hour / 24d;
        int day = (int) days;
        double hour_ = (days - day) * 24d;
        int hour2 = (int) hour_;
        double minutes_ = (hour_ - hour2) * 60d;

        // Above one day the text is days plus any leftover hours and minutes; a whole number of
        // days goes through getNum.
        if (days > 1) {

            if (hour_ == 0) {

                return getNum(days) + "天";
            } else {
                if (minutes_ == 0) {

                    return day + "天" + hour2 + "小时";
                } else {

                    return day + "天" + hour2 + "小时" + (int) minutes_ + "分钟";
                }
            }
        } else {
            // Between one and 24 hours the text is hours, with minutes added unless the fraction
            // is exactly zero.
            if (hour < 24 && hour >= 1) {
                if (minutes == 0) {

                    return getNum(hour) + "小时";
                } else {

                    return hours + "小时" + (int) minutes + "分钟";
                }
            } else {
                if (totalMinutes < 60) {

                    return getNum(totalMinutes) + "分钟";
                }
            }
        }
        // Reached when no branch matched, e.g. when days is exactly 1 or less but hour is not
        // below 24.
        return "";
    }

    /**
     * Formats with a grouping comma and exactly two decimals, e.g. 1234.5 becomes 1,234.50.
     */
    private String getNum(double stt) {

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(stt);
    }

    /**
     * Writes the server, level, nickname and id labels and mirrors the level onto the floating
     * view when one is attached.
     */
    private void initGameUI(GameDataBean data) {
        if (data == null) {
            return;
        }
        tvGameServerLevel.setText("当前区服: " + data.getQu_name() + " " + data.getLevel() + "级");
        tvNickName.setText(data.getNick_name());
        tvID.setText("我的ID: " + data.getUid());
        if (floatView != null) {
            floatView.setlevelTxt(data.getLevel() + "级");
        }
    }

    /**
     * The group key is appended to a percent-encoded web URL inside the QQ scheme URI; the result
     * is true only when startActivity did not throw.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            mContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    /**
     * Host activities have to forward onResume so that returning from QQ claims the group task
     * once; the flag is cleared first, so a second resume does not claim again.
     */
    public void onResume() {
        if (isJoinQqGroup) {
            isJoinQqGroup = false;
            if (qqTaskRedBagConfigBean != null) {
                receiveTaskRedBag(qqTaskRedBagConfigBean.getId());
            }

        }
    }

    public DrawerConsumer getDrawerConsumer() {
        return drawerConsumer;
    }

    public void setDrawerConsumer(DrawerConsumer drawerConsumer) {
        this.drawerConsumer = drawerConsumer;
    }

    /**
     * Fills the dividend-coin page from one answer. The parseInt and parseDouble calls throw if
     * the server sends a non-numeric or null string, and then the later labels and the task list
     * are not updated.
     */
    private void setRedPackCoin(UserShareTaskBean shareTaskBean) {
        UserShareTaskBean.DataBean data = shareTaskBean.getData();
        if (data == null) {
            return;
        }
        mUserUseRedPackMaxNum = Integer.parseInt(data.getUser_use_share_bonus_coin_max_num());
        mWatchVideoGetCoinLimitTimes = Integer.parseInt(data.getTask().getWatch_video_get_coin_limit_times());
        isVip = data.getIs_vip();
        vipPrice = data.getVip_price();
        tvVipStatus.setVisibility(isVip == 1 ? View.VISIBLE : View.GONE);
        tvVipPrice.setVisibility(isVip == 1 ? View.GONE : View.VISIBLE);
        tvVipPrice.setText("￥" + vipPrice);
        tvUserRedPackCoin.setText("分红币:" + data.getUser_share_bonus_coin() + "枚");
        tvUserDividends.setText("已分红:¥" + data.getUser_total_share_bonus_coin_income() + "元");
        tvSharePoolMoney.setText(data.getShare_pool_money() + "元");
        user_share_bonus_coin_income = Double.parseDouble(data.getUser_share_bonus_coin_income());
        tvFhbNum.setText(data.getUser_total_share_bonus_coin());
        Log.e("是是不是VIP", isVip + "");
        // %1$d is filled with 2 for VIP users and 1 otherwise.
        tvInviteTips.setText(String.format("每邀请1个好友,获得%1$d枚分红币", isVip == 1 ? 2 : 1));
        setGetRedPackWay(shareTaskBean);
    }

    /**
     * 设置在线红包
     */
    private void setOnlineRedPack() {


        // The online red-packet strip always shows 10 placeholder items with empty text.
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            lists.add("");
        }
        OnlineRedpackAdapter adapter = new OnlineRedpackAdapter(getContext(), lists, true, null);
        RecyclerViewHelper.initRecyclerViewH(getContext(), rvOnlineRedPack, true, AutoSizeUtils.dp2px(getContext(), 5), adapter);
    }

    /**
     * Created in the constructor before any request so that level-config answers can notify it;
     * the item spacing is a raw 5 here, while the online strip converts 5dp to pixels.
     */
    private void setGradeRedPack() {
        levelRedpackAdapter = new LevelRedpackAdapter(getContext(), levelRedBag, true, null);
        RecyclerViewHelper.initRecyclerViewH(getContext(), rvGradeRedPack, true, 5, levelRedpackAdapter);
        // The click position maps straight to levelRedBag through gameItemClick.
        levelRedpackAdapter.setmItemClickListener((view, position) -> {
            gameItemClick(position);
        });
    }


    /**
     * Builds the seven fixed task rows. Each row's flag comes from a numeric string in the task
     * block: 1 for sign-in, recharge, group and official-account rows, and a video count of 0 for
     * the video row. This view is passed in as the row callback target.
     */
    private void setGetRedPackWay(UserShareTaskBean shareTaskBean) {
        UserShareTaskBean.DataBean.TaskBean dto = shareTaskBean.getData().getTask();
        List<RedPackCoinGetWayBean> lists = new ArrayList<>();
        lists.add(new RedPackCoinGetWayBean(R.mipmap.icon_task_daily_checkin, "每日签到", "获得分红币*0.5/0.6/0.7/0.8...", Integer.parseInt(dto.getIs_sign()) == 1));
        lists.add(new RedPackCoinGetWayBean(R.mipmap.icon_task_video, "观看广告视频", "获得分红币*0.1-0.5", Integer.parseInt(dto.getWatch_video_get_coin_times()) == 0));
        lists.add(new RedPackCoinGetWayBean(R.mipmap.icon_task_daily_first_charge, "完成首次充值", "获得分红币*3", Integer.parseInt(dto.getIs_first_recharge()) == 1));
        lists.add(new RedPackCoinGetWayBean(R.mipmap.icon_task_daily_charge, "每日完成首充", "获得分红币*1", Integer.parseInt(dto.getIs_today_first_recharge()) == 1));
        lists.add(new RedPackCoinGetWayBean(R.mipmap.icon_task_charge_520, "累计充值520元", "获得分红币*52", Integer.parseInt(dto.getIs_get_recharge_gift()) == 1));
        lists.add(new RedPackCoinGetWayBean(R.mipmap.icon_task_qqgroup, "加入官方QQ群", "获得分红币*1", Integer.parseInt(dto.getIs_join_group()) == 1));
        lists.add(new RedPackCoinGetWayBean(R.mipmap.icon_task_wx, "关注微信公众号", "获得分红币*1", Integer.parseInt(dto.getIs_bind_mp()) == 1));
        RedPackGetWayAdapter adapter = new RedPackGetWayAdapter(getContext(), lists, true, null, GameFourLeftViewNew.this);
        RecyclerViewHelper.initRecyclerViewV(getContext(), rvGetRedCoinWay, false, adapter);
    }

    /**
     * The time is the first 10 digits of the millisecond clock, i.e. whole seconds. The sign is
     * MD5 of time + userId + time, so with time T and user 42 the hashed text is T42T. Before
     * userShareCoin answers, mUserId is null and concatenation inserts the text "null".
     */
    private HashMap<String, Object> getReqParamUserIdSign() {
        String time = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        String sign = MD5Utils.MD5(time + mUserId + time);
        Log.e("userId", String.valueOf(mUserId));
        Log.e("原始数据", time + mUserId + time);
        HashMap<String, Object> map = new HashMap<>();
        map.put("time", time);
        map.put("sign", sign);
        return map;
    }

    /**
     * pay_type is the 1 or 2 chosen in the payment dialog; the answer comes back as
     * "userShareCoinLimitCharge".
     */
    private void buyQuota(int payType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pay_type", payType);
        UtilsDataManager.getInstance().userShareCoinLimitCharge(this, "userShareCoinLimitCharge", map);
    }

    /**
     * Same request shape for VIP; the answer is "userVipBuy", which is handled by the same payment
     * branch.
     */
    private void buyVip(int payType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pay_type", payType);
        UtilsDataManager.getInstance().userVipBuy(this, "userVipBuy", map);
    }

    /**
     * One handler for all bound clicks, dispatched on the view id; each case either opens a screen
     * or dialog, switches a page, or starts a claim.
     */
    @OnClick({R.id.ivRedPackCoinTx, R.id.constraintLayout2, R.id.ivTx2, R.id.r_mm_state_01_t, R.id.more_game_click, R.id.r_mm_state_02_t, R.id.state_icon_2, R.id.state_icon_1, R.id.rllClose, R.id.vClose, R.id.clBuyVip, R.id.llSetting, R.id.ivPutCoin, R.id.tvGetRedCoinWay, R.id.tvInviteFriend, R.id.rlTableGradePack, R.id.rlTableRedPackCoin, R.id.rllInvite, R.id.ivInvite, R.id.ivLiveInteractive, R.id.ivOpenThreeDayRedPack, R.id.tvDay1, R.id.tvDay2, R.id.tvDay3, R.id.tvRegActTx, R.id.ivPartner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.state_icon_1:
            case R.id.r_mm_state_01_t:
            // Nothing happens until the task config has loaded. A claimed task only shows a toast;
            // otherwise the dialog shows the QR code from the task's extra data.
            if (wxTaskRedBagConfigBean == null) {
                return;
            } else {
                if (wxTaskRedBagConfigBean.getStatus() == 1) {
                    ToastUtils.showToast("已领取");
                } else {
                    AttentionWxDialog dialog = new AttentionWxDialog(activity, this, wxTaskRedBagConfigBean.getExtra().getQr_code());
                    dialog.show();
                }
            }
            break;
            case R.id.constraintLayout2:
                MobclickAgent.onEvent(getContext(), "jiuzhou_chl_lqhb");
                // The visible level label means getLevelRedBagConfig found a status-1 bag, so the
                // first such bag is claimed; otherwise a level-too-low message is shown.
                if (yxjLevleTxt.getVisibility() == VISIBLE) {

                    for (int i = 0; i < levelRedBag.size(); i++) {
                        if (levelRedBag.get(i).getStatus() == 1) {
                            gameItemClick(i);
                            break;
                        }
                    }
                } else {
                    errorDialog.setMsg("等级不足！");
                }

                break;


            case R.id.ivPartner:
                // 我的合作商
                getContext().startActivity(new Intent(getContext(), PartnerActivity.class));
                break;
            case R.id.ivLiveInteractive:
                mContext.startActivity(new Intent(mContext, RedpacketListActivity.class));
                break;

            // Before getActRegInfo answers, the status is "" and the count is 0, so the second
            // guard returns before activity_data is read.
            case R.id.ivOpenThreeDayRedPack:
                if (mRegActStatus.equals("0")) {
                    errorDialog.setMsg("活动已结束.");
                    return;
                }
                if (canReceiveRegRedPackNum == 0) {
                    errorDialog.setMsg("今日红包已领完，明日再来.");
                    return;
                }
                DoubledOpenRedPackDialog doubledOpenRedPackDialog = new DoubledOpenRedPackDialog(mContext, this, mWithdrawNum);
                // The dialog shows twice the current packet money truncated to an integer, e.g.
                // "1.25" gives 2.
                doubledOpenRedPackDialog.show(""+(int)(Double.parseDouble(activity_data.getNow_red_bag_money())*2));
                break;
            case R.id.tvRegActTx:
                mContext.startActivity(new Intent(mContext, WithdrawalRegisterActivity.class));
                break;
            // Closing needs the drawer consumer the host set; without it the click is ignored.
            case R.id.rllClose:
            case R.id.vClose:
                if (drawerConsumer == null) {
                    return;
                }
                drawerConsumer.close(true);
                MobclickAgent.onEvent(getContext(), "jiuzhou_chl_fhyx");
                break;
            case R.id.rllInvite:
                MobclickAgent.onEvent(getContext(), "jiuzhou_chl_yqyl");
                go_SocialContactActivity(3);
                break;

            // The first tap fetches the social config and the answer shows the share dialog; later
            // taps use the cached config and its first share image.
            case R.id.ivInvite:
                if (_socialBean == null) {
                    UtilsDataManager.getInstance().get_app_img(this, "get_app_img");
                } else {
                    sharDialog.showUrl(_socialBean.getData().getShare_img().get(0), _socialBean.getData().getShare_url());
                }

                break;
            case R.id.r_mm_state_02_t:
            case R.id.state_icon_2:
                if (qqTaskRedBagConfigBean == null) {
                    return;
                } else {
                    if (qqTaskRedBagConfigBean.getStatus() == 1) {
                        ToastUtils.showToast("已领取");
                    } else {
                        // Launches QQ with the Android group key from the task config and marks
                        // the claim pending for onResume.
                        joinQQGroup(qqTaskRedBagConfigBean.getExtra().getQq_group_android_key());
                        isJoinQqGroup = true;
                    }
                }
                break;
            case R.id.more_game_click:
                Intent intent = new Intent(mContext, NewPeopleCodeActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.llSetting:
                getContext().startActivity(new Intent(getContext(), PerSonCenterSetActivity.class));
                break;
            case R.id.rlTableGradePack:
                // 切换等级红包
                switchView(true);
                break;
            case R.id.rlTableRedPackCoin:
                // 切换红包币页面
                switchView(false);
                break;
            case R.id.tvGetRedCoinWay:
                Log.e("click", "tvGetRedCoinWay");
                switchGetWayAndInvite(true);
                break;
            case R.id.tvInviteFriend:

                Log.e("click", "tvInviteFriend");
                switchGetWayAndInvite(false);
                break;
            // The dialog is limited by mUserUseRedPackMaxNum and reports the chosen amount back as
            // "toubi".
            case R.id.ivPutCoin:
                // 打开投币界面
                PutRedPackCoinDialog putRedPackCoinDialog = new PutRedPackCoinDialog(view.getContext(), this, mUserUseRedPackMaxNum);
                putRedPackCoinDialog.show();
                break;
            // Only non-VIP users get the purchase dialog; for VIPs the tap does nothing.
            case R.id.clBuyVip:
                if (isVip != 1) {
                    BuyAcceleratorCardDialog buyAcceleratorCardDialog = new BuyAcceleratorCardDialog(mContext, this);
                    buyAcceleratorCardDialog.show();
                }
                break;
            case R.id.tvDay1:
                dayClick(1);
                break;
            case R.id.tvDay2:
                dayClick(2);
                break;
            case R.id.tvDay3:
                dayClick(3);
                break;
            // Passes the parsed dividend income to the withdrawal screen as a double extra.
            case R.id.ivRedPackCoinTx:
                Intent tx2 = new Intent(getContext(), WithdrawalSharActivity.class);
                tx2.putExtra("income", user_share_bonus_coin_income);
                getContext().startActivity(tx2);
                break;
            case R.id.ivTx2:
                getContext().startActivity(new Intent(getContext(), Withdrawal3Activity.class));
                break;

        }
    }

    /**
     * Without campaign data the tap only requests it. With data, a day before the current day
     * reports ended, a later day reports not started, and the current day does nothing.
     */
    private void dayClick(int day) {
        if (activity_data == null) {
            UtilsDataManager.getInstance().getActRegInfo(this, "getActRegInfo");
        } else {
            int day1 = activity_data.getDay();
            if (day != day1) {
                if (day < day1) {
                    ToastUtils.info("活动已结束！");
                } else {
                    ToastUtils.info("活动未开始！");
                }
            }
        }
    }

    /**
     * true shows the grade red-packet page and false the coin page. Opening the coin page also
     * hides the red dot for good, since nothing here shows it again.
     */
    private void switchView(boolean isShowLeftView) {
        if (!isShowLeftView) {
            redDot.setVisibility(GONE);
        }
        llGradeRedPackView.setVisibility(isShowLeftView ? VISIBLE : GONE);
        llRedPackCoinView.setVisibility(isShowLeftView ? GONE : VISIBLE);
        vLeftBottomLine.setVisibility(isShowLeftView ? GONE : VISIBLE);
        vRightBottomLine.setVisibility(isShowLeftView ? VISIBLE : GONE);
        ivTableGrade.setImageResource(isShowLeftView ? R.mipmap.icon_left_redpack_sel : R.mipmap.icon_left_redpack_unsel);
        ivTableCoin.setImageResource(isShowLeftView ? R.mipmap.icon_left_goldcoin_unsel : R.mipmap.icon_left_goldcoin_sel);
    }

    /**
     * Swaps the orange and white colours of the two sub-tabs and shows either the task list or the
     * invite block.
     */
    private void switchGetWayAndInvite(boolean isShowWay) {
        tvGetRedCoinWay.getHelper().setBackgroundColorNormal(isShowWay ? Color.parseColor("#FFA349") : Color.parseColor("#FFFFFF"));
        tvInviteFriend.getHelper().setBackgroundColorNormal(isShowWay ? Color.parseColor("#FFFFFF") : Color.parseColor("#FFA349"));
        tvGetRedCoinWay.getHelper().setTextColorNormal(isShowWay ? Color.parseColor("#FFFFFF") : Color.parseColor("#FFA349"));
        tvInviteFriend.getHelper().setTextColorNormal(isShowWay ? Color.parseColor("#FFA349") : Color.parseColor("#FFFFFF"));
        rvGetRedCoinWay.setVisibility(isShowWay ? VISIBLE : GONE);
        rlInviteRootView.setVisibility(isShowWay ? GONE : VISIBLE);
    }

    /**
     * The "page" extra picks which page the social screen opens on; the invite button uses 3.
     */
    public void go_SocialContactActivity(int mark) {
        Intent social_ = new Intent(getContext(), SocialContact2Activity.class);
        Bundle bundle_ = new Bundle();
        bundle_.putInt("page", mark);
        social_.putExtras(bundle_);
        getContext().startActivity(social_);
    }

    /**
     * Pull-to-refresh reloads the friend list from page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getFriendList(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getFriendList(true);
    }

    /**
     * Load-more stops with a toast once the current page equals total_page; the first load-more
     * with no data yet requests page 1. Page size is fixed at 20, and isAddPage tells the data
     * layer whether this is an append.
     */
    private void getFriendList(boolean isAddPage) {
        if (isAddPage) {
            if (mFriendData != null && mFriendPage == mFriendData.getTotal_page()) {
                ToastUtils.showToast("没有更多数据了");
                refreshLayout.finishLoadMore();
                return;
            }
            mFriendPage += 1;
        } else {
            mFriendPage = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", mFriendPage);
        map.put("page_count", 20);
        Log.e("map", new Gson().toJson(map));
        UtilsDataManager.getInstance().userFriend(this, "userFriend", map, isAddPage);
    }

    /**
     * A completed payment reloads all panel data so VIP and quota changes appear.
     */
    @Override
    public void onPaySuccess() {
        initValue();
        ToastUtils.info("支付成功");
    }

    /**
     * Errors and cancels show the same cancelled message.
     */
    @Override
    public void onPayError() {
        ToastUtils.info("支付取消");
    }

    @Override
    public void onPayCancel() {
        ToastUtils.info("支付取消");
    }


    private SharDialog sharDialog;

    /**
     * 获取远方游戏数据
     */
    private void getPlayerInfo() {
        // The progress dialog is closed in both callbacks. The avatar and global player info are
        // updated before the game fields are parsed.
        uiTools.showProgressDialog();
        Observable<BaseResponse<PlayerInfoBean>> playerInfo = NetDataManager._allrxinternet.getPlayerInfo("1024");
        UtilsDataManager.getInstance().request(playerInfo,new ResponseCallBack<PlayerInfoBean>() {
            @Override
            public void success(PlayerInfoBean playerInfoBean) {
                uiTools.shutProgressDialog();
                GlideManager.getInstance().I_V2(playerInfoBean.getHead_img(), civHeader, getContext());
                PlayerInfoManager.INSTANCE.setPlayerInfo(playerInfoBean);
                // An untyped JSON object arrives as Gson's LinkedTreeMap, so it is turned back
                // into JSON and parsed into the typed GameData. Any other shape clears the labels
                // to their bare prefixes.
                if (playerInfoBean.getGame_data() instanceof LinkedTreeMap) {
                    Gson gson=new Gson();
                    PlayerInfoBean.GameData gameData=gson.fromJson(gson.toJson(playerInfoBean.getGame_data()),PlayerInfoBean.GameData.class);
                    if(gameData!=null){
                        tvGameServerLevel.setText("当前区服: " + gameData.getServer_name() + " " + gameData.getLevel() + "级");
                        tvNickName.setText(gameData.getRole_name());
                        tvID.setText("我的ID: " + gameData.getPlayer_id());
                        if (floatView != null) {
                            floatView.setlevelTxt(gameData.getLevel() + "级");
                        }
                    }

                } else {
                    tvGameServerLevel.setText("当前区服:" );
                    tvNickName.setText("");
                    tvID.setText("我的ID:" );
                    if (floatView != null) {
                        floatView.setlevelTxt("级");
                    }
                }
                // Level red-bag money replaces the total income that the user_info case may have
                // written, and the tab row visibility follows the same rule as in that case.
                tvGradeIncome.setText("￥ " + playerInfoBean.getLevel_red_bag_money());

                // 红包币页面是否显示
                if (isShowRedCoinView) {
                    llTable.setVisibility(VISIBLE);
                } else {
                    switchView(true);
                    llTable.setVisibility(GONE);
                }
            }

            @Override
            public void error(String msg) {
                uiTools.shutProgressDialog();
                errorDialog.setMsg(msg);
            }
        });
    }

    /**
     * 获取游戏任务
     */
    private void getRedBagTaskConfig(){
        // The answer must have at least two entries; get(1) throws on a shorter list. Element 0
        // feeds the WeChat views and element 1 the QQ views.
        uiTools.showProgressDialog();
        Observable<BaseResponse<ArrayList<TaskRedBagConfigBean>>> observable = NetDataManager._allrxinternet.redBagTaskConfig("1024");
        UtilsDataManager.getInstance().request(observable,new ResponseCallBack<ArrayList<TaskRedBagConfigBean>>() {
            @Override
            public void success(ArrayList<TaskRedBagConfigBean> redBagTaskConfigs) {
                uiTools.shutProgressDialog();
                tvWxTaskTitle.setText(redBagTaskConfigs.get(0).getTitle());
                tvWxTaskSubTitle.setText(redBagTaskConfigs.get(0).getDescription());
                wxTaskRedBagConfigBean = redBagTaskConfigs.get(0);
                qqTaskRedBagConfigBean = redBagTaskConfigs.get(1);
                tvQqTaskTitle.setText(redBagTaskConfigs.get(1).getTitle());
                tvQqTaskSubTitle.setText(redBagTaskConfigs.get(1).getDescription());
                // Status 1 means claimed: the icon is hidden and the claimed label shown,
                // mirroring the user_info case for the same rows.
                if (redBagTaskConfigs.get(0).getStatus()==1){
                    state_icon_1.setVisibility(View.INVISIBLE);
                    mm_state_01_t.setVisibility(View.VISIBLE);
                    r_mm_state_01_t.setVisibility(View.VISIBLE);
                    mm_state_01_t.setText("已领取");
                } else {
                    state_icon_1.setVisibility(View.VISIBLE);
                    mm_state_01_t.setVisibility(View.INVISIBLE);
                    r_mm_state_01_t.setVisibility(View.INVISIBLE);
                }

                if (redBagTaskConfigs.get(1).getStatus()==1){
                    state_icon_2.setVisibility(View.INVISIBLE);
                    mm_state_02_t.setVisibility(View.VISIBLE);
                    r_mm_state_02_t.setVisibility(View.VISIBLE);
                    mm_state_02_t.setText("已领取");
                } else {
                    state_icon_2.setVisibility(View.VISIBLE);
                    mm_state_02_t.setVisibility(View.INVISIBLE);
                    r_mm_state_02_t.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void error(String msg) {
                uiTools.shutProgressDialog();
            }
        });
    }

    /**
     * 获取等级红包
     */
    private void getLevelRedBagConfig(){
        // Same scan rule as initGameUi, applied to level red bags: the first status-1 bag is the
        // target, otherwise the list scrolls to the first status-0 bag.
        uiTools.showProgressDialog();

        Observable<BaseResponse<LevelRedBagConfigBean>> observable = NetDataManager._allrxinternet.levelRedBagConfig("1024");
        UtilsDataManager.getInstance().request(observable,new ResponseCallBack<LevelRedBagConfigBean>() {
            @Override
            public void success(LevelRedBagConfigBean levelRedBagConfigBean) {
                uiTools.shutProgressDialog();
                // The random envelope view gets the full config before the list is rebuilt.
                randomRedenvelopeVew.setRandomBean(levelRedBagConfigBean);
                int maxLevelIndex = 0;
                boolean isGo = false;
                // An empty list leaves levelRedBag holding its previous entries.
                if (levelRedBagConfigBean.getRed_bags().size() > 0) {
                    levelRedBag.clear();
                    for (int index = 0; index < levelRedBagConfigBean.getRed_bags().size(); index++) {
                        if (levelRedBagConfigBean.getRed_bags().get(index).getStatus() == 1) {
                            maxLevelIndex = index;
                            isGo = true;
                            break;
                        }
                    }
                    levelRedBag.addAll(levelRedBagConfigBean.getRed_bags());
                    levelRedpackAdapter.notifyDataSetChanged();
                    if (isGo) {
                        rvGradeRedPack.scrollToPosition(maxLevelIndex);
                    } else {
                        for (int index = 0; index < levelRedBagConfigBean.getRed_bags().size(); index++) {
                            if (levelRedBagConfigBean.getRed_bags().get(index).getStatus() == 0) {
                                rvGradeRedPack.scrollToPosition(index);
                                break;
                            }
                        }
                    }
                }

                // The return leaves the callback as soon as the first unreached level has been
                // written.
                if (!isGo) {
                    yxjLevleTxt.setVisibility(INVISIBLE);
                    yxjP1.setVisibility(VISIBLE);
                    for(int i=0;i<levelRedBagConfigBean.getRed_bags().size();i++){
                        if( levelRedBagConfigBean.getRed_bags().get(i).getStatus()==0){
                            playMinuteTimeTxt.setText("" +levelRedpackAdapter.getDistanceLevel(i,levelRedBagConfigBean.getRed_bags().get(i).getLevel()));
                            noPlayRedTxt.setText(levelRedBagConfigBean.getRed_bags().get(i).getLevel() + "级红包");
                            return;
                        }
                    }
                }else {
                    // index ends as the last bag with status 0, or 0 if there is none; the
                    // distance is measured from it to the claimable bag's level.
                    LevelRedBagConfigBean.RedBag a = levelRedBag.get(maxLevelIndex);
                    yxjLevleTxt.setVisibility(VISIBLE);
                    yxjP1.setVisibility(INVISIBLE);
                    int index = 0;
                    for (int i1 = 0; i1 < levelRedBagConfigBean.getRed_bags().size(); i1++) {
                        if ( levelRedBagConfigBean.getRed_bags().get(i1).getStatus() == 0) {
                            if (a.getLevel() == a.getLevel()) {
                                index = i1;
                            }
                        }
                    }
                    playMinuteTimeTxt.setText("" +levelRedpackAdapter.getDistanceLevel(index,a.getLevel()));
                    noPlayRedTxt.setText(a.getLevel() + "级红包");
                }

            }

            @Override
            public void error(String msg) {
                uiTools.shutProgressDialog();
            }
        });
    }

    /**
     * 领取游戏任务红包
     */
    private void receiveTaskRedBag(String id){
        // Sends task_id as a form body with the fixed game id.
        uiTools.showProgressDialog();
        Map<String , String> map = new HashMap<>();
        map.put("task_id",id);
        final FormBody.Builder builder1 = new FormBody.Builder();
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            builder1.add(entry.getKey(), entry.getValue());
        }
        Observable<BaseResponse<TaskRedBagReceiveBean>> observable = NetDataManager._allrxinternet.receiveTaskRedBag("1024",builder1.build());
        UtilsDataManager.getInstance().request(observable,new ResponseCallBack<TaskRedBagReceiveBean>() {

            @Override
            public void success(TaskRedBagReceiveBean taskRedBagReceiveBean) {
                uiTools.shutProgressDialog();
                errorDialog.setMsg("获得红包¥ " + taskRedBagReceiveBean.getMoney()+"元");
                //刷新任务列表
                getRedBagTaskConfig();
                // On success both task rows and level bags are reloaded, but not the other
                // initValue requests.
                getLevelRedBagConfig();
            }

            @Override
            public void error(String msg) {
                uiTools.shutProgressDialog();
                errorDialog.setMsg(msg);
            }
        });
    }

    /**
     * Social config used only by the official-account QR dialog; it is filled by the
     * "guanzhu_get_app_img" answer.
     */
    SocialBean socialBean_gz;
    /**
     * Created in the constructor and shown with that config's WeChat code.
     */
    WxCodeDialog wxCodeDialog;
}
