/*
 * Gives a location code and four X/Y coordinate pairs. X and Y codes alternate from 212997 to
 * 213004, so pair n has X code 212995+2n and Y code one higher.
 */
package com.dramevik.capture.document.wrapper.msc;

// Tracking-related parameter codes
public enum TrackingParameter {
    DOCUMENT_LOCATION(197892),
    TRACKING_X1(212997),
    TRACKING_Y1(212998),
    TRACKING_X2(212999),
    TRACKING_Y2(213000),
    TRACKING_X3(213001),
    TRACKING_Y3(213002),
    TRACKING_X4(213003),
    TRACKING_Y4(213004);

    private final int code;

    TrackingParameter(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
