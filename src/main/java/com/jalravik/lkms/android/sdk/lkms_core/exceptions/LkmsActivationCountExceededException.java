/*
 * ExceptionFactory creates this service exception for ACTIVATION_COUNT_EXCEEDED; its three
 * constructors pass message and cause straight to LkmsServiceException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// ACTIVATION_COUNT_EXCEEDED
public class LkmsActivationCountExceededException extends LkmsServiceException {
    public LkmsActivationCountExceededException(String s) {
        super(s);
    }

    public LkmsActivationCountExceededException(Throwable throwable) {
        super(throwable);
    }

    public LkmsActivationCountExceededException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
