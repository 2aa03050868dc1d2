/*
 * Models an eSIM activation reply: a status plus optional activation details, null when omitted.
 */
package com.orange.domain.entity.esim

import com.orange.domain.entity.auth.BaseResponseEntity

sealed class EsimActivationEntity {

    data class EsimActivationResponse(
        override val status: String?,
        val detail: ActivationDetails? = null
    ) : BaseResponseEntity()

    /**
     * Fields default to an empty string but still accept null.
     */
    data class ActivationDetails(
        val id: String? = "",
        val iccid: String? = "",
        val activationCode: String? = ""
    )
}
