/*
 * Pairs two Float dimensions as a value-compared data class.
 */
package com.dramevik.smartsdk.analytics.event

data class OvalSize(
        val d1: Float,
        val d2: Float
)
