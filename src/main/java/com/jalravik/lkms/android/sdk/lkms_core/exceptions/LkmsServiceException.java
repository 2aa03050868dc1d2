package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

/**
 * Base class for service related exceptions.
 * Service exceptions are related to results of requests to the LKMS service.
 */
public class LkmsServiceException extends LkmsException {
    /**
     * Parent of most types ExceptionFactory returns, including the fallback LkmsUnknownException.
     * Network and certificate types sit outside it.
     */
    public LkmsServiceException(String s) {
        super(s);
    }

    public LkmsServiceException(Throwable throwable) {
        super(throwable);
    }

    public LkmsServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
