package com.dramevik.capture.document.analytics.license

import com.dramevik.logging.model.LicenseInfo

/**
 * The licence profile the events are reported under.
 */
class ProfileLicense(private val profileId: String) {
    /**
     * A getter, so each read builds a new LicenseInfo with the fixed version tag "v3".
     */
    val licenseInfo: LicenseInfo
        get() = LicenseInfo(profileId, "v3")
}
