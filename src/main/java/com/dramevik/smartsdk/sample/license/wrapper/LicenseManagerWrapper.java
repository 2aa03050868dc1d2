package com.dramevik.smartsdk.sample.license.wrapper;

import kotlinx.coroutines.CompletableDeferred;


import com.dramevik.smartsdk.sample.license.model.LkmsProfileData;
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.network.INetworkSettings;

import kotlin.coroutines.Continuation;

/**
 * Licence operations with the context already bound; the deferred from createLicence fails with
 * the SDK's error.
 */
public interface LicenseManagerWrapper {
    /**
     * Activates the licence manager
     */
    void activate();

    /**
     * Retrieves the stored licence
     */
    ILkmsLicense restoreLicence();

    /**
     * Requests a new licence; the returned deferred completes with the result.
     *
     * @param networkSettings LKMS network settings
     * @param lkmsProfileData LKMS profile data
     */
    Object createLicence(INetworkSettings networkSettings, LkmsProfileData lkmsProfileData, Continuation<? super CompletableDeferred<ILkmsLicense>> continuation);

    /**
     * Removes all stored licences
     */
    void removeLicences();
}
