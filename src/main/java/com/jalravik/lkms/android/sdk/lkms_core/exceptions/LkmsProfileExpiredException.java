/*
 * Service exception ExceptionFactory returns for PROFILE_EXPIRED; its constructors forward message
 * and cause to LkmsServiceException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// PROFILE_EXPIRED
public class LkmsProfileExpiredException extends LkmsServiceException {
    public LkmsProfileExpiredException(String s) {
        super(s);
    }

    public LkmsProfileExpiredException(Throwable throwable) {
        super(throwable);
    }

    public LkmsProfileExpiredException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
