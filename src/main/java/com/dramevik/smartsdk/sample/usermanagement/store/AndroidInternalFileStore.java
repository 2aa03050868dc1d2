/*
 * Reads, writes and deletes files in the app's private internal storage, keyed by plain file name.
 * I/O errors are rethrown unchanged even though the interface declares none.
 */
package com.dramevik.smartsdk.sample.usermanagement.store;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.io.ByteStreamsKt;

public final class AndroidInternalFileStore implements FileStore {
    private final Context context;

    public AndroidInternalFileStore(Context context) {
        this.context = context;
    }

    @Override
    public byte[] read(String fileName) {
        try {
            try (FileInputStream inputSteam = this.context.openFileInput(fileName)) {
                // readBytes loads the whole stream into memory. A missing file surfaces as a
                // FileNotFoundException from openFileInput.
                return ByteStreamsKt.readBytes(inputSteam);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void save(String fileName, byte[] data) {
        try {
            // MODE_PRIVATE replaces any existing file with the same name rather than appending to
            // it.
            FileOutputStream openFileOutput = this.context.openFileOutput(fileName, Context.MODE_PRIVATE);
            openFileOutput.write(data);
            openFileOutput.close();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void remove(String fileName) {
        // The boolean returned by delete is ignored, so removing a missing file does nothing and
        // reports nothing.
        new File(this.context.getFilesDir(), fileName).delete();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
