/*
 * A MarkDialog with its image view shown; showUrl stores the link, loads the poster through
 * GlideManager and opens the dialog, and the share button then sends that link as plain text
 * through the system chooser.
 */
package com.PrineTix.AboveStramer1.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import allbase.utils.GlideManager;

/**
 * Shows the invitation poster and shares the invitation link.
 */
public class SharDialog extends MarkDialog {
    /**
     * Read only when the share button is tapped, so showUrl must run first; before that the shared
     * text is null.
     */
    private String shareUrl;

    public SharDialog(Context context) {
        super(context, null, "邀请好友");
        img.setVisibility(View.VISIBLE);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the dialog's context is not an
        // Activity.
        button(1, "分享给好友", () -> getContext().startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareUrl), "分享")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    public void showUrl(String imgUrl, String shareUrl) {
        this.shareUrl = shareUrl;
        GlideManager.getInstance().I_V2(imgUrl, img, getContext());
        msg.setText(shareUrl);
        show();
    }
}
