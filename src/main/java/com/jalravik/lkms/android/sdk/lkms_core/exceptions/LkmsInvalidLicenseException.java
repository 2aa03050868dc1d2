/*
 * Shared service exception for LICENCE_FORMAT_INVALID and INVALID_LICENSE_STATUS; the type alone
 * does not say which code caused it.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// LICENCE_FORMAT_INVALID
// INVALID_LICENSE_STATUS
public class LkmsInvalidLicenseException extends LkmsServiceException {
    public LkmsInvalidLicenseException(String s) {
        super(s);
    }

    public LkmsInvalidLicenseException(Throwable throwable) {
        super(throwable);
    }

    public LkmsInvalidLicenseException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
