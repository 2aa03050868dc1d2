/*
 * Records one license check, keeping expirationDate as an unparsed String.
 */
package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.LicenseExpirationStatus

data class LicenseValidation(
        val id: String,
        val expirationDate: String,
        val status: LicenseExpirationStatus
)
