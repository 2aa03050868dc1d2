/*
 * Response carrying the plan list as shared PlanAndTopUp items; the list defaults to empty when
 * not supplied.
 */
package com.orange.domain.entity.esim

import com.orange.domain.entity.auth.BaseResponseEntity
import com.orange.domain.entity.common.PlanAndTopUpEntity

sealed class PlanEntity {
    data class PlanResponse(
        override val status: String?,
        val plan: List<PlanAndTopUpEntity.PlanAndTopUp> = emptyList(),
    ) : BaseResponseEntity()
}
