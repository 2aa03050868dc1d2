/*
 * ExceptionFactory produces this service exception for APPLICATION_NOT_FOUND; each constructor
 * forwards its message, cause or both unchanged.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// APPLICATION_NOT_FOUND
public class LkmsApplicationNotFoundException extends LkmsServiceException {
    public LkmsApplicationNotFoundException(String s) {
        super(s);
    }

    public LkmsApplicationNotFoundException(Throwable throwable) {
        super(throwable);
    }

    public LkmsApplicationNotFoundException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
