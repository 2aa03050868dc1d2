/*
 * Paged payment-history response; page has no default, and plans may be null as well as empty, so
 * readers must handle both.
 */
package com.orange.domain.entity.esim

import com.orange.domain.entity.auth.BaseResponseEntity
import com.orange.domain.entity.payment.PaymentEntity

sealed class TransactionHistoryEntity {
    data class TransactionHistoryResponse(
        override val status: String?,
        val page: Int,
        val plans: List<PaymentEntity.PaymentAndHistory>? = emptyList(),
    ) : BaseResponseEntity()
}
