/*
 * Models the eSIM binary reply: a status inherited from BaseResponseEntity plus one nullable
 * detail record.
 */
package com.orange.domain.entity.esim

import com.orange.domain.entity.auth.BaseResponseEntity

sealed class ESimBinaryEntity {

    // Main response class
    data class ESimBinaryResponse(
        override val status: String?,
        val detail: ESimBinaryDetail?
    ) : BaseResponseEntity()

    /**
     * Every field is a nullable String with no default, so callers must pass each one, even if
     * only as null.
     */
    data class ESimBinaryDetail(
        val msisdn: String?,
        val prefix: String?,
        val activationCode: String?,
        val puk: String?,
        val nsce: String?,
        val smdpplus: String?,
        val expirationDate: String?,
        val id: String?,
        val binary: String?,
        val mimetype: String?,
        val pincode: String?
    )
}
