/*
 * Service exception ExceptionFactory returns for INVALID_HASH; its constructors forward message
 * and cause to LkmsServiceException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// INVALID_HASH
public class LkmsInvalidHashException extends LkmsServiceException {
    public LkmsInvalidHashException(String s) {
        super(s);
    }

    public LkmsInvalidHashException(Throwable throwable) {
        super(throwable);
    }

    public LkmsInvalidHashException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
