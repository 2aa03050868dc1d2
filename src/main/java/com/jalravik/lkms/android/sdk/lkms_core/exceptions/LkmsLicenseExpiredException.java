/*
 * Package-private LkmsException subclass for LICENSE_EXPIRED; outside this package it can be
 * caught only as LkmsException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// LICENSE_EXPIRED
class LkmsLicenseExpiredException extends LkmsException {
    public LkmsLicenseExpiredException(String s) {
        super(s);
    }

    public LkmsLicenseExpiredException(Throwable throwable) {
        super(throwable);
    }

    public LkmsLicenseExpiredException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
