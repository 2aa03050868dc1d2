/*
 * Callback with no arguments that calls the payment fragment's onBackPressed and returns Unit.
 */
package app.payment2;

import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment;

public final class PaymentRetryAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final PaymentFragment fragment;

    public PaymentRetryAction(PaymentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke() {
        this.fragment.onBackPressed();
        return kotlin.Unit.INSTANCE;
    }
}
