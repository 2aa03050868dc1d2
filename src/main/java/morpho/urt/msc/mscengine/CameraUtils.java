/*
 * Drives a legacy android.hardware.Camera for the engine. restartPreview opens the camera with the
 * facing that cameraIndex asks for, picks the preview size nearest previewPixelCount, attaches the
 * engine's surface or the stored texture, and starts NV21 frames flowing to a preview callback.
 * Focus, metering, torch, flash and exposure changes each read the current Camera.Parameters, edit
 * them and write them back through setParameters, which logs and swallows rejections. Most
 * operations do nothing while camera is null, so they depend on restartPreview having run. The
 * engine's previewState, notifyStatus and focusPointList are shared with the engine.
 */
package morpho.urt.msc.mscengine;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * Camera helper of the engine over the legacy android.hardware.Camera API: opens the
 * requested camera, feeds its preview frames and still pictures to the engine and
 * applies the focus, exposure, torch and flash settings the engine asks for.
 * CameraUtils2 does the same over camera2.
 */
public class CameraUtils {
	/**
	 * The owner whose previewState, surfaceView, focusPointList, context and fnMode this helper
	 * reads or updates.
	 */
	public final MSCEngine engine;
	/**
	 * Null while no camera is open. releaseCamera sets it back to null, and most methods return
	 * early when it is null.
	 */
	public Camera camera = null;
	public SurfaceTexture surfaceTexture = null;

	/**
	 * 1 selects the front camera. Any other value, including the default 0, makes openCamera look
	 * for a back-facing camera.
	 */
	public int cameraIndex = 0;
	public int previewWidth = 0;
	public int previewHeight = 0;
	/**
	 * Stays -1 until updateDisplayRotation computes it; restartPreview resets it to -1 for each
	 * newly started preview.
	 */
	public int orientation = -1;
	public int displayOrientation = 0;
	public boolean mirrored = false;

	public boolean enabled = true;
	public boolean locked = false;
	public boolean continuousMode = false;
	public boolean previewStopped = false;
	public boolean torchNeeded = false;
	public boolean torchOn = false;
	public boolean flashOn = false;
	public boolean skipPreview = false;
	public boolean exposureLocked = false;

	public int state = 0;
	public int skipFrame = 0;
	public int counter = 0;
	public int frameCount = 0;
	public int callbackCount = 0;
	/**
	 * -1 means no saved value; writeRegisters writes only the registers whose value is not -1.
	 */
	public int value202 = -1;
	public int value204 = -1;
	/**
	 * Target area for chooseSize, 921,600 pixels by default; onDisplayChanged replaces it.
	 */
	public int previewPixelCount = 1280 * 720;
	/**
	 * With width and height of 2000, the default focus rectangle spans the whole camera coordinate
	 * space, -1000 to 1000 on both axes.
	 */
	public int focusX = -1000;
	public int focusY = -1000;
	public int focusWidth = 2000;
	public int focusHeight = 2000;

	private final CameraUtils$camerainfo info = new CameraUtils$camerainfo(this);
	private CameraUtilsClosure previewCallback = null;
	/**
	 * Chooses in restartPreview between a queued-buffer preview callback and a plain one.
	 */
	private boolean multiBuffer = false;
	private int focusFramerate = -1;
	private byte[] frameBufferA = null;
	private byte[] frameBufferB = null;
	private int frameIndexA = 0;
	private int frameIndexB = 0;
	private int zoomLevel = 0;

	public CameraUtils(MSCEngine engine) {
		this.engine = engine;
	}

	/**
	 * These static accessors expose the private buffers, indices and settings to other classes.
	 */
	public static byte[] getFrameBufferA(CameraUtils utils) {
		return utils.frameBufferA;
	}

	public static byte[] setFrameBufferA(CameraUtils utils, byte[] buffer) {
		return utils.frameBufferA = buffer;
	}

	public static byte[] getFrameBufferB(CameraUtils utils) {
		return utils.frameBufferB;
	}

	public static byte[] setFrameBufferB(CameraUtils utils, byte[] buffer) {
		return utils.frameBufferB = buffer;
	}

	public static int getFrameIndexA(CameraUtils utils) {
		return utils.frameIndexA;
	}

	public static int setFrameIndexA(CameraUtils utils, int index) {
		return utils.frameIndexA = index;
	}

	public static int getFrameIndexB(CameraUtils utils) {
		return utils.frameIndexB;
	}

	public static int setFrameIndexB(CameraUtils utils, int index) {
		return utils.frameIndexB = index;
	}

	public static int getZoomLevel(CameraUtils utils) {
		return utils.zoomLevel;
	}

	public static int setZoomLevel(CameraUtils utils, int level) {
		return utils.zoomLevel = level;
	}

	public static int getFrameCount(CameraUtils utils) {
		return utils.frameCount;
	}

	public static int getFocusFramerate(CameraUtils utils) {
		return utils.focusFramerate;
	}

	public static boolean isMultiBuffer(CameraUtils utils) {
		return utils.multiBuffer;
	}

	/** Reads an unsigned value of the given byte length at the given offset. */
	public static int readUnsignedInt(byte[] data, int offset, int length, boolean littleEndian) {
		// Builds the value one byte at a time, most significant first; in little-endian mode the
		// bytes are taken from the end backwards. Example: bytes 0x12 0x34 with length 2 give
		// 0x1234 big-endian and 0x3412 little-endian. Lengths above 4 shift the earlier bytes out
		// of the int, and a 4-byte value with the top bit set comes back negative.
		int value = 0;
		for (int i = 0; i < length; i++) {
			int b = data[offset + (littleEndian ? length - 1 - i : i)] & 0xFF;
			value = (value << 8) | b;
		}
		return value;
	}

	/** Takes a still picture; CameraUtilsClosure4 hands it to the engine. */
	public static void takePicture(CameraUtils utils) {
		// Without an open camera nothing is taken. Otherwise the picture arrives in the callback
		// after takePicture returns.
		if (utils.camera != null) {
			utils.camera.takePicture(null, null, new CameraUtilsClosure4(utils));
		}
	}

	public Camera.Parameters getParameters(Camera camera) {
		return camera.getParameters();
	}

	public void setParameters(Camera camera, Camera.Parameters params) {
		// A device that rejects a combination of parameters throws RuntimeException. It is logged
		// and dropped here, so callers cannot tell whether a setting took effect.
		try {
			camera.setParameters(params);
		} catch (RuntimeException e) {
			Log.e("MSC", "setParameters failed: " + e);
		}
	}

	public int getCameraCount() {
		// Reports one camera, whatever the device has.
		return 1;
	}

	public int getPreviewWidth() {
		return this.previewWidth;
	}

	public int getPreviewHeight() {
		return this.previewHeight;
	}

	public int getOrientation() {
		return this.orientation;
	}

	public boolean isCameraOpen() {
		return this.camera != null;
	}

	public boolean isFrontCamera() {
		return this.cameraIndex == 1;
	}

	public boolean isBackCamera() {
		// Only index 2 counts as back here, although openCamera also looks for a back camera for
		// any index other than 1.
		return this.cameraIndex == 2;
	}

	public float getZoomRatio() {
		return 1.0f;
	}

	/**
	 * Stores the choice. If the preview is running, the camera is released and reopened so the new
	 * facing applies at once; otherwise it applies at the next restartPreview. Always returns
	 * true.
	 */
	public boolean selectCamera(int n) {
		this.cameraIndex = n;
		if (engine.previewState == MSCEngine$StatePreview.STARTED) {
			releaseCamera();
			restartPreview();
		}
		return true;
	}

	public int reopenCamera() {
		// Reopens in every state except STOPPED, including START_ASKED. The status from
		// restartPreview is not passed on, so this returns 0.
		if (engine.previewState != MSCEngine$StatePreview.STOPPED) {
			releaseCamera();
			restartPreview();
		}
		return 0;
	}

	/** Opens the requested camera and starts its preview on the view or the texture. */
	public int restartPreview() {
		try {
			// An already open camera is kept; a new one is opened only after a release.
			if (this.camera == null) {
				openCamera();
			}
			Camera.Parameters params = getParameters(this.camera);
			// chooseSize reads the first entry, so the supported list must not be empty; an
			// exception there ends in the -17 path.
			Camera.Size size = chooseSize(params.getSupportedPreviewSizes(), this.previewPixelCount);
			this.previewWidth = size.width;
			this.previewHeight = size.height;
			params.setPreviewSize(size.width, size.height);
			params.setPreviewFormat(ImageFormat.NV21);
			this.info.focalLength = params.getFocalLength();
			setParameters(this.camera, params);
			// The rotation must be recomputed for this camera by updateDisplayRotation.
			this.orientation = -1;
			this.camera.setErrorCallback(new CameraUtilsClosure2(this));
			// The surface view is used only when the engine asked for SURFACE and a view exists;
			// otherwise the stored texture is used, even if it is still null.
			if (engine.typePreview == MSCEngine$TypePreview.SURFACE && engine.surfaceView != null) {
				this.camera.setPreviewDisplay(MorphoSurfaceView$MorphoCameraPreview.getSurfaceHolder(engine.surfaceView.cameraPreview));
			} else {
				this.camera.setPreviewTexture(this.surfaceTexture);
			}
			this.previewCallback = new CameraUtilsClosure(this);
			if (this.multiBuffer) {
				// A single buffer of fixed size is queued. It must hold at least one NV21 frame of
				// the chosen preview, width × height × 3 / 2; for 1280×720 that is 1,382,400
				// bytes.
				this.camera.addCallbackBuffer(new byte[3110400]);
				this.camera.setPreviewCallbackWithBuffer(this.previewCallback);
			} else {
				this.camera.setPreviewCallback(this.previewCallback);
			}
			// Focus is set after the display and callback are attached but before startPreview.
			configureFocus();
			this.camera.startPreview();
			engine.previewState = MSCEngine$StatePreview.STARTED;
			engine.notifyStatus(0);
			return 0;
		} catch (Exception e) {
			Log.e("MSC", "Camera start failed: " + e);
			releaseCamera();
			engine.previewState = MSCEngine$StatePreview.STOPPED;
			engine.notifyStatus(-17);
			return -17;
		}
	}

	private void openCamera() {
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		// Takes the first camera with the wanted facing. If none matches, id stays 0 and camera 0
		// is opened whatever its facing.
		int wanted = isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
		int id = 0;
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, cameraInfo);
			if (cameraInfo.facing == wanted) {
				id = i;
				break;
			}
		}
		// Read again because, when nothing matched, cameraInfo still holds the last camera checked
		// rather than camera 0.
		Camera.getCameraInfo(id, cameraInfo);
		this.info.cameraId = id;
		this.info.orientation = cameraInfo.orientation;
		this.camera = Camera.open(id);
	}

	private Camera.Size chooseSize(List<Camera.Size> sizes, int pixelCount) {
		// Keeps the size whose area is closest to pixelCount; because the comparison is strict, a
		// tie keeps the earlier size. Example: with target 921,600 and sizes 1920×1080 and
		// 1280×720, 1280×720 wins with a difference of 0.
		Camera.Size best = sizes.get(0);
		for (Camera.Size s : sizes) {
			if (Math.abs(s.width * s.height - pixelCount) < Math.abs(best.width * best.height - pixelCount)) {
				best = s;
			}
		}
		return best;
	}

	/** Restarts the preview after a still picture. */
	public void startPreview() {
		// Only restarts the frames of an open camera; engine.previewState is not changed.
		if (this.camera != null) {
			this.camera.startPreview();
		}
	}

	public void releaseCamera() {
		if (this.camera != null) {
			// The frame callback is detached before stopping so no frame is delivered for a
			// released camera. engine.previewState is left for callers to set.
			this.camera.setPreviewCallback(null);
			this.camera.stopPreview();
			this.camera.release();
			this.camera = null;
		}
	}

	/** Takes a still picture for the engine. */
	public void onPreviewStopped() {
		takePicture(this);
	}

	public void onZoomChanged(int zoom) {
		this.zoomLevel = zoom;
	}

	public void onDisplayChanged(int displayChange) {
		// The new target area takes effect at the next restartPreview.
		this.previewPixelCount = displayChange;
	}

	public int computeDisplayRotation() {
		// engine.context must be an Activity. The rotation constant, 0 to 3, times 90 gives the
		// display rotation in degrees.
		int rotation = ((Activity) engine.context).getWindowManager().getDefaultDisplay().getRotation();
		int degrees = rotation * 90;
		if (isFrontCamera()) {
			// Front cameras compensate for the mirror. Example: sensor 270 with display 90 gives
			// (360 − 360 % 360) % 360 = 0. For a back camera with sensor 90 and display 0, the
			// next line gives 90.
			return (360 - (this.info.orientation + degrees) % 360) % 360;
		}
		return (this.info.orientation - degrees + 360) % 360;
	}

	public void updateDisplayRotation() {
		this.displayOrientation = computeDisplayRotation();
		this.mirrored = isFrontCamera();
		// A front camera keeps displayOrientation; a back camera takes its complement, so 90
		// becomes 270.
		this.orientation = this.mirrored ? this.displayOrientation : (360 - this.displayOrientation) % 360;
	}

	/**
	 * Call this after updateDisplayRotation so the value is current.
	 */
	public void applyDisplayOrientation() {
		if (this.camera != null) {
			this.camera.setDisplayOrientation(this.displayOrientation);
		}
	}

	public void configureTransform(int viewWidth, int viewHeight) {
	}

	public void configureFocus() {
		// Only continuous-picture focus is applied; if the device lacks it, the current focus mode
		// stays.
		if (isFocusModeSupported(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			Camera.Parameters params = getParameters(this.camera);
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			setParameters(this.camera, params);
		}
	}

	public void setCameraMode(int mode) {
	}

	public boolean isFocusModeSupported(String focusMode) {
		if (this.camera == null) {
			return false;
		}
		List<String> modes = getParameters(this.camera).getSupportedFocusModes();
		return modes != null && modes.contains(focusMode);
	}

	public void setFocusArea(Rect focusArea) {
		if (this.camera != null && getParameters(this.camera).getMaxNumFocusAreas() > 0) {
			Camera.Parameters params = getParameters(this.camera);
			List<Camera.Area> areas = new ArrayList<>();
			// 1000 is the largest Camera.Area weight, and the single area carries all of it.
			areas.add(new Camera.Area(focusArea, 1000));
			params.setFocusAreas(areas);
			setParameters(this.camera, params);
		}
	}

	public void setMeteringArea(Rect meteringArea) {
		if (this.camera != null && getParameters(this.camera).getMaxNumMeteringAreas() > 0) {
			Camera.Parameters params = getParameters(this.camera);
			List<Camera.Area> areas = new ArrayList<>();
			areas.add(new Camera.Area(meteringArea, 1000));
			params.setMeteringAreas(areas);
			setParameters(this.camera, params);
		}
	}

	/** Focuses on the engine's focus zones, preview coordinates mapped to the camera's [-1000, 1000] space. */
	public void focusOnPoints(int mode) {
		// Only the last zone in the list is used.
		List points = engine.focusPointList;
		if (this.camera == null || points == null || points.isEmpty() || this.previewWidth == 0 || this.previewHeight == 0) {
			return;
		}
		MSCEngine$FocusPoints p = (MSCEngine$FocusPoints) points.get(points.size() - 1);
		// The bounding box of the four corners, mapped from preview pixels to −1000..1000 as value
		// × 2000 / size − 1000. Example with width 1280: x = 320 gives 500 − 1000 = −500.
		int left = Math.min(Math.min(p.x1, p.x2), Math.min(p.x3, p.x4)) * 2000 / this.previewWidth - 1000;
		int top = Math.min(Math.min(p.y1, p.y2), Math.min(p.y3, p.y4)) * 2000 / this.previewHeight - 1000;
		int right = Math.max(Math.max(p.x1, p.x2), Math.max(p.x3, p.x4)) * 2000 / this.previewWidth - 1000;
		int bottom = Math.max(Math.max(p.y1, p.y2), Math.max(p.y3, p.y4)) * 2000 / this.previewHeight - 1000;
		// Widened to at least one unit when corners coincide, then clamped to the camera's
		// −1000..1000 range.
		Rect area = new Rect(Math.max(-1000, left), Math.max(-1000, top), Math.min(1000, Math.max(left + 1, right)), Math.min(1000, Math.max(top + 1, bottom)));
		setFocusArea(area);
		setMeteringArea(area);
		triggerAutoFocus();
	}

	public void triggerAutoFocus() {
		// Needs previewCallback, which only restartPreview sets.
		if (this.camera != null && this.previewCallback != null) {
			// Stays true until resetFocusState clears it; isFocusing reports this flag.
			this.previewStopped = true;
			this.camera.autoFocus(new CameraUtilsClosureFocusCallback(this.previewCallback));
		}
	}

	public void resetFocusState() {
		this.previewStopped = false;
		this.state = 0;
	}

	public boolean isFocusing() {
		return this.previewStopped;
	}

	public boolean setTorch(boolean torch) {
		this.torchOn = torch;
		// In fnMode the torch is set through a device parameter and this returns true even without
		// an open camera, because setIntParameter then does nothing.
		if (engine.fnMode) {
			setIntParameter("FN_LED", (torch ? CameraUtils$FN_LEDMode.LED_ON_TORCH : CameraUtils$FN_LEDMode.LED_OFF).getModeId());
			return true;
		}
		if (this.camera == null) {
			return false;
		}
		// Turning the torch off restores the flash setting rather than forcing the flash off.
		if (!torch) {
			restoreFlash();
			return true;
		}
		Camera.Parameters params = getParameters(this.camera);
		List<String> modes = params.getSupportedFlashModes();
		// Returns false when torch mode is missing; torchOn has already been recorded, so it holds
		// the request either way.
		if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
			return false;
		}
		params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		setParameters(this.camera, params);
		return true;
	}

	public void setFlashOn(boolean flash) {
		// Only recorded here; restoreFlash applies it when the torch is turned off.
		this.flashOn = flash;
	}

	/** Applies the flash setting while the torch is off. */
	public void restoreFlash() {
		if (this.camera == null) {
			return;
		}
		Camera.Parameters params = getParameters(this.camera);
		List<String> modes = params.getSupportedFlashModes();
		// If the device does not support the chosen mode, the current flash mode stays.
		String mode = this.flashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
		if (modes != null && modes.contains(mode)) {
			params.setFlashMode(mode);
			setParameters(this.camera, params);
		}
	}

	public boolean setExposureLock(boolean lock) {
		// Recorded before any check, so the flag keeps the request even when this returns false.
		this.exposureLocked = lock;
		if (this.camera == null) {
			return false;
		}
		Camera.Parameters params = getParameters(this.camera);
		if (!params.isAutoExposureLockSupported()) {
			return false;
		}
		params.setAutoExposureLock(lock);
		setParameters(this.camera, params);
		return true;
	}

	public void setExposureLockLoop(boolean lock) {
		setExposureLock(lock);
	}

	public void setExposureCompensation(int compensation) {
		if (this.camera == null) {
			return;
		}
		Camera.Parameters params = getParameters(this.camera);
		// Clamped to the device range; for a range of −4..4, a request of 6 becomes 4.
		int value = Math.max(params.getMinExposureCompensation(), Math.min(params.getMaxExposureCompensation(), compensation));
		params.setExposureCompensation(value);
		setParameters(this.camera, params);
	}

	public void setIntParameter(String key, int value) {
		if (this.camera == null) {
			return;
		}
		Camera.Parameters params = getParameters(this.camera);
		params.set(key, value);
		setParameters(this.camera, params);
	}

	/** Reads a sensor register through the camera parameters, -1 when the camera does not give it. */
	public int readRegister(int address) {
		if (this.camera == null) {
			return -1;
		}
		String value = getParameters(this.camera).get("register-" + address);
		// A missing key gives -1; a value that is not numeric makes parseInt throw
		// NumberFormatException.
		return value == null ? -1 : Integer.parseInt(value);
	}

	/** Sets the sensor register mode and writes back the saved registers. */
	public void writeRegisters(String mode) {
		if (this.camera == null) {
			return;
		}
		Camera.Parameters params = getParameters(this.camera);
		params.set("register-mode", mode);
		if (this.value202 != -1) {
			params.set("register-1073742338", this.value202);
		}
		if (this.value204 != -1) {
			params.set("register-1073742340", this.value204);
		}
		setParameters(this.camera, params);
	}

	public String getImageType(int type) {
		return "MSC_DOC_IMAGE_TYPE_" + type;
	}

	/** Camera information: takes a picture, reads its EXIF data into the engine and waits for it. */
	public void updateCameraInfo() {
		if (this.camera == null) {
			return;
		}
		// The semaphore starts at zero, so acquire waits for one release by the picture callback
		// it is handed. An interrupt ends the wait early and restores the thread's interrupt flag.
		Semaphore done = new Semaphore(0);
		this.camera.takePicture(null, null, new CameraUtilsClosure5(this, done));
		try {
			done.acquire();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public float getMinFocusDistance(float finalTime) {
		return -1;
	}

	public int getSensorValue(int finalSensitivity) {
		return -1;
	}

	/** Ages the boxes shown on the overlay; new boxes from the engine replace them. */
	public void updateSurfaceRects() {
		MorphoSurfaceView view = engine.surfaceView;
		if (view == null || view.overlayView == null) {
			return;
		}
		// If the engine has queued boxes, the shown boxes are cleared. Otherwise each eye box
		// counts down and is dropped once its count reaches zero or less, removed through the
		// iterator so the loop can continue.
		if (view.boxPoints != null && !view.boxPoints.isEmpty()) {
			view.clearBoxes();
		} else if (view.eyeBoxes != null) {
			for (Iterator<MorphoSurfaceView$BoxPoints> it = view.eyeBoxes.iterator(); it.hasNext(); ) {
				MorphoSurfaceView$BoxPoints box = it.next();
				box.Decrease();
				if (box.Cpt() <= 0) {
					it.remove();
				}
			}
		}
	}
}
