/*
 * Sends a card order request and routes the result by the response's redirectionStatusCode. Code
 * "00" stores three response values on the fragment and launches AcsWebViewActivity with the
 * challenge data. Codes "01", "12" and "14" call their own fragment error actions. Any other code,
 * or no code, opens the generic payment error dialog. Every fragment call runs on
 * Dispatchers.Main, and stringOrNull turns absent keys into null fields or extras.
 */
package app.payment2

import android.content.Intent
import com.orange.domain.entity.payment.PaymentEntity
import com.orange.esimfortravelers.presentation.view.fragment.payment.AcsWebViewActivity
import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import config.ApiConfig
import org.json.JSONException
import org.json.JSONObject
import response.PaymentResponse

// Missing keys read as null instead of throwing
private fun JSONObject.stringOrNull(key: String): String? = try {
    getString(key)
} catch (e: JSONException) {
    null
}

// REDIRECT
suspend fun CoroutineScope.redirectCoroutine(fragment: PaymentFragment, transactionDetail: PaymentEntity.TransactionDetail) {
    // Starts the request in this scope and suspends until its PaymentResponse arrives; the code
    // below reads its body as a JSONObject.
    val paymentResponse: PaymentResponse = async {
        TransactionInitCoroutine.RedirectCoroutine.CardOrderRequestJob(fragment, transactionDetail).run()
    }.await()

    // A body without redirectionStatusCode yields null, so {} goes straight to the generic dialog
    // in the else branch.
    val errorCode = try {
        (paymentResponse.body as JSONObject).getString("redirectionStatusCode")
    } catch (e: JSONException) {
        null
    }

    if (errorCode != null) {
        // For example, "12" calls expiryDateErrorAction, while "99" falls through to else.
        when ((paymentResponse.body as JSONObject).stringOrNull("redirectionStatusCode")) {
            "00" -> withContext(Dispatchers.Main) {
                // ACS CHALLENGE
                fragment.errorCode = (paymentResponse.body as JSONObject).stringOrNull("transactionContextData")
                fragment.transactionId = (paymentResponse.body as JSONObject).stringOrNull("redirectionUrl")
                fragment.orderReference = (paymentResponse.body as JSONObject).stringOrNull("transactionContextVersion")

                // Request code 0 with null options sends the ACS result back to this fragment's
                // activity-result callback.
                fragment.startActivityForResult(Intent(fragment.requireContext(), AcsWebViewActivity::class.java).apply {
                    putExtra("EXTRA_MD", (paymentResponse.body as JSONObject).stringOrNull("transactionContextData"))
                    putExtra("EXTRA_ACS_URL", (paymentResponse.body as JSONObject).stringOrNull("authentRedirectionUrl"))
                    putExtra("EXTRA_PAREQ",(paymentResponse.body as JSONObject).stringOrNull("paReqMessage"))
                    putExtra("EXTRA_MTERM_URL", ApiConfig.mercanetTermsUrl)
                }, 0, null)
            }

            "01" -> withContext(Dispatchers.Main) {
                fragment.threeDsErrorAction()
            }

            "12" -> withContext(Dispatchers.Main) {
                fragment.expiryDateErrorAction()
            }

            "14" -> withContext(Dispatchers.Main) {
                fragment.cardNumberErrorAction()
            }

            else -> withContext(Dispatchers.Main) {
                fragment.paymentErrorDialog()
            }
        }

    } else {
        withContext(Dispatchers.Main) {
            fragment.paymentErrorDialog()
        }
    }
}
