/*
 * Adjusts the camera according to the engine's mode. Mode 2 sets skipPreview to enabled. Mode 4
 * turns on the torch and resets focus state unless parameter 197381 is 1. Mode 32 with capture
 * type 65537 and format 135170 or 135175 applies a focus and metering rectangle. Mode 256 with
 * type 65538 and format 131078 locks the camera.
 */
package morpho.urt.msc.mscengine;

import android.graphics.Rect;
import android.util.Log;

class MSCEngineClosure21 implements MSCEngine$IntRunnable {
    public final MSCEngine engine;
    public final boolean enabled;

    public MSCEngineClosure21(MSCEngine engine, boolean enabled) {
        this.engine = engine;
        this.enabled = enabled;
    }

    @Override
    public int run() {
        int actionType = this.engine.mode;
        if (actionType == 2) {
            if (this.enabled) {
                this.engine.camera.skipPreview = true;
            } else {
                this.engine.camera.skipPreview = false;
            }
        }
        if (actionType == 4 && this.engine.GetInt32Parameter(197381) != 1) {
            this.engine.camera.setTorch(true);
            this.engine.camera.resetFocusState();
        }
        // The rectangle comes from parameters 197384 to 197387 as x, y, width and height. If any
        // of them is -1, the camera keeps its previous values.
        if (this.engine.mode == 32 && this.engine.captureType == 65537 && (this.engine.captureFormat == 135170 || this.engine.captureFormat == 135175)) {
            int focusX = this.engine.GetInt32Parameter(197384);
            int focusY = this.engine.GetInt32Parameter(197385);
            int focusWidth = this.engine.GetInt32Parameter(197386);
            int focusHeight = this.engine.GetInt32Parameter(197387);
            if (!(focusX == -1 || focusY == -1 || focusWidth == -1 || focusHeight == -1)) {
                CameraUtils cam = this.engine.camera;
                cam.focusX = focusX;
                cam.focusY = focusY;
                cam.focusWidth = focusWidth;
                cam.focusHeight = focusHeight;
            }
            Log.e("MSC", "Local Focus and CAG");
            // Right and bottom are origin plus size; for example x 100 with width 200 gives a
            // rectangle from 100 to 300.
            this.engine.camera.setFocusArea(new Rect(this.engine.camera.focusX, this.engine.camera.focusY, this.engine.camera.focusX + this.engine.camera.focusWidth, this.engine.camera.focusY + this.engine.camera.focusHeight));
            this.engine.camera.setMeteringArea(new Rect(this.engine.camera.focusX, this.engine.camera.focusY, this.engine.camera.focusX + this.engine.camera.focusWidth, this.engine.camera.focusY + this.engine.camera.focusHeight));
            // Format 135175 updates the surface rects and resets the engine state instead of
            // locking; 135170 locks the camera.
            if (this.engine.captureFormat == 135175) {
                this.engine.camera.updateSurfaceRects();
                this.engine.resetState();
            } else {
                this.engine.camera.locked = true;
            }
        }
        if (this.engine.mode == 256 && this.engine.captureType == 65538 && this.engine.captureFormat == 131078) {
            this.engine.camera.locked = true;
        }
        return 0;
    }
}
