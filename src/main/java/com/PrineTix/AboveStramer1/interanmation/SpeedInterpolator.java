/*
 * Decelerating easing curve: sin(vπ/2) maps 0 to 0 and 1 to 1, and 0.5 to about 0.707.
 */
package com.PrineTix.AboveStramer1.interanmation;

import android.view.animation.Interpolator;

public class SpeedInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float v) {
        return (float) Math.sin(v/2 * Math.PI);
    }
}
