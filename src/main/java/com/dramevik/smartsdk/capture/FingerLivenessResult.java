/*
 * Models the finger liveness outcome and converts it in two directions. The Companion's fromCode
 * turns an integer code from the capture library into a value, and toAnalyticsStatus turns a value
 * into one of the STATUS_ strings. Both conversions use fixed numbers, so reordering the constants
 * changes what toAnalyticsStatus returns.
 */
package com.dramevik.smartsdk.capture;

import kotlin.NoWhenBranchMatchedException;

public enum FingerLivenessResult {
    LIVE,
    FAKE,
    UNCHECKED,
    NO_DECISION;
    
    public static final String STATUS_LIVE = "LIVENESS_STATUS_LIVE";
    public static final String STATUS_NOT_LIVE = "LIVENESS_STATUS_NOT_LIVE";
    public static final String STATUS_NO_DECISION = "LIVENESS_STATUS_NO_DECISION";
    public static final String STATUS_UNCHECKED = "LIVENESS_STATUS_UNCHECKED";
    public static final Companion Companion = new Companion();
    
    /**
     * Branches on ordinal, so LIVE (0) gives LIVE, FAKE (1) gives NOT_LIVE, UNCHECKED (2) gives
     * UNCHECKED and NO_DECISION (3) gives NO_DECISION.
     */
    public final String toAnalyticsStatus() {
        final int n = this.ordinal();
        String s;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    s = "LIVENESS_STATUS_NO_DECISION";
                }
                else {
                    s = "LIVENESS_STATUS_UNCHECKED";
                }
            }
            else {
                s = "LIVENESS_STATUS_NOT_LIVE";
            }
        }
        else {
            s = "LIVENESS_STATUS_LIVE";
        }
        return s;
    }
    
    public static final class Companion
    {
        /**
         * The codes do not follow ordinal order: 0 gives NO_DECISION, 1 gives LIVE and 2 gives
         * FAKE. UNCHECKED is never produced here, and any other code such as 3 throws
         * IllegalArgumentException.
         */
        public final FingerLivenessResult fromCode(final int n) {
            FingerLivenessResult fingerLivenessResult;
            if (n != 0) {
                if (n != 1) {
                    if (n != 2) {
                        throw new IllegalArgumentException(n + " MSC liveness is not supported");
                    }
                    fingerLivenessResult = FingerLivenessResult.FAKE;
                }
                else {
                    fingerLivenessResult = FingerLivenessResult.LIVE;
                }
            }
            else {
                fingerLivenessResult = FingerLivenessResult.NO_DECISION;
            }
            return fingerLivenessResult;
        }
    }
}
