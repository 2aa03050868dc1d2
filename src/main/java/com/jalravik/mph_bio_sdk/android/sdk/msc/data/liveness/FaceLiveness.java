package com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness;

/**
 * The results of performing the face liveness evaluation.
 */
public enum FaceLiveness implements Liveness{

    /**
     * No liveness.
     */
    NO_LIVENESS,

    /**
     * Medium liveness.
     */
    MEDIUM,

    /**
     * High liveness.
     */
    HIGH,

    /**Passive liveness. */
    PASSIVE,

    /**Passive liveness for video. */
    PASSIVE_VIDEO,
}
