/*
 * Assembles an LkmsLicenseService from license strings for a given Android context. Each call
 * obtains a license manager from LkmsLicenseManagerProvider and wraps it once. That one wrapper is
 * then shared between the service, an LkmsLicenseProvider and an LkmsLicenseStore.
 */
package com.dramevik.smartsdk.sample.commons;

import android.content.Context;

import com.dramevik.smartsdk.sample.license.LkmsLicenseService;
import com.dramevik.smartsdk.sample.license.model.LkmsProfileData;
import com.dramevik.smartsdk.sample.license.provider.LkmsLicenseManagerProvider;
import com.dramevik.smartsdk.sample.license.provider.LkmsLicenseProvider;
import com.dramevik.smartsdk.sample.license.provider.LkmsLicenseStore;
import com.dramevik.smartsdk.sample.license.wrapper.LkmsLicenseManagerWrapper;
import com.jalravik.lkms.android.sdk.lkms_core.license.manager.ILicenseManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a {@link LkmsLicenseService} from the given license data; missing values are replaced by empty strings.
 */
public final class LicenseServiceProvider {
    /**
     * Passed unchanged as the first argument to every LkmsLicenseProvider built here.
     */
    private static final long TIMEOUT = 500L;
    public static final Companion Companion = new Companion(null);

    private final Context context;

    public LicenseServiceProvider(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Each call builds a new manager and wrapper, so services from separate calls share no
     * wrapper.
     */
    public final LkmsLicenseService makeLicenceManager(final String licenseENC, String jwLicence, String jwtPublic) {
        final ILicenseManager manager = new LkmsLicenseManagerProvider(this.context).provideLicenseManager();
        final LkmsLicenseManagerWrapper lkmsLicenseManagerWrapper = new LkmsLicenseManagerWrapper(this.context, manager);
        if (jwtPublic == null) {
            jwtPublic = "";
        }
        if (jwLicence == null) {
            jwLicence = "";
        }
        // LkmsProfileData takes the values in a different order from this method's parameters:
        // jwtPublic first, then jwLicence, then licenseENC.
        return new LkmsLicenseService(lkmsLicenseManagerWrapper, new LkmsLicenseProvider(TIMEOUT, new LkmsProfileData(jwtPublic, jwLicence, licenseENC == null ? "" : licenseENC), lkmsLicenseManagerWrapper), new LkmsLicenseStore(lkmsLicenseManagerWrapper));
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
