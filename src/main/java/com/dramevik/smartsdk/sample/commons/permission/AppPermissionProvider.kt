/*
 * Reports whether every permission from the permission info is granted and triggers a request for
 * them, through injected check and request functions. Both steps are skipped when the version
 * provider says the device is not above M.
 */
package com.dramevik.smartsdk.sample.commons.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

class AppPermissionProvider(
    private val checkPermission: (permission: String) -> Int,
    private val triggerPermissionRequest: () -> Unit,
    private val versionInfoProvider: VersionInfoProvider = StaticVersionInfo(),
    private val permissionInfo: PermissionInfo
) : PermissionProvider {

    override fun permissionsGranted(): Boolean {
        // Below that version, permissions count as granted without any check.
        if (!versionInfoProvider.isAboveMVersion()) return true

        var anyIsGranted = true
        // Stops at the first permission not granted, so the result is true only when all are
        // granted; an empty list gives true.
        for (permission in permissionInfo.getPERMISSIONS_TO_REQUEST()) {
            if (checkPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                anyIsGranted = false
                break
            }
        }
        return anyIsGranted
    }

    override fun requestPermissions() {
        if (versionInfoProvider.isAboveMVersion()) triggerPermissionRequest()
    }

    companion object {
        const val PERMISSION_REQUEST_CODE = 11

        /**
         * Binds a provider to a Fragment; the activity cast throws if the fragment has no activity
         * attached.
         */
        operator fun invoke(f: Fragment, permissionInfo : PermissionInfo): AppPermissionProvider = AppPermissionProvider(
            checkPermission = { permission -> (f.activity as Activity).checkSelfPermission(permission) },
            triggerPermissionRequest = {
                f.requestPermissions(
                    permissionInfo.getPERMISSIONS_TO_REQUEST(),
                    PERMISSION_REQUEST_CODE
                )
            },
            permissionInfo = permissionInfo
        )
    }
}
