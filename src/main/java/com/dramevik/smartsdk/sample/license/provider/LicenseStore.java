package com.dramevik.smartsdk.sample.license.provider;

import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;

import kotlin.ResultKt;

public interface LicenseStore {
    /**
     * Restores existing LKMS licence.
     */
    Object restoreLicence();

    /**
     * The licence of a restored result, or its failure thrown.
     */
    static ILkmsLicense licenceOf(Object restored) {
        // Rethrows the wrapped exception when restored is a Result.Failure; otherwise restored is
        // the licence itself.
        ResultKt.throwOnFailure(restored);
        return (ILkmsLicense) restored;
    }
}
