package host;

import app.network.AuthInterceptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the app's native library "keys" (libkeys.so, not in the project), which
 * AuthInterceptor loads when its class starts: under Robolectric there is no library to load,
 * so the class starts without it. The interceptor itself runs unchanged.
 */
@Implements(value = AuthInterceptor.class, isInAndroidSdk = false)
public class ShadowAuthInterceptor {
    /**
     * Empty, so Robolectric skips the whole static initializer of AuthInterceptor, not only its
     * library load.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }
}
