/*
 * Models the rows of a plan and top-up list as a sealed hierarchy, so a `when` over an item can
 * cover headers and offers without an else branch.
 */
package com.orange.domain.entity.common

sealed class PlanAndTopUpEntity {
    /**
     * Header holds its colours as Int values, while PlanAndTopUp holds them as String values.
     */
    data class Header(
        val title: String?,
        val textColor: Int,
        val bgColor: Int
    ) : PlanAndTopUpEntity()

    /**
     * Only the three colour fields lack defaults and must be passed; reference, msisdn and prefix
     * are var, so changing them alters equals and hashCode.
     */
    data class PlanAndTopUp(
        var reference: String? = null,
        val name: String? = null,
        val type: String? = null,
        val data: String? = null,
        val call: String? = null,
        val sms: String? = null,
        val validity: String? = null,

        val price: String? = null,

        val currency: String? = null,
        val description: String? = null,
        val mentions: String? = null,
        val media: String? = null,
        val binaryPic: String? = null,
        /**
         *  Media mimetype
         */
        val mimetypePic: String? = null,

        val kycNeeded: Boolean? = false,
        val isDataOnly: Boolean = false,
        val currencySymbol: String? = "",
        var msisdn: String? = null,
        var prefix: String? = null,
        val taxAndFee: String? = null,
        val isPlan: Boolean = true,
        val textColor: String,
        val dataTextColor: String,
        val backgroundColor:String?
    ) : PlanAndTopUpEntity()
}
