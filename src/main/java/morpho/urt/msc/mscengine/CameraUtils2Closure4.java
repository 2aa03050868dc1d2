/*
 * Feeds each preview image to the camera's frame processing and then closes it. Taking only the
 * latest image drops older queued frames.
 */
package morpho.urt.msc.mscengine;

import android.media.Image;
import android.media.ImageReader;

class CameraUtils2Closure4 implements ImageReader.OnImageAvailableListener {
    public final CameraUtils2 camera;

    public CameraUtils2Closure4(final CameraUtils2 cameraUtils) {
        camera = cameraUtils;
    }

    @Override
    public void onImageAvailable(final ImageReader imageReader) {
        try {
            final Image lastImage = imageReader.acquireLatestImage();
            camera.processFrame(lastImage);
            // Closing returns the buffer to the reader; otherwise the reader runs out of images to
            // hand out.
            lastImage.close();
        }
        catch (Exception ex) {}
    }
}
