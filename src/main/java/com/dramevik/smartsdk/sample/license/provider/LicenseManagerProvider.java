/*
 * Supplies an ILicenseManager, the object LkmsLicenseManagerWrapper forwards its licence calls to.
 */
package com.dramevik.smartsdk.sample.license.provider;

import com.jalravik.lkms.android.sdk.lkms_core.license.manager.ILicenseManager;

public interface LicenseManagerProvider {
    ILicenseManager provideLicenseManager();
}
