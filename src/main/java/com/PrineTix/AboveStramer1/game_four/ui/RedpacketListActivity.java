/*
 * Lists the anchor's red packets for a game and lets the user open them. getDataList fetches
 * redBagAnchor and replaces the list. It runs through the SmartRefreshLayout refresh, which starts
 * on creation and again in every onResume, so coming back from another screen reloads the list.
 * Tapping a row calls red_bag_open: a packet with status "1" is opened on the server and the
 * amount appears in a success dialog, while any other status opens RedLogActivity with the packet
 * as JSON. Errors go through callBack, which chooses between the fail dialog and the generic error
 * dialog.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.adapter.AnchorRedBagAdapter;
import com.PrineTix.AboveStramer1.bean.sdk.AnchorRedBagListBean;
import com.PrineTix.AboveStramer1.bean.sdk.OpenAnchorRedBagBean;
import com.PrineTix.AboveStramer1.dialog.Error2Dialog;
import com.PrineTix.AboveStramer1.game_four.bean.red.OpenRedBean;
import com.PrineTix.AboveStramer1.game_four.bean.red.RedListBean;
import com.PrineTix.AboveStramer1.game_four.dialog.OpenRedFailDialog;
import com.PrineTix.AboveStramer1.game_four.dialog.OpenRedSuccessDialog;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.AboveStramer1.net.ResponseCallBack;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class RedpacketListActivity extends MvpAcitivity implements AllView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rt_title)
    RelativeLayout rtTitle;
    @BindView(R.id.tv_mybouney)
    TextView tvMybouney;
    @BindView(R.id.iv_fahongbao)
    ImageView ivFahongbao;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_task)
    SmartRefreshLayout srlTask;
    private AnchorRedBagAdapter redListAdapter;
    /**
     * Holds the last list returned by getDataList. The adapter is built with it, but later
     * receives the response's list directly.
     */
    private ArrayList<AnchorRedBagListBean.RedBag> redBags = new ArrayList<>();
    private OpenRedSuccessDialog openRedSuccessDialog;
    private OpenRedFailDialog openRedFailDialog;

    private HashMap<String, Object> maps = new HashMap<>();
    private Error2Dialog error2Dialog;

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
        openRedSuccessDialog = new OpenRedSuccessDialog(this,"zhubo");
        openRedFailDialog = new OpenRedFailDialog(this);
        redListAdapter = new AnchorRedBagAdapter(redBags);
        rvList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvList.setAdapter(redListAdapter);
        srlTask.setEnableLoadMore(false);
        srlTask.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataList();
                // Ends the refresh state right away, before the request answers, so the spinner
                // does not wait for the network.
                refreshLayout.finishRefresh();
            }
        });
        redListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem looks up the clicked position in the adapter's current data.
                red_bag_open(redListAdapter.getItem(position));
            }
        });
        // Fires the refresh listener above, which makes the first getDataList call.
        srlTask.autoRefresh();
        error2Dialog=new Error2Dialog(this);
    }

    private void getDataList(){
        Observable ob = NetDataManager._allrxinternet.redBagAnchor("1024");
        UtilsDataManager.getInstance().request(ob, new ResponseCallBack<AnchorRedBagListBean>() {
            @Override
            public void success(AnchorRedBagListBean anchorRedBagListBean) {
                // Clears the list before adding, so repeated refreshes do not duplicate rows.
                redBags.clear();
                redBags.addAll(anchorRedBagListBean.getRed_bag());
                redListAdapter.setNewInstance(anchorRedBagListBean.getRed_bag());
            }

            @Override
            public void error(String msg) {
                callBack(msg, "error");
            }
        });
    }

    private void red_bag_open(AnchorRedBagListBean.RedBag dataBean){
        // Status "1" is the only value treated as openable; any other value shows the open log.
        // getStatus must not return null here, or equals throws.
        if(dataBean.getStatus().equals("1")) {
            Observable ob = NetDataManager._allrxinternet.openAnchorRedBag("1024", dataBean.getRed_bag_id());
            UtilsDataManager.getInstance().request(ob, new ResponseCallBack<OpenAnchorRedBagBean>() {
                @Override
                public void success(OpenAnchorRedBagBean openAnchorRedBagBean) {
                    // The money value is made a string by joining it to an empty string before it
                    // is shown.
                    openRedSuccessDialog.showDilog(""+openAnchorRedBagBean.getMoney());
                }

                @Override
                public void error(String msg) {
                    callBack(msg, "error");
                }
            });
        }else {
            Bundle bundle=new Bundle();
            // RedLogActivity reads this key back and parses it with Gson into the same RedBag
            // type.
            bundle.putString("bean",new Gson().toJson(dataBean));
            intent2Activity(RedLogActivity.class,bundle);
        }
    }
    @Override
    protected void getData() {

    }

    @Override
    protected int getLaoutsId() {
        return R.layout.redpacketlistactivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }


    @OnClick({R.id.iv_back, R.id.iv_fahongbao,R.id.tv_mybouney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_fahongbao:
                intent2Activity(GiveRedPacketActivity.class);
                break;
            case R.id.tv_mybouney:
                intent2Activity(WithdrawalZhubotixianActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list every time the screen comes back to the front. On first start this runs
        // in addition to the autoRefresh in initView.
        srlTask.autoRefresh();
    }

    @Override
    public void callBack(Object object, String mark) {
        // The sold-out message is checked before the mark. An error carrying exactly that text
        // shows the fail dialog instead of the generic error dialog.
        if (object.toString().equals("手慢了,红包派完了!!!")) {
            openRedFailDialog.showDilog();
            return;
        }
        // Every other error message goes to the generic error dialog, and handling stops here.
        if (mark.equals("error")) {
            error2Dialog.setMsg_2(object.toString());
            return;
        }
        // The other marks carry typed results. An open result shows its add_money, a list result
        // empties the rows and redraws the adapter, and an open failure shows the fail dialog.
        switch (mark) {
            case "red_bag_open":
                OpenRedBean bean = (OpenRedBean) object;
                openRedSuccessDialog.showDilog(bean.getData().getAdd_money());
                break;
            case "red_bag":
                RedListBean redListBean = (RedListBean) object;
                redBags.clear();
                redListAdapter.notifyDataSetChanged();
                break;
            case "red_bag_openerror":
                openRedFailDialog.showDilog();
                break;
        }
    }

    @Override
    protected void threadEvent(AllPrames event) {

    }

}
