package com.dramevik.capturesdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a capture configuration file: from the file system when the path names an existing file,
 * else from the application's assets. A missing file gives a {@link java.io.FileNotFoundException}.
 */
public final class ConfigFileReader implements BytesReader {
    private final Context context;

    public ConfigFileReader(Context context) {
        this.context = context;
    }

    @Override
    public byte[] readBytes(String path) {
        try {
            File file = new File(path);
            // An existing file on disk wins over an asset with the same path. A directory is not a
            // file, so that path is looked up in the assets.
            try (InputStream in = file.isFile() ? new FileInputStream(file) : context.getAssets().open(path)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                // read returns -1 at the end of the stream, and returns 0 only for an empty
                // buffer, so the loop stops at the end.
                for (int n; (n = in.read(chunk)) > 0; ) {
                    out.write(chunk, 0, n);
                }
                return out.toByteArray();
            }
        } catch (IOException e) {
            // The IOException, including FileNotFoundException, reaches callers unchanged even
            // though readBytes declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the checked exception passes through as is. The return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
