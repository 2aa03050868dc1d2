/*
 * Gson-mapped shapes for eSIM enquiry replies: a general status with ErrorDto.Error entries, and a
 * KYC status carrying an ICCID, both extending BaseResponseDto.
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName as b_2

sealed class EsimEnquiryDto {

    data class StatusResponse(
        @b_2(value = "detail", alternate = ["errCode"])
        val details: List<ErrorDto.Error> = emptyList(),
        @b_2("status")
        override val status: String? = ""
    ) : BaseResponseDto()

    data class KycStatusResponse(
        @b_2("status")
        override val status: String?,
        @b_2("detail")
        val detail: IccidDetails? = null
    ) : BaseResponseDto()

    data class IccidDetails(
        @b_2("iccid")
        val iccid: String? = "",
    )

}
