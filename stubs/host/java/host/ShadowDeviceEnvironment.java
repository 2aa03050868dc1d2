package host;

import android.content.Context;

import com.jalravik.lkms.android.sdk.deviceenvironment.DeviceEnvironment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's native licence check (the 4 natives of DeviceEnvironment), which holds
 * the licence the biometric engines run under. It accepts no licence it is given: no key or token
 * is made that it would take, so init fails with the licence server's "certificate verification
 * failed" code and no licence is active. The capture and matching stand-ins ask it whether one is.
 * Only a test's own call to {@link #activateLicence()} makes one active, for the application then
 * running (each test runs a new one).
 */
@Implements(value = DeviceEnvironment.class, isInAndroidSdk = false)
public class ShadowDeviceEnvironment {
    /** ErrorCode.LICENSE_CERTIFICATE_VERIFICATION_FAILED and LICENSE_NOT_INIT. */
    private static final int VERIFICATION_FAILED = 1006, NOT_INIT = 1026;

    /** The application that runs under an active licence, if any. */
    private static Object licensed;
    private static int lastError;

    /** For tests only: the engines run as under an activated licence. */
    public static void activateLicence() {
        licensed = RuntimeEnvironment.getApplication();
    }

    public static boolean licenceActive() {
        return licensed != null && licensed == RuntimeEnvironment.getApplication();
    }

    @Implementation
    protected static int init(Context ctx, byte[] licence) {
        lastError = VERIFICATION_FAILED;
        return lastError;
    }

    @Implementation
    protected static int getLastError() {
        return lastError;
    }

    @Implementation
    protected static void reset() {
        licensed = null;
    }

    @Implementation
    protected static int validateLicense(String packageName) {
        return licenceActive() ? 0 : NOT_INIT;
    }
}
