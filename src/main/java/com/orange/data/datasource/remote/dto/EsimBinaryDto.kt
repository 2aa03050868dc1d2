/*
 * Gson-mapped shape for an eSIM binary reply: a status string and an optional Detail carrying
 * number, prefix, codes, expiry and a binary payload described by mimetype.
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName as b_2

sealed class EsimBinaryDto {

    /**
     * Unlike the other replies in this package, this one does not extend BaseResponseDto, so
     * status is declared here as a plain field.
     */
    data class EsimBinaryResponse (
        @b_2("detail")
        val detail: Detail?,
        @b_2("status")
        val status: String?,
    )

    data class Detail(
        @b_2("msisdn")
        val msisdn: String?,
        @b_2("prefix")
        val prefix: String?,
        @b_2("activationCode")
        val activationCode: String?,
        @b_2("puk")
        val puk: String?,
        @b_2("nsce")
        val nsce: String?,
        @b_2("smdpplus")
        val smdpplus: String?,
        @b_2("expirationDate")
        val expirationDate: String?,
        @b_2("id")
        val id: String?,
        @b_2("binary")
        val binary: String?,
        @b_2("mimetype")
        val mimetype: String?,
        @b_2("pincode")
        val pincode: String?
    )


}
