package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

/** Engine callback, face: shows the eye box the engine found. */
class MSCEngineClosure6 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure6(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        // The eye box is drawn only on a MorphoSurfaceView preview. With a texture preview, or no
        // view, nothing happens.
        if (this.engine.typePreview == MSCEngine$TypePreview.SURFACE && this.engine.surfaceView != null) {
            this.engine.surfaceView.addEyeBox();
        }
    }
}
