/*
 * Reads the host app's identity from the package manager each time app is accessed; nothing is
 * cached, so every read queries the package manager again.
 */
package com.dramevik.capture.document.analytics.event

import android.content.Context

/**
 * The [App] that runs the capture, read from the package manager.
 */
class AppInfo(private val context: Context) {
    val app: App
        get() {
            val packageName = context.applicationContext.packageName
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // versionName can be null, and orEmpty turns that into an empty string; the integer
            // versionCode is turned into a string.
            return App(
                packageName,
                context.applicationInfo.loadLabel(packageManager).toString(),
                packageInfo.versionName.orEmpty(),
                packageInfo.versionCode.toString()
            )
        }
}
