/*
 * Refreshes camera info when the engine has two cameras. With any other camera count it writes 0.0
 * into the exposure time and sensibility info parameters instead, and without a camera it does
 * nothing.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class MSCEngineClosure11 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure11(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.camera != null) {
            if (this.engine.camera.getCameraCount() == 2) {
                this.engine.camera.updateCameraInfo();
                return;
            }
            this.engine.SetDoubleParameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_EXPOSURE_TIME.getValue(), 0.0d);
            this.engine.SetDoubleParameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_SENSIBILITY.getValue(), 0.0d);
        }
    }
}
