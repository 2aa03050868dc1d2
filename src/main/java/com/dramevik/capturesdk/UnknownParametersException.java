/*
 * Signals an unknown parameter as an MSCException with code -2.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class UnknownParametersException extends MSCException {
    public UnknownParametersException() {
        super(-2, "Unknown parameter");
    }
}
