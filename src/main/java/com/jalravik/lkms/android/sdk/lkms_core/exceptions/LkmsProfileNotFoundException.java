/*
 * Service exception for PROFILE_NOT_FOUND and parent of LkmsProfileOrApiKeyNotFoundException, so
 * catching this type also catches that one.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// PROFILE_NOT_FOUND
public class LkmsProfileNotFoundException extends LkmsServiceException {
    public LkmsProfileNotFoundException(String s) {
        super(s);
    }

    public LkmsProfileNotFoundException(Throwable throwable) {
        super(throwable);
    }

    public LkmsProfileNotFoundException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
