/*
 * Parameter error with code -1; the second constructor appends the given detail to the "Parameters
 * error : " prefix.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class UnsupportedParameterException extends MSCException {
    public UnsupportedParameterException() {
        super(-1, "Parameters error : unsupported parameter ");
    }

    public UnsupportedParameterException(String str) {
        super(-1, "Parameters error : " + str);
    }
}
