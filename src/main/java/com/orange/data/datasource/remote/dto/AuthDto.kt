/*
 * Gson data classes for the response bodies of login, account creation, account validation,
 * validation-code and forgot-password calls; b_2 is SerializedName under an alias. Each overrides
 * status from BaseResponseDto, and three also carry the shared Detail object.
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * None of the nested classes extends AuthDto, so it only groups them.
 */
sealed class AuthDto {
    data class LoginResponse(
        @b_2("detail")
        val detail: Detail? = null,
        @b_2("status")
        override val status: String?
    ) : BaseResponseDto()

    data class CreateAccountResponse(
        @b_2("detail")
        val detail: Detail? = null,
        @b_2("status")
        override val status: String?
    ) : BaseResponseDto()

    data class ValidateAccountResponse(
        @b_2("status")
        override val status: String?
    ) : BaseResponseDto()

    data class GetValidationCodeResponse(
        @b_2("status")
        override val status: String?,
        @b_2("detail")
        val detail: Detail? = null
    ) : BaseResponseDto()

    data class ForgotPasswordResponse(
        @b_2("status")
        override val status: String?
    ) : BaseResponseDto()

    data class Detail(
        @b_2("authToken")
        val authToken: String? = "",
        @b_2("validationType")
        val validationType: String? = ""
    )
}
