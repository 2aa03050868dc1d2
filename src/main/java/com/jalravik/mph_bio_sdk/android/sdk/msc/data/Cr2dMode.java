/*
 * Lists the three Cr2d modes with integer codes 0 to 2, which match their ordinals.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

public enum Cr2dMode {
    RANDOM(0),
    PATH(1),
    FIXED(2);

    private final int mscValue;

    Cr2dMode(final int mscValue) {
        this.mscValue = mscValue;
    }

    public final int getMscValue() {
        return mscValue;
    }
}
