/*
 * Handles each camera preview frame. It counts frames, keeps the display rotation and surface
 * rectangles current, and drives autofocus and picture taking through the locked, skipFrame and
 * previewStopped flags it shares with the focus callbacks. It then draws the overlay and passes
 * the frame to the engine. With the multi-buffer option on, it queues a fresh callback buffer at
 * the end so the next frame has one to fill.
 */
package morpho.urt.msc.mscengine;

import android.hardware.Camera;

class CameraUtilsClosure implements Camera.PreviewCallback {
	public final CameraUtils cameraUtils;

	public CameraUtilsClosure(CameraUtils cameraUtils) {
		this.cameraUtils = cameraUtils;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// state counts frames only while preview is not paused for a focus cycle; the torch branch
		// compares it with the frame rate.
		if (!this.cameraUtils.previewStopped)
			this.cameraUtils.state += 1;
		try {
			if (-1 == this.cameraUtils.orientation)
				this.cameraUtils.updateDisplayRotation();
		} catch (Exception localException) {
			// If the rotation cannot be updated, the whole frame is dropped, including processing
			// and the buffer requeue.
			return;
		}
		if ((this.cameraUtils.engine.mode != 32)
				|| (this.cameraUtils.engine.captureType != 65537) || (this.cameraUtils.engine.captureFormat != 135175)) {
			this.cameraUtils.updateSurfaceRects();
		}

		if (!this.cameraUtils.torchNeeded) {
			if ((this.cameraUtils.engine.mode != 32)
					|| (this.cameraUtils.engine.captureType != 65537)
					|| ((this.cameraUtils.engine.captureFormat != 135170)) && ((this.cameraUtils.engine.captureFormat != 135175))) {
				if (this.cameraUtils.mirrored) {
					if (this.cameraUtils.locked) {
						CameraUtils.takePicture(this.cameraUtils.engine.camera);
						this.cameraUtils.locked = false;
					}
				}
			} else if (this.cameraUtils.locked) {
				this.cameraUtils.locked = false;
				// In continuous mode, one autofocus runs first, and its callback sets skipFrame to
				// 10 and relocks. Each later locked frame then counts skipFrame down by one, so
				// the picture is taken on the eleventh locked frame, once skipFrame reaches 0.
				if (this.cameraUtils.continuousMode) {
					this.cameraUtils.continuousMode = false;
					camera.autoFocus(new CameraUtilsClosureLockCallback(this));
				} else if (this.cameraUtils.skipFrame <= 0)
					CameraUtils.takePicture(this.cameraUtils.engine.camera);
				else {
					// Wait a few more frames before capturing
					this.cameraUtils.skipFrame -= 1;
					this.cameraUtils.locked = true;
				}
			}
		} else {
			int framerate;
			// With the torch needed, autofocus starts every framerate frames. The rate is 15 for
			// modes 16, 64 and 128 and 25 otherwise, unless a focus frame rate other than -1 is
			// set.
			switch (this.cameraUtils.engine.mode) {
			case 16:
			case 64:
			case 128:
				framerate = 15;
				break;
			default:
				framerate = 25;
			}

			if (CameraUtils.getFocusFramerate(this.cameraUtils) != -1)
				framerate = CameraUtils.getFocusFramerate(this.cameraUtils);
			if (!this.cameraUtils.previewStopped && (this.cameraUtils.state >= framerate)) {
				this.cameraUtils.state = 0;
				this.cameraUtils.previewStopped = true;
				this.cameraUtils.engine.timingStart = System.currentTimeMillis();
				camera.autoFocus(new CameraUtilsClosureFocusCallback(this));
			}
		}
		if (this.cameraUtils.engine != null) {
			if (this.cameraUtils.engine.getState() == MSCEngine$State.IS_START) {
				if (this.cameraUtils.engine.typePreview == MSCEngine$TypePreview.SURFACE) {
					int i = this.cameraUtils.engine.previewFlag;
					if (i == 1) {
						if (this.cameraUtils.engine.surfaceView != null) {
							if (4 == this.cameraUtils.engine.mode) {
								this.cameraUtils.engine.surfaceView.overlayView.drawPoints(-1);
							}
							if (2 == this.cameraUtils.engine.mode) {
								this.cameraUtils.engine.surfaceView.overlayView.drawPoints(-16777216);
							}
							if ((1 == this.cameraUtils.engine.mode)
									&& (this.cameraUtils.engine.previewFlag > 0))
								this.cameraUtils.engine.surfaceView.overlayView.clearSurface();
						}
					}
				}
			}
			if ((this.cameraUtils.engine.mode != 32)
					|| (this.cameraUtils.engine.captureType != 65537)
					|| ((this.cameraUtils.engine.captureFormat != 135175))) {
				this.cameraUtils.engine.processFrame(
						data, 
						this.cameraUtils.orientation, 
						this.cameraUtils.previewWidth,
						this.cameraUtils.previewHeight,
						this.cameraUtils.enabled);
			}
		}
		if (CameraUtils.isMultiBuffer(this.cameraUtils))
			this.cameraUtils.camera.addCallbackBuffer(new byte[3110400]);
	}
}
