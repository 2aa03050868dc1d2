/*
 * Capture callback for the repeating preview. On each completed capture, it first checks for a
 * finished focus-trigger request; if it finds one, it clears the trigger and restarts the
 * repeating request. It then records sensor sensitivity, exposure time, focal length and autofocus
 * state into the shared camera state, but only while the capture count is zero.
 */
package morpho.urt.msc.mscengine;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

class CameraUtils2Closure5 extends CameraCaptureSession.CaptureCallback {
    public final CameraUtils2 camera;

    public CameraUtils2Closure5(final CameraUtils2 cameraUtils) {
        camera = cameraUtils;
    }

    @Override
    public void onCaptureProgressed(final CameraCaptureSession session, final CaptureRequest request, final CaptureResult partialResult) {
    }

    // Records exposure, focal length and autofocus state from the capture result
    private void readCaptureResult(final CaptureResult captureResult) {
        // Values are refreshed only while the capture count is zero; a missing result key throws
        // when unboxed and sets info state 1 instead.
        if (CameraUtils2.getCaptureCount(camera) == 0) {
            try {
                CameraUtils2.setSensitivity(camera, captureResult.get(CaptureResult.SENSOR_SENSITIVITY).intValue());
                CameraUtils2.setExposureTime(camera, captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME).longValue());
                // The lens focal length is what gets stored through the aperture setter.
                CameraUtils2.setAperture(camera, captureResult.get(CaptureResult.LENS_FOCAL_LENGTH).floatValue());
                // The AF state seen on the previous result is moved into the AE trigger field
                // before the new AF state overwrites the AF field.
                CameraUtils2.setAeTrigger(camera, CameraUtils2.getAfTrigger(camera));
                CameraUtils2.setAfTrigger(camera, captureResult.get(CaptureResult.CONTROL_AF_STATE).intValue());
                // AF states 0 (inactive) and 3 (active scan) leave the settled flag unchanged; any
                // other state, such as 4 (focused and locked), sets it to true, and nothing here
                // resets it.
                if (CameraUtils2.getAfTrigger(camera) != 3 && CameraUtils2.getAfTrigger(camera) != 0) {
                    CameraUtils2.setAfSettled(camera, true);
                }
            }
            catch (Exception ex) {
                CameraUtils2.setInfoState(camera, 1);
                Log.e("MSC", ex.toString());
            }
        }
    }

    @Override
    public void onCaptureCompleted(final CameraCaptureSession session, final CaptureRequest request, final TotalCaptureResult result) {
        try {
            // After a focus trigger completes, clear the trigger and resume the repeating request
            if (request.getTag() == "FOCUS_TAG") {
                // Trigger 0 is idle; clearing it and the tag keeps the rebuilt repeating request
                // from firing another focus trigger or entering this branch again.
                CameraUtils2.getRequestBuilder(camera).set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
                CameraUtils2.getRequestBuilder(camera).setTag(null);
                CameraUtils2.getCaptureSession(camera).setRepeatingRequest(CameraUtils2.getRequestBuilder(camera).build(), CameraUtils2.getCaptureCallback(camera), CameraUtils2.getBackgroundHandler(camera));
            }
        }
        catch (CameraAccessException e) {
            e.printStackTrace();
        }
        catch (Exception ex) {}
        // Runs even when the focus branch throws, so every completed capture reaches the result
        // reader.
        this.readCaptureResult(result);
    }
}
