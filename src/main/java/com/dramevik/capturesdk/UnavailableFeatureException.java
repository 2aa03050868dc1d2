/*
 * MSCException that always carries error code -11 and a fixed message saying the functionality is
 * not available.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class UnavailableFeatureException extends MSCException {
    public UnavailableFeatureException() {
        super(-11, "This functionality is not available, check you are using the correct library");
    }
}
