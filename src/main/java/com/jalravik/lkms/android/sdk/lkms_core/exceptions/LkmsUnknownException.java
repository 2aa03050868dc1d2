/*
 * Fallback service exception ExceptionFactory returns for any ErrorCode its switch does not list.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

public class LkmsUnknownException extends LkmsServiceException {
    public LkmsUnknownException(String s) {
        super(s);
    }

    public LkmsUnknownException(Throwable throwable) {
        super(throwable);
    }

    public LkmsUnknownException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
