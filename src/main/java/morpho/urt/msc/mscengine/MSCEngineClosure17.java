/*
 * Updates the engine state, then usually restarts the camera preview and returns that call's
 * result. For a single-camera SURFACE preview whose surface state is 0, it only marks the preview
 * STARTED and returns 0.
 */
package morpho.urt.msc.mscengine;

class MSCEngineClosure17 implements MSCEngine$IntRunnable {
    public final MSCEngine engine;

    public MSCEngineClosure17(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public int run() {
        this.engine.updateState();
        if (this.engine.typePreview != MSCEngine$TypePreview.SURFACE || this.engine.surfaceView == null || this.engine.camera.getCameraCount() != 1 || this.engine.surfaceView.getCameraPreview().surfaceState != 0 || this.engine.surfaceView.getCameraPreview().surfaceState != 0) {
            int result = this.engine.camera.restartPreview();
            // In fn mode the LED, gain and shutter are set to -1 after every restart.
            if (this.engine.fnMode) {
                this.engine.camera.setIntParameter("FN_LED", -1);
                this.engine.camera.setIntParameter("FN_Gain", -1);
                this.engine.camera.setIntParameter("FN_Shutter", -1);
            }
            return result;
        }
        this.engine.previewState = MSCEngine$StatePreview.STARTED;
        return 0;
    }
}
