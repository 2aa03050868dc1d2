/*
 * Copies the engine's exposure lock parameter onto the camera: 0 unlocks and 1 locks. The value is
 * logged first, and nothing happens when no camera is attached.
 */
package morpho.urt.msc.mscengine;

import android.util.Log;

import morpho.urt.msc.models.MSCCallback;

class MSCEngineClosure13 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure13(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.camera != null) {
            int exposureLock = this.engine.GetInt32Parameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_EXPOSURE_LOCK.getValue());
            Log.i("MSCEngine", new StringBuilder("MSC_CB_CAMERA_EXPOSURE_LOCK = ").append(String.valueOf(exposureLock)).toString());
            CameraUtils camera;
            boolean locked;
            if (exposureLock == 0) {
                camera = this.engine.camera;
                locked = false;
            } else if (exposureLock == 1) {
                camera = this.engine.camera;
                locked = true;
            } else {
                // Any value other than 0 or 1 leaves the camera's exposure lock untouched.
                return;
            }
            camera.setExposureLock(locked);
        }
    }
}
