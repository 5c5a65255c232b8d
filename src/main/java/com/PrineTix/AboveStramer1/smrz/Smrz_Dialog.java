/*
 * Collects a name and an ID number and submits them through UtilsDataManager, acting as the
 * AllView that hears the result. showDilog decides whether the close button appears before the
 * dialog shows. callBack reacts to the "error" and "authentication" marks and passes success on to
 * the caller's own AllView.
 */
package com.PrineTix.AboveStramer1.smrz;

import allbase.utils.ToastUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.bean.GameInfoBean;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;

import java.util.HashMap;

/**
 * Real-name form (name and ID number). It may be closed only when the game's authentication_lv is "1";
 * a successful submission sends mark "rzcsuccs".
 */
public class Smrz_Dialog extends Dialog implements AllView {
    private final AllView allView;
    private final EditText nameEdit;
    private final EditText idEdit;
    private final View closeBtn;

    public Smrz_Dialog(Context context, AllView allView) {
        super(context);
        this.allView = allView;
        // Back presses and outside taps cannot dismiss the dialog. When the close button is
        // hidden, only a successful submission closes it.
        setCancelable(false);
        setContentView(R.layout.dialog_smrz);
        nameEdit = findViewById(R.id.smrz_name);
        idEdit = findViewById(R.id.smrz_idcard);
        closeBtn = findViewById(R.id.smrz_close);
        closeBtn.setOnClickListener(v -> dismiss());
        findViewById(R.id.smrz_submit).setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            // Both fields are trimmed, but there is no local check, so empty values are sent too.
            map.put("name", nameEdit.getText().toString().trim());
            map.put("id_card", idEdit.getText().toString().trim());
            UtilsDataManager.getInstance().authentication(this, "authentication", map);
        });
    }

    public void showDilog(GameInfoBean gameInfoBean) {
        closeBtn.setVisibility("1".equals(gameInfoBean.getData().getAuthentication_lv()) ? View.VISIBLE : View.GONE);
        show();
    }

    @Override
    public void callBack(Object object, String mark) {
        // Any mark other than error or authentication is ignored.
        if (mark.equals("error")) {
            ToastUtils.info(object.toString());
        } else if (mark.equals("authentication")) {
            dismiss();
            allView.callBack("", "rzcsuccs");
        }
    }
}
