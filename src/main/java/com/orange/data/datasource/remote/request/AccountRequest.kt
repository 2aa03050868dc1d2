/*
 * Gson request body holding only an auth token, sent as authToken.
 */
package com.orange.data.datasource.remote.request

import com.google.gson.annotations.SerializedName as FieldName

sealed class AccountRequest {
    data class GetAccountRequest(
        @FieldName("authToken")
        val authToken: String
    )
}
