/*
 * Service exception for LICENSE_NOT_FOUND and LICENSE_FEATURE_NOT_FOUND alike; its constructors
 * forward message and cause to LkmsServiceException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// LICENSE_NOT_FOUND
// LICENSE_FEATURE_NOT_FOUND
public class LkmsLicenseNotFoundException extends LkmsServiceException {
    public LkmsLicenseNotFoundException(String s) {
        super(s);
    }

    public LkmsLicenseNotFoundException(Throwable throwable) {
        super(throwable);
    }

    public LkmsLicenseNotFoundException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
