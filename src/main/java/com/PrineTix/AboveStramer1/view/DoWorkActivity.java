/*
 * Lists video tasks with a progress bar counting those at status 2, and lets the user act on each
 * task. getVideoTask asks TwoNetPresenter for the task list. Mark 1015 replaces the list and
 * recomputes the text and progress, while mark 1016 and event -174 both trigger a fresh fetch.
 * Tapping a task at status 0 plays an inserted video, at status 1 sends a request with the task's
 * type, and at status 2 does nothing. The go button opens RedActivity.
 */
package com.PrineTix.AboveStramer1.view;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.OnRecyclerViewItemClickListener;
import allbase.base.RecyclerViewHelper;
import allbase.base.nethttptool.DealWithNetResult;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cd.douaiwan.a52world.custom.ZzHorizontalProgressBar;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.adapter.WorkAdapter;
import com.PrineTix.AboveStramer1.datautils.ParamesStaticData;
import com.PrineTix.AboveStramer1.presenter.TwoNetPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import sdk.csj.view.InsertScreenVedioView;

public class DoWorkActivity extends MvpAcitivity implements DealWithNetResult<AllPrames>, OnRecyclerViewItemClickListener {
    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.world_num_txt)
    TextView worldNumTxt;
    @BindView(R.id.beastprogress)
    ZzHorizontalProgressBar beastprogress;
    @BindView(R.id.task_lists)
    RecyclerView taskLists;
    @BindView(R.id.ff_srl)
    SmartRefreshLayout ffSrl;
    @BindView(R.id.go_do_click)
    ShadowLayout goDoClick;
    /**
     * This list backs the adapter and is indexed by position in onItemClick, so it must stay in
     * step with what the adapter shows.
     */
    private ArrayList<TwoNetPresenter.WorkBean.DataBean.ListBean> lists = new ArrayList<>();
    private WorkAdapter workAdapter;
    @BindView(R.id.vedioview)
    InsertScreenVedioView vedioview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.doworkactivity;
    }

    @Override
    protected void initInjector() {
        mPresenter = new TwoNetPresenter(this, uiTools);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void threadEvent(AllPrames event) {
        // Event -174 reloads the task list so statuses and progress are fetched again.
        if (event.getMark() == -174) {
            getVideoTask();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewHight(viewTop);

        workAdapter = new WorkAdapter(this, lists, true, null);
        RecyclerViewHelper.initRecyclerViewV(this, taskLists, workAdapter);
        // Without this listener, taps on tasks would never reach onItemClick.
        workAdapter.setmItemClickListener(this);

        // Load-more is off because a single reply carries the whole task list.
        ffSrl.setEnableLoadMore(false);
        ffSrl.setOnRefreshListener(refreshLayout -> {
            getVideoTask();
            // The spinner stops after a fixed 300 ms delay, not when the reply arrives.
            refreshLayout.finishRefresh(300);
        });


    }

    @OnClick({R.id.back_click, R.id.go_do_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                finish();
                break;
            case R.id.go_do_click:
                intent2Activity(RedActivity.class);
                break;
        }
    }

    @Override
    protected void joinData() {
        super.joinData();
        // The first task fetch happens here, after the base class's joinData work.
        getVideoTask();
    }

    private void getVideoTask() {
        if (mPresenter != null) {
            mPresenter.getData(ParamesStaticData.getInstance().getVideoTask());
        }
    }

    @Override
    public void loadOneData(AllPrames rs) {
        switch (rs.getMark()) {
            case 1015:
                initWork((TwoNetPresenter.WorkBean) rs.getT());
                break;
            case 1016:
                // Mark 1016 triggers a reload so the list and progress reflect the latest
                // statuses.
                getVideoTask();
                break;
        }
    }

    private void initWork(TwoNetPresenter.WorkBean workBean) {
        // A missing or empty list returns without changes, so the previous tasks, energy text and
        // progress stay on screen.
        if (workBean != null && workBean.getData() != null && workBean.getData().getList() != null && workBean.getData().getList().size() > 0) {
            // Clearing before adding replaces the list instead of appending, so repeated refreshes
            // do not duplicate tasks.
            lists.clear();
            lists.addAll(workBean.getData().getList());
            workAdapter.notifyDataSetChanged();
            worldNumTxt.setText(workBean.getData().getEnergy());

            // Progress is the number of tasks at status 2 out of all tasks. For example, statuses
            // 2, 2, 1, 0, 0 give max 5 and progress 2.
            beastprogress.setMax(lists.size());
            int claimed = 0;
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getStatus() == 2) {
                    claimed = claimed + 1;
                }
            }
            beastprogress.setProgress(claimed);

        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes lists directly, which is the same list the adapter displays.
        TwoNetPresenter.WorkBean.DataBean.ListBean listBean = lists.get(position);
        if (listBean.getStatus() == 0) {
            // Status 0 opens the inserted video view, and the list itself is not changed here.
            vedioview.insertVedio(this, "video", 45);
        } else if (listBean.getStatus() == 1) {
            // Status 1 sends a request built from this task's type. Any other status, including 2,
            // does nothing.
            videoNumA(listBean.getType());
        } else if (listBean.getStatus() == 2) {

        }
    }
    private void videoNumA(String type){
        if(mPresenter!=null){
            mPresenter.getData(ParamesStaticData.getInstance().videoNumA(type));
        }
    }
}
