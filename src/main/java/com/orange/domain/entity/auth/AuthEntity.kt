/*
 * Models the responses of the login, sign-up, account validation, validation code and forgotten
 * password calls, each overriding the status inherited from BaseResponseEntity.
 */
package com.orange.domain.entity.auth

sealed class AuthEntity {
    data class LoginResponse(
        val details: Detail? = null,
        override val status: String? = ""
    ) : BaseResponseEntity()

    /**
     * Shared by the login, account creation and validation code responses; both fields default to
     * an empty string.
     */
    data class Detail(
        val authToken: String? = "",
        val validationType: String? = ""
    )

    data class CreateAccountResponse(
        val details: Detail? = null,
        override val status: String? = ""
    ) : BaseResponseEntity()

    data class ValidateAccountResponse(
        override val status: String? = ""
    ) : BaseResponseEntity()

    data class GetValidationCodeResponse(
        override val status: String? = "",
        val details: Detail? = null
    ) : BaseResponseEntity()

    /**
     * Status defaults to null here rather than an empty string.
     */
    data class ForgotPasswordResponse(
        override val status: String? = null
    ) : BaseResponseEntity()
}
