/*
 * Handles a still-capture image. It copies the bytes of the first plane, hands them with their
 * length to the engine, closes the image, and then restarts the repeating preview with the stored
 * last request.
 */
package morpho.urt.msc.mscengine;

import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;

class CameraUtils2Closure3 implements ImageReader.OnImageAvailableListener {
    public final CameraUtils2 camera;

    public CameraUtils2Closure3(final CameraUtils2 cameraUtils) {
        camera = cameraUtils;
    }

    @Override
    public void onImageAvailable(final ImageReader imageReader) {
        try {
            final Image lastImage = imageReader.acquireLatestImage();
            final ByteBuffer buffer = lastImage.getPlanes()[0].getBuffer();
            // The bytes are copied before close because the buffer belongs to the image and is not
            // valid after the image is closed.
            final byte[] array = new byte[buffer.remaining()];
            buffer.get(array);
            camera.engine.processPicture(array, array.length);
            lastImage.close();
            // Resume the repeating preview after the still capture
            CameraUtils2.getCaptureSession(camera).setRepeatingRequest(CameraUtils2.getLastRequest(camera), CameraUtils2.getCaptureCallback(camera), CameraUtils2.getBackgroundHandler(camera));
        }
        catch (Exception ex) {}
    }
}
