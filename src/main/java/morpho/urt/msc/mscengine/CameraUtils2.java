/*
 * Drives an Android camera through the Camera2 API for the MSC engine, from picking a lens and
 * sizes through streaming YUV preview frames into the engine, steering focus and exposure, and
 * taking one JPEG still. restartPreview starts a background HandlerThread, setUpCamera picks a
 * camera and builds the two ImageReaders, and openCamera asks the CameraManager to open it while
 * holding a one-permit semaphore that closeCamera also takes. startPreviewSession then sends
 * preview and YUV output through one shared CaptureRequest.Builder, which the torch, exposure,
 * sensitivity and focus methods later edit and resubmit as repeating or single requests. Static
 * accessors let code holding an instance read and write the private session, device, request and
 * focus state.
 */
package morpho.urt.msc.mscengine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * NewApi lint is silenced for the whole class because every member uses Camera2 types.
 */
@SuppressLint("NewApi")
public class CameraUtils2 extends CameraUtils {

    /**
     * Only stores the engine in the base class; no camera work happens until restartPreview or
     * setUpCamera and openCamera run.
     */
    public CameraUtils2(MSCEngine engine) {
        super(engine);
    }

    /**
     * Created by startBackgroundThread and torn down by setupFlashValueMethod; its handler
     * receives reader, device and capture callbacks.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;

    /**
     * Set and read through the static accessors; null whenever no session is configured, which the
     * torch, lock and focus paths check or catch.
     */
    private CameraCaptureSession captureSession;
    private CameraDevice cameraDevice;
    /**
     * A single builder shared by preview, torch, exposure lock, manual exposure, sensitivity and
     * focus, so each change stays in every later request built from it.
     */
    private CaptureRequest.Builder requestBuilder;

    private ImageReader jpegReader;
    private ImageReader yuvReader;

    /**
     * Most recent repeating request built after an exposure change, kept so other code can fetch
     * it with getLastRequest.
     */
    private CaptureRequest lastRequest;
    private Size previewSize;

    /**
     * True only when the chosen camera lists capability value 1, the Camera2 MANUAL_SENSOR
     * capability; gates the manual exposure and sensitivity setters.
     */
    private boolean manualControlSupported = false;
    private Range<Long> exposureRange = null;
    private Range<Integer> sensitivityRange = null;

    /**
     * 1 selects a front lens, 2 a back lens; 0 skips neither, so setShutterCommand takes the first
     * camera listed.
     */
    private int cameraFacing = 0;
    private String cameraId2 = null;
    /**
     * Width over height of the full sensor pixel array, e.g. 4000x3000 gives 1.333; returned by
     * getZoomRatio.
     */
    private float aspectRatio = 1;
    private int sensitivity = 0;
    private long exposureTime = 0;
    private float aperture = 0;
    /**
     * When 1, updateCameraInfo reports camera info as unavailable instead of publishing aperture,
     * sensitivity and exposure.
     */
    private int infoState = 0;
    /**
     * Raw display rotation index 0 to 3 saved by computeDisplayRotation and reused by
     * configureTransform.
     */
    private int displayRotation = 0;

    /**
     * Maximum number of AF regions the camera accepts, read in computeDisplayRotation; caps how
     * many regions focusOnPoints sends in mode 0.
     */
    private int maxAfRegions = 0;
    private Range[] fpsRanges;
    /**
     * Index of the first AE target FPS range whose upper bound is 15, or -1 when none has that
     * bound.
     */
    private int fpsRangeIndex;

    /**
     * Active-array pixels per preview pixel on each axis, so preview coordinates multiplied by
     * these land in the sensor coordinates that metering rectangles use.
     */
    public float scaleX;
    public float scaleY;

    /**
     * One permit guards opening and closing: openCamera takes it before opening, closeCamera takes
     * it for the teardown, and initCameraReflection gives it back.
     */
    private Semaphore cameraLock = new Semaphore(1);

    /**
     * Target pixel counts fed to chooseSize; onZoomChanged and onDisplayChanged overwrite the
     * preview targets, which apply at the next setShutterCommand.
     */
    public int frontPixelCount = 1280 * 720;
    public int backPixelCount = 1920 * 1080;
    public int jpegPixelCount = 7941312;

    /**
     * Cleared by focusOnPoints and forced true by resetFocusState or after three unsettled
     * isFocusing calls.
     */
    private boolean afSettled = false;
    private int afTrigger = -1;
    private int aeTrigger = -1;
    private int settleCounter = 0;

    /**
     * Camera id chosen by setUpCamera; openCamera passes it to the CameraManager, so setUpCamera
     * must run first.
     */
    private String openCameraId = null;

    /**
     * Stops the background looper after queued messages drain, waits for the thread to end, then
     * drops both references; if the wait is interrupted the fields stay set.
     */
    private void setupFlashValueMethod() {
        if (this.backgroundThread != null) {
            this.backgroundThread.quitSafely();
            try {
                this.backgroundThread.join();
                this.backgroundThread = null;
                this.backgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes session, device and both readers in that order under the camera lock, nulling each so
     * isCameraOpen and later null checks see the closed state.
     */
    private void closeCamera() {
        try {
            cameraLock.acquire();
            Log.i("MSC", "Close camera semaphore aquired");
            if (null != captureSession) {
                captureSession.close();
                captureSession = null;
            }
            if (null != cameraDevice) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (yuvReader != null) {
                yuvReader.close();
                yuvReader = null;
            }
            if (jpegReader != null) {
                jpegReader.close();
                jpegReader = null;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            cameraLock.release();
        }
    }

    /**
     * Each static setter stores one value on the given instance and returns that same value;
     * updateCameraInfo later publishes aperture, sensitivity and exposure time.
     */
    public static float setAperture(CameraUtils2 utils, float aperture) {
        utils.aperture = aperture;
        return aperture;
    }

    public static int setSensitivity(CameraUtils2 utils, int sensitivity) {
        utils.sensitivity = sensitivity;
        return sensitivity;
    }

    public static long setExposureTime(CameraUtils2 utils, long exposureTime) {
        utils.exposureTime = exposureTime;
        return exposureTime;
    }

    public static CameraCaptureSession setCaptureSession(CameraUtils2 utils, CameraCaptureSession session) {
        utils.captureSession = session;
        return session;
    }

    public static CameraDevice setCameraDevice(CameraUtils2 utils, CameraDevice device) {
        utils.cameraDevice = device;
        return device;
    }

    public static CaptureRequest setLastRequest(CameraUtils2 utils, CaptureRequest request) {
        utils.lastRequest = request;
        return request;
    }

    /**
     * Lets code holding an instance start the preview session, which is otherwise private.
     */
    public static void callStartPreviewSession(CameraUtils2 utils) {
        utils.startPreviewSession();
    }

    public static boolean setAfSettled(CameraUtils2 utils, boolean afSettled) {
        utils.afSettled = afSettled;
        return afSettled;
    }

    public static int setAeTrigger(CameraUtils2 utils, int aeTrigger) {
        utils.aeTrigger = aeTrigger;
        return aeTrigger;
    }

    /**
     * Hands out the same semaphore openCamera and closeCamera use, so a holder can release it once
     * opening finishes or fails.
     */
    public static Semaphore getCameraLock(CameraUtils2 utils) {
        return utils.cameraLock;
    }

    public static int setAfTrigger(CameraUtils2 utils, int afTrigger) {
        utils.afTrigger = afTrigger;
        return afTrigger;
    }

    public static CaptureRequest getLastRequest(CameraUtils2 utils) {
        return utils.lastRequest;
    }

    public static int setInfoState(CameraUtils2 utils, int infoState) {
        utils.infoState = infoState;
        return infoState;
    }

    public static CameraCaptureSession.CaptureCallback getCaptureCallback(CameraUtils2 utils) {
        return utils.captureCallback;
    }

    public static Handler getBackgroundHandler(CameraUtils2 utils) {
        return utils.backgroundHandler;
    }

    public static CameraCaptureSession getCaptureSession(CameraUtils2 utils) {
        return utils.captureSession;
    }

    public static int getCaptureCount(CameraUtils2 utils) {
        return utils.captureCount;
    }

    public static int getAfTrigger(CameraUtils2 utils) {
        return utils.afTrigger;
    }

    public static CaptureRequest.Builder getRequestBuilder(CameraUtils2 utils) {
        return utils.requestBuilder;
    }

    public static CameraDevice getCameraDevice(CameraUtils2 utils) {
        return utils.cameraDevice;
    }

    public static int getFpsRangeIndex(CameraUtils2 utils) {
        return utils.fpsRangeIndex;
    }

    public static Range[] getFpsRanges(CameraUtils2 utils) {
        return utils.fpsRanges;
    }

    /**
     * Picks the camera for the current facing and sets up everything sized from it: preview size,
     * YUV and JPEG readers, manual-control support, FPS range index, active-area scale factors and
     * orientation. Only the first camera not excluded by facing is used, because the loop breaks
     * after it. Returns that camera's id, or null when none matches, on CameraAccessException, or
     * when a missing characteristic raises NullPointerException.
     */
    private String setShutterCommand(int ncameraId) {
        // The engine context must be an Activity here, since the cast is unconditional.
        final CameraManager manager =
                (CameraManager) ((Activity) engine.context).getSystemService(Context.CAMERA_SERVICE);
        String cameraId_ = null;

        try {
            for (final String choosen_id : manager.getCameraIdList()) {
                final CameraCharacteristics characteristics =
                        manager.getCameraCharacteristics(choosen_id);

                // skip cameras facing the other way than the requested one
                if ((CameraCharacteristics.LENS_FACING_FRONT
                                == characteristics.get(CameraCharacteristics.LENS_FACING).intValue()
                        && this.cameraFacing == 2)
                        || (CameraCharacteristics.LENS_FACING_BACK
                                        == characteristics.get(CameraCharacteristics.LENS_FACING).intValue()
                                && this.cameraFacing == 1)) {
                    continue;
                }

                cameraId_ = choosen_id;
                // choose the preview size closest to the requested pixel count
                final StreamConfigurationMap map =
                        characteristics.get(
                                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                final Size[] previewSizes = map.getOutputSizes(SurfaceTexture.class);
                // Front lenses (facing 1) use frontPixelCount; every other facing value, including
                // 0, uses backPixelCount.
                int pixel_count = this.backPixelCount;
                if (this.cameraFacing == 1) {
                    pixel_count = this.frontPixelCount;
                }

                // Targets above 1920x1080 are cut to 1920x1080 when the engine integer parameter
                // queried here returns 1, as the log text says.
                if (pixel_count > 1920 * 1080
                        && 1 == engine.GetInt32Parameter(197388)) {
                    Log.w(
                            "MSC",
                            "setUpCamera: 4k resolution disabled using parameter"
                                    + " MSC_CAMERA_DISABLE_4K");
                    pixel_count = 1920 * 1080;
                }

                Size s = chooseSize(previewSizes, pixel_count);
                previewWidth = s.getWidth();
                previewHeight = s.getHeight();
                previewSize = s;
                // Two images may be held at once, so processFrame must close each frame or the
                // reader stops delivering new ones.
                yuvReader =
                        ImageReader.newInstance(
                                previewWidth, previewHeight, ImageFormat.YUV_420_888, 2);
                // Listeners run on backgroundHandler, so startBackgroundThread must have run
                // before this; restartPreview does it first.
                yuvReader.setOnImageAvailableListener(yuvListener, backgroundHandler);
                final Size[] jpegsizes = map.getOutputSizes(ImageFormat.JPEG);
                final Size s2 = chooseSize(jpegsizes, jpegPixelCount);
                // The JPEG reader holds one image, so each still must be closed before the next
                // one can arrive.
                jpegReader =
                        ImageReader.newInstance(
                                s2.getWidth(), s2.getHeight(), ImageFormat.JPEG, 1);
                jpegReader.setOnImageAvailableListener(jpegListener, backgroundHandler);

                // find out if we can set exposure time and ISO
                int[] cap_args =
                        characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                manualControlSupported = false;
                for (int i_ = 0; i_ < cap_args.length; i_++) {
                    if (cap_args[i_] == 1) {
                        manualControlSupported = true;
                        break;
                    }
                }

                if (manualControlSupported) {
                    exposureRange =
                            characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
                    sensitivityRange =
                            characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
                }
                fpsRanges =
                        characteristics.get(
                                CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                // Reset to -1 before searching so a camera with no 15 fps upper bound never keeps
                // an index from a previous camera.
                fpsRangeIndex = -1;
                for (int i_ = 0; i_ < fpsRanges.length; i_++) {
                    if (((Integer) fpsRanges[i_].getUpper()).intValue() == 15) {
                        fpsRangeIndex = i_;
                        break;
                    }
                }

                // get active area
                Size fullsizes =
                        characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                Rect active_area =
                        characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                // Uses the full pixel array for the ratio but the active array for the scales,
                // since metering regions are given in active-array coordinates.
                this.aspectRatio = fullsizes.getWidth() / (float) fullsizes.getHeight();
                // Example: a 4000-wide active array with a 1920-wide preview gives scaleX 2.083,
                // so preview x 960 maps to sensor x 2000.
                this.scaleX = active_area.width() / (float) previewWidth;
                this.scaleY = active_area.height() / (float) previewHeight;

                this.cameraId2 = choosen_id;

                // Orientation depends on cameraId2, so it is computed only after that field is
                // set.
                updateDisplayRotation();

                break;
            }
        } catch (final CameraAccessException e) {
            e.printStackTrace();
            return null;
        } catch (final NullPointerException e) {
            return null;
        }

        return cameraId_;
    }

    /**
     * Callback objects built with this instance; the surface listener is registered in
     * restartPreview when the TextureView is not yet ready.
     */
    private final TextureView.SurfaceTextureListener surfaceListener = new CameraUtils2Closure(this);

    private final CameraDevice.StateCallback deviceCallback = new CameraUtils2Closure2(this);

    private final ImageReader.OnImageAvailableListener jpegListener = new CameraUtils2Closure3(this);

    private final ImageReader.OnImageAvailableListener yuvListener = new CameraUtils2Closure4(this);

    /**
     * Builds the preview request and asks the device for a session. The preview request feeds the
     * on-screen surface and the YUV reader, while the session also declares the JPEG reader
     * surface because Camera2 only lets a capture target surfaces given when the session is
     * created. The session callback gets a null handler, so it runs on the calling thread's
     * looper. The preview state is set to STARTED and status 0 is sent right away, before the
     * session has finished configuring.
     */
    private void startPreviewSession() {

        try {
            SurfaceTexture texture = null;

            // In TEXTURE mode the SurfaceTexture stored in the base class is used; otherwise the
            // one inside the engine's TextureView.
            if (MSCEngine$TypePreview.TEXTURE == engine.typePreview) {
                texture = this.surfaceTexture;
            } else {
                if (null != engine.surfaceView) {
                    texture = engine.surfaceView.textureView.getSurfaceTexture();
                }
            }
            assert texture != null;
            // The buffer is sized to the chosen preview size so the surface matches one of the
            // camera's supported outputs.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            final Surface surface = new Surface(texture);
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(surface);
            requestBuilder.addTarget(yuvReader.getSurface());
            cameraDevice.createCaptureSession(
                    Arrays.asList(surface, yuvReader.getSurface(), jpegReader.getSurface()),
                    new CameraUtils2Closure6(this),
                    null);

            engine.previewState = MSCEngine$StatePreview.STARTED;
            engine.notifyStatus(0);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before setUpCamera and openCamera, which hand backgroundHandler to the readers and
     * to the CameraManager.
     */
    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * Passes one YUV_420_888 frame's three plane buffers, strides and capacities to the engine,
     * then closes the image. The buffers are only valid until close, so the engine must use them
     * inside onPreviewFrame. Outside the IS_START state frames go through with the last flag
     * false; in IS_START they go through with true.
     */
    public void processFrame(Image image) {
        final ByteBuffer yBuffer = image.getPlanes()[0].getBuffer();
        final ByteBuffer uBuffer = image.getPlanes()[1].getBuffer();
        final ByteBuffer vBuffer = image.getPlanes()[2].getBuffer();
        final int byte_size_row = image.getPlanes()[0].getRowStride();
        final int y_capacity = yBuffer.capacity();
        final int uv_row_stride = image.getPlanes()[1].getRowStride();
        final int uv_capacity = uBuffer.capacity();
        final int uv_pixel_stride =
                image.getPlanes()[1].getPixelStride(); // Should be 1 or 2 (1=YUV420P,2=NV12)
        // Counts every frame delivered, including ones dropped by the orientation check below.
        frameCount++;

        try {
            // An orientation of -1 means none has been computed yet; if computing it throws, the
            // method returns early and skips this frame.
            if (-1 == orientation) {
                updateDisplayRotation();
            }
        } catch (Exception e) {
            return;
        }

        if (null != engine && engine.getState() != MSCEngine$State.IS_START) {
            engine.onPreviewFrame(
                    yBuffer,
                    uBuffer,
                    vBuffer,
                    byte_size_row,
                    y_capacity,
                    uv_row_stride,
                    uv_capacity,
                    uv_pixel_stride,
                    orientation,
                    previewWidth,
                    previewHeight,
                    false);
            image.close();
            return;
        }
        if (null != engine && engine.getState() == MSCEngine$State.IS_START) {
            // Only with SURFACE preview, previewFlag 1, a surface view and engine mode 4 or 2 is
            // the overlay asked to draw points with -1 before the frame is passed on.
            if (engine.typePreview == MSCEngine$TypePreview.SURFACE) {
                if (1 == engine.previewFlag) {
                    if (null != engine.surfaceView) {
                        if (4 == engine.mode || 2 == engine.mode) {
                            engine.surfaceView.overlayView.drawPoints(-1);
                        }
                    }
                }
            }

            engine.onPreviewFrame(
                    yBuffer,
                    uBuffer,
                    vBuffer,
                    byte_size_row,
                    y_capacity,
                    uv_row_stride,
                    uv_capacity,
                    uv_pixel_stride,
                    orientation,
                    previewWidth,
                    previewHeight,
                    true);
        }
        image.close();
    }

    /**
     * Value handed out by getCaptureCount; nothing shown here changes it.
     */
    private int captureCount = 0;
    /**
     * Shared callback for preview and focus requests; focus requests are tagged "FOCUS_TAG" so it
     * can tell them apart.
     */
    private CameraCaptureSession.CaptureCallback captureCallback = new CameraUtils2Closure5(this);

    /**
     * Converts one focus target from preview pixels to a metering rectangle in active-array pixels
     * with the given weight. A box target (obox) is centred on its x and y at half its scaled
     * size: width 200, scaleX 2 and x 100 give width 200 and left 200 - 100 = 100. A four-corner
     * target uses its bounding box cut to 80%: x from 100 to 300 at scale 1 gives width 160 and
     * left 100 - 16 = 84. A negative left or top is moved to 0 and the overflow added to the size,
     * so left -10 with width 50 becomes left 0, width 60.
     */
    public MeteringRectangle toMeteringRectangle(MSCEngine$FocusPoints points, int weight) {
        int width;
        int height;
        int left;
        int top;
        if (points instanceof MSCEngine$FocusPoints_obox) {
            int boxWidth = (int) (points.width * scaleX);
            int boxHeight = (int) (points.height * scaleY);
            width = boxWidth / 2;
            height = boxHeight / 2;
            left = (int) (points.x * scaleX) - width / 2;
            top = (int) (points.y * scaleY) - height / 2;
        } else {
            int minX = Math.min(Math.min(points.x1, points.x2), Math.min(points.x3, points.x4));
            int minY = Math.min(Math.min(points.y1, points.y2), Math.min(points.y3, points.y4));
            int boxWidth = (int) ((Math.max(Math.max(points.x1, points.x2), Math.max(points.x3, points.x4)) - minX) * scaleX);
            // Height is kept unscaled here and scaled by scaleY in the next step, unlike the
            // width, which is scaled at once.
            float boxHeight = Math.max(Math.max(points.y1, points.y2), Math.max(points.y3, points.y4)) - minY;
            int boxLeft = (int) (minX * scaleX);
            // shrink the box to 80% around its center
            width = (int) (boxWidth * 0.8);
            height = (int) ((int) (boxHeight * scaleY) * 0.8);
            left = boxLeft - (int) (width * 0.2 * 0.5);
            top = (int) (minY * scaleY) - (int) (height * 0.2 * 0.5);
        }
        if (left < 0) {
            width -= left;
            left = 0;
        }
        if (top < 0) {
            height -= top;
            top = 0;
        }
        return new MeteringRectangle(new Point(left, top), new Size(width, height), weight);
    }

    /**
     * Returns the size whose pixel count is equal or nearest by the rules below, first among
     * ratios from 1.7 to 1.8 (16:9 is 1.778), then among all sizes if none of those exist. An
     * exact count wins at once; otherwise a size is taken while the best so far is under the
     * target and this one is bigger, or while the best is over the target and this one is smaller
     * but still above it. The result depends on order: target 2073600 over 921600, 8294400,
     * 3686400 picks 921600, then 8294400, then 3686400. An empty array makes the final index
     * throw.
     */
    public Size chooseSize(Size[] previewSizes, int pixel_count) {
        int max_picture_size = 0;
        int best_size = 0;
        int use_as_fallback = 0;

        for (int pels_i = 0; pels_i < previewSizes.length; pels_i++) {
            int pels = previewSizes[pels_i].getWidth() * previewSizes[pels_i].getHeight();
            if ((previewSizes[pels_i].getWidth() / (float) previewSizes[pels_i].getHeight()) < 1.7f
                    || (previewSizes[pels_i].getWidth() / (float) previewSizes[pels_i].getHeight()) > 1.8f) {
                continue;
            }
            if (pels == pixel_count) {
                best_size = pels_i;
                use_as_fallback = 1;
                break;
            } else if (pels > max_picture_size && max_picture_size < pixel_count) {
                best_size = pels_i;
                use_as_fallback = 1;
                max_picture_size = pels;
            } else if (max_picture_size > pels && pels > pixel_count) {
                best_size = pels_i;
                use_as_fallback = 1;
                max_picture_size = pels;
            }
        }

        // use_as_fallback stays 0 only when no size passed the ratio filter, since every branch
        // above sets it.
        if (0 == use_as_fallback) { // no 16:9 size found, try again with any aspect ratio

            int max_picture_size_fallback = 0;
            for (int pels_i = 0; pels_i < previewSizes.length; pels_i++) {
                int pels = previewSizes[pels_i].getWidth() * previewSizes[pels_i].getHeight();

                if (pels == pixel_count) {
                    best_size = pels_i;
                    break;
                } else if (pels > max_picture_size_fallback && max_picture_size_fallback < pixel_count) {
                    best_size = pels_i;
                    max_picture_size_fallback = pels;
                } else if (max_picture_size_fallback > pels && pels > pixel_count) {
                    best_size = pels_i;
                    max_picture_size_fallback = pels;
                }
            }
        }

        return previewSizes[best_size];
    }

    /**
     * Gives back the camera lock, marks the preview STOPPED and sends status -17 to the engine.
     */
    public void initCameraReflection() {

        {
            cameraLock.release();
            engine.previewState = MSCEngine$StatePreview.STOPPED;
            engine.notifyStatus(-17);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void resetFocusState() {
        // -1 marks both triggers as unset; afSettled is true so isFocusing reports idle until
        // focusOnPoints clears it.
        aeTrigger = -1;
        afTrigger = -1;
        afSettled = true;
        settleCounter = 0;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isFocusing() {
        // Each call while unsettled counts up, and the third call forces settled: calls one and
        // two return true, call three resets the counter and returns false.
        if (!afSettled && ++settleCounter == 3) {
            settleCounter = 0;
            afSettled = true;
        }
        return !afSettled;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isCameraOpen() {
        // True from the moment a device is stored until closeCamera nulls it.
        return null != cameraDevice;
    }

    /**
     * Does nothing here; orientation is handled by updateDisplayRotation and configureTransform.
     */
    @Override
    public void applyDisplayOrientation() {
    }

    /** {@inheritDoc} */
    @Override
    public int computeDisplayRotation() {
        // Combines the sensor mount angle with the display rotation. Display indices 1, 2 and 3
        // become 90, 180 and 270 degrees. A front lens adds them and then mirrors: sensor 270 with
        // display 90 gives (270 + 90) % 360 = 0, then 0. A back lens subtracts: sensor 90 with
        // display 90 gives 0. Also saves maxAfRegions and the raw display rotation, and needs
        // cameraId2 from setShutterCommand. On CameraAccessException it returns the rotation
        // reached so far, 0 if the read failed first.
        final CameraManager manager =
                (CameraManager) ((Activity) engine.context).getSystemService(Context.CAMERA_SERVICE);
        int rotation = 0;
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(this.cameraId2);

            rotation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            this.maxAfRegions =
                    characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);

            int displayRotation =
                    ((Activity) engine.context).getWindowManager().getDefaultDisplay().getRotation();
            this.displayRotation = displayRotation;
            int degrees = 0;
            if (displayRotation != 0) {
                if (displayRotation == 1) {
                    degrees = 90;
                } else if (displayRotation == 2) {
                    degrees = 180;
                } else if (displayRotation == 3) {
                    degrees = 270;
                }
            }
            if (this.cameraFacing == 1) {
                rotation = (rotation + degrees) % 360;
                rotation = (360 - rotation) % 360; // compensate the mirror
            } else {
                rotation = (rotation - degrees + 360) % 360;
            }

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        return rotation;
    }

    /** {@inheritDoc} */
    @Override
    public void updateDisplayRotation() {
        // Front lenses use the computed angle and are flagged mirrored; back lenses use its
        // opposite, so a back sensor at 90 with display 0 gives orientation 270.
        displayOrientation = computeDisplayRotation();

        int rotate = 0;
        boolean mirror = false;
        if (this.cameraFacing == 1) {
            rotate = displayOrientation;
            mirror = true;
        } else {
            rotate = (360 - displayOrientation) % 360;
            mirror = false;
        }
        mirrored = mirror;

        orientation = rotate;
    }

    /** {@inheritDoc} */
    @Override
    public void setFocusArea(Rect focusArea) {
    }

    /** {@inheritDoc} */
    @Override
    public void setMeteringArea(Rect meteringArea) {
    }

    /** {@inheritDoc} */
    @Override
    public void configureFocus() {
    }

    /** {@inheritDoc} */
    @Override
    public void setCameraMode(int mode) {
    }

    /** {@inheritDoc} */
    @Override
    public boolean isFocusModeSupported(String focusMode) {
        // Focus is steered only through Camera2 requests here, so no mode name is ever reported as
        // supported.
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isFrontCamera() {
        return this.cameraFacing == 1;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isBackCamera() {
        return this.cameraFacing == 2;
    }

    /** {@inheritDoc} */
    @Override
    public float getZoomRatio() {
        // Returns the sensor's full pixel array width-to-height ratio set by setShutterCommand,
        // not a zoom value.
        return this.aspectRatio;
    }

    /** {@inheritDoc} */
    @Override
    public int getCameraCount() {
        // Fixed at 2, matching the two facing values 1 and 2 this class handles.
        return 2;
    }

    /** {@inheritDoc} */
    @Override
    public boolean selectCamera(int n) {
        // The new facing applies only at the next setShutterCommand; if the preview is running the
        // camera is closed and set up again at once. Always returns true.
        this.cameraFacing = n;

        if (engine.previewState == MSCEngine$StatePreview.STARTED) {
            releaseCamera();
            restartPreview();
        }

        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean setTorch(boolean torch) {
        // The torch setting stays in the shared builder and is re-sent as the repeating request; a
        // null builder or session lands in the catch. Returns false whether or not it worked.
        try {
            if (torch)
                requestBuilder.set(
                        CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            else requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, backgroundHandler);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /** {@inheritDoc} */
    @Override
    public boolean setExposureLock(boolean lock) {
        Log.i("MSC", "setLockExposure " + String.valueOf(lock));
        exposureLocked = lock;
        try {
            CaptureRequest.Builder builder = requestBuilder;
            if (builder != null) {
                // Unlocking also turns auto exposure back on, undoing the AE_MODE_OFF set by the
                // manual exposure and sensitivity methods.
                if (!lock) {
                    builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                }
                requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, lock);
                lastRequest = requestBuilder.build();
                try {
                    if (captureSession != null) {
                        captureSession.setRepeatingRequest(lastRequest, captureCallback, backgroundHandler);
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true even when there is no builder or the request failed.
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void configureTransform(int viewWidth, int viewHeight) {
        // Builds the TextureView matrix only for non-TEXTURE preview and once a preview size
        // exists. Display rotations 1 and 3 keep the buffer's own width and height, and rotations
        // 0 and 2 swap them. With ratioMode 1 both axes use the smaller scale so the image fits
        // without stretching; otherwise each axis is scaled on its own to fill the view.
        if (MSCEngine$TypePreview.TEXTURE != engine.typePreview && previewSize != null) {
            Matrix matrix = new Matrix();
            float viewW = viewWidth;
            float viewH = viewHeight;
            RectF viewRect = new RectF(0.0F, 0.0F, viewW, viewH);
            float centerX = viewRect.centerX();
            float centerY = viewRect.centerY();
            int width;
            int height;
            if (2 != displayRotation && displayRotation != 0) {
                width = previewSize.getWidth();
                height = previewSize.getHeight();
            } else {
                width = previewSize.getHeight();
                height = previewSize.getWidth();
            }
            float bufferW = width;
            float scaleW = viewW / bufferW;
            float bufferH = height;
            float scaleH = viewH / bufferH;
            if (displayRotation != 0 && 2 != displayRotation) {
                RectF bufferRect = new RectF(0.0F, 0.0F, bufferH, bufferW);
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
                if (1 == engine.surfaceView.ratioMode) {
                    matrix.postScale(Math.min(scaleW, scaleH), Math.min(scaleW, scaleH), centerX, centerY);
                } else {
                    matrix.postScale(scaleH, scaleW, centerX, centerY);
                }
                // Index 1 gives -90 degrees and index 3 gives +90, turning the landscape buffer to
                // match the display.
                matrix.postRotate((displayRotation - 2) * 90, centerX, centerY);
            } else {
                RectF bufferRect = new RectF(0.0F, 0.0F, bufferW, bufferH);
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
                if (1 == engine.surfaceView.ratioMode) {
                    matrix.postScale(Math.min(scaleW, scaleH), Math.min(scaleW, scaleH), centerX, centerY);
                } else {
                    matrix.postScale(scaleW, scaleH, centerX, centerY);
                }
            }
            if (engine.surfaceView != null) {
                engine.surfaceView.textureView.setTransform(matrix);
            }
        }
    }

    @SuppressLint("MissingPermission")
    public void openCamera(int width, int height) {
        // The transform is applied before opening so the view is already set up when frames
        // arrive.
        configureTransform(width, height);
        final CameraManager manager =
                (CameraManager) ((Activity) engine.context).getSystemService(Context.CAMERA_SERVICE);
        try {
            // Waits up to 2.5 seconds for the lock and throws if it is not free. On success the
            // permit stays held after this method returns; it is given back here only when the
            // open call throws.
            if (!cameraLock.tryAcquire(1, 2500L, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            try {
                manager.openCamera(openCameraId, deviceCallback, backgroundHandler);
            } catch (CameraAccessException | RuntimeException e) {
                cameraLock.release();
                throw e;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
        }
    }

    /**
     * Width and height are not used; only the camera id chosen for cameraIndex is kept for
     * openCamera.
     */
    public void setUpCamera(int width, int height) {
        openCameraId = setShutterCommand(cameraIndex);
    }

    /**
     * Returns 1 when position is one of the two codes paired with the given focus mode constant,
     * and 0 otherwise, including any mode outside the four handled.
     */
    public int matchesFocusMode(int mode, int position) {
        if (mode == MSCEngine$PrivateCommonValues.MSC_CAMERA_FOCUS_MODE_FP_INDEX.getValue()
                && (position == 20482 || position == 20487)) {
            return 1;
        }
        if (mode == MSCEngine$PrivateCommonValues.MSC_CAMERA_FOCUS_MODE_FP_LITTLE.getValue()
                && (position == 20485 || position == 20490)) {
            return 1;
        }
        if (mode == MSCEngine$PrivateCommonValues.MSC_CAMERA_FOCUS_MODE_FP_MIDDLE.getValue()
                && (position == 20483 || position == 20488)) {
            return 1;
        }
        if (mode == MSCEngine$PrivateCommonValues.MSC_CAMERA_FOCUS_MODE_FP_RING.getValue()
                && (position == 20484 || position == 20489)) {
            return 1;
        }
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void focusOnPoints(int mode) {
        // Mode 0 sends up to maxAfRegions regions from all points, so with maxAfRegions 0 nothing
        // is sent; any other mode sends one region from the first point whose position matches.
        // Weights fall from 1000 by one per region: three points with maxAfRegions 2 give weights
        // 1000 and 999. If no point matches, the first point is used with weight 1000. A cancel
        // trigger is captured first to end any running scan, then the regions, auto AF mode and a
        // start trigger are set and captured with the "FOCUS_TAG" tag.
        List focusPoints = engine.focusPointList;
        // Cleared before any request is sent, so isFocusing reports busy even when no region ends
        // up being sent.
        afSettled = false;
        int count;
        if (mode == 0) {
            count = Math.min(focusPoints.size(), maxAfRegions);
        } else {
            count = 1;
        }
        if (count > 0) {
            MeteringRectangle[] regions = new MeteringRectangle[count];
            if (focusPoints != null && focusPoints.size() > 0) {
                int filled = 0;
                for (int i = 0; i < focusPoints.size() && filled < count; i++) {
                    MSCEngine$FocusPoints points = (MSCEngine$FocusPoints) focusPoints.get(i);
                    if (mode == 0 || matchesFocusMode(mode, points.pos) == 1) {
                        regions[filled] = toMeteringRectangle(points, 1000 - filled);
                        filled++;
                    }
                }
                if (regions[0] == null) {
                    regions[0] = toMeteringRectangle((MSCEngine$FocusPoints) focusPoints.get(0), 1000);
                }
                if (regions[0] != null && captureSession != null) {
                    try {
                        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                        captureSession.capture(requestBuilder.build(), captureCallback, backgroundHandler);
                        requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, regions);
                        // The same regions drive auto exposure, so exposure follows the focus
                        // target.
                        requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, regions);
                        requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                        requestBuilder.setTag("FOCUS_TAG");
                        captureSession.capture(requestBuilder.build(), captureCallback, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onZoomChanged(int zoom) {
        // Stores the value as the back camera's target pixel count; it applies at the next
        // setShutterCommand.
        this.backPixelCount = zoom;
    }

    /** {@inheritDoc} */
    @Override
    public void onDisplayChanged(int displayChange) {
        // Stores the value as the target pixel count for whichever lens is selected now.
        if (isFrontCamera()) this.frontPixelCount = displayChange;
        else this.backPixelCount = displayChange;
    }

    /** {@inheritDoc} */
    @Override
    public void onPreviewStopped() {
        // Takes one JPEG still into jpegReader with the JPEG orientation set to
        // displayOrientation. Repeating preview is stopped and pending captures aborted before the
        // still request is sent, and nothing here restarts the preview afterwards.
        try {
            CaptureRequest.Builder pictureRequest =
                    cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            pictureRequest.addTarget(jpegReader.getSurface());
            pictureRequest.set(CaptureRequest.JPEG_ORIENTATION, this.displayOrientation);
            CameraUtils2Closure7 captureCallback = new CameraUtils2Closure7(this);
            captureSession.stopRepeating();
            captureSession.abortCaptures();
            captureSession.capture(pictureRequest.build(), captureCallback, backgroundHandler);

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /** {@inheritDoc} */
    @Override
    public int reopenCamera() {
        // Only reopens when the preview is not STOPPED; always returns 0.
        if (engine.previewState != MSCEngine$StatePreview.STOPPED) {
            releaseCamera();
            restartPreview();
        }
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public int restartPreview() {
        // Order matters: the thread gives the handler the readers and device need, and setUpCamera
        // chooses the id openCamera opens. When the TextureView is not yet available the listener
        // is registered and the state set to START_ASKED instead of opening. TEXTURE mode opens at
        // once with sizes 0 because it uses the stored SurfaceTexture.
        startBackgroundThread();
        if (engine.typePreview != MSCEngine$TypePreview.TEXTURE) {
            if (engine.surfaceView.textureView.isAvailable()) {
                setUpCamera(engine.surfaceView.textureView.getWidth(), engine.surfaceView.textureView.getHeight());
                openCamera(engine.surfaceView.textureView.getWidth(), engine.surfaceView.textureView.getHeight());
            } else {
                setUpCamera(engine.surfaceView.textureView.getWidth(), engine.surfaceView.textureView.getHeight());
                engine.surfaceView.textureView.setSurfaceTextureListener(surfaceListener);
                engine.previewState = MSCEngine$StatePreview.START_ASKED;
            }
        } else {
            setUpCamera(0, 0);
            openCamera(0, 0);
        }
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void releaseCamera() {
        // The camera is closed before its callback thread is stopped, so pending close callbacks
        // can still run on that thread.
        closeCamera();
        setupFlashValueMethod();
    }

    /** {@inheritDoc} */
    @Override
    public void triggerAutoFocus() {
        // Only the cancel is captured now; the continuous-AF mode and start trigger stay in the
        // builder and take effect with the next request built from it.
        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        try {
            captureSession.capture(requestBuilder.build(), captureCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        requestBuilder.setTag("FOCUS_TAG");
    }

    /** {@inheritDoc} */
    @Override
    public void updateCameraInfo() {
        // Values come from the static setters; exposure goes from nanoseconds to whole
        // milliseconds by integer division, so 33333333 becomes 33.
        if (infoState == 1) {
            engine.SetInt32Parameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_AVAILABLE.getValue(), 0);
        } else {
            engine.SetDoubleParameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_APERTURE.getValue(), aperture);
            engine.SetDoubleParameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_SENSIBILITY.getValue(), sensitivity);
            engine.SetDoubleParameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_EXPOSURE_TIME.getValue(), exposureTime / 1000000L);
            engine.SetInt32Parameter(MSCEngine$PrivateCommonParam.MSC_CAMERA_INFO_AVAILABLE.getValue(), 1);
        }
    }

    /** {@inheritDoc} */
    @Override
    public float getMinFocusDistance(float finalTime) {
        // Sets a manual exposure time given in milliseconds and returns the time applied in
        // milliseconds, or -1 when manual control is unsupported, no range is known or the request
        // fails. Example: 0.5 ms is 500000 ns; a lower bound of 1000000 ns raises it, so 1.0 is
        // returned. Auto exposure is switched off so the sensor uses this time.
        float time = -1;
        if (manualControlSupported && exposureRange != null) {
            long expTime = (long) (finalTime * 1000000L);
            if (expTime < exposureRange.getLower()) expTime = exposureRange.getLower();
            if (expTime > exposureRange.getUpper()) expTime = exposureRange.getUpper();
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
            requestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, expTime);
            lastRequest = requestBuilder.build();
            try {
                captureSession.setRepeatingRequest(lastRequest, captureCallback, backgroundHandler);
                time = expTime / 1000000f;
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    /** {@inheritDoc} */
    @Override
    public int getSensorValue(int finalSensitivity) {
        // Sets the sensor sensitivity after clamping it into the camera's range and returns the
        // value applied, or -1 when manual control is unsupported, no range is known or the
        // request fails. Example: 50 with a range of 100 to 3200 is raised to 100 and 100 is
        // returned. Auto exposure is switched off so the value is used as is.
        int sensor = -1;

        if (manualControlSupported && sensitivityRange != null) {
            if (finalSensitivity < sensitivityRange.getLower())
                finalSensitivity = sensitivityRange.getLower();
            if (finalSensitivity > sensitivityRange.getUpper())
                finalSensitivity = sensitivityRange.getUpper();
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
            requestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, finalSensitivity);
            lastRequest = requestBuilder.build();
            try {
                captureSession.setRepeatingRequest(lastRequest, captureCallback, backgroundHandler);
                sensor = finalSensitivity;
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        return sensor;
    }
}
