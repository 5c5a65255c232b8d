/*
 * Dialog that loads a QR image into its ImageView and, when the save button is tapped, writes the
 * shown bitmap to the device's image store. The saved result goes back through AllView.callBack,
 * so the caller learns the stored image's address.
 */
package com.PrineTix.AboveStramer1.game_four.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import allbase.utils.GlideManager;
import allbase.utils.ToastUtils;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Shows the official account's QR code; "保存二维码" saves it to the gallery and sends "savePicSuccess".
 */
public class AttentionWxDialog extends Dialog {

    public AttentionWxDialog(Activity activity, AllView allView, String qrCode) {
        super(activity);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.dialog_mark);
        ((TextView) findViewById(R.id.mark_title)).setText("关注微信公众号");
        ((TextView) findViewById(R.id.mark_msg)).setText("保存二维码，微信扫码关注后领取红包");
        ImageView img = findViewById(R.id.mark_img);
        img.setVisibility(View.VISIBLE);
        // Loading is asynchronous, so a tap before the image arrives finds no BitmapDrawable and
        // ends in the failure toast.
        GlideManager.getInstance().I_V2(qrCode, img, activity);
        Button save = findViewById(R.id.mark_btn1);
        save.setText("保存二维码");
        save.setOnClickListener(v -> {
            Drawable d = img.getDrawable();
            // insertImage returns the new image's content URI as a string, or null when the insert
            // fails; both cases reach the check below.
            String saved = d instanceof BitmapDrawable ? MediaStore.Images.Media.insertImage(
                    activity.getContentResolver(), ((BitmapDrawable) d).getBitmap(), "wx_qr_code", null) : null;
            if (saved == null) {
                ToastUtils.showToast("保存失败");
                return;
            }
            dismiss();
            allView.callBack(saved, "savePicSuccess");
        });
    }
}
