package com.PrineTix.yy;

import allbase.base.ui.BaseDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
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

/**
 * Shows a won amount in its own AppCompatDialog; confirming opens the withdrawal screen and closes
 * the dialog two seconds later.
 */
public class OpenRandomRedDialog extends BaseDialog {
    @BindView(R.id.iv_confirm)
    TextView ivConfirm;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.view_all)
    View viewAll;
    Dialog dialog = null;
    private Disposable disposable = null;

    public OpenRandomRedDialog(Context context) {
        super(context);
        if (this.dialog == null) {
            AppCompatDialog appCompatDialog = new AppCompatDialog(context, R.style.pubic_dialog);
            this.dialog = appCompatDialog;
            appCompatDialog.setContentView(R.layout.openredsuccessdialog);
            this.dialog.getWindow().setLayout(-2, -2);
            this.dialog.setCancelable(true);
            this.dialog.getWindow().setGravity(17);
            this.dialog.getWindow().setWindowAnimations(R.style.ActionCenterAnimation);
            // Status and navigation bar colors can only be set from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                this.dialog.getWindow().clearFlags(201326592);
                this.dialog.getWindow().getDecorView().setSystemUiVisibility(1024);
                this.dialog.getWindow().addFlags(Integer.MIN_VALUE);
                this.dialog.getWindow().setStatusBarColor(0);
                this.dialog.getWindow().setNavigationBarColor(-16777216);
            }
            setDialogWidthFull(this.dialog);
            // Binding must follow setContentView, since the bound views come from the dialog's
            // layout; until then tvMoney is null.
            this.unbinder = ButterKnife.bind(this, this.dialog);
        }
    }

    /**
     * Sets the amount before show so the dialog opens with it.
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
        // The timer emits once and then completes, so onComplete disposes the subscription right
        // after the dismiss.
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
        // The activity is started before the delayed dismiss is scheduled.
        intent2Activity(WithdrawalZhubotixianActivity.class);
        cancleDilog();
    }
}
