/*
 * Builds a licence manager through the bio SDK factory, using the context passed in at
 * construction.
 */
package com.dramevik.smartsdk.sample.license.provider;

import android.content.Context;

import com.jalravik.lkms.android.sdk.lkms_core.license.manager.ILicenseManager;
import com.jalravik.mph_bio_sdk.android.sdk.BioSdk;

public final class LkmsLicenseManagerProvider implements LicenseManagerProvider {
    private final Context context;

    public LkmsLicenseManagerProvider(Context context) {
        this.context = context;
    }

    @Override
    public ILicenseManager provideLicenseManager() {
        // Each call goes back to the factory and this class caches nothing, so callers that need
        // one shared manager must keep the result.
        ILicenseManager createLicenseManager = BioSdk.createLicenseManager(this.context);
        return createLicenseManager;
    }
}
