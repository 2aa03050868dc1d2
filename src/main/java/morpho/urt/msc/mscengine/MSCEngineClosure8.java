package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

/** Engine callback, focus: focuses on the zones the engine gives, in the current focus mode. */
class MSCEngineClosure8 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure8(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.camera != null) {
            // Passes the camera's own callbackCount. Nothing happens when the camera is null.
            this.engine.camera.focusOnPoints(this.engine.camera.callbackCount);
        }
    }
}
