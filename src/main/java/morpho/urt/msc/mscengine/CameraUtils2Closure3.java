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
            final byte[] array = new byte[buffer.remaining()];
            buffer.get(array);
            camera.engine.onImageData(array, array.length);
            lastImage.close();
            // Resume the repeating preview after the still capture
            CameraUtils2.access$3700(camera).setRepeatingRequest(CameraUtils2.access$2300(camera), CameraUtils2.access$2200(camera), CameraUtils2.access$2100(camera));
        }
        catch (Exception ex) {}
    }
}
