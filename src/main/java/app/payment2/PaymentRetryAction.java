package app.payment2;

import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment;

public final class PaymentRetryAction extends ob.i_2 implements nb.a_2 {
    public final PaymentFragment fragment;

    public PaymentRetryAction(PaymentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.onBackPressed();
        return bb.m_2.a;
    }
}
