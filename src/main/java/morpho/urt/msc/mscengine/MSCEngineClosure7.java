/*
 * Engine callback that asks the camera helper for a still picture through onPreviewStopped. When
 * no camera helper is attached, it does nothing.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

/** Engine callback, shutter: takes a still picture. */
class MSCEngineClosure7 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure7(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.camera != null) {
            this.engine.camera.onPreviewStopped();
        }
    }
}
