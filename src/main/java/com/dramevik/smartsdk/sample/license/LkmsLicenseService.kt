/*
 * Makes sure a licence is active before use. A saved licence is tried first, and a new one is
 * fetched from the provider only when the saved one cannot be read. The manager then activates it,
 * and resetLicence removes licences through the same manager.
 */
package com.dramevik.smartsdk.sample.license

import android.util.Log
import com.dramevik.smartsdk.sample.license.provider.LicenseProvider
import com.dramevik.smartsdk.sample.license.provider.LicenseStore
import com.dramevik.smartsdk.sample.license.wrapper.LicenseManagerWrapper

class LkmsLicenseService(
    private val licenseManager: LicenseManagerWrapper,
    private val licenseProvider: LicenseProvider,
    private val licenseStore: LicenseStore
) : LicenseService {

    companion object {
        private const val TAG = "LkmsLicenseService"
    }

    private fun activateLicence() {
        Log.d(TAG, "Activating Lkms licence")
        licenseManager.activate()
    }

    override suspend fun prepareLicence() {
        Log.d(TAG, "Lkms licences preparation started")
        // if saved licence exists, activate it
        licenseStore.restoreLicence().let { runCatching { LicenseStore.licenceOf(it) } }.onSuccess {
            activateLicence()
        }
            // if not - fetch it and activate
            .onFailure {
                val fetchedLicence = licenseProvider.fetchLicence()
                // getOrThrow rethrows the fetch failure out of prepareLicence, so activation is
                // skipped when no licence could be fetched.
                fetchedLicence.getOrThrow()
                activateLicence()
            }
    }

    override fun resetLicence() {
        Log.d(TAG, "Reseting licences")
        licenseManager.removeLicences()
    }
}
