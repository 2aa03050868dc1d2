/*
 * Gson maps a transaction-history answer here: the status, the page number and the bought plans
 * read from "plans", each nullable.
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName

sealed class TransactionHistoryDto {
    data class TransactionHistoryResponse(
        @SerializedName("status") override val status: String?,
        @SerializedName("page") val page: Int? = 0,
        @SerializedName("plans") val plans: List<PaymentDto.PaymentAndHistory>? = listOf()
    ) : BaseResponseDto()
}
