/*
 * Shows a paged list of game servers for one fixed game id, lets the user mark one, and on confirm
 * posts the marked entry on the EventBus and closes. initView binds the views, registers the
 * refresh listeners and builds an adapter over the shared servers list, then autoRefresh starts
 * the first load through game_jiuzhou_server. Each load asks for page number page with 100 rows,
 * and a success appends the rows and moves page forward. Item taps and the confirm button both
 * work on the select_status flags of the entries in servers.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.eventbus.EventBus;
import allbase.utils.ToastUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.GameServerBean;
import com.PrineTix.AboveStramer1.bean.sdk.SelGameServer;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.AboveStramer1.net.ResponseCallBack;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectorQufuActivity extends MvpAcitivity implements AllView, View.OnClickListener {
    private View top_view;
    private TextView tv_back;
    private RelativeLayout rt_title;
    private RecyclerView list;
    private SmartRefreshLayout refresh;
    /**
     * Next page to request: starts at 1, goes back to 1 on refresh and grows by one after each
     * successful response. Example: the first refresh succeeds, page becomes 2, and the next
     * pull-up asks for page 2.
     */
    private int page = 1;
    private int page_count = 100;
    /**
     * Given to the adapter as its first data list, and the list that item clicks and the confirm
     * button scan.
     */
    private List<GameServerBean.Data> servers = new ArrayList<>();
    private BaseQuickAdapter<GameServerBean.Data, BaseViewHolder> qufuSelectorAdapter;
    private TextView ok_click;

    @Override
    protected int getLaoutsId() {
        return R.layout.selectorqufuactivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        // Runs without a presenter; requests go straight through UtilsDataManager.
        isPresenter = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Must run before the listener calls below, because it fills the view fields they use.
        initViews();
        ViewHight(top_view);
        tv_back.setOnClickListener(this);
        ok_click.setOnClickListener(this);
        // Pull-down reloads from page 1 and replaces the rows; pull-up appends the next page.
        refresh.setOnRefreshListener(refreshLayout -> game_jiuzhou_server(true));
        refresh.setOnLoadMoreListener(refreshLayout -> game_jiuzhou_server(false));
        qufuSelectorAdapter = new BaseQuickAdapter<GameServerBean.Data, BaseViewHolder>(R.layout.qufuseletoradapter, servers) {
            @Override
            protected void convert(BaseViewHolder holder, GameServerBean.Data item) {
                holder.setText(R.id.t1, item.getServer_name());
                // Unselected rows use red_color1 and the selected row red_color2, so the mark is
                // shown only by text color.
                if (!item.getSelect_status()) {
                    holder.setTextColor(R.id.t1, holder.itemView.getContext().getResources().getColor(R.color.red_color1));
                } else {
                    holder.setTextColor(R.id.t1, holder.itemView.getContext().getResources().getColor(R.color.red_color2));
                }
            }
        };
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(qufuSelectorAdapter);
        // The refresh listener is already registered, so this triggers the first load with
        // isRefresh true.
        refresh.autoRefresh();
        qufuSelectorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears the flag on every entry before setting the tapped one, so after a tap
                // only that position is marked.
                for (int i = 0; i < servers.size(); i++) {
                    servers.get(i).setSelect_status(false);
                }
                servers.get(position).setSelect_status(true);
                qufuSelectorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the request map from the page counter, sends it through UtilsDataManager and updates
     * the list and the refresh indicators from the answer.
     */
    private void game_jiuzhou_server(boolean isRefresh) {
        // A refresh drops the old rows and restarts at page 1 before the request goes out.
        if (isRefresh) {
            servers.clear();
            page = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("game_id", "1024");
        map.put("page", page);
        map.put("page_count", page_count);
        Observable observable = NetDataManager._allrxinternet.gameServer(map);
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<GameServerBean>() {
            @Override
            public void success(GameServerBean gameServerBean) {
                servers.addAll(gameServerBean.getData());
                if (isRefresh) {
                    qufuSelectorAdapter.setNewInstance(gameServerBean.getData());
                } else {
                    qufuSelectorAdapter.addData(gameServerBean.getData());
                }
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // The page advances only here, so after an error the next pull asks for the same
                // page again.
                page++;
            }

            @Override
            public void error(String msg) {
                // On failure the rows and counter are unchanged; only the refresh and load-more
                // animations are stopped.
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }
        });
    }

    @Override
    public void callBack(Object object, String mark) {
        // Ignores callbacks that arrive when the views have not been looked up.
        if (top_view == null) return;
        switch (mark) {
            case "game_jiuzhou_server":

                break;
        }
    }

    @Override
    protected void getData() {

    }

    private void initViews() {
        top_view = findViewById(R.id.top_view);
        tv_back = findViewById(R.id.tv_back);
        rt_title = findViewById(R.id.rt_title);
        list = findViewById(R.id.list);
        refresh = findViewById(R.id.refresh);
        ok_click = findViewById(R.id.ok_click);
    }

    @Override
    protected void threadEvent(AllPrames event) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ok_click:
                boolean is_select = false;
                // Posts only the first marked entry and stops scanning; the screen closes only
                // when one was found.
                for (int i = 0; i < servers.size(); i++) {
                    if (servers.get(i).getSelect_status()) {
                        is_select = true;
                        new SelGameServer().setType("");
                        EventBus.getDefault().post(servers.get(i));
                        break;
                    }
                }
                // With nothing marked a toast asks the user to pick a server and the screen stays
                // open.
                if (!is_select) {
                    ToastUtils.info("请选择区服");
                    return;
                }
                finish();
                break;
        }
    }
}
