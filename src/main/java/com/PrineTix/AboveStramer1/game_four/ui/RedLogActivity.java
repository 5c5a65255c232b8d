/*
 * Shows who opened one red packet. The packet arrives as a JSON string under the "bean" extra and
 * is parsed into a RedBag, whose sender name, avatar and claimed count fill the header. A
 * pull-to-refresh is started once on creation and calls data_page, which sends the packet id to
 * openRedBagLog. On success the records go into openLogs and the adapter, the adapter's maximum
 * amount is raised to the largest record, and initData looks up the signed-in player's own record
 * to show their share. Load-more is disabled, so each refresh is a single request.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.RecyclerViewHelper;
import allbase.utils.GlideManager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.adapter.RedLogAdapter;
import com.PrineTix.AboveStramer1.bean.sdk.AnchorRedBagListBean;
import com.PrineTix.AboveStramer1.bean.sdk.OpenRedBagLogBean;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.AboveStramer1.net.ResponseCallBack;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kf5.sdk.im.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedLogActivity extends MvpAcitivity  implements AllView, View.OnClickListener {
    private View top_view;
    private ImageView tv_back;
    private RelativeLayout rt_title;
    private CircleImageView icon;
    private TextView t1;
    private TextView t2;
    private TextView t3;
    private TextView t4;
    private RecyclerView list;
    private SmartRefreshLayout refresh;
    private RelativeLayout tixianclick;
    private RedLogAdapter redLogAdapter;
    HashMap<String, Object> maps = new HashMap<>();
    /**
     * Records from each successful response are appended here. initData and the maximum search
     * read this list, not the adapter's data.
     */
    private List<OpenRedBagLogBean> openLogs = new ArrayList<>();
    /**
     * Parsed from the "bean" extra in initView. data_page and the header texts read it, so it must
     * be set before the first refresh fires.
     */
    private AnchorRedBagListBean.RedBag dataBean;
    private String beanStr="";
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
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initViews();
        ViewHight(top_view);
        // The caller must pass a "bean" string extra, and RedpacketListActivity puts the Gson JSON
        // of a RedBag there. If the intent has no extras, getExtras() returns null and this line
        // throws.
        beanStr = getIntent().getExtras().getString("bean");
        dataBean=new Gson().fromJson(beanStr,AnchorRedBagListBean.RedBag.class);
        // The avatar is loaded only when a head image value is present; otherwise the
        // CircleImageView keeps what the layout gives it.
        if(dataBean.getHead_img()!=null) {
            GlideManager.getInstance().I_V2(dataBean.getHead_img(),icon,RedLogActivity.this);
        }
        // The header reads as a red packet from the anchor's nickname.
        t1.setText("来自"+dataBean.getAnchor_nickname()+"红包");
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                data_page();
            }
        });
        // The adapter wraps openLogs and is created before autoRefresh below, because the response
        // callback calls setMax and setNewInstance on it.
        redLogAdapter = new RedLogAdapter(R.layout.redlogadapter,openLogs);
        RecyclerViewHelper.initRecyclerViewV(this, list, redLogAdapter);
        refresh.setNoMoreData(false);
        refresh.setEnableLoadMore(false);
        // Fires the refresh listener set above, so the first data_page call happens here and not
        // in getData.
        refresh.autoRefresh();
        // The claimed count is send_num minus surplus_num. With send_num "10" and surplus_num "3",
        // the text shows 10 packets totalling send_money yuan, 7/10 claimed. Both values must be
        // integer strings, or parseInt throws NumberFormatException.
        t4.setText(dataBean.getSend_num()+"个红包共"+dataBean.getSend_money()+"元,已领"+(Integer.parseInt(dataBean.getSend_num())-Integer.parseInt(dataBean.getSurplus_num()))+"/"+dataBean.getSend_num()+"个");
        tixianclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Activity(WithdrawalZhubotixianActivity.class);
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Requests the open records for this packet by game id and red_bag_id. Both callbacks end the
     * refresh and load-more states, so the spinner closes on success and on failure.
     */
    private void data_page() {
        HashMap<String ,Object>mp=new HashMap<>();
        mp.put("game_id","1024");
        mp.put("red_bag_id",dataBean.getRed_bag_id());
        Observable ob = NetDataManager._allrxinternet.openRedBagLog(mp);
        UtilsDataManager.getInstance().request(ob, new ResponseCallBack<ArrayList<OpenRedBagLogBean>>() {
            @Override
            public void success(ArrayList<OpenRedBagLogBean> bean) {
                refresh.finishRefresh();
                refresh.finishLoadMore();
                openLogs.addAll(bean);
                // Raises the adapter's maximum to the largest money in openLogs. Amounts 0.5, 1.2
                // and 0.8 end with a max of 1.2, provided the adapter's max started below that.
                // The maximum is only raised here, never lowered.
                for (int i=0;i<openLogs.size();i++){
                    if(openLogs.get(i).getMoney()>redLogAdapter.getMax()){
                        redLogAdapter.setMax(openLogs.get(i).getMoney());
                    }
                }
                // The adapter receives only this response's list.
                redLogAdapter.setNewInstance(bean);
                // Runs after openLogs is filled, so the player's own record can be found in it.
                initData();
            }

            @Override
            public void error(String msg) {
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }
        });
    }
    @Override
    public void callBack(Object object, String mark) {

        // Returns early when the views are not bound. No mark has a case in the switch below.
        if (top_view == null) {
            return;
        }
        switch (mark) {

        }
    }

    /**
     * Shows the current player's amount from the first record whose player_id equals the signed-in
     * player's. If there is no player info, or no record matches, it shows 0 and the not-grabbed
     * text.
     */
    private void initData() {
        boolean isHave = false;
        for (int i = 0; i < openLogs.size(); i++) {
            if (PlayerInfoManager.INSTANCE.getPlayerInfo()==null){
                isHave = false;
            }else {
                if (openLogs.get(i).getPlayer_id().equals(PlayerInfoManager.INSTANCE.getPlayerInfo().getPlayer_id())) {
                    t2.setText("" + openLogs.get(i).getMoney());
                    // The text says the amount is stored in change and can be withdrawn.
                    t3.setText("已存入零钱可提现>");
                    isHave = true;
                    break;
                }
            }
        }
        if (!isHave) {
            t2.setText("0");
            t3.setText("未抢到");
        }

    }

    private void initViews() {
        top_view = findViewById( R.id.top_view );
        tv_back = findViewById( R.id.tv_back );
        rt_title = findViewById( R.id.rt_title );
        icon = findViewById( R.id.icon );
        t1 = findViewById( R.id.t1 );
        t2 = findViewById( R.id.t2 );
        t3 = findViewById( R.id.t3 );
        t4 = findViewById( R.id.t4 );
        list = findViewById( R.id.list );
        refresh = findViewById( R.id.refresh );
        tixianclick = findViewById( R.id.tixianclick );
    }
    @Override
    protected void getData() {

    }

    @Override
    protected int getLaoutsId() {
        return R.layout.redlogactivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    public void onClick(View view) {

    }



    @Override
    protected void threadEvent(AllPrames event) {

    }
}
