/*
 * Models the eSIM profile list response, and groups the status strings its profile fields take
 * inside two source-only annotations.
 */
package com.orange.domain.entity.esim

import com.orange.domain.entity.auth.BaseResponseEntity

sealed class EsimProfileEntity {
    data class EsimProfileResponse(
        override val status: String?,
        val detail: List<EsimProfile> = emptyList(),
    ) : BaseResponseEntity()

    /**
     * Every field except geoZone is nullable with a default, so a profile can be built with no
     * arguments; it then starts as HOLD with kyc and payment set to none, and only iccid and
     * status can be reassigned afterwards.
     */
    data class EsimProfile(
        val id: String? = "",
        var iccid: String? = "",
        var status: String? = "HOLD",
        val data: String? = "",
        val call: String? = "",
        val sms: String? = "",
        val validity: String? = "",
        val type: String? = "",
        val offer: String? = "",
        val kyc: String? = "none",
        val payment: String? = "none",
        val price: String? = "",
        val currency: String? = "",
        val mentions: String? = "",
        val geoZone: String = ""
    )

    /**
     * Kept only in source, so it acts as a holder of constants; NONE equals the kyc and payment
     * defaults.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status {
        companion object {
            const val NONE = "none"
            const val SUCCESS = "success"
            const val FAIL = "failure"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SimStatus {
        companion object {
            const val HOLD = "HOLD"
            const val INST = "INST"
        }
    }
}
