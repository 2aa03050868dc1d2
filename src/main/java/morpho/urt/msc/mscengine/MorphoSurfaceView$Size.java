/*
 * Holds a mutable width and height pair together with its owning MorphoSurfaceView.
 */
package morpho.urt.msc.mscengine;

class MorphoSurfaceView$Size {
    public final MorphoSurfaceView surfaceView;
    public int width, height;

    public MorphoSurfaceView$Size(MorphoSurfaceView view, int w, int h) {
        surfaceView = view;
        width = w;
        height = h;
    }
}
