/*
 * A SurfaceView that acts as its own surface callback and marks the surface's life in
 * surfaceState, 1 after creation and 0 after destruction. It reaches the camera only through the
 * owner view's engine: a newly created surface restarts a preview the engine reports as STARTED,
 * and a destroyed one has the engine release the camera and clears the overlay. updateLayout gives
 * this view and the overlay the same centred box the owner computes.
 */
package morpho.urt.msc.mscengine;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

class MorphoSurfaceView$MorphoCameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public boolean surfaceCreatedFlag = false, surfaceChangedFlag = false, surfaceDestroyedFlag = false, surfaceReleasedFlag = false;
    /**
     * volatile so threads other than the one running the surface callbacks see each change.
     */
    volatile public int surfaceState = 0;
    private SurfaceHolder holder;
    private OrientationEventListener orientationListener = null;
    public final MorphoSurfaceView owner;

    public MorphoSurfaceView$MorphoCameraPreview(MorphoSurfaceView morphoSurfaceView, Context context) {
        super(context);
        holder = this.getHolder();
        holder.addCallback(this);
        owner = morphoSurfaceView;
    }

    /**
     * Detaches the preview callback and this surface callback before release, then nulls the
     * engine's camera so later null checks see it gone; any exception, including one from a
     * missing engine, is swallowed.
     */
    private void releaseCamera() {
        try
        {
            if(MorphoSurfaceView.getEngine(owner).camera.camera != null)
            {
                MorphoSurfaceView.getEngine(owner).camera.camera.setPreviewCallback(null);
                getHolder().removeCallback(this);
                MorphoSurfaceView.getEngine(owner).camera.camera.release();
                MorphoSurfaceView.getEngine(owner).camera.camera = null;
            }
        }
        catch(Exception e)
        {
        }
    }

    public static void closePreview(MorphoSurfaceView$MorphoCameraPreview morphoCameraPreview) {
        morphoCameraPreview.releaseCamera();
    }

    public static SurfaceHolder getSurfaceHolder(MorphoSurfaceView$MorphoCameraPreview cameraPreview) {
        return cameraPreview.holder;
    }

    /**
     * The holder argument is unused; sizing comes from this view's current width and height, and a
     * null size (no engine or closed camera) leaves both layouts as they are.
     */
    public void updateLayout(SurfaceHolder surfaceHolder) {
        if(null != MorphoSurfaceView.getEngine(owner)) {
            MorphoSurfaceView$Size newSize = MorphoSurfaceView.measureSize(owner, getWidth(), getHeight());
            if(null != newSize) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newSize.width, newSize.height);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                owner.cameraPreview.setLayoutParams(layoutParams);
                owner.overlayView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        owner.MorphoSurfaceViewInitDone();
        this.surfaceState = 1;
        if(null != MorphoSurfaceView.getEngine(owner) && MorphoSurfaceView.getEngine(owner).previewState == MSCEngine$StatePreview.STARTED) {
            MorphoSurfaceView.getEngine(owner).camera.restartPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.surfaceState = 0;
        if (null != MorphoSurfaceView.getEngine(owner)) {
            MorphoSurfaceView.getEngine(owner).camera.releaseCamera();
        }
        owner.resetOverlay();
    }
}
