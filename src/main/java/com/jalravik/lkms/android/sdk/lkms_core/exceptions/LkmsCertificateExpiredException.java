/*
 * Created for both LICENSE_CERTIFICATE_EXPIRED and LICENSE_CERTIFICATE_NOT_YET_VALID, so the type
 * does not tell which. It extends LkmsException, not LkmsServiceException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// LICENSE_CERTIFICATE_EXPIRED
// LICENSE_CERTIFICATE_NOT_YET_VALID
public class LkmsCertificateExpiredException extends LkmsException {
    public LkmsCertificateExpiredException(String s) {
        super(s);
    }

    public LkmsCertificateExpiredException(Throwable throwable) {
        super(throwable);
    }

    public LkmsCertificateExpiredException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
