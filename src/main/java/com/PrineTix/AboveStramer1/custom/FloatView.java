/*
 * Draws a colored floating frame that holds one centered white label. A tap posts a new
 * FloatLayoutBean on the default EventBus for any subscriber to handle, and setlevelTxt replaces
 * the label's text.
 */
package com.PrineTix.AboveStramer1.custom;

import allbase.base.eventbus.EventBus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.game_four.bean.FloatLayoutBean;

/**
 * Floating button over the game; shows the player's level and posts a FloatLayoutBean when tapped.
 */
public class FloatView extends FrameLayout {
    private final TextView levelTxt;

    public FloatView(Context context) {
        this(context, null);
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.float_bg);
        levelTxt = new TextView(context);
        levelTxt.setTextColor(getResources().getColor(R.color.white));
        levelTxt.setGravity(Gravity.CENTER);
        // Shows the float_text string until setlevelTxt supplies the level.
        levelTxt.setText(R.string.float_text);
        addView(levelTxt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Each tap posts a fresh FloatLayoutBean; the view itself keeps no record of taps.
        setOnClickListener(v -> EventBus.getDefault().post(new FloatLayoutBean()));
    }

    public void setlevelTxt(String level) {
        levelTxt.setText(level);
    }
}
