/*
 * Custom RelativeLayout card for the random red bag: it shows the balance and claim counts, and
 * lets the user claim or open the withdraw screen. refresh requests the level config, and a claim
 * tap goes through go_getRed. Both send their results back to callBack, which dispatches on the
 * tag string. A config result is cached in randomBean and drawn by initUi. A claim result opens a
 * success dialog, posts an UpdateMoneyBean on the event bus and forwards "UpdateMoney" to the host
 * set through setAllView. randomBean is null until the first config result, and go_getRed fetches
 * the config instead of claiming while it is null.
 */
package com.PrineTix.yy.view;

import allbase.base.UiTools;
import allbase.base.eventbus.EventBus;
import allbase.utils.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.UpdateMoneyBean;
import com.PrineTix.AboveStramer1.bean.sdk.LevelRedBagConfigBean;
import com.PrineTix.AboveStramer1.game_four.dialog.OpenRedSuccessDialog;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawRandomRedBagActivity;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.yy.YYUtilsDataManager;
import com.PrineTix.yy.bean.RandRedMoneyBean;
import com.PrineTix.yy.bean.RandomBean;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;

public class RandomRedenvelopeVew extends RelativeLayout implements AllView {
    private ImageView i1;

    private TextView tv_random_balance;

    private ImageView tv_random_withdraw;
    public RandomRedenvelopeVew(Context context) {
        this(context, null);
    }

    public RandomRedenvelopeVew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomRedenvelopeVew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated into this view before findVew runs, because every lookup
        // there searches the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.randomredenvelopeview, this);
        findVew(this);
        openRedSuccessDialog = new OpenRedSuccessDialog(context, "suiji");
        uiTools = new UiTools(context);

        // The listener is attached only after findVew has assigned tv_btn_receive.
        tv_btn_receive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                go_getRed();
            }
        });
    }



    /**
     * Cached config from the last "levelRedBagConfig" result. randomBean is its random-bag part,
     * and drives both initUi and the claim check in go_getRed.
     */
    LevelRedBagConfigBean levelRedBagConfigBean;
    LevelRedBagConfigBean.RandomRedBag randomBean;

    private RTextView tv_btn_receive;

    private TextView t0;
    private TextView t1;
    private OpenRedSuccessDialog openRedSuccessDialog;
    private UiTools uiTools;

    public void findVew(View root) {
        t0 = root.findViewById(R.id.t0);
        t1 = root.findViewById(R.id.t1);

        i1 = root.findViewById(R.id.i1);

        tv_btn_receive = root.findViewById(R.id.tv_btn_receive);

        tv_random_balance = root.findViewById(R.id.tv_random_balance);


        tv_random_withdraw = findViewById(R.id.tv_random_withdraw);
        // The withdraw image starts WithdrawRandomRedBagActivity using the view's own context.
        tv_random_withdraw.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), WithdrawRandomRedBagActivity.class);
            getContext().startActivity(intent);
        });

    }

    /**
     * Host callback told about a successful claim. It must be set through setAllView before a
     * claim result arrives, because callBack dereferences it with no null check.
     */
    private AllView mAllView;

    @Override
    public void callBack(Object object, String classname) {
        // Results that arrive before the views and UiTools exist are dropped.
        if (t0 == null || uiTools == null) {
            return;
        }
        // The progress dialog opened by go_getRed is closed for every result tag, including
        // errors.
        uiTools.shutProgressDialog();
        switch (classname) {
            case "levelRedBagConfig":
                // The response is cast to RandomBean, and its data becomes the new cached config.
                setRandomBean(((RandomBean) object).getData());
                break;

            case "error":
                // For the "error" tag the object is the message string itself.
                ToastUtils.error((String) object);
                break;

            case "redbagrandom":
                RandRedMoneyBean randRedMoneyBean = (RandRedMoneyBean) object;
                if (randRedMoneyBean != null) {
                    // The dialog shows add_money from the response. The event-bus post and the
                    // host call below still run even when the response is null.
                    openRedSuccessDialog.showDilog(randRedMoneyBean.getData().getAdd_money());
                }
                EventBus.getDefault().post(new UpdateMoneyBean());
                mAllView.callBack(null, "UpdateMoney");
                break;
            default:
        }


    }

    public void setAllView(AllView mAllView) {
        this.mAllView = mAllView;
    }

    /**
     * The config must be non-null, since its random bag is read straight away.
     */
    public void setRandomBean(LevelRedBagConfigBean levelRedBagConfigBean) {
        this.levelRedBagConfigBean = levelRedBagConfigBean;
        this.randomBean = levelRedBagConfigBean.getRandom_red_bag();
        initUi();
    }

    private void initUi() {
        if (randomBean != null) {
            tv_random_balance.setText("余额: ¥" + randomBean.getMoney());
            t0.setText("每" + randomBean.getEvery_level() + "级领取1次");
            t1.setText("目前已领取" + randomBean.getGet_num() + "次,还可领取" + randomBean.getCan_get_num() + "次");
            // One remaining claim is enough to enable the button. For example, get_num 2 with
            // can_get_num 0 shows the grey not-reached state.
            boolean level_can_get = randomBean.getCan_get_num() > 0;

            RTextViewHelper tvh = tv_btn_receive.getHelper();
            if (level_can_get) {
                tv_btn_receive.setText("领取");
                tvh.setBackgroundColorNormal(Color.parseColor("#FFC107"));
            } else {
                tv_btn_receive.setText("未达成");
                tvh.setBackgroundColorNormal(Color.parseColor("#CCCCCC"));
            }
        }
    }

    /**
     * With no config yet, a tap loads the config instead of claiming. Otherwise the remaining
     * count decides between a claim request and an error toast.
     */
    private void go_getRed() {
        if (randomBean == null) {
            refresh();
            return;
        }
        boolean level_can_get = randomBean.getCan_get_num() > 0;
        if (level_can_get) {
            //领取
            uiTools.showProgressDialog();
            // The progress dialog shown here is closed in callBack once the "redbagrandom" result
            // comes back.
            YYUtilsDataManager.getInstance().redbagrandom(this, "redbagrandom", "1024");
        } else {
            ToastUtils.error("等级不足");
        }
    }

    public void refresh() {
        // The result returns through callBack under the "levelRedBagConfig" tag, which updates
        // randomBean and redraws the card.
        YYUtilsDataManager.getInstance().levelRedBagConfig(this, "levelRedBagConfig", "1024");
    }
}
