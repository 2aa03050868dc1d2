/*
 * Models an eSIM enquiry status reply carrying ErrorEntity.Error details. Details default to an
 * empty list and status to an empty string.
 */
package com.orange.domain.entity.esim

import com.orange.domain.entity.auth.BaseResponseEntity
import com.orange.domain.entity.common.ErrorEntity

sealed class EsimEnquiryEntity {
    data class StatusResponse(
        val details: List<ErrorEntity.Error> = emptyList(),
        override val status: String? = ""
    ) : BaseResponseEntity()
}
