/*
 * Resets the surface view's sub-views for the current camera count and makes its image view
 * invisible; surfaceView and camera must both be non-null.
 */
package morpho.urt.msc.mscengine;

class MSCEngineClosure15 implements MSCEngine$IntRunnable {
    public final MSCEngine engine;

    public MSCEngineClosure15(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public int run() {
        this.engine.surfaceView.resetViews(this.engine.camera.getCameraCount());
        this.engine.surfaceView.imageView.setVisibility(4);
        return 0;
    }
}
