/*
 * Sends the card details typed into a payment screen to a transaction's redirection endpoint and
 * turns the reply into UI feedback. TransactionInitCoroutine runs the request work on the IO
 * dispatcher, then shows a max-attempts dialog once the fragment's requestCode counter reaches 3.
 * RedirectCoroutine gets a PaymentResponse from CardOrderRequestJob and picks an error action on
 * the main dispatcher based on its errCode. CardOrderRequestJob reads the input fields, encrypts a
 * JSON of card data with a random AES key, and wraps that key with the transaction's RSA public
 * key. The error actions share state through the fragment: each one adds to requestCode and sets a
 * validator message.
 */
package app.payment2

import analytics.AnalyticsEvents
import com.orange.domain.entity.payment.PaymentEntity
import com.orange.esimfortravelers.R
import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment
import com.wl.sips.inapp.sdk.exception.NetworkException
import com.wl.sips.inapp.sdk.exception.TechnicalException
import encoding.Base64Encoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Log2
import network.ApiClient
import network.DeviceContextHelper
import org.apache.http.client.ClientProtocolException
import org.json.JSONException
import org.json.JSONObject
import response.PaymentResponse
import rsa.RsaPublicKeyProvider
import utils.ListUtils
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

/**
 * Can be started as a suspend lambda taking a CoroutineScope; the scope argument is not used.
 */
class TransactionInitCoroutine(
    private val fragment: PaymentFragment,
    private val transactionDetail: PaymentEntity.TransactionDetail
) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts a continuation so callers that pass one still compile, but it discards it and keeps
     * only the fragment and transaction detail.
     */
    constructor(fragment: PaymentFragment, transactionDetail: PaymentEntity.TransactionDetail, completion: kotlin.coroutines.Continuation<*>?) : this(fragment, transactionDetail)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The IO work finishes before requestCode is read, so the attempt check sees any increment
     * made during that work. Any exception thrown here, including from the dialog call, is logged
     * and then handled on the main dispatcher.
     */
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                redirectCoroutine(fragment, transactionDetail)
            }
            // Too many failed attempts: suggest using another card
            if (fragment.requestCode >= 3) {
                // The analytics event fires before the dialog, once for each run in which the
                // counter is 3 or more.
                ListUtils.trackEvent(AnalyticsEvents.maxPaymentAttempt)
                fragment.viewModel.showDialog(
                    fragment.parentFragmentManager,
                    fragment.getString(R.string.msg_max_payment_attempt),
                    fragment.getString(R.string.msg_try_another_credit_card),
                    fragment.getString(R.string.action_cancel),
                    "",
                    PaymentRetryAction(fragment)
                )
            }
        } catch (e: Exception) {
            Log2.logThrowable(e)
            withContext(Dispatchers.Main) {
                errorCoroutine(fragment)
            }
        }
    }

    class RedirectCoroutine(
        private val fragment: PaymentFragment,
        private val transactionDetail: PaymentEntity.TransactionDetail
    ) {

        /**
         * Only the errCode dispatch sits inside the try. An exception thrown by
         * CardOrderRequestJob leaves this method and does not reach PaymentErrorDialogAlt.
         */
        suspend fun run() {
            val cardOrderRequestResult = withContext(Dispatchers.IO) {
                CardOrderRequestJob(
                    fragment = fragment,
                    transactionDetail = transactionDetail
                ).run()
            }
            try {
                // Maps server codes to field-level messages. For example, "CONTROL_CODE_17" marks
                // the card number as wrong, and an unknown or null code falls to the generic
                // dialog.
                when (cardOrderRequestResult.errCode) {
                    "ERR_PAYMENT_1" -> {
                        withContext(Dispatchers.Main) {
                            ThreeDsErrorAction(fragment = fragment).run()
                        }
                    }
                    "CONTROL_CODE_7" -> {
                        withContext(Dispatchers.Main) {
                            ExpiryDateErrorAction(fragment = fragment).run()
                        }
                    }
                    "CONTROL_CODE_5", "CONTROL_CODE_17" -> {
                        withContext(Dispatchers.Main) {
                            CardNumberErrorAction(fragment = fragment).run()
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            PaymentErrorDialog(fragment = fragment).run()
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    PaymentErrorDialogAlt(fragment = fragment).run()
                }
            }
        }

        class CardOrderRequestJob(
            private val fragment: PaymentFragment,
            private val transactionDetail: PaymentEntity.TransactionDetail
        ) {

            /**
             * Builds the encrypted card order and posts it synchronously, so it must run off the
             * main thread. It returns the parsed reply, or throws TechnicalException or
             * NetworkException.
             */
            fun run(): PaymentResponse {
                val context = fragment.requireContext()
                val binding = fragment.getDataBinding()
                val cardNumber = binding.cardNumberInput.text.toString().replace(" ", "")
                val cardCSC = binding.cvvInput.text.toString()
                val cardExpirationDate = binding.expiryInput.text.toString()
                // Converts the "MM/yy" expiry entered by the user to "yyyyMM"
                val cardExpiryDate = try {
                    // SimpleDateFormat is lenient by default. "08/27" parses to August 2027 and is
                    // formatted as "202708". "13/27" rolls over to "202801". Text that cannot be
                    // parsed throws, and the expiry becomes "".
                    SimpleDateFormat(
                        "MM/yy",
                        Locale.ROOT
                    ).parse(cardExpirationDate)
                        .let {
                            SimpleDateFormat(
                                "yyyyMM",
                                Locale.ROOT
                            ).format(it)
                        }
                } catch (e: Exception) {
                    ""
                }
                val cardNumberStripped =
                    binding.cardNumberInput.text.toString().replace(" ", "")
                // Finds the brand from the digits with spaces removed. "4111 1111 1111 1111"
                // matches the first pattern (a 4 followed by 12 or 15 digits). "5500 0000 0000
                // 0004" matches the second (51 to 55 followed by 14 digits). Any other number
                // gives "".
                val paymentMeanBrand = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$").matcher(cardNumberStripped).run {
                    if (find()) {
                        return@run "VISA"
                    }
                    // The inner labelled return leaves this inner run, and its value becomes the
                    // result of the outer run.
                    Pattern.compile("^5[1-5][0-9]{14}$").matcher(cardNumberStripped).run {
                        if (find()) {
                            return@run "MASTERCARD"
                        }
                        ""
                    }
                }
                val publicKeyValue = transactionDetail.publicKeyValue
                val redirectionData = transactionDetail.redirectionData
                val redirectionUrl = transactionDetail.redirectionUrl
                val redirectionVersion = transactionDetail.redirectionVersion
                // The public key and redirection version are required, or the method throws at the
                // else branch. redirectionData is optional and is added only when present.
                if (publicKeyValue != null && redirectionVersion != null) {
                    val cardOrderParameter = JSONObject().apply {
                        try {
                            // Empty fields are left out of the JSON entirely. The brand is always
                            // written, even when it is "".
                            if ("" != cardCSC) {
                                put("cardCSCValue", cardCSC)
                            }
                            if ("" != cardExpiryDate) {
                                put("cardExpiryDate", cardExpiryDate)
                            }
                            if ("" != cardNumber) {
                                put("cardNumber", cardNumber)
                            }
                            put("paymentMeanBrand", paymentMeanBrand)
                            put("paymentMeanBrandSelectionStatus", "")
                        } catch (e: JSONException) {
                            throw TechnicalException(e.message)
                        }
                    }.toString()
                    // Card data is AES-encrypted with a random key, which is itself
                    // RSA-encrypted with the transaction's public key
                    val rsaPublicKeyProvider = RsaPublicKeyProvider(
                        publicKeyValue
                    )
                    // 16 random bytes give an AES-128 key. The same bytes are the plaintext that
                    // the RSA step encrypts below.
                    val secureRandom = SecureRandom()
                    val cardData = ByteArray(16)
                            .apply { secureRandom.nextBytes(this) }
                    val redirectionSdkKey = SecretKeySpec(cardData, "AES")
                    val cipherAes = try {
                        // Requests AES from the "BC" provider. If that lookup fails, the exception
                        // is printed and the cipher stays null.
                        Cipher.getInstance(
                            "AES",
                            "BC"
                        )
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                        null
                    } catch (e: NoSuchPaddingException) {
                        e.printStackTrace()
                        null
                    } catch (e: NoSuchProviderException) {
                        e.printStackTrace()
                        null
                    }
                    val redirectionSdkData = try {
                        cipherAes!!.init(
                            Cipher.ENCRYPT_MODE,
                            redirectionSdkKey
                        )
                        // The encrypted JSON bytes are Base64-encoded into a String so they can go
                        // into the request body.
                        cipherAes.doFinal(cardOrderParameter.toByteArray()).run {
                            String(Base64Encoder.encode(this))
                        }
                    } catch (e: InvalidKeyException) {
                        e.printStackTrace()
                        null
                    } catch (e: BadPaddingException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalBlockSizeException) {
                        e.printStackTrace()
                        null
                    }
                    val aesEncodedKey = try {
                        // PKCS#1 padding with RSA keeps the 16-byte key well under the modulus
                        // limit. The result is Base64-encoded to match the data field.
                        Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
                            init(
                                Cipher.ENCRYPT_MODE,
                                rsaPublicKeyProvider.publicKey()
                            )
                        }.doFinal(cardData).run {
                            String(Base64Encoder.encode(this))
                        }
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                        null
                    } catch (e: NoSuchPaddingException) {
                        e.printStackTrace()
                        null
                    } catch (e: InvalidKeyException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalBlockSizeException) {
                        e.printStackTrace()
                        null
                    } catch (e: BadPaddingException) {
                        e.printStackTrace()
                        null
                    }
                    // Index 0 holds the encrypted card data and index 1 holds the wrapped key. The
                    // put calls below depend on this order.
                    val redirectionSdkDto = arrayListOf(
                        redirectionSdkData,
                        aesEncodedKey
                    )
                    val cardOrderRequest = JSONObject().apply {
                        try {
                            // The device context is built from the fragment's context at request
                            // time. The SDK version string is fixed.
                            put("deviceContext", DeviceContextHelper.run(context))
                            if (redirectionData != null) {
                                put("redirectionData", redirectionData)
                            }
                            put("redirectionSdkData", redirectionSdkDto[0])
                            put("redirectionSdkKey", redirectionSdkDto[1])
                            put("redirectionSdkVersion", "VR_MB_1.1")
                            put("redirectionVersion", redirectionVersion)
                        } catch (e: JSONException) {
                            throw TechnicalException(e.message)
                        }
                    }
                    return try {
                        // The response body is read as a string and parsed by PaymentResponse. A
                        // JSON failure there is reported as TechnicalException.
                        ApiClient.post(
                            redirectionUrl,
                            cardOrderRequest,
                            context
                        ).let {
                            PaymentResponse(it.body!!.string())
                        }
                    } catch (e: ClientProtocolException) {
                        throw NetworkException(e.message)
                    } catch (e: IOException) {
                        throw TechnicalException(e.message)
                    } catch (e: JSONException) {
                        throw TechnicalException(e.message)
                    }
                } else {
                    throw TechnicalException("A parameter is null in cardOrder signature")
                }
            }
        }

        /**
         * Counts the failure toward the attempt limit, stops the loading state, and shows the
         * message on the card number field.
         */
        class CardNumberErrorAction(private val fragment: PaymentFragment) {

            fun run() {
                fragment.requestCode++
                fragment.viewModel.setLoading(false)
                fragment.viewModel.cardNumberValidator.errorMessage.setValue(
                    fragment.getString(R.string.error_card_number_incorrect)
                )
            }
        }

        /**
         * Same flow as the card number action, but the message is set on the expiry validator.
         */
        class ExpiryDateErrorAction(private val fragment: PaymentFragment) {

            fun run() {
                fragment.requestCode++
                fragment.viewModel.setLoading(false)
                fragment.viewModel.expiryValidator.errorMessage.setValue(
                    fragment.getString(R.string.error_expiry_date_incorrect)
                )
            }
        }

        /**
         * The 3-D Secure rejection is shown on the card number field's validator, and the attempt
         * counter still goes up.
         */
        class ThreeDsErrorAction(private val fragment: PaymentFragment) {

            fun run() {
                fragment.requestCode++
                fragment.viewModel.setLoading(false)
                fragment.viewModel.cardNumberValidator.errorMessage.setValue(
                    fragment.getString(R.string.error_card_not_using_3ds)
                )
            }
        }

        /**
         * Used for unrecognised error codes. It shows the generic payment error without changing
         * requestCode or the loading state.
         */
        class PaymentErrorDialog(private val fragment: PaymentFragment) {

            fun run() {
                fragment.showPaymentError(
                    message = fragment.getString(R.string.title_payment_error)
                )
            }
        }

        /**
         * Used when the errCode dispatch itself throws. It shows the same generic message as
         * PaymentErrorDialog.
         */
        class PaymentErrorDialogAlt(private val fragment: PaymentFragment) {

            fun run() {
                fragment.showPaymentError(
                    message = fragment.getString(R.string.title_payment_error)
                )
            }
        }
    }
}
