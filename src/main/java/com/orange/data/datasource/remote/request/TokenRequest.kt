/*
 * Models the body of a device token registration request. Gson serializes each field under the
 * JSON key named in its annotation.
 */
package com.orange.data.datasource.remote.request

import com.google.gson.annotations.SerializedName as FieldName

sealed class TokenRequest() {

    /**
     * endpoint_type falls back to "google" when omitted, but endpoint has no default and must be
     * supplied. version is the only nullable field.
     */
    data class DeviceTokenRequest(
        @FieldName("model") val model: String,
        @FieldName("bundle_id") val bundle_id: String,
        @FieldName("device_id") val device_id: String,
        @FieldName("esim") val esim: Boolean,
        @FieldName("mcc") val mcc: Int,
        @FieldName("mnc") val mnc: Int,
        @FieldName("version") val version: String?,
        @FieldName("endpoint_type") val endpoint_type: String = "google",
        @FieldName("endpoint") val endpoint: String,
    ) : TokenRequest()

}
