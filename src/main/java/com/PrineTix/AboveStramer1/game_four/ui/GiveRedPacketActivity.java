/*
 * Lets the user set up and pay for a red packet in game "1024". On start it loads the sending
 * limits into hint labels. Two text watchers tidy the amount and enable the confirm button only
 * when both amount and count are positive. The switches, a server picked on another screen and a
 * level field fill the receive conditions, which are kept in fields. Confirm checks those fields
 * and opens the pay type dialog, and the chosen type comes back through callBack, which posts the
 * fields as a form and opens the returned payment page in a web view. The activity stays
 * registered with PayListener until onDestroy, so results from the native pay flows reach its
 * three pay callbacks.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.eventbus.Subscribe;
import allbase.base.eventbus.ThreadMode;
import allbase.utils.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.BagPageBean;
import com.PrineTix.AboveStramer1.bean.sdk.AnchorRedBagLimitBean;
import com.PrineTix.AboveStramer1.bean.sdk.AnchorSendRedBagBean;
import com.PrineTix.AboveStramer1.bean.sdk.GameServerBean;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.dialog.PayTypeDialog;
import com.PrineTix.AboveStramer1.game_four.bean.AlipayBean;
import com.PrineTix.AboveStramer1.game_four.bean.WxBean;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.AboveStramer1.net.ResponseCallBack;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.PrineTix.AboveStramer1.view.CommanWebViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

import pay.PayManager;
import pay.PayResultListener;
import pay.WeChatPayBean;

import sdk.PayListener;

/**
 * Passed to PayTypeDialog as its callback in initView, and callBack handles the pay_type marks. It
 * also acts as the PayResultListener for the native flows started by alipay and wxPay.
 */
public class GiveRedPacketActivity extends MvpAcitivity implements AllView, PayResultListener {
    @BindView(R.id.rt_title)
    RelativeLayout rtTitle;
    @BindView(R.id.xianzhi_txt)
    TextView xianzhi_txt;
    @BindView(R.id.xianzhi_txt1)
    TextView xianzhi_txt1;
    @BindView(R.id.edit_amount)
    EditText edit_amount;
    @BindView(R.id.edit_red_num)
    EditText edit_red_num;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.level_click)
    LinearLayout level_click;
    @BindView(R.id.iv_confirm)
    ImageView iv_confirm;
    @BindView(R.id.dengji_txt)
    EditText dengji_txt;
    @BindView(R.id.tianjian_view)
    LinearLayout tianjian_view;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.switch_one)
    Switch switch_one;
    @BindView(R.id.switch_one1)
    Switch switch_one1;
    @BindView(R.id.qufu_txt)
    TextView qufu_txt;
    @BindView(R.id.qufu_click)
    LinearLayout qufu_click;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.level_mishu)
    TextView level_mishu;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private Map<String, Object> requestMap = new HashMap<>();
    private BagPageBean bagPageBean;
    /**
     * Copied from the two input fields only when confirm passes its checks, so pay sends the
     * values seen at that moment rather than later edits.
     */
    private String money = "";
    private String num = "";
    /**
     * Form flag sent as is: "1" means the receive conditions below apply, and "0" means switch_one
     * cleared them.
     */
    private String is_limit = "1";
    /**
     * Both ids start at "0", which is also the value sent while conditions are off.
     */
    private String min_qu_id = "0";
    private String max_qu_id = "0";
    private int min_game_level = 0;
    /**
     * Inverted flag: it is "1" while the recharge switch is off, and "0" while that switch is on
     * or while all limits are off.
     */
    private String is_recharge = "1";
    private String mMinServerId = "";
    private String mMaxServerId = "";
    private PayTypeDialog payTypeDialog;
    private ErrorDialog errorDialog;

    /**
     * setstatuesColor is assigned before super.onCreate, so the base class's setup already sees
     * false.
     */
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
        return R.layout.giveredpacketactivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    /**
     * Fetches the limits for game "1024" and writes them into the hint labels. A failed request is
     * ignored and leaves limitBean null, which makes the confirm button trigger a reload instead
     * of a payment.
     */
    private void getAnchorSendLimit() {
        Observable observable =
                NetDataManager._allrxinternet.anchorSendRedBagLimit("1024");
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<AnchorRedBagLimitBean>() {
            @Override
            public void success(AnchorRedBagLimitBean anchorRedBagLimitBean) {
                // Kept for confirm, which needs it non-null and clamps the level to
                // getBag_game_level_max_limit.
                limitBean = anchorRedBagLimitBean;
                tv_one.setText(String.format("红包金额上限%s，至少%s元",
                        "" + limitBean.getBag_money_max_limit(),
                        ""+limitBean.getBag_money_min_limit()));
                tv_two.setText(String.format("红包个数上限%s个，至少%s个",
                        "" + limitBean.getBag_number_max_limit(),
                        "" + limitBean.getBag_number_min_limit()));
                // The time limit is shown as the server sends it, and the level cap is appended to
                // a fixed label.
                tv_three.setText(limitBean.getBag_time_limit());
                level_mishu.setText("最大等级"+limitBean.getBag_game_level_max_limit());
            }


            @Override
            public void error(String msg) {
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        errorDialog = new ErrorDialog(this, null);
        payTypeDialog = new PayTypeDialog(this, this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Disabled until the watchers below see a positive amount and a positive count.
        iv_confirm.setEnabled(false);
        edit_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims the amount to two decimals. For "12.345" the dot is at index 2 and 6 - 1 -
                // 2 = 3 > 2, so the text becomes subSequence(0, 5) = "12.34". setText re-enters
                // this watcher with the shorter text, which then passes unchanged.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        edit_amount.setText(s);
                        edit_amount.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edit_amount.setText(s);
                    edit_amount.setSelection(2);
                }

                // Rejects leading zeros: "05" becomes "0" and the method returns, while "0.5" is
                // kept because its second char is a dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edit_amount.setText(s.subSequence(0, 1));
                        edit_amount.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields must be non-empty and parse above zero. For example, amount "0.00"
                // with count "3" leaves the button disabled and shows the grey image.
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(edit_red_num.getText().toString().trim())
                        && Double.parseDouble(edit_red_num.getText().toString().trim()) > 0 && Double.parseDouble(s.toString().trim()) > 0) {
                    iv_confirm.setImageResource(R.mipmap.anniusaiqianjinghongbao);
                    iv_confirm.setEnabled(true);
                } else {
                    iv_confirm.setImageResource(R.mipmap.saiqiananniu);
                    iv_confirm.setEnabled(false);
                }
                // The summary label shows "0.00" for an empty field, and confirm later parses this
                // label for its 10 minimum.
                String amount = TextUtils.isEmpty(s.toString().trim()) ? "0.00" : edit_amount.getText().toString().trim();
                tv_amount.setText(amount);
            }
        });
        edit_red_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the amount watcher with the fields swapped, so the button follows
                // whichever field changed last.
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(edit_amount.getText().toString().trim())
                        && Double.parseDouble(edit_amount.getText().toString().trim()) > 0 && Double.parseDouble(s.toString().trim()) > 0) {
                    iv_confirm.setEnabled(true);
                    iv_confirm.setImageResource(R.mipmap.anniusaiqianjinghongbao);
                } else {
                    iv_confirm.setEnabled(false);
                    iv_confirm.setImageResource(R.mipmap.saiqiananniu);
                }
            }
        });
        // Registered here and removed in onDestroy, so native pay results reach onPaySuccess,
        // onPayError and onPayCancel only while this screen exists.
        PayListener.getInstance().addListener(GiveRedPacketActivity.this);

        // Loads the limits once at start. Pull-to-refresh reaches the same path through bag_page.
        getRedPage();
        qufu_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorClick(1);
            }
        });
        qufu_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorClick(1);
            }
        });
        level_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorClick(0);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                bag_page();
                // finishRefresh is called right after the request is queued, not when its response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        refresh.setNoMoreData(false);//恢复没有更多数据的原始状态 ,是否有更多数据
        // Only pull-down refresh is used, and loading more is turned off.
        refresh.setEnableLoadMore(false);
        // When checked, every receive condition is cleared and the condition panel is hidden, so
        // is_limit, is_recharge, the server ids and the level are all sent as zero. When
        // unchecked, is_limit returns to "1", the server ids and the level are taken from the
        // current selection and field, and is_recharge from the recharge switch.
        switch_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tianjian_view.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                if (isChecked) {
                    is_limit = "0";
                    min_qu_id = "0";
                    max_qu_id = "0";
                    min_game_level = 0;
                    is_recharge = "0";
                    xianzhi_txt.setText("关闭限制");
                } else {
                    xianzhi_txt.setText("打开限制");
                    is_limit = "1";
                    if (selectedServer != null) {
                        min_qu_id = selectedServer.getServer_id();
                        max_qu_id = selectedServer.getServer_id();
                    }
                    is_recharge = switch_one1.isChecked() ? "0" : "1";
                    if (dengji_txt.getText() != null && dengji_txt.getText().length() > 0) {
                        min_game_level = Integer.parseInt(dengji_txt.getText().toString());
                    }
                }
            }
        });
        // Checked sends is_recharge "0" and unchecked sends "1". Checking switch_one also forces
        // it to "0" without moving this switch; unchecking it takes this switch's value again.
        switch_one1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_recharge = "0";
                    xianzhi_txt1.setText("关闭首充");
                } else {
                    xianzhi_txt1.setText("打开首充");
                    is_recharge = "1";
                }
            }
        });
    }

    /**
     * Index 0 does nothing. Index 1 opens the server selector, and a GameServerBean.Data event is
     * then handled by onMessageEvent.
     */
    private void selectorClick(int index) {//0等级 1区服选择
        switch (index) {
            case 0:

                break;
            case 1:

                intent2Activity(SelectorQufuActivity.class);
                break;
        }
    }

    /**
     * Null until getAnchorSendLimit succeeds. Confirm checks it before any other check.
     */
    AnchorRedBagLimitBean limitBean;
    /**
     * Last server received through onMessageEvent. Null means no server condition was picked.
     */
    GameServerBean.Data selectedServer;

    /**
     * 红包页面展示
     */
    private void getRedPage() {
        //获取配置信息
        getAnchorSendLimit();
    }

    @OnClick({R.id.iv_confirm, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm:
                // Without loaded limits, confirm only starts a refresh that reloads them, and the
                // user must press again.
                if (limitBean==null){
                    refresh.autoRefresh();
                }else{
                    // Reads the summary label rather than the field, so an empty amount counts as
                    // "0.00" and fails this fixed minimum of 10, which does not use the loaded
                    // money limits.
                    if (Double.parseDouble(tv_amount.getText().toString().trim()) < 10) {
                        errorDialog.setMsg_2("金额最低10元!");
                        return;
                    }
                    // The raw field text is stored, not the summary label, so the amount sent is
                    // exactly what was left after the watcher's trimming.
                    money = edit_amount.getText().toString();
                    num = edit_red_num.getText().toString();
                    if (is_limit.equals("1")) {
                        // With limits on, at least one condition must be set. No server, the
                        // recharge switch on (is_recharge "0") and an empty level, all at once,
                        // count as no condition.
                        if (selectedServer == null && (is_recharge.equals("0")) && (dengji_txt.getText() == null || dengji_txt.getText().length() == 0)) {
                            errorDialog.setMsg("请设置领取红包条件");
                            return;
                        }
                        // The level is re-read at confirm time and capped. With a max of 50,
                        // typing 80 sends 50 and rewrites the field to "50".
                        if (dengji_txt.getText() != null && dengji_txt.getText().length() > 0) {
                            min_game_level = Integer.parseInt(dengji_txt.getText().toString());
                            if (min_game_level >= limitBean.getBag_game_level_max_limit()) {
                                min_game_level = limitBean.getBag_game_level_max_limit();
                                dengji_txt.setText(String.valueOf(min_game_level));
                            }
                        }
                    }

                    // Payment starts only after the dialog reports a pay type back through
                    // callBack.
                    showPayModeWindow();
                }

                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void showPayModeWindow() {
        payTypeDialog.showDilog();
    }

    /**
     * "error" is checked first, so its message is shown and no other mark is handled. Unknown
     * marks fall through the switch and are ignored.
     */
    @Override
    public void callBack(Object object, String mark) {
        if (mark.equals("error")) {
            errorDialog.setMsg_2(object.toString());
            return;
        }
        switch (mark) {
            case "bag_page":
                bagPageBean = (BagPageBean) object;
                break;
            // Dialog choices map to server pay_type codes: pay_type_1 sends "3" and pay_type_2
            // sends "2".
            case "pay_type_1":
                pay("3");
                break;
            case "pay_type_2":
                pay("2");
                break;
            // These two marks hand a prepared order to the native Alipay or WeChat flow instead of
            // the web view.
            case "commonGameChargeAlipay"://支付宝支付通道
                alipay((AlipayBean) object);
                break;
            case "commonGameChargeWeixin"://微信支付通道
                wxPay((WxBean) object);
                break;
        }
    }

    /**
     * Posts every stored field plus the chosen pay_type as a form to anchorSendRedBagWx, with
     * min_game_level turned into a string, e.g. 0 becomes "0". On success, pay_data is opened in
     * CommanWebViewActivity under a payment title. On failure, the server message is shown.
     */
    private void pay(String payType) {

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("game_id", "1024");
        requestMap.put("send_money", money);
        requestMap.put("send_num", num);
        requestMap.put("pay_type", payType);
        requestMap.put("is_limit", is_limit);
        requestMap.put("is_recharge", is_recharge);
        requestMap.put("min_qu_id", min_qu_id);
        requestMap.put("max_qu_id", max_qu_id);
        requestMap.put("min_game_level", "" + min_game_level);
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : requestMap.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Observable observable =
                NetDataManager._allrxinternet.anchorSendRedBagWx(builder.build());
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<AnchorSendRedBagBean>() {
            @Override
            public void success(AnchorSendRedBagBean anchorSendRedBagBean) {
                Intent intent = new Intent(GiveRedPacketActivity.this, CommanWebViewActivity.class);
                // Only pay type "2" gets a redirect_url parameter appended to pay_data, joined
                // with "&".
                if (payType.equals("2")) {
                    intent.putExtra("url", anchorSendRedBagBean.getPay_data() + "&redirect_url=https%3A%2F%2Fwww.pay-return.example");
                } else {
                    intent.putExtra("url", anchorSendRedBagBean.getPay_data());
                }
                intent.putExtra("title", "支付");
                startActivity(intent);
            }
            @Override
            public void error(String msg) {
                errorDialog.setMsg(msg);
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void commonGameChargeAlipay(Map<String, Object> maps) {

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("send_money", "1024");
        requestMap.put("send_num", "1024");
        requestMap.put("pay_type", "1024");
        requestMap.put("is_limit", "1024");
        requestMap.put("is_recharge", "1024");
        requestMap.put("min_qu_id", "1024");
        requestMap.put("max_qu_id", "1024");
        requestMap.put("min_game_level", "1024");
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : requestMap.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Observable observable =
                NetDataManager._allrxinternet.anchorSendRedBagWx(builder.build());
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<AnchorSendRedBagBean>() {
            @Override
            public void success(AnchorSendRedBagBean anchorSendRedBagBean) {
            }

            @Override
            public void error(String msg) {

            }
        });
    }

    /**
     * 支付宝调起
     */
    private void alipay(AlipayBean bean) {
        // Hands the order body to PayManager with type 2. The outcome arrives through the
        // PayResultListener methods registered in initView.
        PayManager.getInstance(GiveRedPacketActivity.this).pay(2, bean.getData().getPay_data().getBody());
    }

    /**
     * 微信支付
     */
    private void commonGameChargeWeixin(Map<String, Object> maps) {

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("game_id", "1024");
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : requestMap.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Observable observable =
                NetDataManager._allrxinternet.anchorSendRedBagWx(builder.build());
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<AnchorSendRedBagBean>() {
            @Override
            public void success(AnchorSendRedBagBean anchorSendRedBagBean) {


            }

            @Override
            public void error(String msg) {

            }
        });
    }

    /**
     * 微信调起
     */
    private void wxPay(WxBean bean) {
        // Copies each signed field from the server order into the WeChatPayBean shape that
        // PayManager takes, passing the values through unchanged.
        WeChatPayBean payBean = new WeChatPayBean();
        WeChatPayBean.DataBean dataBean = new WeChatPayBean.DataBean();
        dataBean.setPartnerid(bean.getData().getPay_data().getPartnerid());
        dataBean.setNoncestr(bean.getData().getPay_data().getNoncestr());
        dataBean.setPrepayid(bean.getData().getPay_data().getPrepayid());
        dataBean.setTimestamp(bean.getData().getPay_data().getTimestamp());
        dataBean.setPackageX(bean.getData().getPay_data().getPackageX());
        dataBean.setSign(bean.getData().getPay_data().getSign());
        payBean.setData(dataBean);
        // Type 1 selects the WeChat flow and uses the application's shared api object.
        PayManager.getInstance(GiveRedPacketActivity.this).pay(1, payBean, MyApplication.getInstance().api);
    }

    @Override
    protected void getData() {

    }

    /**
     * These callbacks only show a toast. The form state is kept, so pressing confirm again starts
     * a new order.
     */
    @Override
    public void onPaySuccess() {
        ToastUtils.info("发送红包成功");
    }

    @Override
    public void onPayError() {
        ToastUtils.info("支付取消");
    }

    @Override
    public void onPayCancel() {
        ToastUtils.info("支付取消");
    }

    /**
     * Runs on the main thread, so the server label can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GameServerBean.Data event) {
        selectedServer = event;
        // Only max_qu_id changes here. min_qu_id takes the selected server's id when switch_one is
        // next unchecked.
        max_qu_id = event.getServer_id();
        qufu_txt.setText(selectedServer.getServer_name());
    }

    @Override
    protected void threadEvent(AllPrames event) {

    }

    /**
     * Refresh entry point, which reloads only the limits.
     */
    private void bag_page() {
        getRedPage();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener before super.onDestroy, so later pay results no longer reach this
        // finished activity.
        PayListener.getInstance().removeListener(this);
        super.onDestroy();
    }


}
