package com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness;

/**
 * The results of performing the finger liveness evaluation.
 */
public enum FingerLiveness implements Liveness {

    /**
     * No liveness.
     */
    NO_LIVENESS,

    /**
     * Very low liveness.
     */
    VERY_LOW,

    /**
     * Low liveness.
     */
    LOW,

    /**
     * Medium liveness.
     */
    MEDIUM,
}
