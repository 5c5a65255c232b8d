/*
 * Shows a centered pop-up holding a money amount; its confirm button opens
 * WithdrawalZhubotixianActivity and then closes the pop-up after a delay. The constructor builds a
 * separate AppCompatDialog from the openredsuccessdialog layout, styles its window and binds the
 * annotated views to it, so showDilog can fill tvMoney and show it. The click handler calls
 * intent2Activity from BaseDialog, then cancleDilog starts an RxJava timer whose subscription is
 * kept in disposable.
 */
package com.PrineTix.yy;

import allbase.base.ui.BaseDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.ui.WithdrawalZhubotixianActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class OpenRandomRedDialog extends BaseDialog {
    @BindView(R.id.iv_confirm)
    TextView ivConfirm;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.view_all)
    View viewAll;
    /**
     * The window that is actually shown; the bound views live inside it.
     */
    Dialog dialog = null;
    /**
     * Pending timer subscription, set in onSubscribe and disposed by the terminal callbacks.
     */
    private Disposable disposable = null;

    public OpenRandomRedDialog(Context context) {
        super(context);
        if (this.dialog == null) {
            this.dialog = new AppCompatDialog(context, R.style.pubic_dialog);
            this.dialog.setContentView(R.layout.openredsuccessdialog);
            this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.dialog.setCancelable(true);
            this.dialog.getWindow().setGravity(Gravity.CENTER);
            this.dialog.getWindow().setWindowAnimations(R.style.ActionCenterAnimation);
            // From API 21 the content is laid out behind a transparent status bar, and the
            // navigation bar is painted black.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                this.dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                this.dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
                this.dialog.getWindow().setNavigationBarColor(Color.BLACK);
            }
            setDialogWidthFull(this.dialog);
            // Binding must follow setContentView, since the ids are looked up in the inflated
            // layout.
            this.unbinder = ButterKnife.bind(this, this.dialog);
        }
    }

    /**
     * The amount is set before show, so it is in place when the window appears.
     */
    public void showDilog(String money) {
        this.tvMoney.setText(money);
        this.dialog.show();
    }

    private void dissDialog() {
        this.dialog.dismiss();
    }

    // Dismisses the dialog after a two-second delay.
    private void cancleDilog() {
        // observeOn delivers the tick on the main thread, where dismiss must run; a click at 0 ms
        // closes the window at about 2000 ms.
        Observable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                OpenRandomRedDialog.this.disposable = disposable;
            }

            @Override
            public void onNext(Long value) {
                OpenRandomRedDialog.this.dissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                OpenRandomRedDialog.this.disposable.dispose();
            }

            @Override
            public void onComplete() {
                OpenRandomRedDialog.this.disposable.dispose();
            }
        });
    }

    @OnClick({R.id.iv_confirm})
    public void onViewClicked() {
        intent2Activity(WithdrawalZhubotixianActivity.class);
        cancleDilog();
    }
}
