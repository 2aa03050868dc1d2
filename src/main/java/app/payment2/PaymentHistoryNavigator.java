package app.payment2;

import androidx.appcompat.widget.r_2;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment;

import plan.PlanInfo;

public final class PaymentHistoryNavigator extends ob.i_2 implements nb.l_2 {
    public final PaymentFragment fragment;

    public PaymentHistoryNavigator(PaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        PaymentEntity.PaymentAndHistory paymentAndHistory = (PaymentEntity.PaymentAndHistory) obj;
        zb.f_2.i(paymentAndHistory, "it");
        fragment.getSharedViewModel().paymentAndHistory = paymentAndHistory;
        if (zb.f_2.b(fragment.getSharedViewModel().purchaseType, "topup")) {
            r_2.j(fragment).k(R.id.action_top_up_to_payment_summary, null, null);
        } else {
            PlanInfo planInfo = ((PaymentBinding) fragment.getViewModel()).planState.plan;
            if (planInfo == null ? false : zb.f_2.b(planInfo.documentRequired, Boolean.TRUE)) {
                r_2.j(fragment).k(R.id.action_payment_to_document_intro, null, null);
            } else {
                r_2.j(fragment).k(R.id.action_payment_to_payment_summary, null, null);
            }
        }
        return bb.m_2.a;
    }
}
