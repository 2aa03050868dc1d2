/*
 * Holds account models: a response wrapper with a status and an optional account, the account
 * record itself, and status string constants. The wrapper extends BaseResponseEntity rather than
 * the enclosing sealed class.
 */
package com.orange.domain.entity.account

import com.orange.domain.entity.auth.BaseResponseEntity

sealed class AccountEntity {

    data class AccountInfoResponse(
        override val status: String?,
        val account: Account? = null
    ) : BaseResponseEntity()

    data class Account(
        val id: String? = null,
        val offer: String? = null,
        val name: String? = null,
        val surname: String? = null,
        val email: String? = null,
        val prefix: String? = null,
        val phone: String? = null,
        val simId: String? = null,
        val countryISOCode: String? = null,
        val photo: String? = null,
        val creationDate: Long? = 0,
        val lastConnection: Long? = 0,
        val status: String? = AccountStatus.VALIDATION,
        val lng: String? = null,
        val validationType: String? = null,
        val validationLimit: String? = null,
        val newsletter: Int? = 0
    )

    /**
     * Source-retained annotation that serves only as a namespace for status strings.
     * Account.status defaults to VALIDATION.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AccountStatus {
        companion object {
            const val VALIDATION = "validation"
            const val ACTIVATED = "activated"
        }
    }
}
