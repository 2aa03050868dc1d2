/*
 * Declares the life cycle of the stored license: reading it, creating it, migrating it,
 * activating, removing and destroying it, and reading its expiration date. Each method takes an
 * Android Context. Creation and migration return nothing and report their result or LkmsException
 * through a BioSdkLicenceAsyncCallbacks.
 */
package com.jalravik.lkms.android.sdk.lkms_core.license.manager;

import android.content.Context;

import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.license.manager.async.BioSdkLicenceAsyncCallbacks;
import com.jalravik.lkms.android.sdk.lkms_core.network.INetworkSettings;

import java.util.Date;

public interface ILicenseManager {

    ILkmsLicense retrieveLicense(final Context androidContext);

    void removeLicense(final Context androidContext);

    /**
     * Deprecated overload that takes raw license data bytes; the other creation overloads take an
     * API key and a profile id, and one of them also takes a URL.
     */
    @Deprecated
    void createLicense(
            final Context androidContext, final String profileId, final INetworkSettings aNetwork, final byte[] aData, final BioSdkLicenceAsyncCallbacks<ILkmsLicense> callbackCreation
    );

    void createLicense(
            final Context androidContext, INetworkSettings network, String apiKey, String profileId, BioSdkLicenceAsyncCallbacks<ILkmsLicense> callbackCreation
    );

    void createLicense(
            Context androidContext, INetworkSettings network, String apiKey, String profileId,
            String url, BioSdkLicenceAsyncCallbacks<ILkmsLicense> callbackCreation
    );

    void migrateToLkmsV3(
            Context androidContext, INetworkSettings network, String apiKey, String profileId,
            String domainName, BioSdkLicenceAsyncCallbacks<ILkmsLicense> callbackCreation
    );

    Date getExpirationDate(Context androidContext);

    void activate(final Context androidContext);

    void destroy(final Context androidContext);

}
