/*
 * Receives the still picture, logs capture timing and stores the picture on CameraUtils, then
 * starts CameraUtils$AsyncWait to process it. Depending on mode, capture type and format, it keeps
 * either a copy of the bytes in slot B with their length in index A, or pixels in slot A with
 * width and height in the zoom-level and index-B slots. These branches mirror the test in
 * CameraUtils$AsyncWait.doInBackground, which reads the same slots, so both must change together.
 */
package morpho.urt.msc.mscengine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.Log;

import java.nio.ByteBuffer;

class CameraUtilsClosure4 implements Camera.PictureCallback {
	public final CameraUtils cameraUtils;

	public CameraUtilsClosure4(CameraUtils cameraUtils) {
		this.cameraUtils = cameraUtils;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		// Each timing step logs the time since timingStart, then resets timingStart so the next
		// step is measured from here.
		this.cameraUtils.engine.timingEnd = System.currentTimeMillis();
		this.cameraUtils.engine.logCallback.LogCallback(1,
				"GAME_TIMING timer Still capture = " + (this.cameraUtils.engine.timingEnd - this.cameraUtils.engine.timingStart) + " ms");
		this.cameraUtils.engine.timingStart = System.currentTimeMillis();

		if ((this.cameraUtils.engine.mode != 32)
				|| (this.cameraUtils.engine.captureType != 65537)
				|| (this.cameraUtils.engine.captureFormat != 135170)) {
			if ((this.cameraUtils.engine.mode != 128)
					|| (this.cameraUtils.engine.captureType != 65537)) {
				if ((this.cameraUtils.engine.mode != 32)
						|| (this.cameraUtils.engine.captureFormat != 135175)) {
					// In the default case, a copy of the picture bytes goes to slot B and its
					// length to index A, for processPicture.
					CameraUtils.setFrameBufferB(this.cameraUtils, (byte[]) data.clone());
					CameraUtils.setFrameIndexA(this.cameraUtils, data.length);
				} else {
					String fmt = this.cameraUtils.engine.GetStringParameter(197898);
					int width = 0;
					int height = 0;
					// Unless string parameter 197898 is "RAW", the JPEG is decoded and its pixels
					// are copied into a getByteCount-sized array. For example, 4160x3120 at 4
					// bytes per pixel gives 51,916,800 bytes.
					if ((fmt == null) || (fmt.compareTo("RAW") != 0)) {
						Bitmap myBitmap = BitmapFactory.decodeByteArray(
								data, 0, data.length);

						CameraUtils.setZoomLevel(this.cameraUtils, myBitmap.getWidth());
						CameraUtils.setFrameIndexB(this.cameraUtils, myBitmap.getHeight());
						Log.e("MSC", "width == " + CameraUtils.getZoomLevel(this.cameraUtils));
						Log.e("MSC", "Height == " + CameraUtils.getFrameIndexB(this.cameraUtils));
						Log.e("MSC", "size == " + myBitmap.getByteCount());

						ByteBuffer byteBuffer = ByteBuffer.allocate(myBitmap
								.getByteCount());
						myBitmap.copyPixelsToBuffer(byteBuffer);
						CameraUtils.setFrameBufferA(this.cameraUtils, byteBuffer.array().clone());

						this.cameraUtils.engine.timingEnd = System.currentTimeMillis();
						this.cameraUtils.engine.logCallback.LogCallback(1,
								"GAME_TIMING jpeg decompression = " + (this.cameraUtils.engine.timingEnd - this.cameraUtils.engine.timingStart) + " ms");
						this.cameraUtils.engine.timingStart = System.currentTimeMillis();
					} else {
						// For RAW data, the size is not read from the data: mode 128 assumes
						// 3264x2448 and any other mode 4160x3120. The bytes are stored without
						// copying.
						if (this.cameraUtils.engine.mode == 128) {
							width = 3264;
							height = 2448;
						} else {
							width = 4160;
							height = 3120;
						}

						CameraUtils.setZoomLevel(this.cameraUtils, width);
						CameraUtils.setFrameIndexB(this.cameraUtils, height);
						CameraUtils.setFrameBufferA(this.cameraUtils, data);
					}
				}
			} else {
				String fmt = this.cameraUtils.engine.GetStringParameter(197898);
				int width = 0;
				int height = 0;
				if ((fmt == null) || (fmt.compareTo("RAW") != 0)) {
					Bitmap myBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

					CameraUtils.setZoomLevel(this.cameraUtils, myBitmap.getWidth());
					CameraUtils.setFrameIndexB(this.cameraUtils, myBitmap.getHeight());
					Log.e("MSC", "width == " + CameraUtils.getZoomLevel(this.cameraUtils));
					Log.e("MSC", "Height == " + CameraUtils.getFrameIndexB(this.cameraUtils));
					Log.e("MSC", "size == " + myBitmap.getByteCount());

					ByteBuffer byteBuffer = ByteBuffer.allocate(myBitmap.getByteCount());
					myBitmap.copyPixelsToBuffer(byteBuffer);
					CameraUtils.setFrameBufferA(this.cameraUtils, byteBuffer.array().clone());

					this.cameraUtils.engine.timingEnd = System.currentTimeMillis();
					this.cameraUtils.engine.logCallback.LogCallback(1,
							"GAME_TIMING jpeg decompression = " + (this.cameraUtils.engine.timingEnd - this.cameraUtils.engine.timingStart) + " ms");
					this.cameraUtils.engine.timingStart = System.currentTimeMillis();
				} else {
					if (this.cameraUtils.engine.mode == 128) {
						width = 3264;
						height = 2448;
					} else {
						width = 4160;
						height = 3120;
					}

					CameraUtils.setZoomLevel(this.cameraUtils, width);
					CameraUtils.setFrameIndexB(this.cameraUtils, height);
					CameraUtils.setFrameBufferA(this.cameraUtils, data);
				}

			}
		} else {
			// For mode 32, type 65537 and format 135170, slot A holds one byte per pixel, e.g.
			// 640x480 gives 307,200 bytes. It is filled by the converter matching the bitmap's
			// config; any other config leaves it zero-filled.
			Bitmap myBitmap = BitmapFactory.decodeByteArray(data, 0,
					data.length);

			CameraUtils.setZoomLevel(this.cameraUtils, myBitmap.getWidth());
			CameraUtils.setFrameIndexB(this.cameraUtils, myBitmap.getHeight());

			CameraUtils.setFrameBufferA(this.cameraUtils, new byte[CameraUtils.getZoomLevel(this.cameraUtils) * CameraUtils.getFrameIndexB(this.cameraUtils)]);
			if (myBitmap.getConfig() == Bitmap.Config.ARGB_8888) {
				MSCEngine.ARGB8888toY800(CameraUtils.getFrameBufferA(this.cameraUtils), myBitmap);
			}
			if (myBitmap.getConfig() == Bitmap.Config.RGB_565) {
				MSCEngine.RGB565toY800(CameraUtils.getFrameBufferA(this.cameraUtils), myBitmap);
			}
		}

		CameraUtils$AsyncWait task = (CameraUtils$AsyncWait) new CameraUtils$AsyncWait(
				this.cameraUtils).execute(new Integer[] { Integer
				.valueOf(0) });
	}
}
