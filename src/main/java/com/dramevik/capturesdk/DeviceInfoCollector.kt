/*
 * Gathers identification data for analytics: a persistent per-install device ID with the device
 * name and OS release, and a map describing the host app, the license and the SDK with its
 * available plugins. The device ID lives in private shared preferences and is first written by
 * getDeviceInfo. collectInfo reads package metadata from the PackageManager and plugin file names
 * from PluginRepository.
 */
package com.dramevik.capturesdk

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.dramevik.plugin.core.features.Assets
import com.dramevik.smartsdk.analytics.Info
import com.dramevik.smartsdk.analytics.LicenseInfo
import com.dramevik.smartsdk.analytics.SmartSdkInfo
import java.util.UUID

class DeviceInfoCollector(private val context: Context, private val licenseInfo: LicenseInfo) {

    private val preferences = context.getSharedPreferences("DEVICE_PREFERENCES", Context.MODE_PRIVATE)
    private val packageManager = context.packageManager
    private val applicationInfo = context.applicationContext.applicationInfo

    fun getDeviceInfo(): DeviceInfo {
        // A new random UUID is built on every call but used only when no ID is stored yet. Once
        // saved, later calls return the stored ID and the new UUID is dropped.
        val deviceID = preferences.getString("DEVICE_ID", UUID.randomUUID().toString()) as String
        if(!preferences.contains("DEVICE_ID")) {
            preferences.edit().putString("DEVICE_ID", deviceID).apply()
        }

        return DeviceInfo(
            deviceID,
            getDeviceName(),
            "Android",
            Build.VERSION.RELEASE
        )
    }

    fun collectInfo(): Map<String, Any> {
        val pluginResolver = PluginRepository(context)
        val available = pluginResolver.listAvailablePlugins("feature_configuration")

        val applicationName = applicationInfo.loadLabel(packageManager).toString()
        val applicationContext = context.applicationContext
        val packageName =  applicationContext.packageName
        val packageInfo = packageManager.getPackageInfo(packageName, 0)

        val map = mapOf(
            "app" to AppInformation(
                packageName,
                applicationName,
                packageInfo.versionName,
                packageInfo.versionCode.toString()

            ),
            "license" to licenseInfo,
            "smartSdk" to SmartSdkInfo(
                "4.31.0",
                getPluginsInfo(available)
            )
        )

        return map
    }

    /**
     * Each plugin data-file name becomes a plugin name mapped to an Info with the same version.
     * When two file names give one plugin name, toMap keeps the last entry.
     */
    private fun getPluginsInfo(plugins: List<String>): Map<String, Info> =
        plugins
            .map { Assets.INSTANCE.datFileNameToPluginName(it) }
            .map { it to Info("4.31.0")}.toMap()

    /**
     * For example, manufacturer "maker" with model "Maker 5" gives "Maker 5", while model "X1"
     * gives "Maker X1". The startsWith test is case-sensitive.
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER.capitalize()
        val model = Build.MODEL.capitalize()
        return if (!model.startsWith(manufacturer)) {
            "${manufacturer} ${model}"
        } else {
            model
        }
    }
}
