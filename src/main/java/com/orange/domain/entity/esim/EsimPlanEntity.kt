/*
 * Models the plan destination lookup reply: a status plus a list of Country entries, empty when
 * not given.
 */
package com.orange.domain.entity.esim

import com.orange.domain.entity.auth.BaseResponseEntity

sealed class EsimPlanEntity {
    data class FindPlanDestinationResponse(
        override val status: String?,
        val detail: List<Country> = emptyList()
    ) : BaseResponseEntity()

    /**
     * Every field defaults to null.
     */
    data class Country(
        val code: String? = null,
        val name: String? = null,
        val binary: String? = null
    )
}
