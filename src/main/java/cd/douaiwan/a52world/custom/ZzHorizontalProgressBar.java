/*
 * The view is drawn only in onDraw, from two fields. setMax and setProgress store a value and call
 * invalidate, so the next frame draws with it. Padding is left outside both the track and the
 * fill.
 */
package cd.douaiwan.a52world.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.PrineTix.AboveStramer1.R;

/**
 * Horizontal progress bar: a rounded track filled from the left by progress / max.
 */
public class ZzHorizontalProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress = 0;

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the inner height gives fully rounded ends.
        float radius = height / 2;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        // Colours are read from resources on every draw.
        paint.setColor(getResources().getColor(R.color.progress_bg));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // A max of 0 or less, or a progress of 0 or less, draws only the track, which also avoids
        // dividing by zero.
        if (max > 0 && progress > 0) {
            // Progress above max is clamped. With max 100, progress 40 and an inner width of
            // 200px, the fill ends 80px past the left padding; progress 150 fills all 200px.
            float ratio = Math.min(1f, (float) progress / max);
            // Only the right edge moves, so the fill keeps the track's left, top and bottom edges
            // and its rounding.
            rect.right = getPaddingLeft() + width * ratio;
            paint.setColor(getResources().getColor(R.color.progress_fg));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
