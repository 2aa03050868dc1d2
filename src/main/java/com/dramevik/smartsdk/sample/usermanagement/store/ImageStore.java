package com.dramevik.smartsdk.sample.usermanagement.store;

import android.graphics.Bitmap;

/**
 * Image access by file name; the name carries the file type, as saveImage notes.
 */
public interface ImageStore {

    // Returns byte array of the given image
    byte[] getImageData(String  fileName);

    // Returns byte array of the given Fingerprint image in WSQ format
    byte[] getWsq(String fileName);

    // Returns Bitmap image of the given image
    Bitmap getBitmap(String fileName);

    // Saves given data as image with given[fileName]
    // @param fileName represents name of file with type
    void saveImage(String fileName, byte[] data);

    // Removes image with given [fileName] from storage
    void removeImage(String fileName);
}
