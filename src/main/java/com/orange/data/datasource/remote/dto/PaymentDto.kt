/*
 * Gson data-transfer models for payment responses, with each Kotlin property bound to its JSON key
 * through the aliased SerializedName annotation. The two response wrappers carry a status string
 * plus a detail object: TransactionInitResponse holds a TransactionInit, and MobileStatusResponse
 * holds a PaymentAndHistory, which can nest a SimOffer and a country. Every property is nullable
 * and has a default. Because all constructor parameters have defaults, Kotlin generates a no-arg
 * constructor, so a missing key keeps its default while an explicit JSON null still yields null.
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName as b_2
import com.orange.domain.entity.auth.BaseResponseEntity

/**
 * Only TransactionInit, PaymentAndHistory and SimOffer extend this sealed class, so a when over
 * PaymentDto covers just those three.
 */
sealed class PaymentDto {

    /**
     * Extends BaseResponseEntity rather than PaymentDto, so it is not a PaymentDto case; status
     * overrides the base property and detail holds the initialised transaction.
     */
    data class TransactionInitResponse(
        @b_2("status")
        override val status: String? = null,
        @b_2("detail")
        val detail: TransactionInit? = null
    ) :
        BaseResponseEntity()

    /**
     * Same shape as TransactionInitResponse, but detail carries a single PaymentAndHistory record.
     */
    data class MobileStatusResponse(
        @b_2("status")
        override val status: String? = null,
        @b_2("detail")
        val detail: PaymentAndHistory? = null
    ) : BaseResponseEntity()

    /**
     * The amount is read as a String while fee, discount and total are Doubles, so callers must
     * parse amount separately; a response without fee, for example, leaves fee at 0.0.
     */
    data class TransactionInit(
        @b_2("orderId")
        val orderId: String? = null,
        @b_2("amount")
        val amount: String? = null,
        @b_2("fee")
        val fee: Double? = 0.0,
        @b_2("discount")
        val discount: Double? = 0.0,
        @b_2("total")
        val total: Double? = 0.0,
        @b_2("promoCode")
        val promoCode: String? = null,
        @b_2("promoStatus")
        val promoStatus: Boolean? = false,
        @b_2("promoDescription")
        val promoDescription: String? = null,
        @b_2("promoOrangeDesc")
        val promoOrangeDesc:String?=null,
        @b_2("promoOrangeValue")
        val promoOrangeValue:Double?=0.0,
        @b_2("paymentSection")
        val paymentSection: String? = null,
        @b_2("publicKeyValue")
        val publicKeyValue: String? = null,
        @b_2("redirectionData")
        val redirectionData: String? = null,
        @b_2("redirectionUrl")
        val redirectionUrl: String? = null,
        @b_2("redirectionVersion")
        val redirectionVersion: String? = null,
        @b_2("seal")
        val seal: String? = null
    ) : PaymentDto()

    /**
     * The productInfo property is bound to the JSON key "productInfos", so the names differ. The
     * date is a Long that falls back to 0L when the key is absent, and country reuses
     * FindPlanDestinationDto.Country.
     */
    data class PaymentAndHistory(
        @b_2("id")
        val id: String? = null,
        @b_2("status")
        val status: String? = null,
        @b_2("errorMessage")
        val errorMessage: String? = null,
        @b_2("date")
        val date: Long? = 0L,
        @b_2("service")
        val service: String? = null,
        @b_2("prefix")
        val prefix: String? = null,
        @b_2("phone")
        val phone: String? = null,
        @b_2("simId")
        val simId: String? = null,
        @b_2("contact")
        val contact: String? = null,
        @b_2("promoCode")
        val promoCode: String? = null,
        @b_2("localCurrency")
        val localCurrency: String? = null,
        @b_2("operator")
        val operator: String? = null,
        @b_2("productInfosType")
        val productInfosType: String? = null,
        @b_2("productInfos")
        val productInfo: String? = null,
        @b_2("productLabel")
        val productLabel: String? = null,
        @b_2("promoOrangeDesc")
        val promoOrangeDesc: String? = null,
        @b_2("productReference")
        val productReference: String? = null,
        @b_2("productPrice")
        val productPrice: String? = null,
        @b_2("taxAndFee")
        val taxAndFee: String? = null,
        @b_2("total")
        val total: Double? = 0.0,
        @b_2("discount")
        val discount: Double? = 0.0,
        @b_2("localAmount")
        val localAmount: Double? = 0.0,
        @b_2("simOffer")
        val simOffer: SimOffer? = null,
        @b_2("country")
        val country: FindPlanDestinationDto.Country? = null
    ) : PaymentDto()

    /**
     * This is reached through PaymentAndHistory.simOffer; price is a Double and its unit comes
     * from the separate currency string.
     */
    data class SimOffer(
        @b_2("reference")
        val reference: String? = null,
        @b_2("name")
        val name: String? = null,
        @b_2("type")
        val type: String? = null,
        @b_2("media")
        val media: String? = null,
        @b_2("validity")
        val validity: String? = null,
        @b_2("data")
        val data: String? = null,
        @b_2("call")
        val call: String? = null,
        @b_2("sms")
        val sms: String? = null,
        @b_2("description")
        val description: String? = null,
        @b_2("mentions")
        val mentions: String? = null,
        @b_2("price")
        val price: Double? = 0.0,
        @b_2("currency")
        val currency: String? = null,
        @b_2("eSimSupplierReference")
        val eSimSupplierReference: String? = null
    ) : PaymentDto()

    /**
     * Not a PaymentDto or BaseResponseEntity subclass and has no status field; the snake_case keys
     * gtss_url and price_sheet_url map to camelCase properties.
     */
    data class PaymentTermsResponse(
        @b_2("country")
        val country: String? = null,
        @b_2("lang")
        val lang: String? = null,
        @b_2("gtss_url")
        val gtssUrl: String? = null,
        @b_2("price_sheet_url")
        val priceSheetUrl: String? = null
    )
}
