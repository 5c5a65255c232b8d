/*
 * Shows plane cards in a horizontal card slider and lets the user act on the card in view.
 * joinData and pull-to-refresh ask BonusPresenter for the star status. A mark 1071 reply is
 * filtered into planeCards, which backs the slider, and the first card's status sets the claim
 * button image. Paging updates planePosition, the button image and the arrows; tapping the button
 * opens a game or share screen or requests a claim, and a mark 1072 reply reloads the status.
 */
package com.PrineTix.AboveStramer1.view;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.nethttptool.DealWithNetResult;
import allbase.utils.ToastUtils;
import allbase.utils.UserDataManager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.adapter.PlaneCard2Holder;
import com.PrineTix.AboveStramer1.bean.PlaneProssBean;
import com.PrineTix.AboveStramer1.custom.cardslideview.CardSlideView;
import com.PrineTix.AboveStramer1.custom.cardslideview.OnPageChangeListener;
import com.PrineTix.AboveStramer1.datautils.ParamesStaticData;
import com.PrineTix.AboveStramer1.presenter.BonusPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class SyntheticPlaneActivity extends MvpAcitivity implements DealWithNetResult<AllPrames> {

    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.slide_view)
    CardSlideView slideView;
    @BindView(R.id.hecheng_state_img_click)
    ImageView hechengStateImgClick;
    @BindView(R.id.fresh)
    SmartRefreshLayout fresh;
    @BindView(R.id.left_click)
    ImageView leftClick;
    @BindView(R.id.right_click)
    ImageView rightClick;
    @BindView(R.id.slide_view1)
    RelativeLayout slideView1;

    private PlaneProssBean planeProssBean;
    /**
     * Holds only cards of type 2 to 5 from the last reply. This same list instance is handed to
     * the slider in initView, and it is refilled in place rather than reassigned.
     */
    private ArrayList<PlaneProssBean.DataBean> planeCards=new ArrayList<>();//显示飞机的类型
    /**
     * Index into planeCards of the card in view. The page listener sets it and the claim button
     * reads it.
     */
    private int planePosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        mPresenter = new BonusPresenter(this, uiTools);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        //主动刷新
        fresh.setEnableLoadMore(false);
        // Pull-to-refresh sends the status request again and ends the animation after 100 ms
        // without waiting for the reply; load-more is switched off above.
        fresh.setOnRefreshListener(refreshlayout -> {
            getStarStatus();
            refreshlayout.finishRefresh(100);
        });

        slideView.bind(planeCards, new PlaneCard2Holder());
        slideView.setOrientation(LinearLayoutManager.HORIZONTAL);
        slideView.setLooper(false);
        // The left arrow hides on the first card and the right arrow on the last. With 4 cards,
        // position 3 hides the right arrow and shows the left one.
        slideView.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                planePosition = position;
                refreshPlaneState(planeCards.get(planePosition));
                if(position==0){
                    leftClick.setVisibility(View.INVISIBLE);
                }else{
                    leftClick.setVisibility(View.VISIBLE);
                }
                if (position == planeCards.size() - 1) {
                    rightClick.setVisibility(View.INVISIBLE);
                } else {
                    rightClick.setVisibility(View.VISIBLE);
                }
            }
        });

        backClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The slider starts at position 0, which has no card to its left.
        leftClick.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void joinData() {
        getStarStatus();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLaoutsId() {
        return R.layout.syntheticplaneactivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void threadEvent(AllPrames event) {

    }

    @Override
    public void loadOneData(AllPrames rs) {
        // Mark 1071 carries the status list, and a null body leaves the current cards unchanged.
        // Mark 1072 reloads the status so the button image can change.
        if (rs.getMark() == 1071) {
            planeProssBean = (PlaneProssBean) rs.getT();
            if (planeProssBean == null) {
                return;
            }
            initDataUi();
        } else if (rs.getMark() == 1072) {
            getStarStatus();

        }
    }

    @OnClick({R.id.back_click, R.id.hecheng_state_img_click,R.id.left_click,R.id.right_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                ToastUtils.info("backclick");
                finish();
                break;
            case R.id.hecheng_state_img_click:
                itemClick(planePosition);//领取奖励
                break;
            case R.id.left_click://左箭头
                break;
            case R.id.right_click://右箭头
                break;


        }
    }


    /**
     * Keeps types 2, 3, 4 and 5 in server order. A missing or empty list leaves the old cards in
     * place. The slider then moves to the first card, and that card's status is shown if any cards
     * exist.
     */
    private void initDataUi() {
        if (planeProssBean != null) {
            if (planeProssBean.getData() != null && planeProssBean.getData().size() > 0) {
                planeCards.clear();
                for (int i = 0; i < planeProssBean.getData().size(); i++) {
                    if (planeProssBean.getData().get(i).getType() == 2 ||
                            planeProssBean.getData().get(i).getType() == 3  ||
                            planeProssBean.getData().get(i).getType() == 4||planeProssBean.getData().get(i).getType() == 5) {
                        planeCards.add(planeProssBean.getData().get(i));
                    }
                }
                slideView.notifyChangedHORIZONTAL();
            }
        }
        slideView.setCurrentItem(0);//设置指定位置的value
        if (!planeCards.isEmpty()) {
            refreshPlaneState(planeCards.get(0));
        }
    }

    private void refreshPlaneState(PlaneProssBean.DataBean dataBean) {

        // Chooses the claim button image by status 0 to 3, and status 0 on a type 2 card has its
        // own image. Any other status leaves the image unchanged.
        switch (dataBean.getStatus()) {
            case 0:
                if (dataBean.getType() == 2) {
                    hechengStateImgClick.setImageResource(R.mipmap.plane_state_no_friend);
                } else {
                    hechengStateImgClick.setImageResource(R.mipmap.plane_state_no);
                }
                break;
            case 1:
                hechengStateImgClick.setImageResource(R.mipmap.plane_state_yes);
                break;
            case 2:
                hechengStateImgClick.setImageResource(R.mipmap.plane_state_have);
                break;
            case 3:
                hechengStateImgClick.setImageResource(R.mipmap.plane_ylw);
                break;
        }
    }

    /**
     * Requests the status through BonusPresenter; nothing is sent until initInjector has set
     * mPresenter.
     */
    public void getStarStatus() {
        if (mPresenter != null) {
            mPresenter.getData(ParamesStaticData.getInstance().getStarStatus());
        }
    }
    private void itemClick(int position) {
        // Returns early on an empty list, where planePosition 0 would be out of range. Status 0
        // opens the card's task: type 3 calls goHechengGame, types 4 and 5 open
        // CommanWebViewActivity on a URL ending in the account name, and type 2 opens
        // SharActivity. Status 1 sends a claim for the card's type, status 2 does nothing, and
        // status 3 shows a toast.
        if(planeCards==null||planeCards.size()==0){
            return;
        }
        PlaneProssBean.DataBean card = planeCards.get(position);
        switch (card.getStatus()) {
            case 0:
                if (card.getType() == 3) {
                    goHechengGame();
                } else if (card.getType() == 4||card.getType() == 5) {
                    Bundle bundle = new Bundle();
                    String url = "http://game.example/server/" + UserDataManager.getInstance().getUser().getAccountname();
                    bundle.putString("url", url);
                    bundle.putString("gamename", "chuangqiyouxi");
                    intent2Activity(CommanWebViewActivity.class,bundle);
                } else if (card.getType() == 2) {
                    intent2Activity(SharActivity.class);
                }
                break;
            case 1:
                getStar(card.getType());
                break;
            case 2:
                break;
            case 3://当前周期内已领取
                ToastUtils.info("当前周期内已领完");
                break;
        }
    }

    /**
     * Opens CommanWebViewActivity on a URL carrying the stored preference token and the app key as
     * query parameters.
     */
    private void goHechengGame() {
        String token = MyApplication.userInfoSP.getString("token");
        Bundle bundle = new Bundle();
        String url = "https://planet.example/youxi/" + "?token=" + token+"&app=game52";
        bundle.putString("url",url );
        bundle.putString("gamename", "hechenggame");
        intent2Activity(CommanWebViewActivity.class, bundle);
    }


    private void getStar(int starType) {
        // loadOneData answers mark 1072 by reloading the status.
        if (mPresenter != null) {
            mPresenter.getData(ParamesStaticData.getInstance().getStar(starType));
        }
    }
}
