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
        if (CameraUtils2.access$1100(camera) == null) {
            return;
        }
        CameraUtils2.access$3702(camera, session);
        try {
            if (camera.focusConfig != 1 && 4 == camera.engine.focusMode) {
                CameraUtils2.access$3200(camera).set(CaptureRequest.CONTROL_AF_MODE, 1);
            }
            else {
                CameraUtils2.access$3200(camera).set(CaptureRequest.CONTROL_AF_MODE, 4);
            }
            if (CameraUtils2.access$1900(camera) != -1) {
                CameraUtils2.access$3200(camera).set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, CameraUtils2.access$3500(camera)[CameraUtils2.access$1900(camera)]);
            }
            CameraUtils2.access$2302(camera, CameraUtils2.access$3200(camera).build());
            CameraUtils2.access$3700(camera).setRepeatingRequest(CameraUtils2.access$2300(camera), CameraUtils2.access$2200(camera), CameraUtils2.access$2100(camera));
        }
        catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigureFailed(final CameraCaptureSession session) {
        CameraUtils2.access$702(camera, 1);
        camera.initCameraReflection();
    }
}
