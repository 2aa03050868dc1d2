/*
 * Undoes capture settings: it marks the engine IS_STOP and releases the exposure lock. Mode 2
 * clears skipPreview and the busy flag. Mode 4 turns the torch off unless parameter 197381 is 1.
 * Mode 32 with format 135175 returns exposure to auto, applies "test" with 500 and turns the torch
 * off.
 */
package morpho.urt.msc.mscengine;

class MSCEngineClosure22 implements MSCEngine$IntRunnable {
    public final MSCEngine engine;

    public MSCEngineClosure22(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public int run() {
        MSCEngine.setState(this.engine, MSCEngine$State.IS_STOP);
        this.engine.camera.setExposureLock(false);
        if (this.engine.mode == 2) {
            this.engine.camera.skipPreview = false;
            MSCEngine.setBusyOf(this.engine, false);
        }
        if (this.engine.mode == 4 && this.engine.GetInt32Parameter(197381) != 1) {
            this.engine.camera.setTorch(false);
        }
        if (this.engine.mode == 32 && this.engine.captureFormat == 135175) {
            MSCEngine engine = this.engine;
            Boolean off = Boolean.FALSE;
            engine.setExposureMode(off, "auto", -1);
            this.engine.applyParam("test", 500);
            this.engine.setTorchLevel(off, off, 0);
        }
        this.engine.camera.locked = false;
        if (this.engine.typePreview == MSCEngine$TypePreview.SURFACE && this.engine.surfaceView != null) {
            this.engine.surfaceView.resetOverlay();
        }
        return 0;
    }
}
