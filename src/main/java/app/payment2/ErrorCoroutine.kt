/*
 * Shows a payment error on the given fragment, titled with the localized payment-error string
 * resource.
 */
package app.payment2

import com.orange.esimfortravelers.R
import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment

// ERROR
suspend fun errorCoroutine(fragment: PaymentFragment) {
    fragment.showPaymentError(
        title = fragment.getString(R.string.title_payment_error)
    )
}
