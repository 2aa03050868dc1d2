package com.jalravik.mph_bio_sdk.android.sdk.msc.data.results;

/**
 * The source of an image.
 */
public enum ImageSource {

    /**
     * Obtained using a camera.
     */
    CAMERA, /**
     * Obtained using ID document.
     */
    ID_DOCUMENT, /**
     * Unknown image source.
     */
    UNKNOWN
}
