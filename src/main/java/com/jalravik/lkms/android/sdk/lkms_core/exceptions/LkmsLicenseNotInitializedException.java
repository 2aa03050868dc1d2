/*
 * Service exception ExceptionFactory produces for LICENSE_NOT_INIT; each constructor passes its
 * message, cause or both to LkmsServiceException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// LICENSE_NOT_INIT
public class LkmsLicenseNotInitializedException extends LkmsServiceException {
    public LkmsLicenseNotInitializedException(String s) {
        super(s);
    }

    public LkmsLicenseNotInitializedException(Throwable throwable) {
        super(throwable);
    }

    public LkmsLicenseNotInitializedException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
