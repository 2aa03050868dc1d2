/*
 * Package-private exception ExceptionFactory returns for activation key and parameter errors. It
 * extends LkmsException directly, so catching LkmsServiceException misses it.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// ACTIVATION_KEY_ERROR
// ACTIVATION_PARAMETER_ERROR
class LkmsActivationDataException extends LkmsException {
    public LkmsActivationDataException(Throwable throwable) {
        super(throwable);
    }
    public LkmsActivationDataException(String s) {
        super(s);
    }

    public LkmsActivationDataException(String s, Throwable throwable)
    {
        super(s, throwable);
    }
}
