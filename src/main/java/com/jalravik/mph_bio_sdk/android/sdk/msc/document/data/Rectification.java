package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data;

/**
 * Whether the engine straightens the captured document image.
 */
public enum Rectification {
    DISABLE(0),
    ENABLE(1);

    private final int mscValue;

    Rectification(int mscValue) {
        this.mscValue = mscValue;
    }

    /**
     * The code passed to the engine: 0 disables, 1 enables.
     */
    public int getMscValue() {
        return mscValue;
    }
}
