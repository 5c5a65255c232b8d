package allbase.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Simpler screen base: tints the status bar with the colour resource getstatusColor(), sets the content
 * view getLaoutsId() and calls initView.
 */
public abstract class MvpBaseAcitivity extends AppCompatActivity {
    protected UiTools uiTools;

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract int getLaoutsId();

    /** Colour resource of the status bar. */
    protected abstract int getstatusColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(getstatusColor()));
        uiTools = new UiTools(this);
        setContentView(getLaoutsId());
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        uiTools.shutProgressDialog();
        super.onDestroy();
    }

    public void intent2Activity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
