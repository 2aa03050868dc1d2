package com.dramevik.smartsdk.sample.commons.share;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;

/**
 * SampleApp share helper
 */
public interface DataShare {

    /**
     * Shares files stored in the app's files directory
     *
     * @param files       list of file names
     * @param contentType MIME type
     * @param authority   authority of the file provider declared in the manifest
     */
    void shareMultipleFiles(List<String> files, String contentType, String authority);

    /**
     * Share list of bitmaps as JPG images
     *
     * @param images bitmaps to share
     */
    void shareMultipleImages(List<Bitmap> images);

    /**
     * Share by uris
     *
     * @param uris        List<Uri>
     * @param contentType MIME type
     */
    void shareMultiple(List<? extends Uri> uris, String contentType);
}
