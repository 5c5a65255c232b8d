// Stands in for SmartSwipe's com.billy.android.swipe.consumer.DrawerConsumer (not served by any
// registry): a drawer that slides its side view in from the left edge of the wrapped content on
// open(...) and out on close(...). The area beside the open drawer is dimmed with the scrim colour and
// the drawer's edge casts a shadow in the shadow colour (0 = none). Opening by a swipe gesture is not
// provided, so lockHorizontal(), unlockAllDirections() and setDisableSwipeOnSettling(...) have no
// gesture to lock or unlock.
package com.billy.android.swipe.consumer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

public class DrawerConsumer {
    private static final long DURATION = 250L;

    private ViewGroup mHost;
    private View mDrawerView;
    private Layer mLayer;
    private int mScrimColor = 0x80000000;
    private int mShadowColor = 0x80000000;
    private float mProgress;
    private ValueAnimator mAnimator;

    public void attachTo(ViewGroup host) {
        mHost = host;
        mLayer = new Layer(host.getContext());
        host.addView(mLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLayer.setVisibility(View.GONE);
        if (mDrawerView != null) {
            addDrawer();
        }
    }

    /**
     * In SmartSwipe this one view serves as both the left and the right drawer; this stub only
     * ever slides it in from the left edge.
     */
    public DrawerConsumer setHorizontalDrawerView(View drawerView) {
        if (mDrawerView != null && mDrawerView.getParent() == mHost && mHost != null) {
            mHost.removeView(mDrawerView);
        }
        mDrawerView = drawerView;
        if (mHost != null) {
            addDrawer();
        }
        return this;
    }

    private void addDrawer() {
        ViewGroup.LayoutParams params = mDrawerView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mHost.addView(mDrawerView, params);
        mDrawerView.setVisibility(View.GONE);
        mDrawerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                applyProgress();
            }
        });
    }

    public DrawerConsumer setScrimColor(int scrimColor) {
        mScrimColor = scrimColor;
        return this;
    }

    public DrawerConsumer setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        return this;
    }

    public DrawerConsumer unlockAllDirections() {
        return this;
    }

    /**
     * In SmartSwipe this stops left and right swipes from opening or closing the drawer, while
     * open and close calls still work; here it changes nothing.
     */
    public DrawerConsumer lockHorizontal() {
        return this;
    }

    public DrawerConsumer setDisableSwipeOnSettling(boolean disableSwipeOnSettling) {
        return this;
    }

    /** Opens the drawer to the given fraction of its width (1 = fully open). */
    public void open(boolean smooth, float progress) {
        moveTo(Math.max(0f, Math.min(1f, progress)), smooth);
    }

    public void close(boolean smooth) {
        moveTo(0f, smooth);
    }

    private void moveTo(float progress, boolean smooth) {
        if (mDrawerView == null) {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!smooth) {
            mProgress = progress;
            applyProgress();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, progress);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                applyProgress();
            }
        });
        mDrawerView.setVisibility(View.VISIBLE);
        mAnimator.start();
    }

    private void applyProgress() {
        if (mDrawerView == null) {
            return;
        }
        int visibility = mProgress > 0f ? View.VISIBLE : View.GONE;
        mDrawerView.setVisibility(visibility);
        mDrawerView.setTranslationX(-mDrawerView.getWidth() * (1f - mProgress));
        if (mLayer != null) {
            mLayer.setVisibility(visibility);
            mLayer.invalidate();
        }
    }

    /** Draws the scrim beside the open drawer and the shadow along its edge. */
    private class Layer extends View {
        private final Paint mPaint = new Paint();
        private final float mShadowWidth;

        Layer(Context context) {
            super(context);
            mShadowWidth = 8 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mDrawerView == null) {
                return;
            }
            float edge = mDrawerView.getRight() + mDrawerView.getTranslationX();
            if (Color.alpha(mScrimColor) > 0) {
                mPaint.setShader(null);
                mPaint.setColor(mScrimColor);
                mPaint.setAlpha((int) (Color.alpha(mScrimColor) * mProgress));
                canvas.drawRect(edge, 0, getWidth(), getHeight(), mPaint);
            }
            if (Color.alpha(mShadowColor) > 0) {
                mPaint.setColor(Color.BLACK);
                mPaint.setShader(new LinearGradient(edge, 0, edge + mShadowWidth, 0,
                        mShadowColor, mShadowColor & 0x00FFFFFF, Shader.TileMode.CLAMP));
                canvas.drawRect(edge, 0, edge + mShadowWidth, getHeight(), mPaint);
            }
        }
    }
}
