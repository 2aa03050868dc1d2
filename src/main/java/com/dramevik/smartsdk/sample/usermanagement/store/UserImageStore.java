/*
 * Stores user images as raw bytes through a file store, keyed by image name, and adds logging plus
 * Bitmap decoding. The WSQ and Bitmap reads turn an IOException from the file store into a null
 * result, while the plain byte read lets it propagate.
 */
package com.dramevik.smartsdk.sample.usermanagement.store;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserImageStore implements ImageStore {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "UserImageStore";
    private final FileStore fileStore;

    public UserImageStore(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    @Override
    public byte[] getImageData(String imageKey) {
        Log.d(TAG, "Reading image: " + imageKey);
        return this.fileStore.read(imageKey);
    }

    @Override
    public byte[] getWsq(String imageKey) {
        // Returns the stored bytes unchanged; no format conversion happens, so the file must
        // already hold WSQ data.
        try {
            // lets the checked exception be caught although the file store does not declare it
            if (false) {
                throw (IOException) null;
            }
            return getImageData(imageKey);
        } catch (IOException e) {
            Log.e("ERROR", "Closeable resource is unexpectedly null.\n " + e);
            return null;
        }
    }

    @Override
    public Bitmap getBitmap(String imageKey) {
        try {
            // lets the checked exception be caught although the file store does not declare it
            if (false) {
                throw (IOException) null;
            }
            byte[] imageData = getImageData(imageKey);
            // decodeByteArray returns null for bytes it cannot decode, so callers must handle null
            // on both failure paths.
            return BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        } catch (IOException e) {
            Log.e("ERROR", "Closeable resource is unexpectedly null.\n " + e);
            return null;
        }
    }

    @Override
    public void saveImage(String imageKey, byte[] data) {
        Log.d(TAG, "Saving image: " + imageKey);
        this.fileStore.save(imageKey, data);
    }

    @Override
    public void removeImage(String imageKey) {
        Log.d(TAG, "Removing image: " + imageKey);
        this.fileStore.remove(imageKey);
    }

    /**
     * Holds no state; the public constructor only forwards to the private one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
