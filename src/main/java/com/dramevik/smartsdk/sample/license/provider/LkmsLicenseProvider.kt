/*
 * Fetches a licence over the network. It builds network settings with the configured timeout, asks
 * the manager to create a licence from the profile data, and suspends until that result arrives.
 */
package com.dramevik.smartsdk.sample.license.provider

import android.util.Log
import com.dramevik.smartsdk.sample.license.model.LkmsProfileData
import com.dramevik.smartsdk.sample.license.wrapper.LicenseManagerWrapper
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense
import com.jalravik.lkms.android.sdk.lkms_core.network.NetworkSettings

class LkmsLicenseProvider(
    private val timeout: Long,
    private val profileData: LkmsProfileData,
    private val licenseManager: LicenseManagerWrapper
) : LicenseProvider {

    companion object {
        private const val TAG = "LkmsLicenseProvider"
    }

    private fun prepareNetworkSettings(): NetworkSettings = NetworkSettings().apply {
        // The timeout value is applied as seconds.
        setTimeoutInSeconds(timeout)
    }

    override suspend fun fetchLicence(): Result<ILkmsLicense> {
        Log.d(TAG, "Trying to fetch lkms licence")
        val networkSettings = prepareNetworkSettings()
        val licence = licenseManager.createLicence(networkSettings, profileData)
        // Only failures while awaiting end up in the Result; an exception thrown by createLicence
        // itself propagates to the caller.
        return runCatching { licence.await() }
    }
}
