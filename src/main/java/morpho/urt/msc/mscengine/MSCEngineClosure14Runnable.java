/*
 * Configures the camera according to the engine's capture format. Format 135170 sets focus and
 * metering to the rectangle (-1000, 0, 1000, 1000), then turns on continuous mode and the lock.
 * Format 135175 leaves continuous mode, reads an image type from parameter 213025, sets exposure,
 * torch and a register profile for that type, then stores the type in the camera's counter. Any
 * other format changes nothing, and every path returns 0.
 */
package morpho.urt.msc.mscengine;

import android.graphics.Rect;
import android.util.Log;

class MSCEngineClosure14Runnable implements MSCEngine$IntRunnable {
    public final MSCEngineClosure14 outer;

    public MSCEngineClosure14Runnable(MSCEngineClosure14 outer) {
        this.outer = outer;
    }

    @Override
    public int run() {
        MSCEngine engine = this.outer.engine;
        CameraUtils camera = engine.camera;
        // Without a camera there is nothing to configure; this returns 0, the same as the success
        // path.
        if (camera == null) {
            return 0;
        }
        int actionId = engine.captureFormat;
        if (actionId == 135170) {
            Log.e("MSC", "Global Focus and CAG");
            this.outer.engine.camera.setFocusArea(new Rect(-1000, 0, 1000, 1000));
            this.outer.engine.camera.setMeteringArea(new Rect(-1000, 0, 1000, 1000));
            CameraUtils cam = this.outer.engine.camera;
            cam.continuousMode = true;
            cam.locked = true;
        } else if (actionId == 135175) {
            camera.continuousMode = false;
            camera.skipFrame = 10;
            int imageType = engine.GetInt32Parameter(213025);
            this.outer.engine.camera.getImageType(imageType).replace("MSC_DOC_IMAGE_TYPE_", "");
            boolean lock;
            if (imageType == 2) {
                this.outer.engine.camera.setExposureLockLoop(true);
                CameraUtils cam = this.outer.engine.camera;
                // The two registers are read only once, because -1 in value202 means no reading
                // was taken yet; later runs keep the first values.
                if (cam.value202 == -1) {
                    cam.value202 = cam.readRegister(1073742338);
                    CameraUtils cam2 = this.outer.engine.camera;
                    cam2.value204 = cam2.readRegister(1073742340);
                }
                // Types 2 and 5 lock exposure in a loop and switch to manual exposure with 8000.
                // The UV torch level is applied only when the power parameter is not -1.
                this.outer.engine.setExposureMode(Boolean.TRUE, "manual", 8000);
                int uvPower = this.outer.engine.GetInt32Parameter(MSCEngine$PrivateMorphoTabParam.MSC_MOVE_POWER_UV.getValue());
                if (uvPower != -1) {
                    this.outer.engine.setTorchLevel(Boolean.FALSE, Boolean.TRUE, uvPower);
                }
                // Types 2 and 3 load the AUTO register set, while types 4, 5 and 6 load DEBUG.
                // Each then sets skipFrame back to 10.
                this.outer.engine.camera.writeRegisters("AUTO");
                this.outer.engine.camera.skipFrame = 10;
                lock = true;
            } else if (imageType == 3) {
                this.outer.engine.setTorchLevel(Boolean.FALSE, Boolean.FALSE, 0);
                this.outer.engine.camera.writeRegisters("AUTO");
                this.outer.engine.camera.skipFrame = 10;
                lock = true;
            } else if (imageType == 4) {
                this.outer.engine.camera.writeRegisters("DEBUG");
                this.outer.engine.camera.skipFrame = 10;
                lock = true;
            } else if (imageType == 5) {
                this.outer.engine.camera.setExposureLockLoop(true);
                this.outer.engine.setExposureMode(Boolean.TRUE, "manual", 8000);
                int uvPower = this.outer.engine.GetInt32Parameter(MSCEngine$PrivateMorphoTabParam.MSC_MOVE_POWER_UV.getValue());
                if (uvPower != -1) {
                    this.outer.engine.setTorchLevel(Boolean.FALSE, Boolean.TRUE, uvPower);
                }
                this.outer.engine.camera.writeRegisters("DEBUG");
                this.outer.engine.camera.skipFrame = 10;
                lock = true;
            } else if (imageType == 6) {
                this.outer.engine.setTorchLevel(Boolean.FALSE, Boolean.FALSE, 0);
                this.outer.engine.camera.writeRegisters("DEBUG");
                this.outer.engine.camera.skipFrame = 10;
                lock = true;
            } else {
                // An unrecognised image type resets the engine state and does not set the lock,
                // but the type is still written to counter below.
                this.outer.engine.resetState();
                lock = false;
            }
            if (lock) {
                this.outer.engine.camera.locked = true;
            }
            this.outer.engine.camera.counter = imageType;
        }
        return 0;
    }
}
