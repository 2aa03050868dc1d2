/*
 * Adds an eye box to the surface view, only for SURFACE previews that have a view attached.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class MSCEngineClosure10 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure10(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        // Any exception from adding the box is swallowed, so this callback never throws.
        try {
            if (this.engine.typePreview == MSCEngine$TypePreview.SURFACE && this.engine.surfaceView != null) {
                this.engine.surfaceView.addEyeBox();
            }
        } catch (Exception e) {
        }
    }
}
