/*
 * Shows a list of four rows built from the presenter's reply, along with an energy count and a
 * state image. joinData and pull-to-refresh call ispreheat, and a reply with mark 1092 rebuilds
 * the rows, the state image and the count. Tapping the state image calls preheat, and a reply with
 * mark 1093 shows a toast and queries again. Tapping a row whose status is 0 either opens
 * SharActivity or posts mark -897, -898 or -899 on the EventBus. threadEvent finishes this
 * activity when it receives any of those three marks or -926.
 */
package com.PrineTix.AboveStramer1.view;

import allbase.base.AllDialogMark;
import allbase.base.AllDilogParams;
import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.OnRecyclerViewItemClickListener;
import allbase.base.RecyclerViewHelper;
import allbase.base.eventbus.EventBus;
import allbase.base.nethttptool.DealWithNetResult;
import allbase.utils.ToastUtils;
import allbase.utils.UserDataManager;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.adapter.PreheatAdapter;
import com.PrineTix.AboveStramer1.datautils.ParamesStaticData;
import com.PrineTix.AboveStramer1.presenter.PrePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class PreheatActivity extends MvpAcitivity implements AllDialogMark, DealWithNetResult<AllPrames> {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.base_52count_txt)
    TextView base52countTxt;
    @BindView(R.id.qu_fenhong_click)
    ImageView quFenhongClick;
    @BindView(R.id.fresh)
    SmartRefreshLayout fresh;
    @BindView(R.id.state_click)
    ImageView stateClick;
    @BindView(R.id.how_play_click)
    FrameLayout howPlayClick;
    /**
     * This list is handed to the adapter, which keeps using it. initUiview clears and refills it
     * in place and then calls notifyDataSetChanged.
     */
    private ArrayList<PreheatAdapter.PreheatModel> rows=new ArrayList<>();
    private PreheatAdapter preheatAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setstatuesColor=false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        // The presenter gets this activity as its result handler, so replies arrive in
        // loadOneData.
        mPresenter = new PrePresenter(this, uiTools);
    }

    @Override
    protected void threadEvent(AllPrames event) {
        // The three marks that itemPositionClick posts, plus -926, all close this screen.
        if (event.getMark()== -898||  event.getMark()==-899
                ||event.getMark()==-897||event.getMark()==-926){
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewHight(viewTop);
        // Only pull-down refresh is used; loading more is switched off.
        fresh.setEnableLoadMore(false);
        fresh.setOnRefreshListener(refreshlayout -> {
            ispreheat();
            // Ends the refresh animation after 100 ms whether or not the request has answered yet.
            refreshlayout.finishRefresh(100);
        });
        preheatAdapter = new PreheatAdapter(this, rows,true,null);
        RecyclerViewHelper.initRecyclerViewH(this, listView, false, preheatAdapter);

        preheatAdapter.setmItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                itemPositionClick(position);
            }
        });
    }

    private void itemPositionClick(int position) {
        PreheatAdapter.PreheatModel item = preheatAdapter.getItem(position);
        // The row type is its index from productModel, 0 to 3, and only status 0 triggers
        // anything. For example, type 2 with status 0 posts -898, while any other status does
        // nothing.
        if (item.getType()==0){
            if (item.getStatus()==0){
                intent2Activity(SharActivity.class);
            }else if (item.getStatus()==1){
            }else {
            }
        }
        if (item.getType()==1){
            if (item.getStatus()==0){
                sendGameMsg(-897);
            }else if (item.getStatus()==1){
            }else {
            }
        }
        if (item.getType()==2){
            if (item.getStatus()==0){
                sendGameMsg(-898);
            }else if (item.getStatus()==1){
            }else {
            }
        }
        if (item.getType()==3){
            if (item.getStatus()==0){
                sendGameMsg(-899);
            }else if (item.getStatus()==1){
            }else {
            }
        }
    }
    private void sendGameMsg(int what){
        AllPrames allPrames=new AllPrames();
        allPrames.setMark(what);
        EventBus.getDefault().post(allPrames);
    }

    private void ispreheat() {
        // Skips the request while no presenter exists.
        if (mPresenter!=null){
            mPresenter.getData(ParamesStaticData.getInstance().ispreheat());
        }
    }

    private void preheat() {
        if (mPresenter!=null){
            mPresenter.getData(ParamesStaticData.getInstance().preheat());
        }
    }

    @Override
    protected void joinData() {
        ispreheat();
    }

    @Override
    protected void getData() {

    }

    @Override
    public void loadOneData(AllPrames rs) {
        // 1092 carries a PreModel that redraws the screen. 1093 shows a toast and calls ispreheat
        // again, so the rows and state image reflect the change.
        switch (rs.getMark()){
            case 1092://预近信息
                PrePresenter.PreModel t = (PrePresenter.PreModel) rs.getT();
                // A null model or null data leaves the previous rows and labels on screen.
                if (t!=null&&t.getData()!=null){
                    initUiview(t);
                }
                break;
            case 1093://开启预近
                ToastUtils.info("领取成功");
                ispreheat();
                break;
        }
    }

    private void initUiview(PrePresenter.PreModel model) {
            rows.clear();
            // Status 1 shows p_hot_state0 and status 0 shows p_hot_state1; any other value keeps
            // the current image.
            if (model.getData().getStatus()==1){
                stateClick.setImageResource(R.mipmap.p_hot_state0);
            }else if (model.getData().getStatus()==0){
                stateClick.setImageResource(R.mipmap.p_hot_state1);
            }
        PrePresenter.PreModel.DataBean.StarBean star = model.getData().getStar();
        // Always exactly four rows, in type order, matching the cases in productModel and
        // itemPositionClick.
        for (int a=0;a<4;a++){//0=分红彩民，1=欢购，2=重庆120期预近，3=重庆130期预近
            rows.add(productModel(model,star, a));
        }
        preheatAdapter.notifyDataSetChanged();
        // The energy value is shown as plain text by concatenating it with an empty string.
        base52countTxt.setText(""+model.getData().getEnergy());
    }

    /**
     * Every row copies the shared energy as its base. The position chooses which star field
     * becomes the status and also becomes the type; for example, position 3 takes cq_130_star and
     * gets type 3. A null star would fail here, because initUiview only checks data.
     */
    private PreheatAdapter.PreheatModel productModel(PrePresenter.PreModel model,PrePresenter.PreModel.DataBean.StarBean star,int position) {
        PreheatAdapter.PreheatModel preheatModel=new PreheatAdapter.PreheatModel();
        preheatModel.setBase(model.getData().getEnergy());
        switch (position){
            case 0:
                preheatModel.setStatus(star.getFrend_star());
                break;
            case 1:
                preheatModel.setStatus(star.getHg_star());
                break;
            case 2:
                preheatModel.setStatus(star.getCq_120_star());
                break;
            case 3:
                preheatModel.setStatus(star.getCq_130_star());
                break;
        }
        preheatModel.setType(position);
        return preheatModel;
    }

    @Override
    public void operateMark(AllDilogParams object) {

    }

    @OnClick({R.id.back_click, R.id.qu_fenhong_click,R.id.state_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                finish();
                break;
            case R.id.qu_fenhong_click:
                Bundle bundle = new Bundle();
                // The page address ends with the current user's account name, and it is passed on
                // with the "url" and "gamename" keys to CommanWebViewActivity.
                bundle.putString("url", "http://h5game.example/server/" + UserDataManager.getInstance().getUser().getAccountname());
                bundle.putString("gamename", "chuangqiyouxi");
                intent2Activity(CommanWebViewActivity.class, bundle);
                break;
            case R.id.state_click://开启预近
                // Success comes back as mark 1093 in loadOneData.
                preheat();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog still open when the screen returns to the foreground, for
        // example one from a request started before leaving.
        if (uiTools!=null){
        uiTools.shutProgressDialog();
        }
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.preheatactivity;
    }
}
