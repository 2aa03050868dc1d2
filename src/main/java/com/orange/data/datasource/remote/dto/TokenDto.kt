/*
 * Models the device token reply that Gson fills from JSON: an access token with its lifetime, plus
 * server-supplied URLs, a contact email and update flags.
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName as FieldName

sealed class TokenDto {
    /**
     * Every field is nullable with a default, expiresIn being 0L and needUpdate false. The class
     * extends AuthDto, not its enclosing sealed TokenDto.
     */
    data class DeviceTokenResponse(
        @FieldName("access_token") val accessToken: String? = null,
        @FieldName("expires_in") val expiresIn: Long? = 0L,
        @FieldName("gw_url") val gwUrl: String? = null,
        @FieldName("mercanet_term_url") val mercanetTermsUrl: String? = null,
        @FieldName("forgot_password_url") val forgotPasswordUrl: String? = null,
        @FieldName("contact_us_email") val contactUsEmail: String? = null,
        @FieldName("dramevik_url") val dramevikUrl: String? = null,
        @FieldName("dramevik_licence_profile_id") val dramevikLicenceProfileId: String? = null,
        @FieldName("dramevik_licence_key") val dramevikLicenceKey: String? = "",
        @FieldName("need_update") val needUpdate: Boolean? = false,
        @FieldName("last_version") val lastVersion: String? = null
    ) : AuthDto()
}
