/*
 * Gson request bodies for authentication calls. Login, forgot-password and account creation share
 * the abstract userId and password, and each maps them to its own wire keys: userId always goes
 * out as email, while password goes out as pwd or url4CallBack. The two validation bodies carry an
 * auth token instead of credentials.
 */
package com.orange.data.datasource.remote.request

import com.google.gson.annotations.SerializedName as FieldName

sealed class AuthRequest {
    /**
     * Every subclass serializes this under the email key, so it must hold the email address.
     */
    abstract val userId: String
    abstract val password: String

    data class LoginRequest(
        @FieldName("email") override val userId: String,
        @FieldName("pwd") override val password: String
    ) : AuthRequest()

    // The callback URL is carried in the password slot
    data class ForgotPasswordRequest(
        @FieldName("email") override val userId: String,
        @FieldName("url4CallBack") override val password: String
    ) : AuthRequest()

    /**
     * Every field is required and non-null, and newsletter is sent as a string rather than a
     * boolean.
     */
    data class CreateAccountRequest(
        @FieldName("email") override val userId: String,
        @FieldName("pwd") override val password: String,
        @FieldName("offer") val offer: String,
        @FieldName("name") val name: String,
        @FieldName("surname") val surname: String,
        @FieldName("lng") val lng: String,
        @FieldName("newsletter") val newsletter: String,
        @FieldName("prefix") val prefix: String,
        @FieldName("phone") val phone: String,
        @FieldName("country") val country: String,
        @FieldName("deviceId") val deviceId: String
    ) : AuthRequest()

    data class ValidateAccountRequest(
        @FieldName("authToken")
        val authToken: String,

        @FieldName("code")
        val code: String
    )

    data class GetValidationRequest(
        @FieldName("authToken")
        val authToken: String
    )
}
