/*
 * Ties each handler error to a negative code kept in mscValue, which getMscValue reads back. The
 * enum offers no reverse lookup from a code to a constant.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.error;

/**
 * Errors of a capture handler, each with the capture engine's result code.
 */
public enum BioCaptureHandlerError {
    MSC_ERR_PARAMETERS(-1),
    MSC_ERR_PARAMETER_UNKNOWN(-2),
    MSC_ERR_MEMALLOC(-3),
    MSC_ERR_INIT(-4),
    MSC_ERR_GRAPH_INITIALISATION_FAILED(-5),
    MSC_ERR_PARAMETER_NOT_FOUND(-6),
    MSC_ERR_PARAMETER_SIZE(-7),
    MSC_ERR_TYPE_MISMATCH(-8),
    MSC_ERR_INVALID_HANDLE(-9),
    MSC_ERR_LICENSE(-10),
    MSC_ERR_APPLINOTAVAILABLE(-11),
    MSC_ERR_PROFILENOTAVAILABLE(-12),
    MSC_ERR_SUBPROFILENOTAVAILABLE(-13),
    MSC_ERR_UNKNOWN(-14),
    MSC_ERR_INVALID_OPERATION(-15),
    MSC_ERR_INCOMPATIBLE_API_VERSION(-16),
    /**
     * No constant has -17; the list jumps from -16 to -18.
     */
    MSC_ERR_PARAMETER_WRONG_TYPE(-18),
    MSC_ERR_PARAMETER_NOT_SET(-19),
    /**
     * These codes sit far below the -1 to -19 range above, so they never collide with those codes.
     */
    NOT_EXECUTED(-1000),
    LIBS_NOT_FOUND(-1001),
    NO_CONTEXT_SET(-1002),
    UNKNOWN(-1003);

    private final int mscValue;

    BioCaptureHandlerError(int mscValue) {
        this.mscValue = mscValue;
    }

    public int getMscValue() {
        return mscValue;
    }
}
