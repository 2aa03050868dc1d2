/*
 * Orders camera output sizes by pixel area, so a list of sizes can be sorted or searched by
 * resolution.
 */
package morpho.urt.msc.mscengine;

import android.util.Size;

import java.util.Comparator;

class CameraUtils2$CompareSizesByArea implements Comparator<Size> {
    public CameraUtils2$CompareSizesByArea() {
    }

    @Override
    public int compare(final Size size, final Size size2) {
        // Dimensions are widened to long before multiplying so large areas cannot overflow int;
        // for example, 4000x3000 against 1920x1080 gives 1.
        return Long.signum((long) size.getWidth() * size.getHeight() - (long) size2.getWidth() * size2.getHeight());
    }
}
