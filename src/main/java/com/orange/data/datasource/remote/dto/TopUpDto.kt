/*
 * Gson maps the top-up answer here: the status, and the offered plans read from "detail".
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName

sealed class TopUpDto {
    data class TopUpResponse(
        @SerializedName("status") override val status: String?,
        @SerializedName("detail") val detail: List<PlanDto.Plan>? = listOf()
    ) : BaseResponseDto()
}
