package com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness;

/**
 * The security level to be set.
 */
public enum FaceLivenessSecurityLevel {

    /**
     * Low security level.
     */
    LOW,

    /**
     * Medium security level.
     */
    MEDIUM,

    /**
     * High security level.
     */
    HIGH,
    /**
     * Very High security level.
     */
    VERY_HIGH,
}
