/*
 * Posted by MSCEngineClosure2 to reset the surface view's sub-views for the new camera's count and
 * make its image view invisible.
 */
package morpho.urt.msc.mscengine;

class MSCEngineClosure2Runnable implements MSCEngine$IntRunnable {
    public final MSCEngineClosure2 outer;

    public MSCEngineClosure2Runnable(MSCEngineClosure2 outer) {
        this.outer = outer;
    }

    @Override
    public int run() {
        MSCEngine engine = this.outer.engine;
        engine.surfaceView.resetViews(engine.camera.getCameraCount());
        this.outer.engine.surfaceView.imageView.setVisibility(4);
        return 0;
    }
}
