/*
 * Stops the preview. In fn mode FN_LED is set to 0 first; then the camera is released, the preview
 * is marked STOPPED, and any surface view is hidden, released and detached.
 */
package morpho.urt.msc.mscengine;

class MSCEngineClosure18 implements MSCEngine$IntRunnable {
    public final MSCEngine engine;

    public MSCEngineClosure18(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public int run() {
        if (this.engine.fnMode) {
            this.engine.camera.setIntParameter("FN_LED", 0);
        }
        this.engine.camera.releaseCamera();
        this.engine.previewState = MSCEngine$StatePreview.STOPPED;
        if (this.engine.surfaceView != null) {
            this.engine.surfaceView.imageView.setVisibility(4);
            this.engine.surfaceView.releaseEngine();
            this.engine.surfaceView = null;
            // The preview type goes back to UNKNOWN only when a surface view existed and the
            // preview mode is 1.
            if (this.engine.getPreviewMode() == 1) {
                this.engine.typePreview = MSCEngine$TypePreview.UNKNOWN;
            }
        }
        return 0;
    }
}
