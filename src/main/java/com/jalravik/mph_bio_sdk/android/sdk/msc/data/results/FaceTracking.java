/*
 * Reports where a face was tracked, as a rectangle built from the four given coordinates plus a
 * preview rectangle anchored at the origin with the preview's width and height. The modality is
 * fixed to FACE, and the caller supplies the location.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data.results;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

public final class FaceTracking extends BiometricInfo {
    private final Rect rect;
    private final Rect previewRect;

    public FaceTracking(BiometricLocation biometricLocation, int x1, int x2, int y1,
                        int y2, int width, int height) {
        super(biometricLocation, BiometricModality.FACE);
        rect = new Rect(x1, x2, y1, y2);
        previewRect = new Rect(0, 0, width, height);
    }

    public final Rect getRect() {
        return rect;
    }

    public final Rect getPreviewRect() {
        return previewRect;
    }
}
