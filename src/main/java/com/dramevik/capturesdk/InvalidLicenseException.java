/*
 * Error for a license that is not valid, always with code -10.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class InvalidLicenseException extends MSCException {
    public InvalidLicenseException() {
        super(-10, "Not a valid license");
    }
}
