/*
 * Marks the engine IS_START and, for a SURFACE preview with a view attached, resets the overlay;
 * it always returns 0.
 */
package morpho.urt.msc.mscengine;

class MSCEngineClosure20 implements MSCEngine$IntRunnable {
    public final MSCEngine engine;

    public MSCEngineClosure20(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public int run() {
        MSCEngine.setState(this.engine, MSCEngine$State.IS_START);
        if (this.engine.typePreview == MSCEngine$TypePreview.SURFACE && this.engine.surfaceView != null) {
            this.engine.surfaceView.resetOverlay();
        }
        return 0;
    }
}
