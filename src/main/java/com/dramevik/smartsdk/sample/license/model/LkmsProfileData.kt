/*
 * Connection details used when the manager creates a licence.
 */
package com.dramevik.smartsdk.sample.license.model

data class LkmsProfileData(
    val apiKey: String,
    val profileId: String,
    val lkmsServerUrl: String
)
