/*
 * Branch of LkmsException parallel to LkmsServiceException and parent of the connection,
 * session-state and request-validation exceptions; it adds no state.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

public class LkmsNetworkException extends LkmsException {
    public LkmsNetworkException(String s) {
        super(s);
    }

    public LkmsNetworkException(Throwable throwable) {
        super(throwable);
    }

    public LkmsNetworkException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
