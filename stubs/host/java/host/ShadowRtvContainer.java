package host;

import morpho.rt.rtv.Container;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native RTV library's container (Container's native close): the stand-in
 * containers (ShadowRtvFileContainer) hold no native session, so closing one releases nothing.
 */
@Implements(value = Container.class, isInAndroidSdk = false)
public class ShadowRtvContainer {
    @Implementation
    protected static void close(long handle) {
    }
}
