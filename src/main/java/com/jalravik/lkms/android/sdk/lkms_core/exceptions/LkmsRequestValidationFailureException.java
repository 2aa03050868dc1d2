/*
 * Network exception with no ErrorCode mapping in ExceptionFactory; its constructors forward
 * message and cause to LkmsNetworkException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

public class LkmsRequestValidationFailureException extends LkmsNetworkException {
    public LkmsRequestValidationFailureException(String s) {
        super(s);
    }

    public LkmsRequestValidationFailureException(Throwable throwable) {
        super(throwable);
    }

    public LkmsRequestValidationFailureException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
