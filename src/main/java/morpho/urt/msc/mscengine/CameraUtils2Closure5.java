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
        if (CameraUtils2.access$000(camera) == 0) {
            try {
                CameraUtils2.access$202(camera, captureResult.get(CaptureResult.SENSOR_SENSITIVITY).intValue());
                CameraUtils2.access$302(camera, captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME).longValue());
                CameraUtils2.access$402(camera, captureResult.get(CaptureResult.LENS_FOCAL_LENGTH).floatValue());
                CameraUtils2.access$4102(camera, CameraUtils2.access$500(camera));
                CameraUtils2.access$502(camera, captureResult.get(CaptureResult.CONTROL_AF_STATE).intValue());
                if (CameraUtils2.access$500(camera) != 3 && CameraUtils2.access$500(camera) != 0) {
                    CameraUtils2.access$602(camera, true);
                }
            }
            catch (Exception ex) {
                CameraUtils2.access$702(camera, 1);
                Log.e("MSC", ex.toString());
            }
        }
    }

    @Override
    public void onCaptureCompleted(final CameraCaptureSession session, final CaptureRequest request, final TotalCaptureResult result) {
        try {
            // After a focus trigger completes, clear the trigger and resume the repeating request
            if (request.getTag() == "FOCUS_TAG") {
                CameraUtils2.access$3200(camera).set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
                CameraUtils2.access$3200(camera).setTag(null);
                CameraUtils2.access$3700(camera).setRepeatingRequest(CameraUtils2.access$3200(camera).build(), CameraUtils2.access$2200(camera), CameraUtils2.access$2100(camera));
            }
        }
        catch (CameraAccessException e) {
            e.printStackTrace();
        }
        catch (Exception ex) {}
        this.readCaptureResult(result);
    }
}
