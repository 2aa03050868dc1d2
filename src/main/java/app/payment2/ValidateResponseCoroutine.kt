package app.payment2

import com.orange.esimfortravelers.R
import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment
import com.wl.sips.inapp.sdk.exception.NetworkException
import com.wl.sips.inapp.sdk.exception.TechnicalException
import java.io.IOException
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import response.PaymentResponse
import moreabout.LanguageSettings
import moreabout.Settings2
import network.ApiClient
import network.DeviceContextHelper
import org.apache.http.client.ClientProtocolException
import org.json.JSONException
import org.json.JSONObject

/**
 * Lets a payment fragment run 3-D Secure validation as a suspend lambda; invoking it switches to
 * the IO dispatcher and hands control to a fresh ValidateResponseHandler.
 */
class ValidateResponseCoroutine(
    private val fragment: PaymentFragment,
    private val paRes: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts a continuation argument but does not store it, so it builds the same object as the
     * primary constructor.
     */
    constructor(fragment: PaymentFragment, paRes: String, completion: kotlin.coroutines.Continuation<*>?) : this(fragment, paRes)

    /**
     * Calling the object as a suspend function ignores the passed scope; run() opens its own IO
     * scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    class ValidateResponseHandler(
        private val fragment: PaymentFragment,
        private val paRes: String
    ) {
        // Validates the paRes, then picks one of three outcomes: a mobile status request, an
        // acquirer error dialog, or a generic failure dialog.
        suspend fun run(scope: CoroutineScope) {
            // The async is awaited at once, so it acts as a sequential block whose exceptions all
            // turn into a null result rather than escaping.
            val paymentResponse = scope.async {
                try {
                    val context = fragment.requireActivity()
                    // The raw paRes is URL-encoded before it is placed in the payload.
                    val pfResEncoded = URLEncoder.encode(paRes)

                    val contextData = fragment.errorCode
                    val transactionId = fragment.transactionId
                    val contextVersion = fragment.orderReference

                    // All three fragment values are required; a missing one throws, which the
                    // outer catch turns into an error dialog and a null result.
                    if (contextData == null || contextVersion == null || transactionId == null) {
                        throw TechnicalException("A parameter is null in cardValidateAuthenticationAndOrder signature")
                    }

                    val payload = JSONObject()
                    try {
                        // A JSONException from any put is rethrown as TechnicalException and still
                        // lands in the outer catch.
                        payload.put("deviceContext", DeviceContextHelper.build(context))
                        payload.put("paResMessage", pfResEncoded)
                        payload.put("transactionContextData", contextData)
                        payload.put("transactionContextVersion", contextVersion)
                    } catch (ex: JSONException) {
                        // message may be null
                        throw TechnicalException(ex.message)
                    }

                    // do network call directly on this IO worker
                    try {
                        // Runs on the IO dispatcher because run() wraps the whole handler in
                        // withContext(Dispatchers.IO).
                        val responseGet = ApiClient.validateAuthentication(transactionId, payload, context).body

                        // A missing body throws NullPointerException, which the outer catch
                        // handles like the wrapped exceptions below.
                        val bodyStr = responseGet!!.string()

                        val paymentRes = PaymentResponse(bodyStr)
                        paymentRes
                    } catch (ex: ClientProtocolException) {
                        // message may be null
                        throw NetworkException(ex.message)
                    } catch (ex: IOException) {
                        // The exceptions rethrown in this block are caught by the enclosing catch
                        // (Exception), so none of them leave the async.
                        throw TechnicalException(ex.message)
                    } catch (ex: JSONException) {
                        throw TechnicalException(ex.message)
                    }
                } catch (ex: Exception) {
                    // switch to Main to perform UI work but this is inside async -> use withContext
                    withContext(Dispatchers.Main) {
                        // UI calls must run on Main even though the async body runs on an IO
                        // thread.
                        fragment.showErrorDialog(
                            fragment.orderId,
                            ex.localizedMessage,
                            fragment.getString(R.string.title_payment_error)
                        )
                    }
                    // return null so await() returns null
                    null
                }
            }.await()

            // A null result means the failure dialog was already shown inside the async; the else
            // branch then also calls showPaymentError.
            if (paymentResponse != null) {
                val helper = fragment.sharedViewModel
                helper.paymentResponse = paymentResponse
                // The shared view model gets both the parsed response and the reference read from
                // the same JSON before the status code is checked.
                helper.paymentRef = transaction.TransactionResult(paymentResponse.json).reference

                // read the acquirer response code from the response JSON
                val pr = paymentResponse
                val json = pr.json as JSONObject
                // getString throws when the key is absent, so a missing code becomes null.
                val statusCodeField = try {
                    json.getString("acquirerResponseCode")
                } catch (ex: JSONException) {
                    null
                }

                // Only the exact string "00" continues to the status request; for example "05" or
                // a missing code goes to the error dialog branch.
                if (statusCodeField != null && statusCodeField == "00") {
                    // request the mobile status on Main
                    withContext(Dispatchers.Main) {
                        val paymentBinding = fragment.viewModel
                        val orderId = fragment.orderId
                        // When the view model reports it is not available, nothing further happens
                        // and no dialog is shown.
                        if (paymentBinding.isAvailable()) {
                            paymentBinding.setLoading(true)
                            // The Rx observable is requested on Main and its results are delivered
                            // on the Android main thread.
                            val status = paymentBinding.paymentGateway
                                .getMobileStatus(
                                    LanguageSettings.language,
                                    Settings2.userId ?: "",
                                    orderId
                                )
                                .observeOn(AndroidSchedulers.mainThread())

                            // The subscription is passed to sendPayment, and
                            // PaymentResponseObserver handles the mobile status result.
                            paymentBinding.sendPayment(
                                status.subscribe(
                                    PaymentResponseObserver(
                                        paymentBinding,
                                        1
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // error case: show dialog on Main
                    withContext(Dispatchers.Main) {
                        // The dialog receives the body text plus the acquirer code and error field
                        // name, each null when absent from the JSON.
                        val body = paymentResponse.getBodyText()
                        val pr2 = paymentResponse
                        val json2 = pr2.json as JSONObject
                        val acquirerResponseCode = try {
                            json2.getString("acquirerResponseCode")
                        } catch (ex: JSONException) {
                            null
                        }
                        val pr3 = paymentResponse
                        val json3 = pr3.json as JSONObject
                        val errorFieldName = try {
                            json3.getString("errorFieldName")
                        } catch (ex: JSONException) {
                            null
                        }
                        fragment.showErrorDialog(
                            body,
                            acquirerResponseCode,
                            errorFieldName
                        )
                    }
                }
            } else {
                // show a generic failure dialog on Main
                withContext(Dispatchers.Main) {
                    // Reached only when the async produced no response.
                    fragment.showPaymentError(
                        fragment.orderId
                    )
                }
            }
        }
    }

    /**
     * Entry point used by invoke; the handler receives the IO scope, so its async also starts on
     * IO.
     */
    suspend fun run() {
        // run handler.run(...) inside a coroutine on the IO dispatcher
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            val handler = ValidateResponseHandler(fragment, paRes)
            handler.run(this)
        }
    }
}
