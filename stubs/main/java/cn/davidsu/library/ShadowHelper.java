// Stands in for ShadowHelper's cn.davidsu.library.ShadowHelper (not served by any registry): gives a
// view a background that draws a rounded rectangle in the configured colour with a blurred, offset
// shadow around it. The rectangle is inset so the shadow stays inside the view's bounds.
package cn.davidsu.library;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowHelper {

    public static void setShadowBgForView(View view, ShadowConfig.Builder builder) {
        // Paint shadow layers on shapes are drawn by the software renderer.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(builder.build()));
    }

    private static class ShadowDrawable extends Drawable {
        private final ShadowConfig mConfig;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();

        ShadowDrawable(ShadowConfig config) {
            mConfig = config;
            mPaint.setColor(config.color);
            mPaint.setShadowLayer(ShadowConfig.SHADOW_BLUR, config.offsetX, config.offsetY, config.shadowColor);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            int blur = ShadowConfig.SHADOW_BLUR;
            mRect.set(bounds.left + blur - Math.min(mConfig.offsetX, 0),
                    bounds.top + blur - Math.min(mConfig.offsetY, 0),
                    bounds.right - blur - Math.max(mConfig.offsetX, 0),
                    bounds.bottom - blur - Math.max(mConfig.offsetY, 0));
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(mRect, mConfig.radius, mConfig.radius, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
