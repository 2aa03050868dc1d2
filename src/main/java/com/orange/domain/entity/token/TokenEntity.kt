/*
 * Declares a sealed token hierarchy whose only subtype holds a device response: access token,
 * expiry, service URLs, licence values and update flags, each nullable with a default.
 */
package com.orange.domain.entity.token

sealed class TokenEntity {
    data class DeviceResponse(
        val accessToken: String? = null,
        val expiresIn: Long? = 0,
        val gwUrl: String? = null,
        val mercanetTermsUrl: String? = null,
        val forgotPasswordUrl: String? = null,
        val contactUsEmail: String? = null,
        val dramevikUrl : String? = null,
        val dramevikLicenceProfileId : String? = null,
        val dramevikLicenceKey : String? = null,
        val needUpdate : Boolean? = false,
        val lastVersion : String? = null
    ) :
        TokenEntity()

}
