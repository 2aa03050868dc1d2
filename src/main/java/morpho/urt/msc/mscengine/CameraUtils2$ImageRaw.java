/*
 * Wraps one camera image in a Runnable so that processFrame runs on whichever thread or handler
 * the task is posted to.
 */
package morpho.urt.msc.mscengine;

import android.media.Image;

class CameraUtils2$ImageRaw implements Runnable {

    public final CameraUtils2 camera;
    private final Image image;

    public CameraUtils2$ImageRaw(final CameraUtils2 camera, final Image image) {
        this.camera = camera;
        this.image = image;
    }
    
    @Override
    public void run() {
        camera.processFrame(image);
    }
}
