package com.dramevik.capture.document.api

import android.content.Context
import android.os.AsyncTask
import com.jalravik.lkms.android.sdk.deviceenvironment.DeviceEnvironment
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNoLicenseAvailableException
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsRequestValidationFailureException
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsUnsatisfiedLinkException
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense
import com.jalravik.lkms.android.sdk.lkms_core.license.manager.async.BioSdkLicenceAsyncCallbacks
import com.jalravik.lkms.android.sdk.lkms_core.license.manager.async.BioSdkLicenceAsyncTask
import com.jalravik.lkms.android.sdk.lkms_core.network.INetworkSettings
import com.jalravik.lkms.android.sdk.lkms_core.service.LkmsCore
import java.util.Date

/**
 * The licence of this device: requested from the licence server, kept by the licence client and
 * activated on the device before the capture engines may run.
 */
object LicenseManager {

    /**
     * Activates the stored licence on the device; fails when there is none or it is not valid.
     */
    fun activate(context: Context) {
        LkmsCore.init(context)
    }

    /**
     * Without the address of a licence server no licence can be requested: the callbacks get the error.
     */
    fun createLicense(
        context: Context,
        networkSettings: INetworkSettings,
        apiKey: String,
        profileId: String,
        callbacks: BioSdkLicenceAsyncCallbacks<ILkmsLicense>
    ) {
        // Always fails. The exception is thrown on the background task and reaches the callbacks
        // as an error, not the caller.
        execute(callbacks) {
            throw LkmsRequestValidationFailureException("No licence server address for profile $profileId")
        }
    }

    /**
     * Requests a licence for the profile from the licence server and stores it; the callbacks get
     * the licence, or the server's refusal.
     */
    fun createLicense(
        context: Context,
        networkSettings: INetworkSettings,
        lkmsServerUrl: String,
        apiKey: String,
        profileId: String,
        callbacks: BioSdkLicenceAsyncCallbacks<ILkmsLicense>
    ) {
        execute(callbacks) {
            // Runs on the background task, keeping the licence request off the calling thread.
            LkmsCore.createLicenseV3(context, networkSettings, lkmsServerUrl, apiKey, profileId)
        }
    }

    /**
     * The stored licence, or null when there is none.
     */
    fun retrieveLicense(context: Context): ILkmsLicense? =
        try {
            // Only a missing licence becomes null; any other licence error still propagates to the
            // caller.
            LkmsCore.getLicense(context)
        } catch (e: LkmsNoLicenseAvailableException) {
            null
        }

    /**
     * Removes the stored licence from the device.
     */
    fun removeLicense(context: Context) {
        LkmsCore.cleanLicense(context)
    }

    /**
     * Releases the licence activated on the device.
     */
    fun destroy(context: Context) {
        try {
            // A native library that cannot be linked is reported as the licence client's own
            // exception type, so callers catch a single family of exceptions.
            DeviceEnvironment.reset(context)
        } catch (e: UnsatisfiedLinkError) {
            throw LkmsUnsatisfiedLinkException(e.message)
        }
    }

    /**
     * The earliest expiration date of the stored licence's features, or null without a licence.
     */
    fun getExpirationDate(context: Context): Date? =
        retrieveLicense(context)?.features?.mapNotNull { it.expirationDate }?.minOrNull()

    /**
     * Runs call on the shared AsyncTask thread pool, so separate requests may overlap. The
     * callbacks get the licence or the thrown exception.
     */
    private fun execute(callbacks: BioSdkLicenceAsyncCallbacks<ILkmsLicense>, call: () -> ILkmsLicense) {
        object : BioSdkLicenceAsyncTask<ILkmsLicense>(callbacks) {
            override fun serviceCall(): ILkmsLicense = call()
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
