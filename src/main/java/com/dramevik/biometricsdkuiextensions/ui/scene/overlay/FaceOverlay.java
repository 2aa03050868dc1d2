/*
 * Draws a tinted background, erases a transparent oval hole in it, and traces a ring with a
 * progress arc just outside the hole. Callers set the hole with setFaceHoleOval, resize it with
 * setFeedbackScale and fill the arc with setProgress, and each of these schedules a redraw. The
 * drawn hole is a copy of the requested oval, scaled about its centre by the current feedback
 * scale, and the ring rectangle is derived from that copy. applySettings supplies the colours, and
 * reset returns to zero progress and an empty oval.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

/**
 * Custom view that draws a colored background around an oval hole, with a progress ring
 * around the hole.
 */
public final class FaceOverlay extends View {

    private static final float DEFAULT_PROGRESS_STATUS = 0.0f;
    public static final Companion Companion = new Companion();
    private static final RectF DEFAULT_OVAL_RECTF = new RectF(0.0f, 0.0f, 0.0f, 0.0f);

    private final Paint holePaint;
    private final float faceProgressStrokeWidth = 20.0f;
    /**
     * Half the stroke width is 10, and a stroke is centred on its path, so the ring's inner edge
     * meets the edge of the hole.
     */
    private final float faceProgressMarginFromFaceHole = faceProgressStrokeWidth / 2;
    /**
     * Opaque white until applySettings replaces it.
     */
    private int backGroundColor = 0xffffffff;

    private final Paint faceProgressOvalPaint;
    private final Paint faceProgressArcPaint;
    private RectF faceProgress;
    private float progress;

    /**
     * The unscaled oval as requested; each scale change starts again from it.
     */
    private RectF faceHoleOval;
    /**
     * The scaled oval that onDraw actually erases.
     */
    private RectF faceHoleOvalCopy;

    private FeedbackScale feedbackScale;

    public FaceOverlay(Context context) {
        this(context, null);
    }

    public FaceOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(0, 0, 0, 0));
        // CLEAR erases the pixels under the oval, so the paint's colour has no visible effect.
        Xfermode xfermode = (Xfermode) (new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setXfermode(xfermode);
        this.holePaint = paint;
        paint = new Paint();
        paint.setStrokeWidth(this.faceProgressStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        xfermode = (Xfermode) (new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint.setXfermode(xfermode);
        this.faceProgressOvalPaint = paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.faceProgressStrokeWidth);
        this.faceProgressArcPaint = paint;
        // All three rectangles start as the same empty instance. This class replaces these
        // references and never mutates the rectangles.
        RectF defaultRect = DEFAULT_OVAL_RECTF;
        this.faceProgress = defaultRect;
        this.faceHoleOval = defaultRect;
        this.faceHoleOvalCopy = defaultRect;
        this.progress = DEFAULT_PROGRESS_STATUS;
        this.feedbackScale = FeedbackScale.OK;
        // Drawing into its own layer lets the CLEAR hole erase only this view's background, so
        // content behind the view shows through.
        this.setLayerType(View.LAYER_TYPE_HARDWARE, (Paint) (null));
    }

    /**
     * Scales about the centre. For example, (100,100,300,400) at scale 1.2 has centre (200,250)
     * and size 240 by 360, which gives (80,70,320,430).
     */
    private RectF scaleRectF(RectF rect, float scale) {
        float centerX = (rect.left + rect.right) / (float) 2;
        float centerY = (rect.top + rect.bottom) / (float) 2;
        float width = (rect.right - rect.left) * scale;
        float height = (rect.bottom - rect.top) * scale;
        return new RectF(centerX - width / (float) 2, centerY - height / (float) 2, centerX + width / (float) 2, centerY + height / (float) 2);
    }

    /**
     * Keeps the ring in step with the drawn hole by growing it 10 on every side.
     */
    private void setFaceHoleOvalCopy(RectF value) {
        this.faceHoleOvalCopy = value;
        float margin = (float) this.faceProgressMarginFromFaceHole;
        this.faceProgress = new RectF(value.left - margin, value.top - margin, value.right + margin, value.bottom + margin);
    }

    public final void applySettings(FaceOverlaySettings settings) {
        int backgroundColor = settings.getBackgroundColor();
        // Only the RGB bytes of the colour are kept. Its alpha comes from backgroundAlpha times
        // 255, truncated, so 0.5 gives 127.
        int red = backgroundColor >> 16 & 255;
        int green = backgroundColor >> 8 & 255;
        int blue = backgroundColor & 255;
        this.backGroundColor = Color.argb((int) (settings.getBackgroundAlpha() * (float) 255), red, green, blue);
        Paint progressPaint = this.faceProgressOvalPaint;
        ProgressBarSettings backgroundSettings = settings.getProgressBar();
        // The full ring uses the progress background colour, and the arc drawn over it uses the
        // fill colour.
        progressPaint.setColor(backgroundSettings.getProgressBackground());
        progressPaint = this.faceProgressArcPaint;
        ProgressBarSettings fillSettings = settings.getProgressBar();
        progressPaint.setColor(fillSettings.getProgressFill());
    }

    public final RectF getFaceHoleOval() {
        return this.faceHoleOval;
    }

    public final FeedbackScale getFeedbackScale() {
        return this.feedbackScale;
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The order matters: background, then the hole erased from it, then the ring, then the arc
        // on top.
        canvas.drawColor(this.backGroundColor);
        canvas.drawOval(this.faceHoleOvalCopy, this.holePaint);
        canvas.drawOval(this.faceProgress, this.faceProgressOvalPaint);
        // The arc starts at 0 degrees, which is three o'clock, and sweeps clockwise 360 times
        // progress, so 0.25 gives a quarter ring.
        canvas.drawArc(this.faceProgress, DEFAULT_PROGRESS_STATUS, (float) 360 * this.progress, false, this.faceProgressArcPaint);
        super.onDraw(canvas);
    }

    public final void reset() {
        this.setProgress(DEFAULT_PROGRESS_STATUS);
        RectF defaultRect = DEFAULT_OVAL_RECTF;
        this.faceProgress = defaultRect;
        // This recomputes faceProgress from the empty oval, giving a 20 by 20 ring rectangle
        // centred on the origin.
        this.setFaceHoleOval(defaultRect);
    }

    public final void setFaceHoleOval(RectF value) {
        this.faceHoleOval = value;
        // Scales from the value just stored, so a later scale change never compounds an earlier
        // one.
        this.setFaceHoleOvalCopy(this.scaleRectF(value, this.feedbackScale.getValue()));
        this.invalidate();
    }

    public final void setFeedbackScale(FeedbackScale value) {
        // Skips work when the scale is unchanged. Because scaling starts from the stored oval,
        // going from CLOSER back to OK restores that oval exactly.
        if (this.feedbackScale != value) {
            this.feedbackScale = value;
            this.setFaceHoleOvalCopy(this.scaleRectF(this.faceHoleOval, value.getValue()));
            this.invalidate();
        }
    }

    public final void setProgress(float progress) {
        // No clamping: the value goes straight to drawArc, and 1 draws the full ring.
        this.progress = progress;
        this.invalidate();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
