/*
 * Gson data classes for the error bodies the server can send; b_2 is SerializedName under an
 * alias.
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName as b_2

sealed class ErrorDto {
    data class ErrorResponse(
        @b_2("detail", alternate = ["errCode", "errorCode"]) val error: List<Error> = listOf(),
        @b_2("message") val message: String? = ""
    )

    data class Error(
        @b_2("errCode", alternate = ["code", "errorCode", "error"]) val code: Any?,
        @b_2("error_user_msg", alternate = ["erro_message"]) var errorUserMsg: String? = "",
        @b_2("field_errors") val fieldErrors: List<FieldErrors>? = listOf()
    )

    data class AuthorizationError(
        @b_2("code") val code: Int? = 0,
        @b_2("message") val message: String? = "",
        @b_2("description") val description: String? = ""

    )

    data class FieldErrors(
        @b_2("code") val code: String? = "",
        @b_2("message") val message: String? = ""
    )

    data class ServerError(
        @b_2("erro_message") val errorMessage: String? = "",
        @b_2("error") val error: String? = ""
    )
}
