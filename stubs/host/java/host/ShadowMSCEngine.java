package host;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.MSCLogCallback;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;
import morpho.urt.msc.mscengine.MSCEngine;
import morpho.urt.msc.mscengine.MSCEngine$State;
import morpho.urt.msc.mscengine.MorphoSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the native MSC capture engine and the camera behind it (the natives of MSCEngine):
 * a plain engine that keeps its parameters and registered callbacks by the ids the SDK uses, and
 * answers the licence error (-10) to init and events while the device's licence check
 * (ShadowDeviceEnvironment) has no active licence. Starting the preview (event 328451) shows the
 * camera in the activity's MorphoSurfaceView and reports the preview state (196610) through callback
 * 262403, from the camera's side (posted to the main thread). Frames are handed to it as the camera
 * does, through MSCEngine.processFrame (NV21, see CameraFrames); while a capture runs (327681) each
 * frame is processed:
 * - document (app 0x100): feedback (213018 through 278529: OK, or "document not detected" when the
 *   frame shows no machine-readable zone), each zone line (212993/212994 through 278531), the
 *   document image (197894, RGB24 of the frame, through 278530), then the end of the capture (278534);
 * - face (app 0x02): when the frame holds a face (as ShadowMLJNI's extractor decides it), the grey face
 *   image (197894, location 197892 = face, liveness 197899 left to the server's decision, metadata
 *   208949) through 274433, then the colour image through 274434; a frame without one gives the
 *   feedback "come back in the field" (208903 through 274441) and the capture goes on.
 * The liveness metadata describes the capture: the frames seen and a digest of the face image.
 */
@Implements(value = MSCEngine.class, isInAndroidSdk = false)
public class ShadowMSCEngine {
    private static final int LICENCE_ERROR = -10, NO_PREVIEW = -1000, RGB24 = 3, Y8 = 0, APP_DOC = 0x100, APP_FACE = 0x02,
            FACE_INFO_COME_BACK_FIELD = 2;
    private static final float CAMERA_DPI = 300f;

    /**
     * Static, and every handle argument is ignored: all MSCEngine instances share one set of
     * parameters and callbacks, where the native engine keeps them per handle.
     */
    private static final Map<Integer, Object> parameters = new HashMap<>();
    private static final Map<Integer, MSCCallback> callbacks = new HashMap<>();
    private static boolean capturing;
    private static int framesSeen;

    @RealObject
    private MSCEngine engine;

    @Implementation
    protected int MSCInit(int mode, int flag, int variant, MSCLogCallback ml, int bufferCount, int count, RTBuffer[] buffers) {
        resetEngine();
        if (!ShadowDeviceEnvironment.licenceActive()) {
            return LICENCE_ERROR;
        }
        MSCEngine.setHandleOf(engine, 1L);
        return 0;
    }

    @Implementation
    protected int MSCClose(long handle) {
        resetEngine();
        if (engine.surfaceView != null) {
            engine.surfaceView.releaseEngine();
            engine.surfaceView = null;
        }
        MSCEngine.setState(engine, MSCEngine$State.NONE);
        MSCEngine.setHandleOf(engine, 0L);
        return 0;
    }

    @Implementation
    protected int MSCRegisterCallback(long handle, int id, MSCCallback callback) {
        callbacks.put(id, callback);
        return 0;
    }

    @Implementation
    protected int MSCIsCallbackRegistered(long handle, int id) {
        return callbacks.containsKey(id) ? 1 : 0;
    }

    @Implementation
    protected int MSCTriggerEvent(long handle, int event) {
        if (!ShadowDeviceEnvironment.licenceActive()) {
            return LICENCE_ERROR;
        }
        if (event == 328451) {
            if (engine.surfaceView == null) {
                engine.surfaceView = MorphoSurfaceView.acquire(engine, engine.GetInt32Parameter(197377));
            }
            parameters.put(196610, engine.surfaceView != null ? 0 : NO_PREVIEW);
            new Handler(Looper.getMainLooper()).post(() -> fire(262403));
        } else if (event == 327681) {
            capturing = true;
            framesSeen = 0;
        } else if (event == 327682 || event == 328450) {
            capturing = false;
        }
        return 0;
    }

    @Implementation
    protected int MSCPreviewCallback(long handle, byte[] frame, int width, int height, int stride, int info) {
        if (!capturing) {
            return 0;
        }
        framesSeen++;
        if (engine.mode == APP_DOC) {
            List<String> lines = CameraFrames.readMrz((x, y) -> frame[y * stride + x] & 0xff, width, height);
            parameters.put(213018, lines.isEmpty() ? -1 : 11);
            fire(278529);
            if (lines.isEmpty()) {
                return 0;
            }
            for (int i = 0; i < lines.size(); i++) {
                parameters.put(212993, "MRZLine" + (i + 1));
                parameters.put(212994, lines.get(i));
                fire(278531);
            }
            parameters.put(197894, image(frame, width, height, stride, true));
            fire(278530);
            capturing = false;
            fire(278534);
        } else if (engine.mode == APP_FACE) {
            RTImage grey = image(frame, width, height, stride, false);
            if (!ShadowMLJNI.holdsFace(grey.getData().getData())) {
                // No face in the frame: the feedback asks the user to come into the field, the capture goes on.
                parameters.put(208903, FACE_INFO_COME_BACK_FIELD);
                fire(274441);
                return 0;
            }
            parameters.put(197892, 8193);
            parameters.put(197899, 2);
            parameters.put(197894, grey);
            byte[] metadata = metadata(grey, width, height);
            parameters.put(208949, new RTBuffer(metadata, metadata.length));
            fire(274433);
            parameters.put(197894, image(frame, width, height, stride, true));
            capturing = false;
            fire(274434);
        }
        return 0;
    }

    private static void fire(int id) {
        MSCCallback callback = callbacks.get(id);
        if (callback != null) {
            callback.Callback();
        }
    }

    /** The frame's luma (Y8), or its colours (RGB24) from its NV21 chroma. */
    private static RTImage image(byte[] frame, int width, int height, int stride, boolean colour) {
        byte[] pixels = new byte[width * height * (colour ? 3 : 1)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = frame[y * stride + x] & 0xff, i = y * width + x;
                if (!colour) {
                    pixels[i] = (byte) luma;
                    continue;
                }
                int chroma = stride * height + (y / 2) * stride + (x & ~1);
                int v = (frame[chroma] & 0xff) - 128, u = (frame[chroma + 1] & 0xff) - 128;
                pixels[3 * i] = clamp(luma + 1.402 * v);
                pixels[3 * i + 1] = clamp(luma - 0.344 * u - 0.714 * v);
                pixels[3 * i + 2] = clamp(luma + 1.772 * u);
            }
        }
        RTImage image = new RTImage();
        image.setData(new RTBuffer(pixels, pixels.length));
        image.setColorSpace(colour ? RGB24 : Y8);
        image.setWidth(width);
        image.setHeight(height);
        image.setStride(width * (colour ? 3 : 1));
        image.setResolutionDPI(CAMERA_DPI);
        return image;
    }

    private static byte clamp(double value) {
        return (byte) Math.max(0, Math.min(255, (int) Math.round(value)));
    }

    private static byte[] metadata(RTImage face, int width, int height) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(face.getData().getData());
            return ("{\"capture\":\"FACE\",\"frames\":" + framesSeen + ",\"width\":" + width + ",\"height\":" + height
                    + ",\"faceDigest\":\"" + Base64.getEncoder().encodeToString(digest) + "\"}").getBytes(StandardCharsets.UTF_8);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected int MSCSetInt32Parameter(long handle, int id, int value) {
        return set(id, value);
    }

    @Implementation
    protected int MSCGetInt32Parameter(long handle, int id) {
        Object value = parameters.get(id);
        return value instanceof Integer ? (Integer) value : 0;
    }

    @Implementation
    protected int MSCSetInt64Parameter(long handle, int id, long value) {
        return set(id, value);
    }

    @Implementation
    protected long MSCGetInt64Parameter(long handle, int id) {
        Object value = parameters.get(id);
        return value instanceof Long ? (Long) value : 0L;
    }

    @Implementation
    protected int MSCSetDoubleParameter(long handle, int id, double value) {
        return set(id, value);
    }

    @Implementation
    protected double MSCGetDoubleParameter(long handle, int id) {
        Object value = parameters.get(id);
        return value instanceof Double ? (Double) value : 0d;
    }

    @Implementation
    protected int MSCSetStringParameter(long handle, int id, String value) {
        return set(id, value);
    }

    @Implementation
    protected String MSCGetStringParameter(long handle, int id) {
        Object value = parameters.get(id);
        return value instanceof String ? (String) value : null;
    }

    @Implementation
    protected int MSCSetBufferParameter(long handle, int id, RTBuffer value) {
        return set(id, value);
    }

    @Implementation
    protected RTBuffer MSCGetBufferParameter(long handle, int id) {
        Object value = parameters.get(id);
        return value instanceof RTBuffer ? (RTBuffer) value : null;
    }

    @Implementation
    protected int MSCSetImageParameter(long handle, int id, RTImage value) {
        return set(id, value);
    }

    @Implementation
    protected RTImage MSCGetImageParameter(long handle, int id) {
        Object value = parameters.get(id);
        return value instanceof RTImage ? (RTImage) value : null;
    }

    @Implementation
    protected int MSCSetByteBufferParameter(long handle, int id, ByteBuffer value) {
        return set(id, value);
    }

    @Implementation
    protected ByteBuffer MSCGetByteBufferParameter(long handle, int id) {
        Object value = parameters.get(id);
        return value instanceof ByteBuffer ? (ByteBuffer) value : null;
    }

    @Implementation
    protected int MSCSetPointerParameter(long handle, int id, long value) {
        return set(id, value);
    }

    @Implementation
    protected int MSCSetPointerParameter(long handle, int id, Object value) {
        return set(id, value);
    }

    @Implementation
    protected Object MSCGetPointerParameter(long handle, int id) {
        return parameters.get(id);
    }

    private static int set(int id, Object value) {
        parameters.put(id, value);
        return 0;
    }

    private static void resetEngine() {
        parameters.clear();
        callbacks.clear();
        capturing = false;
        framesSeen = 0;
    }
}
