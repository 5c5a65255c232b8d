/*
 * Shows a paged list of partner withdrawal log entries in a RecyclerView, with pull-to-refresh and
 * load-more. joinData starts an automatic refresh, whose listener resets page to 1, empties the
 * list and calls moneyLog. Load-more calls moneyLog with the current page. The adapter is built on
 * withdrawLogs itself, so moneyLog appends to that list and then redraws. Each row shows the
 * formatted time, a fixed label and the withdrawn amount.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.RecyclerViewHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.PartnerWithdrawLogBean;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.AboveStramer1.net.ResponseCallBack;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PartenerDetailsActivity extends MvpAcitivity implements AllView {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ff_rv)
    RecyclerView ffRv;
    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.ff_srl)
    SmartRefreshLayout ffSrl;
    /**
     * Given to the adapter at construction, so rows appended here appear once notifyDataSetChanged
     * runs.
     */
    private ArrayList<PartnerWithdrawLogBean.Data> withdrawLogs = new ArrayList<>();
    private BaseQuickAdapter<PartnerWithdrawLogBean.Data, BaseViewHolder> adapter;
    private ErrorDialog errorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLaoutsId() {
        return R.layout.partenerdetailsactivity;
    }


    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    /**
     * Page number sent with the next request; refresh sets it to 1 and each successful response
     * adds 1, so after one refresh a load-more asks for page 2.
     */
    private int page = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        errorDialog = new ErrorDialog(this, null);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewHight(viewTop);
        // The adapter reads withdrawLogs directly; convert fills each row from one entry.
        adapter = new BaseQuickAdapter<PartnerWithdrawLogBean.Data, BaseViewHolder>(R.layout.pmoneydetailsadapter, withdrawLogs) {
            @Override
            protected void convert(BaseViewHolder holder, PartnerWithdrawLogBean.Data item) {
                ((TextView) holder.getView(R.id.time)).setText(item.getCreate_time() + "");
                // a numeric create_time is in seconds, so append "000" for milliseconds
                if (isNumber(item.getCreate_time())) {
                    ((TextView) holder.getView(R.id.time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(item.getCreate_time() + "000"))));
                }
                ((TextView) holder.getView(R.id.msg)).setText("合伙人分红提现");
                ((TextView) holder.getView(R.id.count)).setText("" + getNum(item.getWithdraw_money()));
                ((TextView) holder.getView(R.id.count)).setTextColor(holder.itemView.getContext().getResources().getColor(R.color.money_sub));
            }


        };
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ffRv.setLayoutManager(manager);
        ffRv.setAdapter(adapter);
        // The adapter is also passed to initRecyclerViewV, after the layout manager and adapter
        // have been set above.
        RecyclerViewHelper.initRecyclerViewV(this, ffRv, false, adapter);
        ffSrl.setEnableLoadMore(true);
        ffSrl.setOnRefreshListener(refreshLayout -> {
            // Reset before the request so the refresh always loads page 1.
            page = 1;
            // Both withdrawLogs and the adapter's list are cleared, so no old row survives whether or
            // not they are the same list.
            withdrawLogs.clear();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            moneyLog();
            // The indicator stops after about 1000 ms, whether or not the request has returned by
            // then.
            refreshLayout.finishRefresh(1000);
        });
        ffSrl.setOnLoadMoreListener(refreshLayout -> {
            moneyLog();
            // As with refresh, the indicator is stopped after a fixed delay rather than when the
            // response arrives.
            refreshLayout.finishLoadMore(1000);
        });
    }

    @Override
    protected void getData() {

    }

    @OnClick(R.id.back_click)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void joinData() {
        // autoRefresh fires the refresh listener, which clears the list and loads the first page.
        ffSrl.autoRefresh();
    }

    @Override
    public void callBack(Object jsonResult, String cmd) {
        // Results that arrive once uiTools is gone are ignored.
        if (uiTools == null) {
            return;
        }
        // Only a non-empty error text is shown in the dialog.
        if (cmd.equals("error") && jsonResult.toString().length() > 0) {

            errorDialog.setMsg(jsonResult.toString());

        }
        // A "start" command shows the progress dialog; any other command closes it.
        if (cmd.equals("start")) {
            uiTools.showProgressDialog();
        } else {
            uiTools.shutProgressDialog();
        }


    }

    @Override
    protected void threadEvent(AllPrames allPrames) {

    }

    /**
     * For example, "1700000000" passes and becomes 1700000000000 ms in convert, while "17a" and ""
     * fail.
     */
    public boolean isNumber(String str) {
        // Accepts one or more digits only. Any other create_time, empty or missing included, is
        // shown as raw text.
        if (str == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Formats with grouping and two decimals, for example 1234.5 gives "1,234.50" and 0 gives
     * "0.00".
     */
    private String getNum(double money) {
        DecimalFormat fnum = new DecimalFormat("#,##0.00");
        BigDecimal b0 = new BigDecimal(money);
        return fnum.format(money);
    }

    private void moneyLog() {
        // Sends "1024" together with the current page; refresh and load-more both come through
        // here.
        Observable observable = NetDataManager._allrxinternet.partnerWithdrawLog("1024", page);
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<PartnerWithdrawLogBean>() {
            @Override
            public void success(PartnerWithdrawLogBean partnerWithdrawLogBean) {
                // Appends to withdrawLogs, the list the adapter was built with, then redraws the whole
                // list.
                page++;
                withdrawLogs.addAll(partnerWithdrawLogBean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                // The failure text goes to the error dialog; page and the list are left unchanged.
                errorDialog.setMsg(msg);
            }
        });
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }
}
