/*
 * A SurfaceView, hidden from construction, that paints an ARGB pixel array over its whole surface,
 * scaled to fit, centred horizontally and optionally mirrored. drawPixels locks the surface frame,
 * clears it, draws, and posts the canvas in finally; when no canvas is available it draws nothing.
 */
package morpho.urt.msc.mscengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class MorphoSurfaceView$MorphoImageView extends SurfaceView {
    private SurfaceHolder holder = null;
    private final Lock lock = new ReentrantLock();
    public final MorphoSurfaceView morphoSurfaceView;

    public MorphoSurfaceView$MorphoImageView(MorphoSurfaceView view, Context context) {
        super(context);
        morphoSurfaceView = view;
        init();
    }

    public MorphoSurfaceView$MorphoImageView(MorphoSurfaceView view, Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        morphoSurfaceView = view;
        init();
    }

    public void init() {
        this.setVisibility(INVISIBLE);
        holder = this.getHolder();
    }

    public Paint p = null;

    public void drawPixels(int[] imageInPixels, int width, int height, boolean mirrored) {
        if(p == null) {
            p = new Paint(Paint.FILTER_BITMAP_FLAG);
            p.setColor(0xFF40D0FF);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(1);
        }
        Canvas canvas = null;

        try {
            Rect rect = holder.getSurfaceFrame();
            canvas = holder.lockCanvas(rect);
            if (canvas == null) {
                return;
            }

            float scale, translation;
            float ratio = (float) width / (float) height;

            // Fits by width when the image is relatively wider than the canvas, else by height;
            // e.g. 640x480 on a 1000x1000 canvas gives scale 1.5625 and no offset.
            if ((float) canvas.getHeight() * ratio > canvas.getWidth()) {
                scale = 1.0f * canvas.getWidth() / width * 1.0f;
                translation = 0.0f;
            } else {
                scale = 1.0f * canvas.getHeight() / height * 1.0f;
                // Divided by scale because translate runs after scale, in image pixels; e.g.
                // 480x640 on 1000x1000 gives scale 1.5625 and offset 80.
                translation = (canvas.getWidth() - ((float) canvas.getHeight() * ratio)) / 2.0f / scale;
            }

            if(mirrored) {
                canvas.scale(-scale, scale);
                // The negative x scale flips the image left of the origin; shifting by width plus
                // the offset brings it back, so x=0 lands at the image's right edge.
                canvas.translate(-(width + translation), 0);
            } else {
                canvas.scale(scale, scale);
                canvas.translate(translation, 0);
            }

            System.gc();
            // Clears to transparent so the previous frame does not show through; drawBitmap uses
            // width as the row stride, so the array needs width*height entries.
            canvas.drawColor(0x0, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(imageInPixels, 0, width, 0, 0, width, height, true, p);
        } catch (Exception e) {
        } finally {
            if(canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
