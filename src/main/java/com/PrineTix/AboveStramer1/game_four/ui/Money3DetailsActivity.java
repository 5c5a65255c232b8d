package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;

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
import com.PrineTix.AboveStramer1.bean.sdk.LevelRedBagWithdrawLogBean;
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

/**
 * Shows a paged list of withdrawal log entries in a RecyclerView, with pull-to-refresh and
 * load-more. joinData starts an automatic refresh, the refresh listener resets page to 1 and calls
 * moneyLog(true), and load-more calls moneyLog(false) with the current page. page, withdrawLogs
 * and the adapter are shared between these callbacks, and moneyLog advances page by one on each
 * successful response. callBack handles progress and error messages that arrive through the
 * AllView interface.
 */
public class Money3DetailsActivity extends MvpAcitivity implements AllView {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ff_rv)
    RecyclerView ffRv;
    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.ff_srl)
    SmartRefreshLayout ffSrl;
    /**
     * Every row received since the last refresh; the adapter starts out on this list, but a
     * refresh hands it a list of its own.
     */
    private ArrayList<LevelRedBagWithdrawLogBean.Data> withdrawLogs = new ArrayList<>();
    private BaseQuickAdapter<LevelRedBagWithdrawLogBean.Data, BaseViewHolder> adapter;
    private ErrorDialog errorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLaoutsId() {
        return R.layout.money3detailsactivity;
    }


    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    /**
     * Page number sent with the next request; a refresh sends 1, a successful response moves it to
     * 2, so the next load-more asks for page 2.
     */
    private int page = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must come before any use of ffRv, ffSrl or viewTop, since those fields are null until
        // bound.
        ButterKnife.bind(this);
        errorDialog = new ErrorDialog(this, null);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewHight(viewTop);
        adapter = new BaseQuickAdapter<LevelRedBagWithdrawLogBean.Data, BaseViewHolder>(R.layout.moneydetailsadapter, withdrawLogs) {
            @Override
            protected void convert(BaseViewHolder holder, LevelRedBagWithdrawLogBean.Data item) {
                ((TextView) holder.getView(R.id.time)).setText(item.getCreate_time() + "");
                // a numeric create_time is in seconds, so append "000" for milliseconds
                if (isNumber(item.getCreate_time())) {
                    ((TextView) holder.getView(R.id.time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(item.getCreate_time() + "000"))));
                }
                ((TextView) holder.getView(R.id.msg)).setText(item.getMsg() + "");
                ((TextView) holder.getView(R.id.count)).setText("" + getNum(item.getActual_withdraw_money()));
                ((TextView) holder.getView(R.id.count)).setTextColor(holder.itemView.getContext().getResources().getColor(R.color.money_sub));
            }

            public boolean isNumber(String str) {
                // Accepts one or more digits only. Anything else, empty or missing included,
                // keeps the raw text.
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

            // Formats with grouping and two decimals, for example 1234.5 gives "1,234.50" and 0
            // gives "0.00".
            private String getNum(double money) {
                DecimalFormat fnum = new DecimalFormat("#,##0.00");
                BigDecimal b0 = new BigDecimal(money);
                return fnum.format(money);
            }


        };
        // Vertical, not reversed, so the first row of the response is shown at the top.
        ffRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ffRv.setAdapter(adapter);
        ffSrl.setEnableLoadMore(true);
        // A refresh restarts paging, so the first request after it always asks for page 1.
        ffSrl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            moneyLog(true);
        });
        ffSrl.setOnLoadMoreListener(refreshLayout -> {
            moneyLog(false);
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
        // autoRefresh shows the refresh indicator and fires the refresh listener above, which
        // loads the first page.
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
        // A "start" command shows the progress dialog; any other command, errors included, closes
        // it.
        if (cmd.equals("start")) {
            uiTools.showProgressDialog();
        } else {
            uiTools.shutProgressDialog();
        }

        switch (cmd) {
            case "withdrawal_log":

                break;

        }
    }

    private void moneyLog(boolean isRefresh) {
        if (isRefresh) {
            // Emptied before the request, so old rows are gone even if it fails. The adapter gets
            // a list of its own, so rows added to withdrawLogs are never added to it twice.
            withdrawLogs.clear();
            adapter.setNewInstance(new ArrayList<>());
        }
        // Sends "1024" together with the current page.
        Observable observable = NetDataManager._allrxinternet.levelRedBagWithdrawLog("1024", page);
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<LevelRedBagWithdrawLogBean>() {
            @Override
            public void success(LevelRedBagWithdrawLogBean levelRedBagWithdrawLogBean) {
                // Both indicators are stopped because the same method serves refresh and
                // load-more.
                ffSrl.finishLoadMore();
                ffSrl.finishRefresh();
                // page advances only on success, so a failed load-more repeats the same page next
                // time.
                page++;
                withdrawLogs.addAll(levelRedBagWithdrawLogBean.getData());
                // On refresh the response list replaces the adapter's data; on load-more its rows
                // are appended after the existing ones.
                if (isRefresh) {
                    adapter.setNewInstance(levelRedBagWithdrawLogBean.getData());
                } else {
                    adapter.addData(levelRedBagWithdrawLogBean.getData());
                }

            }

            @Override
            public void error(String msg) {
                // A failure only stops the indicators; page and the list stay as they were and no
                // message is shown.
                ffSrl.finishLoadMore();
                ffSrl.finishRefresh();
            }
        });
    }

    @Override
    protected void threadEvent(AllPrames allPrames) {

    }

    @Override
    protected int getstatusColor() {
        return 0;
    }
}
