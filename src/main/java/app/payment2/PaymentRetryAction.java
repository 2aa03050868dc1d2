package app.payment2;

import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment;

public final class PaymentRetryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PaymentFragment fragment;

    public PaymentRetryAction(PaymentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.onBackPressed();
        return kotlin.Unit.INSTANCE;
    }
}
