package app.payment2;

import androidx.lifecycle.LifecycleOwner;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment;

public final class TransactionDetailHandler extends ob.i_2 implements nb.l_2 {
    public final PaymentFragment fragment;

    public TransactionDetailHandler(PaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        PaymentEntity.TransactionDetail transactionDetail = (PaymentEntity.TransactionDetail) obj;
        zb.f_2.i(transactionDetail, "transaction");
        fragment.orderId = transactionDetail.getOrderId();
        LifecycleOwner owner = fragment.A();
        zb.f_2.h(owner, "viewLifecycleOwner");
        qd.g1_2.q(b0.e_2.g(owner), null, 0, new TransactionInitCoroutine(fragment, transactionDetail, null), 3, null);
        return bb.m_2.a;
    }
}
