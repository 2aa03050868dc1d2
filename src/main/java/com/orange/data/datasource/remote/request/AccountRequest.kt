package com.orange.data.datasource.remote.request

import json.FieldName

sealed class AccountRequest {
    data class GetAccountRequest(
        @FieldName("authToken")
        val authToken: String
    )
}
