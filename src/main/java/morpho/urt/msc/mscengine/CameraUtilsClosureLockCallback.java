/*
 * After the continuous-mode autofocus, sets skipFrame to 10 and relocks, so the preview callback
 * waits that many frames before taking the picture.
 */
package morpho.urt.msc.mscengine;

import android.hardware.Camera;

class CameraUtilsClosureLockCallback implements Camera.AutoFocusCallback {
	public final CameraUtilsClosure closure;

	public CameraUtilsClosureLockCallback(CameraUtilsClosure closure) {
		this.closure = closure;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		this.closure.cameraUtils.skipFrame = 10;
		this.closure.cameraUtils.locked = true;
	}
}
