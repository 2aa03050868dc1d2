package host;

import com.jalravik.rt.MorphoLite.LogListener;
import com.jalravik.rt.MorphoLite.MLJNI;
import com.jalravik.rt.MorphoLite.MorphoLite;
import com.jalravik.rt.MorphoLite.MorphoLiteException;
import com.jalravik.rt.MorphoLite.ScenarioListener;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native MorphoLite library (MLJNI), for what the matcher handler calls: an
 * instance of the binding's version (2.6.3) with the face capability, a face extractor and its
 * templates. Native objects are direct buffers; a template array holds its one template's bytes, or
 * none. The extractor finds a face in a grey image with contrast, and its template is the image
 * reduced to 16×16 mean grey levels; with no active licence (ShadowDeviceEnvironment) it reports
 * the licence error. Its libraries load nothing (Loader is instrumented, robolectric.properties).
 */
@Implements(value = MLJNI.class, isInAndroidSdk = false)
public class ShadowMLJNI {
    private static final int SIDE = 16, LEAST_CONTRAST = 32;

    @Implementation
    protected static ByteBuffer MorphoLite_create(byte[] initBlock, long parameters, boolean liveness, LogListener listener, int level, ScenarioListener scenario) {
        return ByteBuffer.allocateDirect(1);
    }

    @Implementation
    protected static ByteBuffer MorphoLite_getVersion(ByteBuffer instance) {
        return ByteBuffer.allocateDirect(1);
    }

    /**
     * Fixed at 2.6.3 together with minor and patch, whatever the instance; the native binding
     * reports the loaded library's version.
     */
    @Implementation
    protected static long Version_major_get(ByteBuffer version) {
        return 2;
    }

    @Implementation
    protected static long Version_minor_get(ByteBuffer version) {
        return 6;
    }

    @Implementation
    protected static long Version_patch_get(ByteBuffer version) {
        return 3;
    }

    @Implementation
    protected static boolean MorphoLite_getCapability(MorphoLite.CapabilityType capability) {
        return capability == MorphoLite.CapabilityType.HAS_FACE;
    }

    @Implementation
    protected static ByteBuffer MorphoLite_createFaceExtractor(ByteBuffer instance) {
        return ByteBuffer.allocateDirect(1);
    }

    /**
     * Location and resolution are ignored; plain pixel contrast stands in for the native face
     * detection.
     */
    @Implementation
    protected static ByteBuffer FaceExtractor_extract(ByteBuffer extractor, int location, long width, long height, float resolution, byte[] image) {
        if (!ShadowDeviceEnvironment.licenceActive()) {
            throw new MorphoLiteException("MLT_ERROR_LICENSE");
        }
        if (!holdsFace(image)) {
            return ByteBuffer.allocateDirect(0);
        }
        ByteBuffer template = ByteBuffer.allocateDirect(SIDE * SIDE);
        for (int cell = 0; cell < SIDE * SIDE; cell++) {
            long sum = 0, count = 0;
            for (long y = (cell / SIDE) * height / SIDE; y < (cell / SIDE + 1) * height / SIDE; y++) {
                for (long x = (cell % SIDE) * width / SIDE; x < (cell % SIDE + 1) * width / SIDE; x++, count++) {
                    sum += image[(int) (y * width + x)] & 0xff;
                }
            }
            template.put((byte) (count == 0 ? 0 : sum / count));
        }
        return template;
    }

    /** Whether a grey image holds a face: it has contrast. */
    static boolean holdsFace(byte[] image) {
        int min = 255, max = 0;
        for (byte pixel : image) {
            min = Math.min(min, pixel & 0xff);
            max = Math.max(max, pixel & 0xff);
        }
        return max - min >= LEAST_CONTRAST;
    }

    @Implementation
    protected static int FaceTemplateArray_size(ByteBuffer array) {
        return array.capacity() == 0 ? 0 : 1;
    }

    @Implementation
    protected static ByteBuffer FaceTemplateArray_get(ByteBuffer array, long index) {
        return array;
    }

    @Implementation
    protected static byte[] FaceTemplate_getBinaryData(ByteBuffer template) {
        byte[] data = new byte[template.capacity()];
        template.duplicate().rewind().get(data);
        return data;
    }

    @Implementation
    protected static boolean FaceTemplate_isEmpty(ByteBuffer template) {
        return template.capacity() == 0;
    }
}
