/*
 * Collects the device and app description attached to log reports, along with a persistent device
 * id and caller-supplied extra fields. getDeviceInfo builds the device record from Build values
 * and the stored id. getAdditionalInfo merges app details, the license and the extra map. Both the
 * extras and the license can be swapped later through the InfoProvider setters or the matching
 * properties.
 */
package com.dramevik.logging.context

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.dramevik.logging.model.AppInfo2
import com.dramevik.logging.model.DeviceInfo
import com.dramevik.logging.model.LicenseInfo
import java.util.UUID

internal class DeviceInfoCollector(
    private var additionalInfo: Map<String, Any>,
    private val context: Context,
    private var licenseInfo: LicenseInfo
) : InfoProvider {

    /**
     * App-private preferences file that keeps the device id across launches.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(DEVICE_PREFERENCES, Context.MODE_PRIVATE)
    private val packageManager: PackageManager = context.packageManager
    private val applicationInfo: ApplicationInfo = context.applicationContext.applicationInfo

    companion object {
        private const val DEVICE_ID = "DEVICE_ID"
        private const val DEVICE_PREFERENCES = "DEVICE_PREFERENCES"

    }

    var additionalDeviceInfo: Map<String, Any>
        get() = additionalInfo
        set(value) {
            additionalInfo = value
        }

    var deviceLicenseInfo: LicenseInfo
        get() = licenseInfo
        set(value) {
            licenseInfo = value
        }

    override fun setAdditionalInfo(additionalInfo: Map<String, Any>) {
        additionalDeviceInfo = additionalInfo
    }

    override fun setLicenseInfo(licenseInfo: LicenseInfo) {
        deviceLicenseInfo = licenseInfo
    }

    /**
     * Recomputed on every access, so the package manager is queried each time getAdditionalInfo
     * runs.
     */
    private val app: AppInfo2
        get() {
            val name = applicationInfo.loadLabel(packageManager).toString()
            val `package` = context.applicationContext.packageName
            val packageInfo = packageManager.getPackageInfo(`package`, 0)
            val version = packageInfo.versionName
            val build = packageInfo.versionCode.toString()
            return AppInfo2(`package`, name, version, build)
        }

    override fun getDeviceInfo(): DeviceInfo =
        DeviceInfo(
            deviceName(),
            osVersion(),
            platformName(),
            deviceId()
        )

    override fun getAdditionalInfo() = mapOf(
        "app" to this.app,
        "license" to deviceLicenseInfo,
        *additionalDeviceInfo.map {
            it.key to it.value
        }.toTypedArray()
    )

    private fun deviceName(): String {
        val manufacturer = Build.MANUFACTURER.replaceFirstChar { it.titlecase() }
        val model = Build.MODEL.replaceFirstChar { it.titlecase() }
        // The check is case-sensitive and runs after capitalizing: manufacturer "acme" with model
        // "acme x1" gives "Acme x1", while model "X1" gives "Acme X1".
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    private fun deviceId(): String {
        // On the first call the key is absent, so a fresh random UUID is returned as the default
        // and saved; later calls return the saved value.
        val id = preferences.getString(DEVICE_ID, UUID.randomUUID().toString())!!
        if (!preferences.contains(DEVICE_ID)) {
            preferences.edit().putString(DEVICE_ID, id).apply()
        }
        return id
    }

    private fun osVersion(): String {
        return Build.VERSION.RELEASE
    }

    private fun platformName(): String {
        return "Android"
    }
}
