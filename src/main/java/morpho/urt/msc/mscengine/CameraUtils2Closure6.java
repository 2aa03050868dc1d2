/*
 * Completes capture session setup. Once the session is configured, it stores the session, sets the
 * autofocus mode and an optional frame-rate range on the shared request builder, saves the built
 * request as the last request, and starts it repeating. A failed configuration sets info state 1
 * and runs camera initialisation again.
 */
package morpho.urt.msc.mscengine;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

class CameraUtils2Closure6 extends CameraCaptureSession.StateCallback {
    public final CameraUtils2 camera;

    public CameraUtils2Closure6(final CameraUtils2 cameraUtils) {
        camera = cameraUtils;
    }

    @Override
    public void onConfigured(final CameraCaptureSession session) {
        // The device is null after a disconnect or error, so in that case the new session is
        // neither stored nor used.
        if (CameraUtils2.getCameraDevice(camera) == null) {
            return;
        }
        CameraUtils2.setCaptureSession(camera, session);
        try {
            // Mode 4 with a callback count other than 1 uses AF mode 1 (auto, focus on trigger);
            // every other case, such as callback count 1, uses AF mode 4 (continuous picture).
            if (camera.callbackCount != 1 && 4 == camera.engine.mode) {
                CameraUtils2.getRequestBuilder(camera).set(CaptureRequest.CONTROL_AF_MODE, 1);
            }
            else {
                CameraUtils2.getRequestBuilder(camera).set(CaptureRequest.CONTROL_AF_MODE, 4);
            }
            // An index of -1 means no range was chosen, so the camera keeps its default frame
            // rate.
            if (CameraUtils2.getFpsRangeIndex(camera) != -1) {
                CameraUtils2.getRequestBuilder(camera).set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, CameraUtils2.getFpsRanges(camera)[CameraUtils2.getFpsRangeIndex(camera)]);
            }
            // The built request is kept so the still-image listener can restore this same preview
            // after a capture.
            CameraUtils2.setLastRequest(camera, CameraUtils2.getRequestBuilder(camera).build());
            CameraUtils2.getCaptureSession(camera).setRepeatingRequest(CameraUtils2.getLastRequest(camera), CameraUtils2.getCaptureCallback(camera), CameraUtils2.getBackgroundHandler(camera));
        }
        catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigureFailed(final CameraCaptureSession session) {
        CameraUtils2.setInfoState(camera, 1);
        camera.initCameraReflection();
    }
}
