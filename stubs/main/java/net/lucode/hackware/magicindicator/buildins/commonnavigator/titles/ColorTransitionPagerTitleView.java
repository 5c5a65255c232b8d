// Stands in for MagicIndicator's ColorTransitionPagerTitleView (not served by any registry): a centred
// tab title whose text colour blends from the normal to the selected colour as its page comes in.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    private int mNormalColor = Color.GRAY;
    private int mSelectedColor = Color.BLACK;
    private float mFraction;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        applyColor();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        applyColor();
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        applyColor();
    }

    @Override
    public void onSelectionFraction(float fraction) {
        mFraction = fraction;
        applyColor();
    }

    private void applyColor() {
        setTextColor((Integer) mEvaluator.evaluate(mFraction, mNormalColor, mSelectedColor));
    }
}
