/*
 * Service exception ExceptionFactory makes for INVALID_MAX_ACTIVATION_COUNT; its three
 * constructors hand message and cause to LkmsServiceException without change.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// INVALID_MAX_ACTIVATION_COUNT
public class LkmsInvalidMaxActivationCountException extends LkmsServiceException {
    public LkmsInvalidMaxActivationCountException(String s) {
        super(s);
    }

    public LkmsInvalidMaxActivationCountException(Throwable throwable) {
        super(throwable);
    }

    public LkmsInvalidMaxActivationCountException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
