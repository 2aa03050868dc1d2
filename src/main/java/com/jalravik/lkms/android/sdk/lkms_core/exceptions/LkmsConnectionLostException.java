/*
 * Network exception subtype with no extra state. ExceptionFactory maps no ErrorCode to it, and its
 * constructors pass message and cause to LkmsNetworkException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

public class LkmsConnectionLostException extends LkmsNetworkException {

    public LkmsConnectionLostException(final String message) {
        super(message);
    }

    public LkmsConnectionLostException(final Throwable cause) {
        super(cause);
    }

    public LkmsConnectionLostException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
