/*
 * Restores the stored licence through the wrapper and returns it as a raw Kotlin Result value. On
 * success that value is the licence itself; when no licence is stored, it is a failure wrapping
 * LkmsNoLicenseAvailableException. LicenseStore.licenceOf unwraps the value and throws the
 * failure.
 */
package com.dramevik.smartsdk.sample.license.provider;

import kotlin.ResultKt;

import android.util.Log;

import com.dramevik.smartsdk.sample.license.wrapper.LicenseManagerWrapper;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNoLicenseAvailableException;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class LkmsLicenseStore implements LicenseStore {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "LkmsLicenseStore";
    private final LicenseManagerWrapper licenseManager;

    public LkmsLicenseStore(LicenseManagerWrapper licenseManager) {
        this.licenseManager = licenseManager;
    }

    @Override
    public Object restoreLicence() {
        Object failure;
        try {
            // lets the checked exception be caught although the wrapper does not declare it
            if (false) {
                throw (LkmsNoLicenseAvailableException) null;
            }
            Log.d(TAG, "Trying to restore licences");
            failure = this.licenseManager.restoreLicence();
            Log.d(TAG, "-Licence successfully restored");
        } catch (LkmsNoLicenseAvailableException e) {
            Log.e(TAG, "-Failed to restore licences: " + e.getMessage());
            // Only the no-licence exception is turned into a failure value; any other exception
            // from the wrapper propagates to the caller.
            failure = ResultKt.createFailure(e);
        }
        return failure;
    }

    /**
     * Carries no state or members; the public constructor only forwards to the private one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
