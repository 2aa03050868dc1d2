/*
 * Holds Gson request bodies for payments: starting a transaction and checking a mobile payment's
 * status, both carrying a language and an auth token.
 */
package com.orange.data.datasource.remote.request

import com.google.gson.annotations.SerializedName as b_2

sealed class PaymentRequest {
    data class TransactionInitRequest(
        @b_2("lng")
        val lng: String,

        @b_2("authToken")
        val authToken: String,

        @b_2("productReference")
        val productReference: String?,

        @b_2("paymentReturnUrl")
        val paymentReturnUrl: String = "https://checkout.example/callback",

        @b_2("service")
        val service: String,

        @b_2("senderIP")
        val senderIP: String,

        @b_2("prefix")
        val prefix: String? = null,

        @b_2("phone")
        val phone: String? = null
    )

    /**
     * The orderId property is serialized under the lowercase key orderid, unlike the camel-case
     * keys elsewhere.
     */
    data class MobileStatusRequest(
        @b_2("lng")
        val lng: String,

        @b_2("authToken")
        val authToken: String,

        @b_2("orderid")
        val orderId: String?
    )
}
