/*
 * Stores one overlay quadrilateral as eight floats, x then y for each of four corners, with a
 * position tag and a counter that starts at 4 when built from points. addEyeBox and addFocusBox in
 * the enclosing view build these and keep them in boxPoints.
 */
package morpho.urt.msc.mscengine;

class MorphoSurfaceView$BoxPoints {

    public final MorphoSurfaceView owner;
    public float[] points;
    public int counter;
    public int maxCount;
    public int pos;

    public MorphoSurfaceView$BoxPoints(MorphoSurfaceView view) {
        owner = view;
        maxCount = 4;
    }

    public MorphoSurfaceView$BoxPoints(MorphoSurfaceView view, float[] p, int e) {
        owner = view;
        maxCount = 4;
        points = new float[4 * 2];
        pos = e;
        float tmp[] = p;
        counter = 4;
        // Copies exactly eight values, so p must hold at least eight.
        for (int i = 0; i < 4 * 2; i++) {
            points[i] = tmp[i];
        }
    }

    public int Cpt() {
        return counter;
    }

    public void Decrease() {
        counter--;
    }

    public int MAXCpt() {
        return maxCount;
    }

    public int Pos() {
        return pos;
    }

    public float[] Pts() {
        return points;
    }

    public void SetCounter(int val) {
        counter = val;
    }

}
