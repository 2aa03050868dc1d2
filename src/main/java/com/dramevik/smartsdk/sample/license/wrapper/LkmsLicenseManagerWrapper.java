/*
 * Forwards each licence operation to the SDK licence manager, always passing the Android context
 * held since construction. Licence creation is callback-based in the SDK. The wrapper bridges it
 * to coroutines by returning a CompletableDeferred that the callbacks complete.
 */
package com.dramevik.smartsdk.sample.license.wrapper;

import kotlinx.coroutines.CompletableDeferredKt;

import android.content.Context;

import kotlinx.coroutines.CompletableDeferred;


import com.dramevik.smartsdk.sample.license.model.LkmsProfileData;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.license.manager.ILicenseManager;
import com.jalravik.lkms.android.sdk.lkms_core.license.manager.async.BioSdkLicenceAsyncCallbacks;
import com.jalravik.lkms.android.sdk.lkms_core.network.INetworkSettings;

import kotlin.coroutines.Continuation;

public final class LkmsLicenseManagerWrapper implements LicenseManagerWrapper {
    private final Context context;
    private final ILicenseManager licenseManager;

    public LkmsLicenseManagerWrapper(Context context, ILicenseManager licenseManager) {
        this.context = context;
        this.licenseManager = licenseManager;
    }

    @Override
    public void activate() {
        this.licenseManager.activate(this.context);
    }

    @Override
    public ILkmsLicense restoreLicence() {
        ILkmsLicense retrieveLicense = this.licenseManager.retrieveLicense(this.context);
        return retrieveLicense;
    }

    @Override
    public Object createLicence(INetworkSettings networkSettings, LkmsProfileData lkmsProfileData, Continuation<? super CompletableDeferred<ILkmsLicense>> continuation) {
        // The deferred has no parent job, so cancelling the caller's scope does not cancel it. It
        // is returned at once and the continuation is never used, so this method does not suspend;
        // callers must await the deferred to get the licence.
        CompletableDeferred<ILkmsLicense> deferred = CompletableDeferredKt.CompletableDeferred(null);
        // The server URL, API key and profile id come from the profile data. The result arrives
        // later through exactly one of the callbacks below.
        this.licenseManager.createLicense(this.context, networkSettings, lkmsProfileData.getLkmsServerUrl(), lkmsProfileData.getApiKey(), lkmsProfileData.getProfileId(), new BioSdkLicenceAsyncCallbacks<ILkmsLicense>() {
            @Override
            public void onError(LkmsException error) {
                // Completing exceptionally makes await() on the deferred rethrow this
                // LkmsException.
                deferred.completeExceptionally(error);
            }

            @Override
            public void onSuccess(ILkmsLicense licence) {
                deferred.complete(licence);
            }

            // Nothing needs to happen before the request starts.
            @Override
            public void onPreExecute() {
            }
        });
        return deferred;
    }
    @Override
    public void removeLicences() {
        this.licenseManager.removeLicense(this.context);
    }
}
