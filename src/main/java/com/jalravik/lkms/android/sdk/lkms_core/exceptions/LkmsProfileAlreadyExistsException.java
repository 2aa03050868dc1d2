/*
 * Service exception ExceptionFactory creates for PROFILE_ALREADY_EXISTS; each constructor forwards
 * its message, cause or both unchanged.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// PROFILE_ALREADY_EXISTS
public class LkmsProfileAlreadyExistsException extends LkmsServiceException {
    public LkmsProfileAlreadyExistsException(String s) {
        super(s);
    }

    public LkmsProfileAlreadyExistsException(Throwable throwable) {
        super(throwable);
    }

    public LkmsProfileAlreadyExistsException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
