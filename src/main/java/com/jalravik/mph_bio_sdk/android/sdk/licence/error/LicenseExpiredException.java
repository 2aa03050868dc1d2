/*
 * Exception raised when a licence key has expired; it only passes its message on to LkmsException.
 */
package com.jalravik.mph_bio_sdk.android.sdk.licence.error;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 * Licence key has been expired.
 * </pre>
 */
public final class LicenseExpiredException extends LkmsException {
    public LicenseExpiredException(@NotNull String message) {
        super(message);
    }
}
