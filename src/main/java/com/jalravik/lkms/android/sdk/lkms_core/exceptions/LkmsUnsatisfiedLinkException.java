/*
 * Service exception with no extra state and no ErrorCode mapping in ExceptionFactory; its
 * constructors pass message and cause to LkmsServiceException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

public class LkmsUnsatisfiedLinkException extends LkmsServiceException {
    public LkmsUnsatisfiedLinkException(String s) {
        super(s);
    }

    public LkmsUnsatisfiedLinkException(Throwable throwable) {
        super(throwable);
    }

    public LkmsUnsatisfiedLinkException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
