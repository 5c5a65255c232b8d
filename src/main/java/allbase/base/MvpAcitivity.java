package allbase.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import allbase.base.eventbus.EventBus;
import allbase.base.eventbus.Subscribe;
import allbase.base.eventbus.ThreadMode;
import allbase.view.SystemErrorDialog;
import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

/**
 * Base of the app's screens. Subclasses set the flags before super.onCreate; onCreate then builds the
 * screen in this order: initInjector, setContentView(getLaoutsId()), initView, getData, joinData. Every
 * AllPrames posted on the EventBus reaches threadEvent on the main thread while the screen exists.
 */
public abstract class MvpAcitivity extends AppCompatActivity {
    protected boolean setstatuesColor = true;
    protected boolean goLogin;
    protected boolean isFullScreen;
    protected boolean isPresenter = true;
    protected BasePresenter mPresenter;
    protected UiTools uiTools;
    protected SystemErrorDialog systemErrorDialog;

    protected abstract int getLaoutsId();

    /** Colour resource for the status bar, 0 for none; used only while setstatuesColor is true. */
    protected abstract int getstatusColor();

    protected abstract void initInjector();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void getData();

    protected abstract void threadEvent(AllPrames event);

    /** First load, after the views and the presenter exist. */
    protected void joinData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (setstatuesColor) {
            if (getstatusColor() != 0) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(getstatusColor()));
            }
        } else {
            // the layout draws under a transparent status bar; its top spacer gets the bar's height (ViewHight)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        uiTools = new UiTools(this);
        systemErrorDialog = new SystemErrorDialog(this);
        initInjector();
        if (!isPresenter) {
            mPresenter = null;
        }
        setContentView(getLaoutsId());
        initView(savedInstanceState);
        getData();
        joinData();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllPramesEvent(AllPrames event) {
        threadEvent(event);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (uiTools != null) {
            uiTools.shutProgressDialog();
        }
        systemErrorDialog.dismiss();
        uiTools = null;
        super.onDestroy();
    }

    public void intent2Activity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void intent2Activity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** Makes view as tall as the status bar. */
    public void ViewHight(View view) {
        int height = 0;
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            height = getResources().getDimensionPixelSize(id);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /** Gives view a rounded background of colorRes with a shadow of shadowColorRes, offsetY down. */
    public void shadown(View view, int colorRes, int shadowColorRes, int radius, int offsetY) {
        ShadowConfig.Builder builder = new ShadowConfig.Builder().setColor(getResources().getColor(colorRes))
                .setShadowColor(getResources().getColor(shadowColorRes))
                .setRadius(radius).setOffsetX(0).setOffsetY(offsetY);
        ShadowHelper.setShadowBgForView(view, builder);
    }
}
