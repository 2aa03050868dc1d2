/*
 * Bundles logging settings: host, network and license info, plus headers and extra report fields
 * that default to empty.
 */
package com.dramevik.logging

import com.dramevik.logging.model.LicenseInfo
import com.dramevik.logging.network.Network

data class Configuration @JvmOverloads constructor(
    val host: String,
    val headers: Map<String, String> = mutableMapOf(),
    val sendingNetwork: Network,
    val additionalReportInfo: Map<String, Any> = mutableMapOf(),
    val licenseInfo: LicenseInfo
)
