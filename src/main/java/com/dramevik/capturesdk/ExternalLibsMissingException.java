/*
 * Error reporting that the external libraries were not found, always with code -1001.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class ExternalLibsMissingException extends MSCException {
    public ExternalLibsMissingException() {
        super(-1001, "External libs not found");
    }
}
