/*
 * Shows a paged income log in a RecyclerView with pull-to-refresh and load-more. Each load calls
 * moneyLog, which asks UtilsDataManager for one page of 50 records. The result comes back through
 * callBack under the mark "getRegActIncomeLog", and callBack stores the total page count, appends
 * the rows and advances page. A refresh resets page to 1 and empties the list first. Load-more
 * stops with a toast once page passes the total.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.RecyclerViewHelper;
import allbase.utils.ToastUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.game_four.adapter.RegActMoneyDetailsAdapter;
import com.PrineTix.AboveStramer1.game_four.bean.RegActMoneyLogBean;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 收益明细
 */

public class RegActMoneyDetailsActivity extends MvpAcitivity implements AllView {

    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.ff_rv)
    RecyclerView ffRv;
    @BindView(R.id.ff_srl)
    SmartRefreshLayout ffSrl;
    @BindView(R.id.view_top)
    View viewTop;

    private ArrayList<RegActMoneyLogBean.PageData>incomeLogs = new ArrayList<>();
    private RegActMoneyDetailsAdapter adapter;
    private ErrorDialog errorDialog;
    /**
     * Holds the next page to request. A refresh sets it to 1, and each non-empty response
     * increments it.
     */
    private int page = 0;
    //总页数
    private int mTotalPage = 0;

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
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        errorDialog = new ErrorDialog(this, null);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewHight(viewTop);
        adapter = new RegActMoneyDetailsAdapter(this, incomeLogs, true, null);
        RecyclerViewHelper.initRecyclerViewV(this,ffRv,false,adapter);
        //刷新
        ffSrl.setEnableLoadMore(true);
        ffSrl.setOnRefreshListener(refreshLayout -> {
            // Example with total_page "3": refresh loads page 1 and leaves page at 2. Two
            // load-mores fetch pages 2 and 3, leaving page at 4.
            page = 1;
            incomeLogs.clear();
            // Clears both the activity's list and the adapter's data list before the first page is
            // requested again.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            moneyLog();
            // The refresh animation closes after 1000 ms, whether or not the response has arrived.
            refreshLayout.finishRefresh(1000);
        });
        ffSrl.setOnLoadMoreListener(refreshLayout -> {
            // Continuing the example, page 4 is greater than 3, so the toast says there is no more
            // data and no request is sent.
            if (page>mTotalPage){
                ToastUtils.showToast("没有更多数据了");
                refreshLayout.finishLoadMore();
                return;
            }
            moneyLog();
            refreshLayout.finishLoadMore(1000);
        });
    }

    private void moneyLog(){
        HashMap<String ,Object> maps = new HashMap<>();
        maps.put("page",page);
        maps.put("page_count","50");
        UtilsDataManager.getInstance().getRegActIncomeLog(this,"getRegActIncomeLog",maps);
    }

    @OnClick(R.id.back_click)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void joinData() {
        // autoRefresh runs the refresh listener, which makes the first page load.
        ffSrl.autoRefresh();
    }

    @Override
    public void callBack(Object object, String mark) {
        // Returns when uiTools is null, so no dialog or list work happens then.
        if (uiTools == null) {
            return;
        }
        if (mark.equals("error")) {
            // Error messages are shown only when they are non-empty.
            if (object.toString().length() > 0){
                errorDialog.setMsg(object.toString());
            }

        }
        // Any mark other than "start", including errors and results, hides the progress dialog.
        if (mark.equals("start")) {
            uiTools.showProgressDialog();
        } else {
            uiTools.shutProgressDialog();
        }
        switch (mark) {
            case "getRegActIncomeLog":
                RegActMoneyLogBean.Data data = (RegActMoneyLogBean.Data) object;
                // total_page must be an integer string, or parseInt throws.
                if (data != null) mTotalPage = Integer.parseInt(data.getTotal_page());
                // A missing or empty page leaves page unchanged, so the next load-more asks for
                // the same page again.
                if (data!=null&&data.getData()!=null&&data.getData()!=null&&data.getData().size()>0){
                    page++;
                    incomeLogs.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLaoutsId() {
        return R.layout.money3detailsactivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void threadEvent(AllPrames event) {

    }
}
