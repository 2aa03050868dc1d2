/*
 * Signals an unknown error as an MSCException with code -14.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class UnknownErrorException extends MSCException {
    public UnknownErrorException() {
        super(-14, "Unknown error");
    }
}
