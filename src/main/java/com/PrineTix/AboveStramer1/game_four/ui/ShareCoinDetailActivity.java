/*
 * Shows two paged share-coin logs, income at tab 0 and get-way at tab 1, in a ViewPager under a
 * MagicIndicator tab strip, with one SmartRefreshLayout around them. initView builds the two list
 * adapters over mIncomeList and mGetWayList, hands them to the pager adapter through
 * initMagicIndicator, then getData loads the first page of both logs. Pull-to-refresh and
 * load-more act only on the tab in mCurrIndex, through getLogData. Requests go out through
 * UtilsDataManager with this activity as the view, and answers come back in callBack tagged by
 * mark, where they update the matching list, page counters and pager.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.BaseMoreAdapter;
import allbase.base.MvpAcitivity;
import allbase.utils.ToastUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.game_four.adapter.ShareCoinDetailAdapter;
import com.PrineTix.AboveStramer1.game_four.adapter.ShareCoinGetWayLogAdapter;
import com.PrineTix.AboveStramer1.game_four.adapter.ShareCoinIncomeLogAdapter;
import com.PrineTix.AboveStramer1.game_four.bean.ShareCoinGetWayLogBean;
import com.PrineTix.AboveStramer1.game_four.bean.ShareCoinIncomeLogBean;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ShareCoinDetailActivity extends MvpAcitivity implements AllView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vpDetails)
    ViewPager vpDetails;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Add order gives the tab index: 0 is the income adapter, 1 the get-way adapter, matching the
     * title order and the indexes getLogData handles.
     */
    private List<BaseMoreAdapter> rvAdapterList;
    private ShareCoinDetailAdapter mVpAdapter;
    private List<String> mTitleDataList = new ArrayList<>();
    /**
     * The page counters hold the last page the server reported, not the next one. Before any
     * answer both page and total are 0, so a load-more at that point only shows the no-more-data
     * toast.
     */
    private int mGetWayPage = 0;
    /**
     * Rows per page, sent as page_count for both logs.
     */
    private int mPageCount = 20;
    private int mIncomePage = 0;
    private int mGetWayTotalPage = 0;
    private int mIncomePageTotalPage = 0;
    private ShareCoinGetWayLogBean.DataBeanX mShareCoinGetWayBean;
    private List<ShareCoinGetWayLogBean.DataBeanX.DataBean> mGetWayList = new ArrayList<>();
    private List<ShareCoinIncomeLogBean.DataBeanX.DataBean> mIncomeList = new ArrayList<>();
    private ShareCoinIncomeLogAdapter mIncomeLogAdapter;
    private ShareCoinGetWayLogAdapter mGetWayLogAdapter;
    private ShareCoinIncomeLogBean.DataBeanX mShareCoinIncomeBean;
    /**
     * Tab shown now, set by onPageSelected; refresh and load-more read it to decide which log to
     * request.
     */
    private int mCurrIndex = 0;
    @BindView(R.id.view_top)
    View viewTop;

    private ErrorDialog mErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mErrorDialog = new ErrorDialog(this, null);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ViewHight(viewTop);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Allows load-more even when the rows do not fill the screen, so a short page can still be
        // followed by the next.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mIncomeLogAdapter = new ShareCoinIncomeLogAdapter(this, mIncomeList, true, null);
        mGetWayLogAdapter = new ShareCoinGetWayLogAdapter(this, mGetWayList, true, null);
        rvAdapterList = new ArrayList<>();
        rvAdapterList.add(mIncomeLogAdapter);
        rvAdapterList.add(mGetWayLogAdapter);
        // Needs rvAdapterList filled first, because the pager adapter is built from it inside this
        // call.
        this.initMagicIndicator();
        getData();
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected void getData() {
        // Both loads pass isLoadMore false, so each asks for page 0 and its answer replaces the
        // list.
        getLogData(0, false);//收益记录
        getLogData(1, false);//获得记录
    }

    @Override
    public void callBack(Object object, String mark) {
        // Callbacks that arrive without uiTools are dropped.
        if(uiTools == null)return;
        // An "error" mark also falls into the else branch below, so the progress dialog and both
        // refresh animations are stopped as well.
        if (mark.equals("error")) {
            ToastUtils.error(object.toString());
            uiTools.shutProgressDialog();
        }
        // "start" shows the progress dialog; every other mark closes it and ends the refresh and
        // load-more animations.
        if (mark.equals("start")) {
            uiTools.showProgressDialog();
        } else {
            uiTools.shutProgressDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (mark) {
            case "userIncomeShareCoinIncomeLog":
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The instanceof check means any other payload under this mark leaves the list and
                // counters unchanged.
                if (object instanceof ShareCoinIncomeLogBean.DataBeanX) {
                    mShareCoinIncomeBean = (ShareCoinIncomeLogBean.DataBeanX) object;
                    // Stores the reported page and total, so the next load-more asks for page + 1
                    // until page equals total.
                    mIncomePage = mShareCoinIncomeBean.getPage();
                    mIncomePageTotalPage = mShareCoinIncomeBean.getTotal_page();
                    // A refresh answer replaces the rows; a load-more answer is appended to them.
                    if (!mShareCoinIncomeBean.isLoadMore()) {
                        mIncomeList.clear();
                    }
                    mIncomeList.addAll(mShareCoinIncomeBean.getData());
                    // The list is changed in place, never replaced, because it is the same object
                    // the income adapter was built with in initView.
                    mVpAdapter.notifyDataSetChanged();
                }
                break;
            case "userIncomeShareCoinLog":
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (object instanceof ShareCoinGetWayLogBean.DataBeanX) {
                    mShareCoinGetWayBean = (ShareCoinGetWayLogBean.DataBeanX) object;
                    mGetWayPage = mShareCoinGetWayBean.getPage();
                    mGetWayTotalPage = mShareCoinGetWayBean.getTotal_page();
                    // Same replace-or-append rule as the income log, applied to the get-way list.
                    if (!mShareCoinGetWayBean.isLoadMore()) {
                        mGetWayList.clear();
                    }
                    mGetWayList.addAll(mShareCoinGetWayBean.getData());
                    mVpAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.activity_share_coin_detail;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void threadEvent(AllPrames event) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads page 0 of the visible tab only; the other tab keeps its rows.
        this.getLogData(mCurrIndex,false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.getLogData(mCurrIndex,true);
    }

    @OnClick(R.id.back_click)
    public void onViewClicked() {
        finish();
    }

    private void initMagicIndicator() {
        // Title order must match rvAdapterList so that each title opens its own log.
        mTitleDataList.add("收益记录");
        mTitleDataList.add("获得记录");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setNormalColor(Color.GRAY);
                commonPagerTitleView.setSelectedColor(Color.BLACK);
                String str = mTitleDataList.get(index);
                commonPagerTitleView.setText(str);
                // Tapping a title moves the pager to that index; the indicator follows through the
                // binding below.
                commonPagerTitleView.setOnClickListener(view -> {
                    vpDetails.setCurrentItem(index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip in step with swipes of the pager.
        ViewPagerHelper.bind(magicIndicator, vpDetails);
        mVpAdapter = new ShareCoinDetailAdapter(rvAdapterList);
        vpDetails.setAdapter(mVpAdapter);
        vpDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Remembered so that later refresh and load-more requests go to this tab.
                mCurrIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * index 0 is the income log and 1 the get-way log. Any other index does nothing. Refresh
     * requests page 0. Load-more stops once the page reported by the last response equals
     * total_page. Example: after a response with page 2 and total_page 3, load-more requests page
     * 3. After the response with page 3, the next pull only shows the no-more-data toast.
     */
    private void getLogData(int index,boolean isLoadMore) {
        Map<String, Object> map;
        // The page counters change only with an answer, so a failed page is asked for again.
        int page;
        switch (index) {
            case 0: //收益记录
                if(isLoadMore){
                    if(mIncomePage == mIncomePageTotalPage){
                        ToastUtils.showToast("没有更多数据了");
                        // No request is sent on this path and callBack will not run, so the
                        // load-more animation is ended here.
                        refreshLayout.finishLoadMore();
                        return;
                    }else{
                        page = mIncomePage + 1;
                    }
                }else{
                    page = 0;
                }
                map = new HashMap<>();
                map.put("page", page);
                map.put("page_count", mPageCount);
                // isLoadMore is passed with the request; callBack reads isLoadMore from the answer
                // to choose between replacing and appending.
                UtilsDataManager.getInstance().userIncomeShareCoinIncomeLog(this,"userIncomeShareCoinIncomeLog",map,isLoadMore);
                break;
            case 1: //获得记录
                if(isLoadMore){
                    if(mGetWayPage == mGetWayTotalPage){
                        ToastUtils.showToast("没有更多数据了");
                        refreshLayout.finishLoadMore();
                        return;
                    }else{
                        page = mGetWayPage + 1;
                    }
                }else{
                    page = 0;
                }
                map = new HashMap<>();
                map.put("page", page);
                map.put("page_count", mPageCount);
                UtilsDataManager.getInstance().userIncomeShareCoinLog(this,"userIncomeShareCoinLog",map,isLoadMore);
                break;
            default:
                break;
        }
    }
}
