/*
 * Runs the second stage of a still capture on an AsyncTask. It hands the picture data that the
 * picture callback stored on CameraUtils to the engine, then restarts preview when done.
 */
package morpho.urt.msc.mscengine;

import android.os.AsyncTask;

class CameraUtils$AsyncWait extends AsyncTask<Integer, Integer, Integer> {
	public final CameraUtils cameraUtils;

	public CameraUtils$AsyncWait(CameraUtils paramCameraUtils) {
		this.cameraUtils = paramCameraUtils;
	}

	@Override
	public Integer doInBackground(Integer[] paramArrayOfInteger) {
		int storage = 0;
		MSCEngine localMSCEngine = this.cameraUtils.engine;
		// For these mode, type and format combinations, the pixel buffer in slot A goes to
		// processFrame, along with the stored frame count and the width and height kept in the
		// zoom-level and index-B slots. In every other case, the bytes in slot B and their length
		// go to processPicture.
		if (((localMSCEngine.mode == 32) && (localMSCEngine.captureType == 65537) && (localMSCEngine.captureFormat == 135170))
				|| ((localMSCEngine.mode == 128) && (localMSCEngine.captureType == 65537))
				|| ((localMSCEngine.mode == 32) && (localMSCEngine.captureFormat == 135175))) {
			localMSCEngine.processFrame(CameraUtils.getFrameBufferA(this.cameraUtils), CameraUtils.getFrameCount(this.cameraUtils),
					CameraUtils.getZoomLevel(this.cameraUtils),
					CameraUtils.getFrameIndexB(this.cameraUtils), true);
			// Slot A is cleared after use, so that buffer is no longer held here.
			CameraUtils.setFrameBufferA(this.cameraUtils, null);
			MSCEngine currentEngine = this.cameraUtils.engine;
			if ((currentEngine.mode == 128) && (currentEngine.captureType == 65537)) {
				// In mode 128 this sets enabled back to true, undoing the false set by the focus
				// callback before the shot.
				this.cameraUtils.enabled = true;
			}
		} else {
			localMSCEngine.processPicture(CameraUtils.getFrameBufferB(this.cameraUtils), CameraUtils.getFrameIndexA(this.cameraUtils));
		}
		return Integer.valueOf(storage);
	}

	@Override
	public void onPostExecute(Integer paramInteger) {
		MSCEngine localMSCEngine = this.cameraUtils.engine;
		// Preview restarts only when a surface view exists and the capture is not the mode-32,
		// format-135175 case.
		if ((localMSCEngine.surfaceView != null)
				&& ((localMSCEngine.mode != 32) || (localMSCEngine.captureFormat != 135175))) {
			localMSCEngine.camera.startPreview();
		}
		super.onPostExecute(paramInteger);
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}
}
