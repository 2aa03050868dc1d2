/*
 * Defines the request payloads that Gson serializes, with each JSON key taken from SerializedName
 * (imported here as FieldName). Classes with no auth token extend the sealed EsimRequest, and the
 * classes that carry an authToken override it from BaseRequest instead.
 */
package com.orange.data.datasource.remote.request

import com.google.gson.annotations.SerializedName as FieldName

sealed class EsimRequest {
    data class DestinationRequest(
        @FieldName("lng") val language: String?,
    ) : EsimRequest()

    /**
     * The media field defaults to "digital", so it is always sent. The nullable fields are left
     * out of the JSON when null under Gson's default settings.
     */
    data class FindPlanRequest(
        @FieldName("lng") val language: String?,
        @FieldName("geozone") val geoZone: String?,
        @FieldName("type") val type: String?,
        @FieldName("media") val media: String = "digital",
    ) : EsimRequest()

    data class ProfileListRequest(
        @FieldName("authToken") override val authToken: String,
        @FieldName("lng") val language: String,
    ) : BaseRequest()

    data class ActivateRequest(
        @FieldName("authToken") override val authToken: String,
        @FieldName("iccid") val iccid: String,
    ) : BaseRequest()

    data class FindTopUpRequest(
        @FieldName("lng") val language: String?,
        @FieldName("reference") val reference: String?,
    )

    /**
     * The page number defaults to 1, so callers who pass none get the first page.
     */
    data class TransactionHistoryRequest(
        @FieldName("authToken") override val authToken: String,
        @FieldName("lng") val language: String?,
        @FieldName("page") val page: Int = 1
    ) : BaseRequest()

    data class ESimBinaryRequest(
        @FieldName("authToken") override val authToken: String,
        @FieldName("lng") val language: String?,
        // Sent as the order id.
        @FieldName("orderid") val page: String,
        @FieldName("type") val type: String

    ) : BaseRequest()

}
