/*
 * Carries a single version string, with data class equality and copying.
 */
package com.dramevik.capture.document.analytics.event

data class LoggerLib(val version: String)
