/*
 * Direct LkmsException subclass, outside the service and network branches, that ExceptionFactory
 * does not produce; its constructors forward message and cause.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

public class LkmsAuthenticationException extends LkmsException {
    public LkmsAuthenticationException(String s) {
        super(s);
    }

    public LkmsAuthenticationException(Throwable throwable) {
        super(throwable);
    }

    public LkmsAuthenticationException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
