/*
 * Activity that lists random red-bag earning records page by page in a RecyclerView under a
 * SmartRefreshLayout. joinData starts an automatic refresh. The refresh listener resets page to 1,
 * empties the list and requests the first page. Load-more requests the current page. Each request
 * goes through YYUtilsDataManager with this activity as the AllView. callBack appends non-empty
 * results to mlists, advances page and refreshes the adapter.
 */
package com.PrineTix.yy.view;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.RecyclerViewHelper;
import allbase.base.nethttptool.DealWithNetResult;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.presenter.MoneyPresenter;
import com.PrineTix.yy.YYUtilsDataManager;
import com.PrineTix.yy.adapter.RandomMoneyAdapter;
import com.PrineTix.yy.bean.RandomMoneyAdapterBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class RandomlogDetailsActivity extends MvpAcitivity implements DealWithNetResult<AllPrames>, AllView {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.ff_rv)
    RecyclerView ffRv;
    @BindView(R.id.ff_srl)
    SmartRefreshLayout ffSrl;

    /**
     * Rows shown by the adapter. The list is handed to the adapter's constructor, and callBack
     * appends each new page to it.
     */
    private ArrayList<RandomMoneyAdapterBean.DataBeanX.DataBean> mlists = new ArrayList<>();
    private RandomMoneyAdapter adapter;
    /**
     * Starts at 0, is set to 1 by a pull-to-refresh, and goes up by one after each non-empty page.
     * It always names the next page to fetch.
     */
    private int page = 0;

    /**
     * One map reused for every request. Each call to moneyLog overwrites the same three keys.
     */
    private HashMap<String, Object> maps = new HashMap<>();

    @Override
    protected void threadEvent(AllPrames allPrames) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag already holds when the base class's onCreate
        // runs.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        mPresenter = new MoneyPresenter(this, uiTools);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewHight(viewTop);
        // The rows come from mlists, while the more-layout flag is true and the extra argument is
        // null.
        adapter = new RandomMoneyAdapter(this, mlists, true, null);
        RecyclerViewHelper.initRecyclerViewV(this, ffRv, false, adapter);
        ffSrl.setEnableLoadMore(true);
        // Refresh trace: page becomes 1, both the activity list and the adapter's list are
        // emptied, and page 1 is requested. A non-empty reply then moves page to 2.
        ffSrl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mlists.clear();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
                moneyLog();
            // The indicator is stopped after 1000 ms whether or not the reply has arrived.
            refreshLayout.finishRefresh(1000);
        });
        ffSrl.setOnLoadMoreListener(refreshLayout -> {
                // Load-more asks for whatever page currently holds. After an empty reply page is
                // unchanged, so the next load-more asks for the same page again.
                moneyLog();

            refreshLayout.finishLoadMore(1000);
        });

    }

    private void moneyLog() {
        maps.put("game_id", "1024");
        // The page number is sent as a string, as are game_id and page_count.
        maps.put("page", "" + page);
        maps.put("page_count", "50");
        YYUtilsDataManager.getInstance().redbagrandomlog(this, "redbagrandomlog", maps);
    }



    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLaoutsId() {
        return R.layout.randomlogmoney2detailsactivity;
    }

    @OnClick(R.id.back_click)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void joinData() {
        // autoRefresh fires the refresh listener, so the first load always begins at page 1 with
        // an empty list.
        ffSrl.autoRefresh();
    }

    @Override
    public void loadOneData(AllPrames data) {

    }

    @Override
    public void callBack(Object object, String classname) {
        switch (classname) {

            case "redbagrandomlog":
                RandomMoneyAdapterBean randomMoneyAdapterBean = (RandomMoneyAdapterBean) object;
                if (randomMoneyAdapterBean != null) {
                    // A null or empty data list leaves page and mlists untouched.
                    if (randomMoneyAdapterBean.getData().getData() != null && randomMoneyAdapterBean.getData().getData().size() > 0) {
                        // Example: after page 1 returns rows, page becomes 2, so the next
                        // load-more fetches the second page.
                        page++;
                        mlists.addAll(randomMoneyAdapterBean.getData().getData());
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
        }
    }
}
