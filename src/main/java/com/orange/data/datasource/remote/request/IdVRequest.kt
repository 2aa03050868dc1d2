/*
 * Groups Gson request bodies for identity checks: KYC start and status, liveness setup, and device
 * details. JSON keys come from the aliased SerializedName annotation rather than from the property
 * names.
 */
package com.orange.data.datasource.remote.request

import android.os.Build
import com.google.gson.annotations.SerializedName as b_2

sealed class IdVRequest {
    data class KycInitRequest(
        @b_2("authToken")
        val authToken: String? = null,

        @b_2("documentId")
        val documentId: Boolean = true,

        @b_2("portrait")
        val portrait: Boolean = true,

        @b_2("expiration")
        val expiration: Long = 0,

        @b_2("orderId")
        val orderId: String? = null
    )

    /**
     * The level property is written under the JSON key securityLevel.
     */
    data class LiveNessInitRequest(
        @b_2("type")
        val type: String = "LIVENESS_PASSIVE",

        @b_2("securityLevel")
        val level: String = "MEDIUM"
    )

    data class KycStatusRequest(
        @b_2("authToken")
        val authToken: String? = null,

        @b_2("orderId")
        val orderId: String? = null
    )
    /**
     * The model and OS release defaults are read from android.os.Build each time an instance is
     * created, so callers normally pass no arguments.
     */
    data class LiveNessRequest(
        @b_2("deviceModel")
        val deviceModel: String = android.os.Build.MODEL,

        @b_2("osVersion")
        val osVersion: String = Build.VERSION.RELEASE,

        @b_2("osType")
        val osType: String = "Android"
    )
}
