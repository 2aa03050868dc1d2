/*
 * Gson-mapped shapes for an eSIM activation reply: a status inherited from BaseResponseDto, plus
 * optional details holding an id, ICCID and activation code.
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName as b_2

sealed class EsimActivationDto {

    data class EsimActivationResponse(
        @b_2("status")
        override val status: String?,
        @b_2("detail")
        val detail: ActivationDetails? = null
    ) : BaseResponseDto()

    data class ActivationDetails(
        @b_2("id")
        val id: String? = "",
        @b_2("iccid")
        val iccid: String? = "",
        @b_2("activationCode")
        val activationCode: String? = "",
    )

}
