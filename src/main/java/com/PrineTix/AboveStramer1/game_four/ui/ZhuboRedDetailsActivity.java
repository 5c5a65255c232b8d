/*
 * Shows the streamer's red-packet withdrawal log as a list that can be paged. A pull-to-refresh
 * clears the list, resets the page to 1 and reloads it. A load-more fetches the next page and
 * appends it. joinData() starts the first load by triggering a refresh. Both paths share the page
 * counter and logList, and only a successful, non-null response moves the counter forward.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.BaseResponse;
import com.PrineTix.AboveStramer1.bean.sdk.AnchorRedBagWithdrawLog;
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
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 主播红包详情
 */

public class ZhuboRedDetailsActivity extends MvpAcitivity implements AllView {


  @BindView(R.id.view_top)
  View viewTop;
  @BindView(R.id.back_click)
  RelativeLayout backClick;
  @BindView(R.id.ff_rv)
  RecyclerView ffRv;
  @BindView(R.id.ff_srl)
  SmartRefreshLayout ffSrl;
  private BaseQuickAdapter<AnchorRedBagWithdrawLog.Data, BaseViewHolder> adapter;

  private ArrayList<AnchorRedBagWithdrawLog.Data> logList = new ArrayList<>();
  /**
   * Starts at 0, but the first refresh sets it to 1 before any request, e.g. refresh asks for page
   * 1, success makes it 2, and the next load-more asks for page 2.
   */
  private int page = 0;
  private ErrorDialog errorDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate(), so any use of it during the base class setup already sees
    // false.
    setstatuesColor = false;
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getstatusColor() {
    return 0;
  }

  @Override
  protected int getLaoutsId() {
    return R.layout.zbpartenerdetailsactivity;
  }

  @Override
  protected void initInjector() {
    // No presenter is used; data is fetched directly through UtilsDataManager in moneyLog.
    isPresenter = false;
  }


  @Override
  protected void initView(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    errorDialog = new ErrorDialog(ZhuboRedDetailsActivity.this, null);
    ImmersionBar.with(this).statusBarDarkFont(false).init();
    ViewHight(viewTop);
    adapter = new BaseQuickAdapter<AnchorRedBagWithdrawLog.Data, BaseViewHolder>(R.layout.zbpmoneydetailsadapter, logList) {
      @Override
      protected void convert(BaseViewHolder holder, AnchorRedBagWithdrawLog.Data item) {
        holder.setText(R.id.time, "" + item.getCreate_time());
        // The raw value stays unless it is one or more digits. It is then taken as seconds and
        // "000" is appended for milliseconds, e.g. "1500000000" becomes 1500000000000.
        if (isNumber(item.getCreate_time())) {
          // Formatted in the device's default time zone, e.g. "2024-01-01 08:00:00" style with a
          // 24-hour clock.
          holder.setText(R.id.time, "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(item.getCreate_time() + "000"))));
        }
        holder.setText(R.id.msg, item.getMsg());
        // Shows the amount with grouping and two decimals, e.g. 1234.5 becomes "1,234.50" and 0
        // becomes "0.00".
        holder.setText(R.id.count, "" + getNum(item.getWithdraw_money()));
      }


      public boolean isNumber(String str) {
        // matches() needs the whole string to fit, and "+" needs at least one digit.
        Pattern pattern = Pattern.compile("[0-9]+");
        return str != null && pattern.matcher(str).matches();
      }

      private String getNum(double money) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        BigDecimal b = new BigDecimal(money);
        return df.format(money);
      }


    };
    ffRv.setLayoutManager(new LinearLayoutManager(ZhuboRedDetailsActivity.this, RecyclerView.VERTICAL, false));
    ffRv.setAdapter(adapter);
    ffSrl.setEnableLoadMore(true);

    // Only the refresh resets the counter; load-more keeps whatever page the last success left.
    ffSrl.setOnRefreshListener(refreshLayout -> {
      page = 1;
      moneyLog(true);
    });
    ffSrl.setOnLoadMoreListener(refreshLayout -> {
      moneyLog(false);
    });
  }


  /**
   * 红包详情
   */
  private void moneyLog(boolean isClear) {
    // The list is emptied before the request, so old rows disappear even if the refresh fails.
    // The adapter gets a list of its own, so rows added to logList are never added to it twice.
    if (isClear) {
      logList.clear();
      adapter.setNewInstance(new ArrayList<>());
    }
    // Each request asks for up to 50 rows of the given page.
    HashMap<String, Object> map=new HashMap<>();
    map.put("page", page);
    map.put("page_count", "50");
    Observable<BaseResponse<AnchorRedBagWithdrawLog>> observable = NetDataManager._allrxinternet.anchorRedBagWithdrawLog(map);
    UtilsDataManager.getInstance().request(observable, new ResponseCallBack<AnchorRedBagWithdrawLog>() {
      @Override
      public void success(AnchorRedBagWithdrawLog anchorRedBagWithdrawLog) {
        // Both indicators are finished whatever triggered the call, so neither spinner is left
        // running.
        ffSrl.finishRefresh();
        ffSrl.finishLoadMore();
        // A null result leaves page unchanged, so the next load-more asks for the same page again.
        if (anchorRedBagWithdrawLog==null){
          return;
        }
        page++;
        logList.addAll(anchorRedBagWithdrawLog.getData());
        // A refresh replaces the adapter's rows, while load-more appends after the rows already
        // shown.
        if (isClear)
          adapter.setNewInstance(anchorRedBagWithdrawLog.getData());
        else
          adapter.addData(anchorRedBagWithdrawLog.getData());
      }

      @Override
      public void error(String msg) {
        ffSrl.finishRefresh();
        ffSrl.finishLoadMore();
      }
    });

  }


  @OnClick(R.id.back_click)
  public void onViewClicked() {
    finish();
  }

  @Override
  protected void joinData() {
    // autoRefresh fires the refresh listener, which sets page to 1 and runs the first
    // moneyLog(true).
    ffSrl.autoRefresh();
  }

  @Override
  protected void getData() {

  }



  @Override
  protected void threadEvent(AllPrames prames) {

  }

  @Override
  public void callBack(Object object, String mark) {
    // Ignores callbacks once the UI helper is gone, so no dialog is touched.
    if (uiTools == null) {
      return;
    }
    if (mark.equals("error")) {
      // An empty message leaves the dialog's earlier text in place.
      if (object.toString().length() > 0) {
        errorDialog.setMsg(object.toString());
      }
    }

    // Every mark except "start", including "error", closes the progress dialog.
    if (mark.equals("start")) {
      uiTools.showProgressDialog();
    } else {
      uiTools.shutProgressDialog();
    }
    switch (mark) {
      case "withdrawal_log":

        break;
    }
  }
}
