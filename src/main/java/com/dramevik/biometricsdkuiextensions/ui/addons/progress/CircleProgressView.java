/*
 * Draws a progress ring as a stroked arc. Constructors set the paint to an outline with flat ends
 * and read styled attributes. onMeasure and onSizeChanged keep the view square and recompute the
 * drawing rectangle. onDraw sweeps an arc in proportion to progress over maxProgress. setProgress
 * stores the runtime value and invalidates, so the next draw shows it; in the layout editor the
 * attribute progress is drawn instead.
 */
package com.dramevik.biometricsdkuiextensions.ui.addons.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dramevik.biometricsdkuiextensions.R;

public final class CircleProgressView extends View {

    private static final Paint.Style DEFAULT_PAINT_STYLE = Paint.Style.STROKE;
    private static final Paint.Cap DEFAULT_PAINT_CAP = Paint.Cap.BUTT;
    private static final int CIRCLE_DEGREES = 360;
    public static final Companion Companion = new Companion();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the arc edges.
     */
    private final Paint paint = new Paint(1);
    private RectF bounds = new RectF();
    /**
     * Runtime progress set by setProgress; it starts at 0, so no arc shows until it is called.
     */
    private float actualProgress;
    /**
     * Progress from the cpv_progress attribute; onDraw reads it only in edit mode previews.
     */
    private float currentProgress;
    private float maxProgress;
    private float initialStartAngle;
    private float startAngle;
    private float thickness;
    private int size;
    private int color;
    private long animSwoopDuration;
    private long animSyncDuration;
    public CircleProgressView(Context context) {
        super(context);
        paint.setStyle(DEFAULT_PAINT_STYLE);
        paint.setStrokeCap(DEFAULT_PAINT_CAP);
        loadAttrs(null, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(DEFAULT_PAINT_STYLE);
        paint.setStrokeCap(DEFAULT_PAINT_CAP);
        loadAttrs(attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(DEFAULT_PAINT_STYLE);
        paint.setStrokeCap(DEFAULT_PAINT_CAP);
        loadAttrs(attrs, defStyleAttr);
    }

    private void loadAttrs(AttributeSet attrs, int defStyleAttr) {
        // Each read falls back to a resource default when the attribute is absent; the array is
        // recycled only after the last read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView, defStyleAttr, 0);
        currentProgress = typedArray.getFloat(R.styleable.CircleProgressView_cpv_progress,
                (float) getResources().getInteger(R.integer.cpv_default_progress));
        maxProgress = typedArray.getFloat(R.styleable.CircleProgressView_cpv_maxProgress,
                (float) getResources().getInteger(R.integer.cpv_default_max_progress));
        thickness = (float) typedArray.getDimensionPixelSize(R.styleable.CircleProgressView_cpv_thickness,
                getResources().getDimensionPixelSize(R.dimen.cpv_default_thickness));
        initialStartAngle = typedArray.getFloat(R.styleable.CircleProgressView_cpv_startAngle,
                (float) getResources().getInteger(R.integer.cpv_default_start_angle));
        color = typedArray.getColor(R.styleable.CircleProgressView_cpv_color, getResources().getColor(R.color.cpv_default_color));
        animSwoopDuration = (long) typedArray.getInteger(R.styleable.CircleProgressView_cpv_animSwoopDuration, getResources().getInteger(R.integer.cpv_default_anim_swoop_duration));
        animSyncDuration = (long) typedArray.getInteger(R.styleable.CircleProgressView_cpv_animSyncDuration, getResources().getInteger(R.integer.cpv_default_anim_sync_duration));
        // The drawing angle starts from the attribute angle.
        startAngle = initialStartAngle;
        updatePaint();
        typedArray.recycle();
    }

    private void updateBounds() {
        // Insets the arc rectangle by padding plus stroke thickness; with size 200, padding 10 and
        // thickness 8, the rectangle runs from 18 to 182 on both axes.
        bounds.set((float) getPaddingLeft() + thickness,
                (float) getPaddingTop() + thickness,
                (float) size - (float) getPaddingLeft() - thickness,
                (float) size - (float) getPaddingTop() - thickness);
    }

    private void updatePaint() {
        paint.setColor(color);
        paint.setStrokeWidth(thickness);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float easedProgress;
        if (isInEditMode()) {
            // Sweep in degrees: progress 25 of a max of 100 gives 25/100*360 = 90 degrees.
            easedProgress = currentProgress / maxProgress * CIRCLE_DEGREES;
        } else {
            easedProgress = actualProgress / maxProgress * CIRCLE_DEGREES;
        }

        if (canvas != null) {
            // useCenter false draws only the arc outline, not a pie wedge.
            canvas.drawArc(bounds, startAngle, easedProgress, false, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        // Keeps the smaller content side; a measured size of 300x200 with padding 10 on every side
        // gives content 280x180, so w is 180 and the view is set to 200x200.
        int w = findLowerValue(getMeasuredWidth() - (pl + pr), getMeasuredHeight() - (getPaddingTop() + getPaddingBottom()));
        size = w;
        setMeasuredDimension(w + (pl + pr), w + (getPaddingTop() + getPaddingBottom()));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Here size is the smaller full dimension, padding included, and it replaces the onMeasure
        // value before the bounds are recomputed.
        size = findLowerValue(w, h);
        updateBounds();
    }

    private int findLowerValue(int first, int second) {
        // Returns second when the two are equal, the same result as Math.min.
        return first >= second ? second : first;
    }


    public final void setProgress(float progress) {
        // Not clamped: a value at or above maxProgress gives a sweep of 360 or more, which drawArc
        // renders as a full circle.
        actualProgress = progress;
        invalidate();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
