/*
 * Signals an unavailable subprofile by passing error code -13 and a fixed message to MSCException.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class SubprofileNotAvailableException extends MSCException {
    public SubprofileNotAvailableException() {
        super(-13, "The subprofile is not available");
    }
}
