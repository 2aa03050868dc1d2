/*
 * Groups the Gson-mapped account response shapes, where only Detail extends AccountDto directly.
 * Both response classes extend BaseResponseDto and override status, so that base declares a status
 * property. The aliased SerializedName annotation b_2 binds each field to a JSON key.
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName as b_2

sealed class AccountDto {

    data class AccountInfoResponse(
        @b_2("detail") val detail: Detail? = null,
        @b_2("status") override val status: String?,
    ) : BaseResponseDto()

    /**
     * Every parameter has a default, so a no-argument constructor exists. Keys absent from the
     * JSON then stay null, or 0 for the three numeric fields.
     */
    data class Detail(
        @b_2("id") val id: String? = null,
        @b_2("offer") val offer: String? = null,
        @b_2("name") val name: String? = null,
        @b_2("surname") val surname: String? = null,
        @b_2("email") val email: String? = null,
        @b_2("prefix") val prefix: String? = null,
        @b_2("phone") val phone: String? = null,
        @b_2("simId") val simId: String? = null,
        @b_2("countryISOCode") val countryISOCode: String? = null,
        @b_2("photo") val photo: String? = null,
        @b_2("creationDate") val creationDate: Long? = 0,
        @b_2("lastConnection") val lastConnection: Long? = 0,
        @b_2("status") val status: String? = null,
        @b_2("lng") val lng: String? = null,
        @b_2("validationType") val validationType: String? = null,
        @b_2("validationLimit") val validationLimit: String? = null,
        @b_2("newsletter") val newsletter: Int? = 0,
    ) : AccountDto()

    /**
     * Holds only the status, with no account detail.
     */
    data class UpdateAccountInfoResponse(
        @b_2("status") override val status: String?
    ) : BaseResponseDto()
}
