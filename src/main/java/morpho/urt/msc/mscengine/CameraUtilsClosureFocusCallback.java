/*
 * Completes the periodic torch-mode autofocus started by the preview callback. If a capture is
 * locked, it logs the focus time, clears enabled, takes the picture and unlocks. In every case it
 * clears previewStopped so that frame counting resumes.
 */
package morpho.urt.msc.mscengine;

import android.hardware.Camera;

class CameraUtilsClosureFocusCallback implements Camera.AutoFocusCallback {
	public final CameraUtilsClosure closure;

	public CameraUtilsClosureFocusCallback(CameraUtilsClosure closure) {
		this.closure = closure;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (this.closure.cameraUtils.locked) {
			this.closure.cameraUtils.engine.timingEnd = System.currentTimeMillis();
			this.closure.cameraUtils.engine.logCallback.LogCallback(1,
					"GAME_TIMING focus = " + (this.closure.cameraUtils.engine.timingEnd - this.closure.cameraUtils.engine.timingStart) + " ms");
			this.closure.cameraUtils.engine.timingStart = System.currentTimeMillis();
			this.closure.cameraUtils.enabled = false;
			CameraUtils.takePicture(this.closure.cameraUtils.engine.camera);
			this.closure.cameraUtils.locked = false;
		}
		this.closure.cameraUtils.previewStopped = false;
	}
}
