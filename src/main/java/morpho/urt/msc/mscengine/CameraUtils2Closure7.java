/*
 * Capture callback with an empty completion handler, for captures whose results need no follow-up.
 */
package morpho.urt.msc.mscengine;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

class CameraUtils2Closure7 extends CameraCaptureSession.CaptureCallback {
    public final CameraUtils2 camera;

    public CameraUtils2Closure7(final CameraUtils2 cameraUtils) {
        camera = cameraUtils;
    }

    @Override
    public void onCaptureCompleted(final CameraCaptureSession session, final CaptureRequest request, final TotalCaptureResult result) {
    }
}
