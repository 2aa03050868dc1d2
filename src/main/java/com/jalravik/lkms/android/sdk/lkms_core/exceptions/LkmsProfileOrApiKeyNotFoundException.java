/*
 * Created for PROFILE_OR_API_KEY_NOT_FOUND. It extends LkmsProfileNotFoundException, so handlers
 * for that case receive it too unless they catch this type first.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

// PROFILE_OR_API_KEY_NOT_FOUND
public class LkmsProfileOrApiKeyNotFoundException extends LkmsProfileNotFoundException {
    public LkmsProfileOrApiKeyNotFoundException(String s) {
        super(s);
    }

    public LkmsProfileOrApiKeyNotFoundException(Throwable throwable) {
        super(throwable);
    }

    public LkmsProfileOrApiKeyNotFoundException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
