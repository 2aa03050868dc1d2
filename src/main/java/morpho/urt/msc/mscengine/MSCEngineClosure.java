/*
 * Tears down an engine's camera and preview. It sets the state to NONE, releases the camera and
 * surface view when present, marks the preview STOPPED, clears both references, zeroes the handle
 * and drops the focus point list, returning 0.
 */
package morpho.urt.msc.mscengine;

class MSCEngineClosure implements MSCEngine$IntRunnable {
    public final MSCEngine engine;

    public MSCEngineClosure(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public int run() {
        MSCEngine.setState(this.engine, MSCEngine$State.NONE);
        if (this.engine.camera != null) {
            this.engine.camera.releaseCamera();
        }
        this.engine.previewState = MSCEngine$StatePreview.STOPPED;
        if (this.engine.surfaceView != null) {
            this.engine.surfaceView.releaseEngine();
        }
        // Both references are cleared even when they were already null, so later code sees
        // neither.
        this.engine.surfaceView = null;
        this.engine.camera = null;
        MSCEngine.setState(this.engine, MSCEngine$State.NONE);
        MSCEngine.setHandleOf(this.engine, 0L);
        this.engine.focusPointList = null;
        return 0;
    }
}
