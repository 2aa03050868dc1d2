package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data;

/**
 * Quality level of the document acquisition, given to the engine by value.
 */
public enum AcquisitionMode {
    /**
     * The engine receives the value, from 1 to 3, not the ordinal, which runs from 0 to 2.
     */
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    private final int value;

    AcquisitionMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
