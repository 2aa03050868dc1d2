/*
 * Gson models of the plan destination response: a status and a list of country entries.
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName

sealed class FindPlanDestinationDto {
    /**
     * Status has no default, so the class has no no-argument constructor, and Gson can leave a
     * missing detail as null instead of the empty list.
     */
    data class FindPlanDestinationResponse(
        @SerializedName("status") override val status: String?,
        @SerializedName("detail") val detail: List<Country>? = listOf()
    ) : BaseResponseDto()

    data class Country(
        @SerializedName("code") val code: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("binary") val binary: String? = null
    )
}
