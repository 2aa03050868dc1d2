/*
 * Declares the asynchronous license operations of the terminal service; each call reports its
 * outcome through the supplied LkmsCallbacks instead of a return value.
 */
package com.jalravik.lkms.android.sdk.lkms_core.service;

import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.network.INetworkSettings;
import com.jalravik.lkms.android.sdk.lkms_core.service.async.LkmsCallbacks;

public interface ILkmsTerminalService {
    void createLicense(String lkmsServerUrl, INetworkSettings networkSettings, String profileId, String apiKey, LkmsCallbacks<ILkmsLicense> callbacks);

    void createLicense(String lkmsServerUrl, INetworkSettings networkSettings, byte[] activationData, LkmsCallbacks<ILkmsLicense> callbacks);

    /**
     * Unlike the first createLicense overload, apiKey comes before profileId here. Swapping them
     * still compiles, because both are strings.
     */
    void createLicenseV3(String lkmsServerUrl, INetworkSettings networkSettings, String apiKey, String profileId, LkmsCallbacks<ILkmsLicense> callbacks);

    void getLicense(LkmsCallbacks<ILkmsLicense> callbacks);

    void init(LkmsCallbacks<Void> callbacks);

    void removeLicense(LkmsCallbacks<Void> callbacks);

    void validateLicense(String licenseId, String featureName, LkmsCallbacks<Boolean> callbacks);
}
