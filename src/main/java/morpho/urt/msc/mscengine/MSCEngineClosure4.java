/*
 * Applies only to two-camera engines. It reads four corner points and a preview size from
 * parameters and, when a preview rotation is set, rotates the points into the rotated frame. The
 * result goes into the engine's shared focusPoints, and a new FocusPoints_coor built from that
 * object is appended to focusPointList, which is created on first use.
 */
package morpho.urt.msc.mscengine;

import android.graphics.Matrix;

import java.util.ArrayList;

import morpho.urt.msc.models.MSCCallback;

class MSCEngineClosure4 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure4(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.camera != null && this.engine.camera.getCameraCount() == 2) {
            // The parameters alternate x and y: 212997 is x1, 212998 y1, and so on up to 213004
            // for y4. The doubles are truncated to int.
            int x1 = (int) this.engine.GetDoubleParameter(212997);
            int x2 = (int) this.engine.GetDoubleParameter(212999);
            int x3 = (int) this.engine.GetDoubleParameter(213001);
            int x4 = (int) this.engine.GetDoubleParameter(213003);
            int y1 = (int) this.engine.GetDoubleParameter(212998);
            int y2 = (int) this.engine.GetDoubleParameter(213000);
            int y3 = (int) this.engine.GetDoubleParameter(213002);
            int y4 = (int) this.engine.GetDoubleParameter(213004);
            int previewSize = this.engine.GetInt32Parameter(197892);
            int rotation = this.engine.GetInt32Parameter(MSCEngine$PrivateCommonParam.MSC_PREVIEW_ROTATION.getValue());
            if (rotation != 0) {
                int previewWidth = this.engine.GetInt32Parameter(198152);
                int previewHeight = this.engine.GetInt32Parameter(198153);
                float[] points = {(float) x1, (float) y1, (float) x2, (float) y2, (float) x3, (float) y3, (float) x4, (float) y4};
                float[] rotated = new float[8];
                // Rotate the corners around the preview centre
                Matrix matrix = new Matrix();
                // The matrix moves the preview centre to the origin, rotates by the negative
                // rotation, then moves to the centre of the swapped frame. Example: for a 640x480
                // preview at 90, corner (640, 0) goes to (320, -240), then (-240, -320), then (0,
                // 0).
                matrix.postTranslate((float) ((-previewWidth) / 2), (float) ((-previewHeight) / 2));
                matrix.postRotate((float) (-rotation));
                matrix.postTranslate((float) (previewHeight / 2), (float) (previewWidth / 2));
                matrix.mapPoints(rotated, points);
                int rx1 = (int) rotated[0];
                int ry1 = (int) rotated[1];
                int rx2 = (int) rotated[2];
                int ry2 = (int) rotated[3];
                int rx3 = (int) rotated[4];
                int ry3 = (int) rotated[5];
                int rx4 = (int) rotated[6];
                int ry4 = (int) rotated[7];
                // focusPoints is created on the first call and updated in place after that.
                if (this.engine.focusPoints == null) {
                    this.engine.focusPoints = new MSCEngine$FocusPoints_coor(this.engine, rx1, rx2, rx3, rx4, ry1, ry2, ry3, ry4, previewSize);
                } else {
                    this.engine.focusPoints.SetPoints(rx1, rx2, rx3, rx4, ry1, ry2, ry3, ry4, previewSize);
                }
            } else {
                MSCEngine engine = this.engine;
                if (engine.focusPoints == null) {
                    engine.focusPoints = new MSCEngine$FocusPoints_coor(this.engine, x1, x2, x3, x4, y1, y2, y3, y4, previewSize);
                } else {
                    engine.focusPoints.SetPoints(x1, x2, x3, x4, y1, y2, y3, y4, previewSize);
                }
            }
            if (this.engine.focusPointList == null) {
                this.engine.focusPointList = new ArrayList<>();
            }
            this.engine.focusPointList.add(new MSCEngine$FocusPoints_coor(this.engine, this.engine.focusPoints));
        }
    }
}
