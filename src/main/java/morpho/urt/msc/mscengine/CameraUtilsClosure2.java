/*
 * Forwards camera errors to the engine's handleCameraError, ignoring the error code, and does
 * nothing if no engine is attached.
 */
package morpho.urt.msc.mscengine;

import android.hardware.Camera;

class CameraUtilsClosure2 implements Camera.ErrorCallback {
	public final CameraUtils cameraUtils;

	public CameraUtilsClosure2(CameraUtils cameraUtils) {
		this.cameraUtils = cameraUtils;
	}

	@Override
	public void onError(int error, Camera camera) {
		MSCEngine engine = this.cameraUtils.engine;
		if (engine != null) {
			engine.handleCameraError();
		}
	}
}
