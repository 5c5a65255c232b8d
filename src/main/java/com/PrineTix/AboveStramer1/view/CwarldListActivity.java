/*
 * Shows a paged list of history entries fetched through TwoNetPresenter, with pull-to-refresh and
 * load-more. luckLog requests the current page. A reply with mark 1017 appends its entries and
 * advances page, so page always names the next page to fetch. Refresh resets to page 1 and clears
 * the list first, while load-more simply requests the current page. The first request is sent from
 * joinData.
 */
package com.PrineTix.AboveStramer1.view;

import allbase.base.AllDialogMark;
import allbase.base.AllDilogParams;
import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.RecyclerViewHelper;
import allbase.base.nethttptool.DealWithNetResult;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.adapter.WarldTwoAdapter;
import com.PrineTix.AboveStramer1.datautils.ParamesStaticData;
import com.PrineTix.AboveStramer1.presenter.TwoNetPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class CwarldListActivity extends MvpAcitivity implements DealWithNetResult<AllPrames>, Animation.AnimationListener, AllDialogMark {
    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.fresh)
    SmartRefreshLayout fresh;
    @BindView(R.id.list)
    RecyclerView list;
    private WarldTwoAdapter warldTwoAdapter;
    /**
     * The adapter shares this list by reference, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<TwoNetPresenter.WarldHistoryList.DataBean.ListBean> logs = new ArrayList<>();
    /**
     * The next page to request, starting at 1. It only advances when a non-empty page arrives.
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setstatuesColor=false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.cwarldcopyactivity;
    }

    @Override
    protected void initInjector() {
        mPresenter =new TwoNetPresenter(this,uiTools);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void threadEvent(AllPrames event) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewHight(viewTop);
        warldTwoAdapter= new WarldTwoAdapter(this,logs,true,null);
        RecyclerViewHelper.initRecyclerViewV(this,list,false,warldTwoAdapter);

        fresh.setEnableLoadMore(true);
        fresh.setOnRefreshListener(refreshLayout -> {
            // Resetting and clearing before the request means the page 1 reply lands in an empty
            // list instead of being appended to old entries.
            page=1;
            logs.clear();
            warldTwoAdapter.notifyDataSetChanged();
            luckLog();
            // The spinner stops after a fixed delay, not when the reply arrives.
            refreshLayout.finishRefresh(1000);

        });
        fresh.setOnLoadMoreListener(refreshLayout -> {
            // If the last reply was empty, page did not advance, so this re-requests the same
            // page. For example, after pages 1 and 2 have loaded, page is 3; if page 3 comes back
            // empty, the next load-more asks for 3 again.
            luckLog();
            refreshLayout.finishLoadMore(1000);
        });
    }

    @Override
    public void loadOneData(AllPrames rs) {
        switch (rs.getMark()){
            case 1017:
                    TwoNetPresenter.WarldHistoryList historyList = (TwoNetPresenter.WarldHistoryList) rs.getT();
                    // A missing or empty list leaves both the entries and page unchanged.
                    if(historyList!=null&&historyList.getData()!=null&&historyList.getData().getList()!=null&&historyList.getData().getList().size()>0){
                        logs.addAll(historyList.getData().getList());
                        warldTwoAdapter.notifyDataSetChanged();
                        // Advanced once per non-empty reply, so the next load-more asks for the
                        // following page.
                        page ++ ;
                    }
                break;

        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void operateMark(AllDilogParams object) {

    }

    @OnClick(R.id.back_click)
    public void onViewClicked() {
        finish();

    }

    @Override
    protected void joinData() {
        super.joinData();
        // The initial page 1 request goes out here, after the base class's joinData work.
        luckLog();
    }

    private void luckLog(){
        if(mPresenter!=null){
            // The page number is sent as a decimal string.
            mPresenter.getData(ParamesStaticData.getInstance().luckLog(page+""));
        }
    }
}
