/*
 * Groups four Int quality scores into one data class compared field by field.
 */
package com.dramevik.smartsdk.analytics.event

data class QualityInformation(
        val reflection: Int,
        val lighting: Int,
        val sharpness: Int,
        val integrity: Int
)
