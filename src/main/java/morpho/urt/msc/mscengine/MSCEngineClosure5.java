package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

/** Engine callback, lock: the next focused frame is taken as a still picture. */
class MSCEngineClosure5 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure5(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        // Once the camera is gone, the lock callback does nothing.
        if (this.engine.camera != null) {
            this.engine.camera.locked = true;
        }
    }
}
