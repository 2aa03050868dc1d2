/*
 * Engine callback that makes the camera helper release and reopen the camera, unless no helper is
 * attached. A preview in the STOPPED state stays stopped.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

/** Engine callback, error: reopens the camera. */
class MSCEngineClosure9 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure9(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.camera != null) {
            this.engine.camera.reopenCamera();
        }
    }
}
