/*
 * Created for INVALID_SESSION_STATE, yet it extends LkmsNetworkException rather than
 * LkmsServiceException, so catch blocks for network exceptions receive it.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// INVALID_SESSION_STATE
public class LkmsInvalidSessionStateException extends LkmsNetworkException {
    public LkmsInvalidSessionStateException(String s) {
        super(s);
    }

    public LkmsInvalidSessionStateException(Throwable throwable) {
        super(throwable);
    }

    public LkmsInvalidSessionStateException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
