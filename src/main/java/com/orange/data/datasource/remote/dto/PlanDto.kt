/*
 * Describes the JSON reply that lists plans; Gson binds each property to its wire key through
 * SerializedName, imported here under the alias FieldName.
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName as FieldName
import com.orange.domain.entity.auth.BaseResponseEntity

sealed class PlanDto {
    /**
     * Reply wrapper: status overrides the shared field of BaseResponseEntity, and detail holds the
     * plans, with an empty list as its Kotlin default.
     */
    data class PlanResponse(
        @FieldName("status") override val status: String?,
        @FieldName("detail") val detail: List<Plan> = listOf()
    ) : BaseResponseEntity()

    /**
     * One plan: every field is nullable with a default of null (false for kycNeeded), and figures
     * such as price, data and validity are kept as strings.
     */
    data class Plan(
        @FieldName("reference") val reference: String? = null,
        @FieldName("name") val name: String? = null,
        @FieldName("type") val type: String? = null,
        @FieldName("data") val data: String? = null,
        @FieldName("call") val call: String? = null,
        @FieldName("sms") val sms: String? = null,
        @FieldName("validity") val validity: String? = null,
        @FieldName("price") val price: String? = null,
        @FieldName("currency") val currency: String? = null,
        @FieldName("description") val description: String? = null,
        @FieldName("mentions") val mentions: String? = null,
        @FieldName("media") val media: String? = null,
        @FieldName("binaryPic") val binaryPic: String? = null,
        @FieldName("mimetypePic") val mimetypePic: String? = null,
        @FieldName("kycNeeded") val kycNeeded: Boolean? = false
    )
}
