/*
 * Ties a TextureView's surface lifecycle to the camera. When the surface becomes available, the
 * camera is opened at the surface's size. When the size changes, the preview transform is
 * recomputed for the new width and height.
 */
package morpho.urt.msc.mscengine;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

class CameraUtils2Closure implements TextureView.SurfaceTextureListener {
    public final CameraUtils2 camera;

    public CameraUtils2Closure(final CameraUtils2 cameraUtils) {
        camera = cameraUtils;
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
        camera.openCamera(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height) {
        camera.configureTransform(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself; no camera
        // teardown happens here.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(final SurfaceTexture surface) {
    }
}
