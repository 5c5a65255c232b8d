package com.PrineTix.AboveStramer1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.net.AllView;

/**
 * A title, a message, an optional image or input and up to two buttons; a button closes the dialog
 * and hands its mark to the AllView.
 */
class MarkDialog extends Dialog {
    final TextView title;
    final TextView msg;
    final ImageView img;
    final EditText input;
    AllView allView;

    MarkDialog(Context context, AllView allView, String titleText) {
        super(context);
        this.allView = allView;
        setContentView(R.layout.dialog_mark);
        title = findViewById(R.id.mark_title);
        msg = findViewById(R.id.mark_msg);
        img = findViewById(R.id.mark_img);
        input = findViewById(R.id.mark_input);
        title.setText(titleText);
    }

    /** Button 1 or 2 with its text; a tap closes the dialog, then runs the action. */
    void button(int which, String text, Runnable action) {
        Button b = findViewById(which == 1 ? R.id.mark_btn1 : R.id.mark_btn2);
        b.setVisibility(View.VISIBLE);
        b.setText(text);
        b.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
    }

    /** A button that closes the dialog and sends mark with object to the AllView. */
    void markButton(int which, String text, String mark, Object object) {
        button(which, text, () -> allView.callBack(object, mark));
    }
}
