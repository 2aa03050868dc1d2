/*
 * Carries a license profile identifier and version, both kept as strings.
 */
package com.dramevik.smartsdk.analytics

data class LicenseInfo(
        val profileId: String,
        val version: String
)
