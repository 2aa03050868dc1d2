/*
 * Response carrying top-up offers in the same PlanAndTopUp shape as plans; detail defaults to
 * empty when omitted.
 */
package com.orange.domain.entity.esim

import com.orange.domain.entity.auth.BaseResponseEntity
import com.orange.domain.entity.common.PlanAndTopUpEntity

sealed class TopUpEntity {
    data class TopUpResponse(
        override val status: String?,
        val detail: List<PlanAndTopUpEntity.PlanAndTopUp> = emptyList(),
    ) : BaseResponseEntity()
}
