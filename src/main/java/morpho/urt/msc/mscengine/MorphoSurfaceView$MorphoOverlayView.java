/*
 * Draws transient overlays on a transparent SurfaceView that sits above the window: eye boxes with
 * optional labels, a darkened mask around a region, a green border, two guide rectangles, a target
 * band and two circles. Each drawing method locks the holder's canvas, clears it to transparent,
 * paints and posts it, so every call replaces what the previous one drew. Rectangles given in a
 * [-1000, 1000] camera space are mapped to canvas pixels using the engine camera's mirroring and
 * display orientation. refreshPoints copies the parent view's boxPoints into eyeBoxes and
 * drawPoints renders them, both under one lock, while the surface callbacks set a visibility flag
 * that drawPoints and drawBorder read.
 */
package morpho.urt.msc.mscengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class MorphoSurfaceView$MorphoOverlayView extends SurfaceView implements SurfaceHolder.Callback {
    public final MorphoSurfaceView surfaceView;
    private SurfaceHolder holder = null;
    private boolean visible = true;
    /**
     * Guards surfaceView.eyeBoxes between refreshPoints and drawPoints; it is separate from the
     * monitor taken by the synchronized draw methods.
     */
    private final Lock lock = new ReentrantLock();

    public int state = 0;
    public Bitmap bitmap = null;
    /**
     * Set once by drawMask from its first rect and reused afterwards, so later rect arguments have
     * no effect until this is reset to null.
     */
    public Rect bounds = null;

    public MorphoSurfaceView$MorphoOverlayView(MorphoSurfaceView view, Context context) {
        super(context);
        surfaceView = view;
        init();
    }

    public MorphoSurfaceView$MorphoOverlayView(MorphoSurfaceView view, Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = view;
        init();
    }

    // Maps a rectangle from the [-1000, 1000] camera space onto the canvas
    public Rect computeRect(Canvas canvas, Rect rect2000) {
        RectF srcRectF = new RectF();
        RectF dstRectF = new RectF();
        Rect dstRect = new Rect();

        srcRectF.set(rect2000);

        int cWidth = canvas.getWidth();
        int cHeight = canvas.getHeight();

        int angle = MorphoSurfaceView.getEngine(surfaceView).camera.displayOrientation;

        // The steps apply in order: mirror x, rotate about the origin, scale 2000 units to the
        // canvas size, then move the origin to the canvas center. Example: a 1000x2000 canvas, no
        // mirroring, angle 0, rect (-500,-500,500,500) scales to (-250,-500,250,500) and shifts to
        // (250,500,750,1500).
        Matrix matrix = new Matrix();
        float xFactor = MorphoSurfaceView.getEngine(surfaceView).camera.mirrored ? -1f : 1f;

        matrix.setScale(xFactor,1f);
        matrix.postRotate(angle);
        matrix.postScale(cWidth / 2000.0f, cHeight / 2000.0f);
        matrix.postTranslate(cWidth / 2f, cHeight / 2f);

        // mapRect returns the axis-aligned bounds of the transformed rectangle, so a 90-degree
        // rotation swaps its width and height; the int casts below truncate toward zero.
        matrix.mapRect(dstRectF, srcRectF);
        dstRect.set((int)dstRectF.left, (int)dstRectF.top, (int)dstRectF.right, (int)dstRectF.bottom);

        return dstRect;
    }

    public void init() {
        holder = getHolder();

        // A transparent format lets cleared pixels show what lies beneath, and z-order on top
        // keeps this surface above the window.
        if (holder != null) {
            holder.setFormat(PixelFormat.TRANSPARENT);
            this.setZOrderOnTop(true);
        }
    }

    public void drawPoints(int color) {
        try {
            // tryLock skips the whole frame instead of waiting while refreshPoints is rebuilding
            // eyeBoxes.
            if (lock.tryLock()) {
                Canvas canvas = null;
                try {
                if (visible) {
                    Rect mSurfaceBounds = holder.getSurfaceFrame();

                    // With two cameras the whole surface is locked; otherwise the surface frame is
                    // passed as the dirty region.
                    if (MorphoSurfaceView.getEngine(surfaceView).camera.getCameraCount() == 2) {
                        canvas = holder.lockCanvas();
                    } else {
                        canvas = holder.lockCanvas(mSurfaceBounds);
                    }

                    if (canvas == null) {
                        // Returning here still runs the finally block, which releases the lock.
                        return;
                    }

                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    Paint paint = new Paint();

                    if (surfaceView.eyeBoxes != null) {
                        if (surfaceView.eyeBoxes.size() > 0) {
                            for (int i = 0; i < surfaceView.eyeBoxes.size(); i++) {

                                MorphoSurfaceView$BoxPoints points = (MorphoSurfaceView$BoxPoints) surfaceView.eyeBoxes.get(i);
                                paint.setColor(color);
                                // Alpha grows with the box's count, e.g. MAXCpt 5 and Cpt 3 give
                                // 255/5*3 = 153 in integer arithmetic; a MAXCpt of 0 throws, which
                                // the outer catch prints after the finally has posted and
                                // unlocked.
                                paint.setAlpha(255 / points.MAXCpt() * points.Cpt());
                                paint.setStrokeWidth(5);
                                paint.setTextSize(40);
                                // draw the edges of the box
                                canvas.drawLines(points.Pts(), 0, 4, paint);
                                canvas.drawLines(points.Pts(), 2, 4, paint);
                                canvas.drawLines(points.Pts(), 4, 4, paint);

                                // close the box: last point back to the first
                                canvas.drawLine(points.Pts()[6], points.Pts()[7],
                                        points.Pts()[0], points.Pts()[1], paint);
                                if (MorphoSurfaceView.getEngine(surfaceView).apiMode == 1) {
                                    String text = "";
                                    // Position codes not listed leave the label empty.
                                    switch (points.Pos()) {
                                        case 20487:
                                            text += "L1";
                                            break;
                                        case 20488:
                                            text += "L2";
                                            break;
                                        case 20489:
                                            text += "L3";
                                            break;
                                        case 20490:
                                            text += "L4";
                                            break;
                                        case 20482:
                                            text += "R1";
                                            break;
                                        case 20483:
                                            text += "R2";
                                            break;
                                        case 20484:
                                            text += "R3";
                                            break;
                                        case 20485:
                                            text += "R4";
                                            break;
                                    }
                                    // The label sits at the midpoint of corners 0 and 1
                                    // horizontally and of corners 0 and 3 vertically.
                                    canvas.drawText(text, (int)((points.Pts()[0]+points.Pts()[2])/2f), (int)((points.Pts()[1]+points.Pts()[7])/2f), paint);
                                }
                            }
                        }
                    }
                }
                } finally {
                    try {
                        if (canvas != null) {
                            // Posting comes before the unlock, and the nested finally still
                            // releases the lock if posting throws.
                            holder.unlockCanvasAndPost(canvas);
                        }
                    } finally {
                        lock.unlock();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void drawMask(Rect rect) {
        Canvas canvas = holder.lockCanvas(null);

        if (canvas == null) {
            return;
        }

        Paint paint = new Paint();

        int cWidth = canvas.getWidth();
        int cHeight = canvas.getHeight();

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // In portrait the cleared canvas is posted with no mask.
        if (cWidth < cHeight) {
            holder.unlockCanvasAndPost(canvas);
            return;
        }

        if (bounds == null) {
            bounds = computeRect(canvas, rect);
        }

        // Translucent black; the four bands below darken everything outside bounds, and the +1
        // offsets start the right and bottom bands one pixel past bounds.right and bounds.bottom.
        paint.setColor(0x60000000);

        // Top
        canvas.drawRect(0, 0, cWidth, bounds.top, paint);

        // Left
        canvas.drawRect(0, bounds.top, bounds.left, bounds.bottom + 1, paint);

        // Right
        canvas.drawRect(bounds.right + 1, bounds.top, cWidth, bounds.bottom + 1, paint);

        // Bottom
        canvas.drawRect(0, bounds.bottom + 1, cWidth, cHeight, paint);

        holder.unlockCanvasAndPost(canvas);
    }

    public void refreshPoints() {
        if (lock.tryLock()) {
            // Clearing and refilling happen under the lock, so drawPoints never iterates a
            // half-built list.
            if (surfaceView.eyeBoxes != null) {
                surfaceView.eyeBoxes.clear();
            }

            try {
                // Each entry is rebuilt from the source box's Pts and Pos; the lock is released on
                // both the normal and the exception path, and when tryLock fails nothing is copied
                // on this call.
                for (int i = 0; i < surfaceView.boxPoints.size(); i++) {
                    surfaceView.eyeBoxes.add(new MorphoSurfaceView$BoxPoints(surfaceView,
                            ((MorphoSurfaceView$BoxPoints) surfaceView.boxPoints.get(i)).Pts(),
                            ((MorphoSurfaceView$BoxPoints) surfaceView.boxPoints.get(i)).Pos()));
                }
                lock.unlock();

            } catch (Exception e) {
                lock.unlock();
            }
        }
    }

    public synchronized void drawBorder(Rect rect) {
        // Nothing is drawn when there is no engine, the camera is closed or the surface is not
        // visible.
        if (MorphoSurfaceView.getEngine(surfaceView) == null) {
            return;
        }
        if (!MorphoSurfaceView.getEngine(surfaceView).camera.isCameraOpen()) return;
        if (!visible) return;

        try {
            RectF dstRectF = new RectF();
            RectF srcRectF = new RectF();
            srcRectF.set(rect);
            Canvas canvas = holder.lockCanvas(null);
            int cWidth = canvas.getWidth();
            int cHeight = canvas.getHeight();

            int angle = MorphoSurfaceView.getEngine(surfaceView).camera.displayOrientation;

            // Same camera-space transform as computeRect, but the float rectangle is kept instead
            // of being truncated to ints.
            Matrix matrix = new Matrix();
            float xFactor = MorphoSurfaceView.getEngine(surfaceView).camera.mirrored ? -1f : 1f;

            matrix.setScale(xFactor, 1f);
            matrix.postRotate(angle);
            matrix.postScale(cWidth / 2000f, cHeight / 2000f);
            matrix.postTranslate(cWidth / 2f, cHeight / 2f);

            matrix.mapRect(dstRectF, srcRectF);

            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            try {
                Paint paint = new Paint();
                paint.setColor(Color.GREEN);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(dstRectF, paint);
            } catch (Exception e) {
            }
            // Any exception from locking, transforming or posting is swallowed by the outer catch.
            holder.unlockCanvasAndPost(canvas);
        } catch (Exception ignore) {
        }
    }

    public synchronized void drawCircles() {
        Canvas canvas = holder.lockCanvas(null);

        if (canvas == null) {
            return;
        }

        Paint paint = new Paint();

        int cWidth = canvas.getWidth();
        int cHeight = canvas.getHeight();

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(15F);

        // Drawn at fixed pixel positions whatever the canvas size.
        canvas.drawCircle(358f, 351f, 100f, paint);
        canvas.drawCircle(891f, 351f, 100f, paint);

        holder.unlockCanvasAndPost(canvas);
    }

    public synchronized void drawGuides() {
        Canvas canvas = holder.lockCanvas(null);

        if (canvas == null) {
            return;
        }

        Paint paint = new Paint();

        int cWidth = canvas.getWidth();
        int cHeight = canvas.getHeight();

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Guides are drawn only in landscape; otherwise the cleared canvas is posted.
        if (cWidth > cHeight) {
            // The inner rectangle is inset by width/6.2 and height/12.8, the outer one by
            // width/4.5 and height/5.3; on 1920x1080 these are about (309.7, 84.4) and (426.7,
            // 203.8) from each edge.
            RectF innerRectF = new RectF(cWidth / 6.2f, cHeight / 12.8f, cWidth - (cWidth / 6.2f), cHeight - (cHeight / 12.8f));
            RectF outerRectF = new RectF(cWidth / 4.5f, cHeight / 5.3f, cWidth - (cWidth / 4.5f), cHeight - (cHeight / 5.3f));

            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(5);
            paint.setTextSize(40);

            canvas.drawLine(innerRectF.left, innerRectF.top, innerRectF.right, innerRectF.top, paint);
            canvas.drawLine(innerRectF.left, innerRectF.bottom, innerRectF.right, innerRectF.bottom, paint);
            canvas.drawLine(innerRectF.left, innerRectF.top, innerRectF.left, innerRectF.bottom, paint);
            canvas.drawLine(innerRectF.right, innerRectF.top, innerRectF.right, innerRectF.bottom, paint);

            canvas.drawLine(outerRectF.left, outerRectF.top, outerRectF.right, outerRectF.top, paint);
            canvas.drawLine(outerRectF.left, outerRectF.bottom, outerRectF.right, outerRectF.bottom, paint);
            canvas.drawLine(outerRectF.left, outerRectF.top, outerRectF.left, outerRectF.bottom, paint);
            canvas.drawLine(outerRectF.right, outerRectF.top, outerRectF.right, outerRectF.bottom, paint);

            holder.unlockCanvasAndPost(canvas);
        } else {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public synchronized void drawTargetFrame() {
        Canvas canvas = holder.lockCanvas(null);

        if (canvas == null) {
            return;
        }

        Paint paint = new Paint();

        int cWidth = canvas.getWidth();
        int cHeight = canvas.getHeight();

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // A band inset by width/20 on each side and centered at 2/3 of the height with half-height
        // height/6. Example: 1080x1920 gives left 54, top 960, right 1026, bottom 1600.
        Rect targetRect = new Rect(cWidth / 20, 2 * cHeight / 3 - cHeight / 6, cWidth - cWidth / 20,
                2 * cHeight / 3 + cHeight / 6);

        paint.setColor(0x60000000);

        // Top
        canvas.drawRect(0, 0, cWidth, targetRect.top, paint);

        // Left
        canvas.drawRect(0, targetRect.top, targetRect.left, targetRect.bottom + 1, paint);

        // Right
        canvas.drawRect(targetRect.right + 1, targetRect.top, cWidth, targetRect.bottom + 1, paint);

        // Bottom
        canvas.drawRect(0, targetRect.bottom + 1, cWidth, cHeight, paint);

        // A 2-pixel black outline is drawn over the band's edges.
        paint.setColor(Color.BLACK);
        // Top
        canvas.drawRect(targetRect.left, targetRect.top, targetRect.right + 1, targetRect.top + 2, paint);
        // Left
        canvas.drawRect(targetRect.left, targetRect.top + 2, targetRect.left + 2, targetRect.bottom - 1, paint);
        // Right
        canvas.drawRect(targetRect.right - 1, targetRect.top, targetRect.right + 1, targetRect.bottom - 1, paint);
        // Bottom
        canvas.drawRect(targetRect.left, targetRect.bottom - 1, targetRect.right + 1, targetRect.bottom + 1, paint);

        // Middle row of the band, e.g. 960 + 640/2 = 1280 in the example above; the red line spans
        // y-1 to y+2.
        int y = targetRect.top + (int) (targetRect.height() / 2);

        paint.setColor(Color.RED);
        // Middle
        canvas.drawRect(targetRect.left + 2, y - 1, targetRect.right - 1, y + 2, paint);

        holder.unlockCanvasAndPost(canvas);
    }

    public void clearSurface() {
        Canvas canvas = null;

        // Any failure in locking, clearing or posting is swallowed, including posting a null
        // canvas.
        try {
            canvas = holder.lockCanvas();
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } catch (Exception e) {
        } finally {
            try {
                holder.unlockCanvasAndPost(canvas);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder != null) {
            // visible gates drawPoints and drawBorder; it is cleared when the surface is
            // destroyed.
            visible = true;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        visible = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        visible = false;
    }
}
