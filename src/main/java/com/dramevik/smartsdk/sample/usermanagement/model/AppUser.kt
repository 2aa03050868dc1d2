package com.dramevik.smartsdk.sample.usermanagement.model

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate
import java.util.UUID

/**
 * Sample user data object.
 */
data class AppUser(
    val id: UUID,
    var name: String = "",
    var templates: List<IMorphoTemplate> = listOf()
)
