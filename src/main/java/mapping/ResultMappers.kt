/*
 * Each enum constant is an RxJava Function that casts the untyped reply to one DTO type and
 * returns its conversion wrapped in Result2.Success2, so a constant can be passed wherever an Rx
 * Function is expected. The top-level toEntity extensions do the conversions, mostly by copying
 * fields in order into entity constructors; the nested ones (plans, payments, KYC) call each other
 * and IdvMapperKt. A reply of any other type makes the cast in apply throw ClassCastException, so
 * a constant must only be used with the call whose DTO it expects. Absent strings, pages, lists
 * and dates become "", 0, empty lists and Date(0) in several places, so the entities hold fewer
 * nulls than the DTOs.
 */
package mapping

import app.idv.mapper.IdvMapperKt
import app.result.Result2
import com.orange.data.datasource.remote.dto.AccountDto
import com.orange.data.datasource.remote.dto.AuthDto
import com.orange.data.datasource.remote.dto.ErrorDto
import com.orange.data.datasource.remote.dto.EsimBinaryDto
import com.orange.data.datasource.remote.dto.FindPlanDestinationDto
import com.orange.data.datasource.remote.dto.IdVDto
import com.orange.data.datasource.remote.dto.PaymentDto
import com.orange.data.datasource.remote.dto.PlanDto
import com.orange.data.datasource.remote.dto.TokenDto
import com.orange.data.datasource.remote.dto.TopUpDto
import com.orange.data.datasource.remote.dto.TransactionHistoryDto
import com.orange.domain.entity.account.AccountEntity
import com.orange.domain.entity.auth.AuthEntity
import com.orange.domain.entity.common.PlanAndTopUpEntity
import com.orange.domain.entity.esim.ESimBinaryEntity
import com.orange.domain.entity.esim.EsimPlanEntity
import com.orange.domain.entity.esim.PlanEntity
import com.orange.domain.entity.esim.TopUpEntity
import com.orange.domain.entity.esim.TransactionHistoryEntity
import com.orange.domain.entity.idv.IdVEntity
import com.orange.domain.entity.payment.PaymentEntity
import com.orange.domain.entity.token.TokenEntity
import io.reactivex.functions.Function
import java.util.Currency
import java.util.Date

/*
 * The mappings the repositories apply to a successful reply: each one turns the reply's DTO into
 * its domain entity and wraps it in a Result2 success (failures are mapped by BaseRepository.C).
 * The repositories name them through these four holders.
 */

enum class PaymentTermsMapper : Function<Any, Result2<*>> {
    /** POST devices. */
    INSTANCE { override fun apply(t: Any) = Result2.Success2((t as TokenDto.DeviceTokenResponse).toEntity()) },
    /** The terms page (plain text). */
    TERMS { override fun apply(t: Any) = Result2.Success2(t as String) },
    /**
     * A reply without detail gives a LoginResponse whose detail is null; the status is passed on
     * unchanged.
     */
    LOGIN { override fun apply(t: Any) = (t as AuthDto.LoginResponse).let { Result2.Success2(AuthEntity.LoginResponse(it.detail?.toEntity(), it.status)) } },
    KYC_INIT { override fun apply(t: Any) = Result2.Success2((t as IdVDto.KycInitResponse).toEntity()) },
    /**
     * The reply itself must be Unit; anything else fails the cast.
     */
    LIVENESS_METADATA { override fun apply(t: Any) = Result2.Success2(t as Unit) },
    /**
     * Only these four fields of the terms reply reach the entity.
     */
    PAYMENT_TERMS { override fun apply(t: Any) = (t as PaymentDto.PaymentTermsResponse).let { Result2.Success2(PaymentEntity.PaymentTerms(it.country, it.lang, it.gtssUrl, it.priceSheetUrl)) } }
}

enum class MobileStatusMapper : Function<Any, Result2<*>> {
    INSTANCE { override fun apply(t: Any) = (t as PaymentDto.MobileStatusResponse).let { Result2.Success2(PaymentEntity.MobileStatusResponse(it.status, it.detail?.toEntity())) } },
    MSISDN { override fun apply(t: Any) = Result2.Success2(AuthEntity.ValidateAccountResponse((t as AuthDto.ValidateAccountResponse).status)) },
    RESET_PASS { override fun apply(t: Any) = Result2.Success2(AuthEntity.ForgotPasswordResponse((t as AuthDto.ForgotPasswordResponse).status)) },
    /**
     * The conversion is done by IdvMapperKt.toBioSession, which toEntity for KycInitResponse also
     * uses.
     */
    LIVE_CAPTURE_SESSION { override fun apply(t: Any) = Result2.Success2(IdvMapperKt.toBioSession(t as IdVDto.BioSession)) },
    /**
     * A null id, status or type becomes "", so this entity never holds null in these three fields.
     */
    DOCUMENT_CAPTURE { override fun apply(t: Any) = (t as IdVDto.DocumentStatusResponse).let { Result2.Success2(IdVEntity.DocumentStatusResponse(it.id ?: "", it.status ?: "", it.type ?: "")) } }
}

enum class TransactionInitMapper : Function<Any, Result2<*>> {
    INSTANCE { override fun apply(t: Any) = (t as PaymentDto.TransactionInitResponse).let { Result2.Success2(PaymentEntity.TransactionInitResponse(it.status, it.detail?.toEntity())) } },
    CREATE_ACCOUNT { override fun apply(t: Any) = (t as AuthDto.CreateAccountResponse).let { Result2.Success2(AuthEntity.CreateAccountResponse(it.detail?.toEntity(), it.status)) } },
    CODE { override fun apply(t: Any) = (t as AuthDto.GetValidationCodeResponse).let { Result2.Success2(AuthEntity.GetValidationCodeResponse(it.status, it.detail?.toEntity())) } },
    /**
     * Delegates to the KycStatusResponse extension below, which also converts the document data.
     */
    KYC_STATUS { override fun apply(t: Any) = Result2.Success2((t as IdVDto.KycStatusResponse).toEntity()) },
    /** contents/errors: the server's error texts by error code. */
    SERVER_ERRORS { override fun apply(t: Any) = Result2.Success2((t as List<*>).map { it as ErrorDto.ServerError }.associate { (it.error ?: "") to (it.errorMessage ?: "") }) }
}

/** The eSIM and account replies. */
enum class ResponseMapper : Function<Any, Result2<*>> {
    /**
     * Same as TERMS: the reply must already be a String.
     */
    CONTENT { override fun apply(t: Any) = Result2.Success2(t as String) },
    /**
     * Each plan is converted with isPlan true; TOP_UP uses false and also maps a null list to an
     * empty one, which this line does not.
     */
    PLANS { override fun apply(t: Any) = (t as PlanDto.PlanResponse).let { Result2.Success2(PlanEntity.PlanResponse(it.status, it.detail.map { p -> p.toEntity(true) })) } },
    TOP_UP { override fun apply(t: Any) = (t as TopUpDto.TopUpResponse).let { Result2.Success2(TopUpEntity.TopUpResponse(it.status, it.detail.orEmpty().map { p -> p.toEntity(false) })) } },
    /**
     * A null country list gives an empty one, so a reply without detail still succeeds.
     */
    DESTINATIONS { override fun apply(t: Any) = (t as FindPlanDestinationDto.FindPlanDestinationResponse).let { Result2.Success2(EsimPlanEntity.FindPlanDestinationResponse(it.status, it.detail.orEmpty().map { c -> c.toEntity() })) } },
    ESIM_BINARY { override fun apply(t: Any) = (t as EsimBinaryDto.EsimBinaryResponse).let { Result2.Success2(ESimBinaryEntity.ESimBinaryResponse(it.status, it.detail?.toEntity())) } },
    /**
     * A missing page becomes 0 and missing plans an empty list.
     */
    TRANSACTION_HISTORY { override fun apply(t: Any) = (t as TransactionHistoryDto.TransactionHistoryResponse).let { Result2.Success2(TransactionHistoryEntity.TransactionHistoryResponse(it.status, it.page ?: 0, it.plans.orEmpty().map { h -> h.toEntity() })) } },
    /**
     * The success value is only the status string, "" when it is null.
     */
    ACCOUNT_UPDATE { override fun apply(t: Any) = Result2.Success2((t as AccountDto.UpdateAccountInfoResponse).status ?: "") },
    ACCOUNT_INFO { override fun apply(t: Any) = (t as AccountDto.AccountInfoResponse).let { Result2.Success2(AccountEntity.AccountInfoResponse(it.status, it.detail?.toEntity())) } }
}

/**
 * Arguments are positional, so their order must follow the entity constructor; swapping two fields
 * of the same type would still compile.
 */
fun AccountDto.Detail.toEntity() = AccountEntity.Account(id, offer, name, surname, email, prefix, phone, simId, countryISOCode, photo,
    creationDate, lastConnection, status, lng, validationType, validationLimit, newsletter)

/**
 * Positional like the one above: reordering the entity constructor needs the same change here.
 */
fun TokenDto.DeviceTokenResponse.toEntity() = TokenEntity.DeviceResponse(accessToken, expiresIn, gwUrl, mercanetTermsUrl,
    forgotPasswordUrl, contactUsEmail, dramevikUrl, dramevikLicenceProfileId, dramevikLicenceKey, needUpdate, lastVersion)

fun AuthDto.Detail.toEntity() = AuthEntity.Detail(authToken, validationType)

fun FindPlanDestinationDto.Country.toEntity() = EsimPlanEntity.Country(code, name, binary)

/** A plan offer (isPlan) or a top-up; data-only offers have neither calls nor texts. */
fun PlanDto.Plan.toEntity(isPlan: Boolean): PlanAndTopUpEntity.PlanAndTopUp {
    // A plan whose call is null and whose sms is "" is data-only; one with call "100" is not.
    val dataOnly = call.isNullOrBlank() && sms.isNullOrBlank()
    // Currency.getInstance throws for a code that is not ISO 4217, such as "EURO", which is then
    // kept as the symbol; a null currency throws too and leaves the symbol null. A valid code
    // gives its symbol for the default locale.
    val symbol = try { Currency.getInstance(currency).symbol } catch (e: Exception) { currency }
    // The three nulls after symbol, the two "#000000" strings and the last null are the same for
    // every plan and never come from the DTO.
    return PlanAndTopUpEntity.PlanAndTopUp(reference, name, type, data, call, sms, validity, price, currency, description,
        mentions, media, binaryPic, mimetypePic, kycNeeded, dataOnly, symbol, null, null, null, isPlan,
        "#000000", "#000000", null)
}

/**
 * Positional copy; argument order must match ESimBinaryDetail's constructor.
 */
fun EsimBinaryDto.Detail.toEntity() = ESimBinaryEntity.ESimBinaryDetail(msisdn, prefix, activationCode, puk, nsce, smdpplus,
    expirationDate, id, binary, mimetype, pincode)

/**
 * Positional copy of sixteen fields; their order must match TransactionDetail's constructor.
 */
fun PaymentDto.TransactionInit.toEntity() = PaymentEntity.TransactionDetail(orderId, amount, fee, discount, total, promoCode,
    promoStatus, promoDescription, promoOrangeDesc, promoOrangeValue, paymentSection, publicKeyValue, redirectionData,
    redirectionUrl, redirectionVersion, seal)

/**
 * A payment without simOffer or country gets null for each; neither is replaced by a default.
 */
fun PaymentDto.PaymentAndHistory.toEntity() = PaymentEntity.PaymentAndHistory(id, status, errorMessage, date, service, prefix,
    phone, simId, contact, promoCode, localCurrency, operator, productInfosType, productInfo, productLabel, promoOrangeDesc,
    productReference, productPrice, taxAndFee, total, discount, localAmount,
    simOffer?.let {
        // The data-only flag follows the same rule as in PlanDto.Plan.toEntity: both call and sms
        // null or blank.
        PaymentEntity.SimOffer(it.reference, it.name, it.type, it.media, it.validity, it.data, it.call, it.sms, it.description,
            it.mentions, it.price, it.currency, it.call.isNullOrBlank() && it.sms.isNullOrBlank(), it.eSimSupplierReference)
    },
    country?.toEntity())

/**
 * No detail gives a null KycInit; the bio session is converted only when bioSessionId is present.
 */
fun IdVDto.KycInitResponse.toEntity() = IdVEntity.KycInitResponse(status, detail?.let {
    IdVEntity.KycInit(it.identityId, it.kycServerUrl, it.bioSessionId?.let(IdvMapperKt::toBioSession), it.apikey, it.status)
})

/**
 * A null status or identityId becomes "", and missing document data stays null.
 */
fun IdVDto.KycStatusResponse.toEntity() = IdVEntity.KycStatusResponse(status, detail?.let {
    IdVEntity.KycStatus(it.status ?: "", it.identityId ?: "", it.idDocumentData?.toEntity())
})

/**
 * Missing personal attributes still give a full PersonalAttributes: an empty list of given names
 * and a default Attribute for each other field.
 */
fun IdVDto.IdDocumentData.toEntity(): IdVEntity.IdDocumentData {
    val attributes = personalAttributes
    return IdVEntity.IdDocumentData(idDocumentType ?: "", idDocumentNumber ?: "", issuingCountry ?: "", issuingState ?: "",
        dateOf(issuingDate), dateOf(expiryDate), IdVEntity.PersonalAttributes(
            attributes?.givenNames.orEmpty().map(IdvMapperKt::toAttribute),
            attributes?.surname?.let(IdvMapperKt::toAttribute) ?: IdVEntity.Attribute(),
            attributes?.fullname?.let(IdvMapperKt::toAttribute) ?: IdVEntity.Attribute(),
            attributes?.dateOfBirth?.let(IdvMapperKt::toAttribute) ?: IdVEntity.Attribute(),
            attributes?.placeOfBirth?.let(IdvMapperKt::toAttribute) ?: IdVEntity.Attribute(),
            attributes?.gender?.let(IdvMapperKt::toAttribute) ?: IdVEntity.Attribute()))
}

/**
 * Null text, or text the shared IdvMapperKt.dateFormat cannot parse (runCatching keeps the
 * exception from escaping), gives Date(0), time 0 ms, rather than null.
 */
private fun dateOf(text: String?): Date = text?.let { runCatching { IdvMapperKt.dateFormat.parse(it) }.getOrNull() } ?: Date(0)
