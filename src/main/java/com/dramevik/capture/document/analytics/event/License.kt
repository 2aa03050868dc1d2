/*
 * Pairs a profile identifier with a version string as one value.
 */
package com.dramevik.capture.document.analytics.event

data class License(val profileId: String, val version: String)
