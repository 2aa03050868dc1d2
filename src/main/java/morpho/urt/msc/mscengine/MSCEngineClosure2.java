/*
 * Replaces the engine's camera with a new CameraUtils and posts a view reset when a surface view
 * exists. It then marks the preview STOPPED and restarts it through Trigger_Start_Preview(0). The
 * engine field has no constructor and must be assigned before run.
 */
package morpho.urt.msc.mscengine;

class MSCEngineClosure2 implements MSCEngine$IntRunnable {
    public MSCEngine engine;

    @Override
    public int run() {
        this.engine.camera.releaseCamera();
        this.engine.camera = null;
        this.engine.camera = new CameraUtils(MSCEngine.getInstance());
        if (this.engine.surfaceView != null) {
            MSCEngine.postTask(this.engine, true, false, true, new MSCEngineClosure2Runnable(this));
        }
        MSCEngine engine = this.engine;
        MSCEngine$StatePreview previousState = engine.previewState;
        engine.previewState = MSCEngine$StatePreview.STOPPED;
        engine.Trigger_Start_Preview(0);
        return 0;
    }
}
