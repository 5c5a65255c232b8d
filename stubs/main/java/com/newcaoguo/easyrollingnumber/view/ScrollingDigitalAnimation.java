// Stands in for EasyRollingNumber's com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation (not
// served by any registry): a TextView that counts up from 0 to the number it is given, keeping the
// number's decimal places, over the set duration. Text that is not a number is shown as it is.
package com.newcaoguo.easyrollingnumber.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

public class ScrollingDigitalAnimation extends TextView {
    private long mDuration = 1000L;
    private ValueAnimator mAnimator;
    private Runnable mStart;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setNumberString(final String number) {
        removeCallbacks(mStart);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(number.trim());
        } catch (RuntimeException e) {
            setText(number);
            return;
        }
        final int scale = Math.max(target.scale(), 0);
        setText(BigDecimal.ZERO.setScale(scale).toPlainString());
        // Started from the message queue, so a setDuration right after this call still applies.
        mStart = new Runnable() {
            @Override
            public void run() {
                mAnimator = ValueAnimator.ofFloat(0f, 1f);
                mAnimator.setDuration(mDuration);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        BigDecimal value = target.multiply(BigDecimal.valueOf(animation.getAnimatedFraction()))
                                .setScale(scale, BigDecimal.ROUND_DOWN);
                        setText(value.toPlainString());
                    }
                });
                mAnimator.start();
            }
        };
        post(mStart);
    }
}
