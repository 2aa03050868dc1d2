/*
 * Reports a tracked finger as a rectangle, a preview rectangle anchored at the origin, and an
 * orientation value. It satisfies IBiometricInfo by delegation rather than by extending
 * BiometricInfo: it wraps one created with FRICTION_RIDGE modality and forwards every location and
 * modality getter and setter to it. The setters therefore change what the getters later return,
 * while the rectangles and the orientation stay fixed after construction.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data.results;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

public final class FingerTracking implements IBiometricInfo {

    private final BiometricInfo biometricInfo;

    private final Rect rect;
    private final Rect previewRect;
    private final int orientation;

    public FingerTracking(BiometricLocation biometricLocation, int x1, int x2, int y1,
                          int y2, int width, int height, int orientation) {
        // The orientation is stored without any check and is returned as is by getOrientationRect.
        this.orientation = orientation;
        rect = new Rect(x1, x2, y1, y2);
        previewRect = new Rect(0, 0, width, height);
        biometricInfo = new BiometricInfo(biometricLocation, BiometricModality.FRICTION_RIDGE);
    }

    @Override
    public BiometricLocation getBiometricLocation() {
        BiometricLocation biometricLocation = biometricInfo.getBiometricLocation();
        return biometricLocation;
    }

    @Override
    public BiometricModality getBiometricModality() {
        BiometricModality biometricModality = biometricInfo.getBiometricModality();
        return biometricModality;
    }

    public final int getOrientationRect() {
        return orientation;
    }

    public final Rect getPreviewRect() {
        return previewRect;
    }

    public final Rect getRect() {
        return rect;
    }

    @Override
    public void setBiometricLocation(BiometricLocation biometricLocation) {
        biometricInfo.setBiometricLocation(biometricLocation);
    }

    @Override
    public void setBiometricModality(BiometricModality biometricModality) {
        biometricInfo.setBiometricModality(biometricModality);
    }
}
