/*
 * Gives the payment screen its reactions to failed payment steps. showPaymentError opens the
 * screen's error dialog with the message, or with the title when no message is given. Each of the
 * other four builds a redirect action on this fragment and runs it at once.
 */
package app.payment2

import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment

// The payment screen's answers to the gateway's outcomes, as the payment's steps call them.

fun PaymentFragment.showPaymentError(identifier: String? = null, title: String? = null, message: String? = null) =
    showErrorDialog(identifier, null, message ?: title)

fun PaymentFragment.threeDsErrorAction() = TransactionInitCoroutine.RedirectCoroutine.ThreeDsErrorAction(this).run()

fun PaymentFragment.expiryDateErrorAction() = TransactionInitCoroutine.RedirectCoroutine.ExpiryDateErrorAction(this).run()

fun PaymentFragment.cardNumberErrorAction() = TransactionInitCoroutine.RedirectCoroutine.CardNumberErrorAction(this).run()

fun PaymentFragment.paymentErrorDialog() = TransactionInitCoroutine.RedirectCoroutine.PaymentErrorDialog(this).run()
