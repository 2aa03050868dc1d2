/*
 * Posts MSCEngineClosure14Runnable through MSCEngine.postTask instead of doing the focus and
 * exposure setup inline.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class MSCEngineClosure14 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure14(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        MSCEngine.postTask(this.engine, true, false, true, new MSCEngineClosure14Runnable(this));
    }
}
