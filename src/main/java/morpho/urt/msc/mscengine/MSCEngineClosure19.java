/*
 * Runs the camera command pending in parameter 197378, then refreshes the engine state. A handled
 * command writes 0 back to the parameter so it does not run again. Zero, negative and unrecognised
 * values are left as they are.
 */
package morpho.urt.msc.mscengine;

class MSCEngineClosure19 implements MSCEngine$IntRunnable {
    public final MSCEngine engine;

    public MSCEngineClosure19(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public int run() {
        // Executes the pending camera command, then clears it
        int command = this.engine.GetInt32Parameter(197378);
        if (command > 0) {
            if (command == MSCEngine$PrivateCommonValues.MSC_CAMERA_SET_FOCUS_MODE.getValue()) {
                int focusMode = this.engine.GetInt32Parameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_FOCUS_MODE.getValue());
                // A locked focus mode locks exposure. An auto focus mode triggers autofocus only
                // while the preview is STARTED. In both cases the mode is stored in callbackCount.
                if (focusMode == MSCEngine$PrivateCommonValues.MSC_CAMERA_FOCUS_MODE_LOCKED.getValue()) {
                    this.engine.camera.setExposureLock(true);
                }
                if (focusMode == MSCEngine$PrivateCommonValues.MSC_CAMERA_FOCUS_MODE_AUTO.getValue() && this.engine.previewState == MSCEngine$StatePreview.STARTED) {
                    this.engine.camera.triggerAutoFocus();
                }
                this.engine.camera.callbackCount = focusMode;
                this.engine.SetInt32Parameter(197378, 0);
            } else if (command == MSCEngine$PrivateCommonValues.MSC_CAMERA_SET_RESOLUTION.getValue()) {
                // The resolution can change only while the preview is STOPPED; otherwise the
                // command stays pending for a later run.
                if (this.engine.previewState == MSCEngine$StatePreview.STOPPED) {
                    int resolution = this.engine.GetInt32Parameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_RESOLUTION.getValue());
                    this.engine.camera.onDisplayChanged(resolution);
                    this.engine.SetInt32Parameter(197378, 0);
                }
            } else if (command == 1) {
                this.engine.camera.triggerAutoFocus();
                this.engine.camera.callbackCount = MSCEngine$PrivateCommonValues.MSC_CAMERA_FOCUS_MODE_AUTO.getValue();
                this.engine.SetInt32Parameter(197378, 0);
            } else if (command == 3) {
                this.engine.camera.setTorch(false);
                this.engine.SetInt32Parameter(197378, 0);
            } else if (command == 2) {
                this.engine.camera.setTorch(true);
                this.engine.SetInt32Parameter(197378, 0);
            } else if (command == 12) {
                this.engine.camera.setFlashOn(true);
                CameraUtils camera = this.engine.camera;
                if (!camera.torchOn) {
                    camera.restoreFlash();
                }
                this.engine.SetInt32Parameter(197378, 0);
            } else if (command == 13) {
                this.engine.camera.setFlashOn(false);
                CameraUtils camera = this.engine.camera;
                if (!camera.torchOn) {
                    camera.restoreFlash();
                }
                this.engine.SetInt32Parameter(197378, 0);
            }
        }
        // The state is updated even when no command was pending.
        this.engine.updateState();
        return 0;
    }
}
