/*
 * Reacts to camera device state changes. On open, it stores the device and starts the preview
 * session if a surface view or texture preview exists, then releases the camera lock. On
 * disconnect or error, it releases the lock, closes the device and clears the stored reference.
 */
package morpho.urt.msc.mscengine;

import android.hardware.camera2.CameraDevice;

class CameraUtils2Closure2 extends CameraDevice.StateCallback {
    public final CameraUtils2 camera;

    public CameraUtils2Closure2(final CameraUtils2 cameraUtils) {
        camera = cameraUtils;
    }

    @Override
    public void onOpened(final CameraDevice cameraDevice) {
        CameraUtils2.setCameraDevice(camera, cameraDevice);
        // Start the preview session only when there is somewhere to show it
        if (camera.engine.surfaceView != null || MSCEngine$TypePreview.TEXTURE == camera.engine.typePreview) {
            CameraUtils2.callStartPreviewSession(camera);
        }
        // Released only after the device is stored and any preview is started; each of the three
        // callbacks releases the lock, so it is freed whatever the outcome.
        CameraUtils2.getCameraLock(camera).release();
    }

    @Override
    public void onDisconnected(final CameraDevice cameraDevice) {
        CameraUtils2.getCameraLock(camera).release();
        cameraDevice.close();
        CameraUtils2.setCameraDevice(camera, null);
    }

    @Override
    public void onError(final CameraDevice cameraDevice, final int error) {
        CameraUtils2.getCameraLock(camera).release();
        cameraDevice.close();
        CameraUtils2.setCameraDevice(camera, null);
    }
}
