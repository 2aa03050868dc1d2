package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.Image;

/**
 * Makes an empty raw image of the given geometry, to be filled with an engine buffer.
 */
public final class ImageFactory {
    private ImageFactory() {
    }

    public static Image createImage(ColorSpace colorSpace, int width, int height, int stride, float resolutionDPI) {
        // Delegates to the Kotlin helper; the image has no content until it is filled.
        return CaptureSdkHelpersKt.createImage(colorSpace, width, height, stride, resolutionDPI);
    }
}
