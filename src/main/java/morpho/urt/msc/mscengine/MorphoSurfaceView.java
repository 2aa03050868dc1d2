/*
 * Hosts the camera preview surfaces, an image view and an overlay for one engine at a time, as a
 * RelativeLayout. Every view built joins a static list; acquire binds an engine to the first free
 * view of a matching camera type and releaseEngine frees it again. resetViews chooses which
 * children are shown by camera count, computeSize fits the preview's aspect ratio into the
 * available space for onMeasure and the preview, and addEyeBox and addFocusBox map engine
 * rectangles into view pixels as BoxPoints for the overlay. onDestroy leaves the list and releases
 * the SurfaceView preview's camera.
 */
package morpho.urt.msc.mscengine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MorphoSurfaceView extends android.widget.RelativeLayout {
    /**
     * Every constructor adds its view here; acquire searches it and onDestroy removes the view
     * again.
     */
    private static ArrayList<MorphoSurfaceView> instances;
    private boolean overlayEyes, showEyeLabel;
    private int overlayColor, rectWidth, rectStrokeWidth, eyeLabelSize;
    private MSCEngine engine;
    public final int zeroState = 0;

    /**
     * cameraType comes from the camera attribute: 0 any, 1 front, 2 rear. ratioMode 1 fits the
     * preview ratio, 0 uses the whole space.
     */
    public int rotation = 0, cameraType = 0, ratioMode = 1;
    public MorphoSurfaceView$MorphoCameraPreview cameraPreview;
    public MorphoSurfaceView$MorphoCamera2Preview textureView;
    public MorphoSurfaceView$MorphoOverlayView overlayView;
    public MorphoSurfaceView$MorphoImageView imageView;
    public List<MorphoSurfaceView$BoxPoints> eyeBoxes;
    /**
     * Corner sets built by addEyeBox and addFocusBox; clearBoxes and clearBoxPoints empty it after
     * refreshing the overlay.
     */
    public List <MorphoSurfaceView$BoxPoints> boxPoints;

    public MorphoSurfaceView(Context context) {
        super(context);
        engine = null;
        overlayEyes = true;
        showEyeLabel = true;
        eyeLabelSize = 20;
        overlayColor = Color.RED;
        rectWidth = 200;
        rectStrokeWidth = 5;
        cameraPreview = null;
        textureView = null;
        overlayView = null;
        imageView = null;
        eyeBoxes = null;
        boxPoints = null;
        createPreviews();
        register(this);
    }

    public MorphoSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        engine = null;
        cameraPreview = null;
        overlayView = null;
        imageView = null;
        eyeBoxes = null;
        boxPoints = null;
        try {
            setOverlayEyes(true);
            setShowEyeLabel(true);
            setEyeLabelSize(20);
            setOverlayColor(Color.RED);
            setRectWidth(200);
            setRectStrokeWidth(5);
            // Attributes are read with no namespace; an unrecognised camera value keeps cameraType
            // at 0, and any exception here keeps the defaults already set.
            final String camera = attributeSet.getAttributeValue(null, "camera");
            if(null == camera) {
                cameraType = 0;
            } else if (0 == camera.compareToIgnoreCase("front")) {
                cameraType = 1;
            } else if (0 == camera.compareToIgnoreCase("rear")) {
                cameraType = 2;
            }
            final String ratio = attributeSet.getAttributeValue(null, "usesratio");
            // Only "no", in any case, turns ratio fitting off.
            if(null == ratio || 0 != ratio.compareToIgnoreCase("no")) {
                ratioMode = 1;
            } else {
                ratioMode = 0;
            }
        } catch (Exception e) {
        }
        register(this);
        createPreviews();
    }

    /**
     * Returns null unless an engine has an open camera. Display rotation and orientation are
     * refreshed first because the ratio inversion depends on orientation.
     */
    private MorphoSurfaceView$Size computeSize(int widthSize, int heightSize) {
        if(null != engine && engine.camera.isCameraOpen()) {
            engine.camera.updateDisplayRotation();
            engine.camera.applyDisplayOrientation();
            int width = widthSize;
            int height = heightSize;
            if(1 == ratioMode) {
                // Preview ratio over zoom ratio, inverted at 90 or 270; e.g. 1280x720 at zoom 1
                // and orientation 90 gives 0.5625, and in 1080x2000 the scaled width 1125 exceeds
                // 1080, so height becomes 1920.
                float ratio = (((float) engine.camera.previewWidth / (float) engine.camera.previewHeight) / engine.camera.getZoomRatio());
                if((90 == engine.camera.orientation) || (270 == engine.camera.orientation)) {
                    ratio = 1 / ratio;
                }
                int scaledWidth = (int) (height * ratio);
                if(scaledWidth > width) {
                    height = (int) (width / ratio);
                } else {
                    width = scaledWidth;
                }
            }
            MorphoSurfaceView$Size size = new MorphoSurfaceView$Size(this, width, height);
            return size;
        }
        return null;
    }

    private void register(MorphoSurfaceView morphoSurfaceView) {
        if(instances == null) {
            instances = new ArrayList<MorphoSurfaceView>();
        }
        instances.add(morphoSurfaceView);
    }

    private void unregister(MorphoSurfaceView morphoSurfaceView) {
        if(instances != null) {
            try {
                instances.remove(morphoSurfaceView);
            } catch (Exception e) {
            }
        }
    }

    /**
     * If one constructor throws, the rest are skipped and stay null; the stack trace is printed.
     */
    private void createPreviews() {
        try {
            cameraPreview = new MorphoSurfaceView$MorphoCameraPreview(this, getContext());
            textureView = new MorphoSurfaceView$MorphoCamera2Preview(this, getContext());
            overlayView = new MorphoSurfaceView$MorphoOverlayView(this, getContext());
            imageView = new MorphoSurfaceView$MorphoImageView(this, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getCount() {
        return instances ==  null ? 0 : instances.size();
    }

    /**
     * Static accessors let the preview classes reach the engine and computeSize.
     */
    public static MSCEngine getEngine(MorphoSurfaceView morphoSurfaceView) {
        return morphoSurfaceView.engine;
    }

    public static MorphoSurfaceView$Size measureSize(MorphoSurfaceView morphoSurfaceView, int width, int height) {
        return morphoSurfaceView.computeSize(width, height);
    }

    /**
     * Left empty; the preview's surfaceCreated calls it on each new surface.
     */
    public void MorphoSurfaceViewInitDone() {

    }

    /**
     * Scans views in construction order and binds the engine to the first one without an engine
     * whose cameraType equals type or is 0, handing the engine that view's context. Returns null
     * if none qualifies; at least one view must exist, since instances is created by register.
     */
    public static MorphoSurfaceView acquire(MSCEngine mscEngine, int type) {
        for(int i = 0; i < instances.size(); i++) {
            MorphoSurfaceView view = instances.get(i);
            if(view.engine == null && (type == view.cameraType || view.cameraType == 0)) {
                view.engine = mscEngine;
                mscEngine.setContext(view.getContext());
                return view;
            }
        }
        return null;
    }

    /**
     * Requires a bound engine; clearing its context and then the reference makes this view
     * eligible for acquire again.
     */
    public void releaseEngine() {
        engine.setContext(null);
        engine = null;
    }

    /**
     * Removing all children first keeps repeated calls from stacking views. A count of 1 uses the
     * SurfaceView preview plus the image view, any other count the TextureView; the overlay is
     * added last so it draws on top.
     */
    public void resetViews(int count) {
        this.removeAllViews();
        Log.e("MSC", "ResetViews");
        if(count == 1) {
            this.addView(cameraPreview);
            this.addView(imageView);
        } else {
            this.addView(textureView);
        }
        this.addView(overlayView);
    }

    public MorphoSurfaceView$MorphoCameraPreview getCameraPreview() {
        return cameraPreview;
    }

    /**
     * Only the SurfaceView preview's camera is released here.
     */
    public void onDestroy() {
        unregister(this);
        if(cameraPreview != null) {
            MorphoSurfaceView$MorphoCameraPreview.closePreview(cameraPreview);
        }
    }

    public void resetOverlay() {
        overlayView.clearSurface();
    }

    /**
     * The overlay is refreshed before the list is emptied.
     */
    public void clearBoxes() {
        if((null != boxPoints) && (null != overlayView)) {
            overlayView.refreshPoints();
            boxPoints.clear();
        }
    }

    /**
     * Runs only while the engine is in IS_START; any exception, such as from a null engine, is
     * logged and nothing is added.
     */
    public void addEyeBox() {
        try {
            if(engine.getState() != MSCEngine$State.IS_START) {
                return;
            }
            if(null == eyeBoxes) {
                eyeBoxes = new ArrayList<>();
            }
            if(null == boxPoints) {
                boxPoints = new ArrayList<>();
            }
            final float[] rect = new float[4 * 2];
            final float[] points = new float[4 * 2];
            final Matrix matrix = new Matrix();
            final int width = engine.camera.previewWidth;
            final int height = engine.camera.previewHeight;
            // engine parameters holding the detection rectangle: x, y, width, height
            final double rectx = engine.GetDoubleParameter(208898);
            final double recty = engine.GetDoubleParameter(208899);
            final double rectwidth = engine.GetDoubleParameter(208900);
            final double rectheight = engine.GetDoubleParameter(208901);
            // Corners go top-left, top-right, bottom-right, bottom-left, in preview pixels.
            rect[0] = (float) rectx;
            rect[1] = (float) recty;
            rect[2] = (float) rectwidth + (float) rectx;
            rect[3] = (float) recty;
            rect[4] = (float) rectwidth + (float) rectx;
            rect[5] = (float) rectheight + (float) recty;
            rect[6] = (float) rectx;
            rect[7] = (float) rectheight + (float) recty;
            int widthView, heightView;
            // With one camera the view size is the SurfaceView's surface frame, otherwise the
            // TextureView's laid-out size.
            if(1 == engine.camera.getCameraCount()) {
                Rect r = cameraPreview.getHolder().getSurfaceFrame();
                widthView = r.right - r.left;
                heightView = r.bottom - r.top;
            } else {
                widthView = textureView.getWidth();
                heightView = textureView.getHeight();
            }
            final int rotation = engine.camera.displayOrientation;
            final int orientation = engine.camera.orientation;
            final boolean mirror = engine.camera.mirrored;
            matrix.setScale(mirror ? -1 : 1, 1);
            // At 90 or 270 the preview's width maps to the view's height, so the axes are swapped
            // when scaling.
            if((90 == rotation) || (270 == rotation)) {
                matrix.postScale(widthView / (float) height, heightView / (float) width);
            } else {
                matrix.postScale(widthView / (float) width, heightView / (float) height);
            }
            // After the flip x is negative, so shifting by the view width mirrors about the view's
            // centre line; e.g. with a 1080-wide view at unit scale, x=100 becomes 980.
            if(mirror) matrix.postTranslate(widthView, 0);
            matrix.mapPoints(points, rect);
            final MorphoSurfaceView$BoxPoints bp = new MorphoSurfaceView$BoxPoints(this, points, 8193);
            boxPoints.add(bp);
        } catch (Exception e) {
            Log.e("ERROR", e.toString());
        }
    }

    public void clearBoxPoints() {
        if((null != boxPoints) && (null != overlayView)) {
            overlayView.refreshPoints();
            boxPoints.clear();
        }
    }

    /**
     * Builds a box centred on the engine's focus point, rotates it by the focus orientation about
     * that centre, and only when morphoDevice is 1 maps it into view pixels and stores it with the
     * focus pos. Same state guard and error logging as addEyeBox.
     */
    public void addFocusBox() {
        try {
            if(engine.getState() != MSCEngine$State.IS_START) {
                return;
            }
            if(null == eyeBoxes) {
                eyeBoxes = new ArrayList<>();
            }
            if(null == boxPoints) {
                boxPoints = new ArrayList<>();
            }
            final float[] rect = new float[4 * 2];
            final float[] points = new float[4 * 2];
            final int x = engine.focusPoints.x;
            final int y = engine.focusPoints.y;
            final int width = engine.focusPoints.width;
            final int height = engine.focusPoints.height;
            final int orientation = engine.focusPoints.orientation;
            final int pos = engine.focusPoints.pos;
            // Halves use integer division, so an odd width or height loses one pixel across the
            // box.
            rect[0] = x - width / 2;
            rect[1] = y - height / 2;
            rect[2] = x + width / 2;
            rect[3] = y - height / 2;
            rect[4] = x + width / 2;
            rect[5] = y + height / 2;
            rect[6] = x - width / 2;
            rect[7] = y + height / 2;
            final Matrix matrix = new Matrix();
            matrix.setRotate(orientation, x, y);
            matrix.mapPoints(points, rect);
            if(engine.morphoDevice == 1) {
                Rect r;
                int widthView;
                int heightView;
                if(engine.camera.getCameraCount() == 1) {
                    r = MorphoSurfaceView$MorphoCameraPreview.getSurfaceHolder(cameraPreview).getSurfaceFrame();
                } else {
                    // Uses the measured size here, where addEyeBox uses the laid-out width and
                    // height.
                    r = new Rect(0, 0, textureView.getMeasuredWidth(), textureView.getMeasuredHeight());
                }
                widthView = r.right - r.left;
                heightView = r.bottom - r.top;
                final int width2 = engine.camera.previewWidth;
                final int height2 = engine.camera.previewHeight;
                final int rotation = engine.camera.displayOrientation;
                // preview coordinates -> [-1000, 1000] camera space -> view coordinates
                matrix.setScale(2000 / (float) width2, 2000 / (float) height2);
                matrix.postTranslate(-1000, -1000);
                matrix.postScale(engine.camera.mirrored ? -1 : 1, 1);
                // Rotation about the origin turns around the camera-space centre; e.g. at rotation
                // 0 with no mirror, preview 1280x720 into a 1080x608 view maps (0,0) to (0,0) and
                // (1280,720) to (1080,608).
                matrix.postRotate(rotation);
                matrix.postScale((float) ((float) widthView) / 2000, (float) ((float) heightView) / 2000);
                matrix.postTranslate((float) widthView / 2, (float) heightView / 2);
                // Reverses the earlier mapping direction: rotated corners in points are written
                // back into rect.
                matrix.mapPoints(rect, points);
                final MorphoSurfaceView$BoxPoints bp = new MorphoSurfaceView$BoxPoints(this, rect, pos);
                boxPoints.add(bp);
            }
        } catch (Exception e) {
            Log.e("ERROR", e.toString());
        }
    }

    public void setOverlayEyes(boolean overlayEyes) {
        this.overlayEyes = overlayEyes;
    }

    public int getOverlayColor() {
        return overlayColor;
    }

    public void setOverlayColor(int color) {
        this.overlayColor = color;
    }

    public void setShowEyeLabel(boolean showEyeLabel) {
        this.showEyeLabel = showEyeLabel;
    }

    public int getEyeLabelSize() {
        return eyeLabelSize;
    }

    public void setEyeLabelSize(int size) {
        this.eyeLabelSize = size;
    }

    public int getRectWidth() {
        return rectWidth;
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
    }

    public int getRectStrokeWidth() {
        return rectStrokeWidth;
    }

    public void setRectStrokeWidth(int rectStrokeWidth) {
        this.rectStrokeWidth = rectStrokeWidth;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        return parcelable;
    }

    @Override
    public void onMeasure(final int widthSpec, final int heightSpec) {
        // Only with an engine and a camera count of 1 are the preview and overlay resized to the
        // fitted size, centred; super.onMeasure then measures the children with those params.
        if(null != engine) {
            if(1 == engine.camera.getCameraCount()) {
                int widthRequired = View.MeasureSpec.getSize(widthSpec);
                int heightRequired = View.MeasureSpec.getSize(heightSpec);
                if(widthRequired > 0 && heightRequired > 0) {
                    MorphoSurfaceView$Size size = computeSize(widthRequired, heightRequired);
                    if(null != size) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size.width, size.height);
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        cameraPreview.setLayoutParams(layoutParams);
                        overlayView.setLayoutParams(layoutParams);
                        if(2 == engine.camera.getCameraCount()) setMeasuredDimension(size.width, size.height);
                    }
                }
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
