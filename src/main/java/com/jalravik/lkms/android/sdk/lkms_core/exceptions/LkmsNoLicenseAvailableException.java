/*
 * Service exception that no ErrorCode maps to in ExceptionFactory; its constructors pass message
 * and cause to LkmsServiceException unchanged.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

public class LkmsNoLicenseAvailableException extends LkmsServiceException {
    public LkmsNoLicenseAvailableException(String s) {
        super(s);
    }

    public LkmsNoLicenseAvailableException(Throwable throwable) {
        super(throwable);
    }

    public LkmsNoLicenseAvailableException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
