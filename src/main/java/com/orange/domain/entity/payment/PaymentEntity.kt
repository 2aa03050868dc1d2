/*
 * Holds the payment data models: payment terms, the reply that starts a transaction, the reply for
 * a mobile payment's status, and the purchase record that reply carries. TransactionInitResponse
 * and MobileStatusResponse extend BaseResponseEntity and override its status, and each wraps an
 * optional detail object. PaymentAndHistory nests a SimOffer and an EsimPlanEntity.Country, so a
 * status reply reaches the offer through detail and then simOffer. Every property is nullable, so
 * readers must handle null on each field.
 */
package com.orange.domain.entity.payment

import com.orange.domain.entity.auth.BaseResponseEntity
import com.orange.domain.entity.esim.EsimPlanEntity

/**
 * Serves as a namespace: the nested classes are declared inside it, but none of them subclasses
 * PaymentEntity, so they are referenced as PaymentEntity.X.
 */
sealed class PaymentEntity {

    /**
     * Every parameter has a default, so PaymentTerms() can be built with no arguments, and each
     * field then reads null.
     */
    data class PaymentTerms(
        val country: String? = null,
        val language: String? = null,
        val gtssUrl: String? = null,
        val priceSheetUrl: String? = null
    )

    /**
     * status has no default and must be passed, while detail defaults to null when it is omitted.
     */
    data class TransactionInitResponse(
        override val status: String?,
        val detail: TransactionDetail? = null
    ) : BaseResponseEntity()


    data class MobileStatusResponse(
        override val status: String?,
        val detail: PaymentAndHistory? = null
    ) : BaseResponseEntity()

    /**
     * amount is a String while fee, discount and total are Doubles, so arithmetic across them
     * needs a conversion. The 0.0 and false defaults apply only when an argument is omitted, and a
     * caller may still pass null explicitly.
     */
    data class TransactionDetail(val orderId : String? = null,
                                 val amount : String? = null,
                                 val fee : Double? = 0.0,
                                 val discount : Double? = 0.0,
                                 val total : Double? = 0.0,
                                 val promoCode: String? = null,
                                 val promoStatus: Boolean? = false,
                                 val promoDescription: String? = null,
                                 val promoOrangeDesc: String? = null,
                                 val promoOrangeValue: Double? = 0.0,
                                 val paymentSection: String? = null,
                                 val publicKeyValue: String? = null,
                                 val redirectionData : String? = null,
                                 val redirectionUrl : String? = null,
                                 val redirectionVersion : String? = null,
                                 val seal : String? = null )

    /**
     * prefix and phone are var and sit in the primary constructor, so reassigning them changes
     * equals and hashCode. An instance kept in a HashSet or used as a map key would then no longer
     * be found. date defaults to 0 when omitted.
     */
    data class PaymentAndHistory(val id: String? = null,
                                          val status: String? = null,
                                          val errorMessage: String? = null,
                                          val date: Long? = 0,
                                          val service: String? = null,
                                          var prefix: String? = null,
                                          var phone: String? = null,
                                          val simId: String? = null,
                                          val contact: String? = null,
                                          val promoCode: String? = null,
                                          val localCurrency: String? = null,
                                          val operator: String? = null,
                                          val productInfosType: String? = null,
                                          val productInfo: String? = null,
                                          val productLabel: String? = null,
                                          val promoOrangeDesc: String? = null,
                                          val productReference: String? = null,
                                          val productPrice: String? = null,
                                          val taxAndFee: String? = null,
                                          val total: Double? = 0.0,
                                          val discount: Double? = 0.0,
                                          val localAmount: Double? = 0.0,
                                          val simOffer: SimOffer? = null,
                                          val country: EsimPlanEntity.Country? = null)
    /**
     * price is a Double with its currency held in a separate String. isDataOnly defaults to false,
     * not null, when the argument is omitted.
     */
    data class SimOffer(val reference: String? = null,
                        val name: String? = null,
                        val type: String? = null,
                        val media: String? = null,
                        val validity: String? = null,
                        val data: String? = null,
                        val call: String? = null,
                        val sms: String? = null,
                        val description: String? = null,
                        val mentions: String? = null,
                        val price: Double? = 0.0,
                        val currency: String? = null,
                        val isDataOnly: Boolean? = false,
                        val eSimSupplierReference: String? = null)


}
