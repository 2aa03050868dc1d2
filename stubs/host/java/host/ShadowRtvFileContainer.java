package host;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import morpho.rt.rtv.FileContainer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native RTV library's file container (FileContainer's native open), which records
 * or replays a capture session: it opens the file (created to record into; to replay, it must exist
 * when asked to) and hands out a handle, 0 when the file can't be had. The capture engine stand-in
 * neither records nor replays frames, so the file stays as it is.
 */
@Implements(value = FileContainer.class, isInAndroidSdk = false)
public class ShadowRtvFileContainer {
    private static final AtomicLong handles = new AtomicLong();

    @Implementation
    protected static long open(String fileName, boolean readMode, boolean mustExist) {
        File file = new File(fileName);
        try {
            if (readMode ? mustExist && !file.isFile() : !file.isFile() && !file.createNewFile()) {
                return 0;
            }
        } catch (IOException e) {
            return 0;
        }
        return handles.incrementAndGet();
    }
}
