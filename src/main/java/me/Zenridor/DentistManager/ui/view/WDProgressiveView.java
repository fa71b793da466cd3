/*
 * Circular progress indicator. It draws a full ring in the colour at 30% of its alpha, then a
 * clockwise arc from the top whose sweep is progress divided by max of a full turn. onMeasure
 * forces a square of the smaller side and insets the drawing rectangle by half the stroke so the
 * stroke is not clipped at the edges. Attributes are read once into two Paints; the setters update
 * those paints and redraw. setProgressWithAnimation relies on the public setProgress(float) being
 * reachable by property name.
 */
package me.Zenridor.DentistManager.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.Zenridor.DentistManager.R;

/**
 * A progress bar style view that allows to show progress with a circular arc
 */
public class WDProgressiveView extends View {

    /**
     * In pixels, since the attribute is read with getDimension; 4 is used when the attribute is
     * absent.
     */
    private float strokeWidth = 4f;

    // progress范围：，默认[0, 100]
    private float progress = 0;
    private int min = 0;
    private int max = 100;

    /**
     * Canvas angles start at three o'clock and grow clockwise, so -90 starts the arc at twelve
     * o'clock.
     */
    private int startAngle = -90;
    private int color = Color.DKGRAY;
    /**
     * Filled in by onMeasure, so nothing valid is drawn before the first measure pass.
     */
    private RectF bounds;
    private Paint backgroundPaint, progressPaint;

    public WDProgressiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        invalidate();
        // The stroke width also sets the inset of the bounds computed in onMeasure, so a layout
        // pass is needed as well as a redraw.
        requestLayout();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        backgroundPaint.setColor(adjustAlpha(color, 0.3f));
        progressPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        // Allocated here so onMeasure and onDraw can reuse one rectangle instead of creating one
        // per pass.
        bounds = new RectF();

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WDProgressiveView, 0, 0);
        try {
            strokeWidth = a.getDimension(R.styleable.WDProgressiveView_progressStrokeWidth, strokeWidth);
            progress = a.getFloat(R.styleable.WDProgressiveView_progressValue, progress);
            // A colour attribute read as int gives the packed ARGB value.
            color = a.getInt(R.styleable.WDProgressiveView_progressColor, color);
            min = a.getInt(R.styleable.WDProgressiveView_progressMin, min);
            max = a.getInt(R.styleable.WDProgressiveView_progressMax, max);
        } finally {
            a.recycle();
        }

        // The ring paint is the same colour at 0.3 of its alpha; setColor must keep both paints in
        // step.
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(adjustAlpha(color, 0.3f));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawOval(bounds, backgroundPaint);

        // For example, progress 25 with max 100 gives 360 * 25 / 100 = 90, a quarter arc from
        // twelve to three o'clock.
        float angle = 360 * progress / max;
        canvas.drawArc(bounds, startAngle, angle, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The smaller side keeps the circle inside both measured dimensions.
        int size = (height < width) ? height : width;
        setMeasuredDimension(size, size);

        // For example, size 100 with stroke 4 gives bounds from 2 to 98, so the 4-pixel stroke
        // centred on the oval stays inside 0 to 100.
        bounds.set(0f + strokeWidth / 2f, 0f + strokeWidth / 2f, size - strokeWidth / 2f, size - strokeWidth / 2f);
    }

    /**
     * Multiplies each colour channel by amount and caps it at 255; alpha is kept. For example, red
     * 200 with amount 1.2 becomes 240.
     */
    public int lightenColor(int color, float amount) {
        int red = (int) (Color.red(color) * amount);
        int green = (int) (Color.green(color) * amount);
        int blue = (int) (Color.blue(color) * amount);
        red = Math.min(255, red);
        green = Math.min(255, green);
        blue = Math.min(255, blue);
        int alpha = Color.alpha(color);
        return Color.argb(alpha, red, green, blue);
    }

    // amount must be 0-1
    public int adjustAlpha(int color, float amount) {
        // For example, alpha 255 with amount 0.3 gives Math.round(76.5) = 77.
        final int alpha = Math.round(Color.alpha(color) * amount);
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public void setProgressWithAnimation(float progress) {
        // With only one value, the animator starts from getProgress() and calls setProgress(float)
        // on each frame, found by the name "progress".
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, "progress", progress);
        animation.setDuration(1500);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }
}
