/*
 * Applies the torch status parameter to the camera: status 1 turns the torch on and unlocks
 * exposure. Any other value turns the torch off and locks exposure, and 0 also clears torchNeeded.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class MSCEngineClosure3 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure3(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.camera != null) {
            int torchStatus = this.engine.GetInt32Parameter(MSCEngine$PrivateCommonParam.MSC_TORCH_STATUS.getValue());
            if (torchStatus == 0) {
                this.engine.camera.torchNeeded = false;
            }
            this.engine.camera.setExposureLock(torchStatus != 1);
            this.engine.camera.setTorch(torchStatus == 1);
        }
    }
}
