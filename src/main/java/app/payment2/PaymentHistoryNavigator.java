package app.payment2;

import androidx.navigation.fragment.NavHostFragment;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment;

import plan.PlanInfo;

/**
 * Stores a payment and its history on the shared view model, then chooses where to navigate. A
 * top-up flow goes to the top-up summary. Otherwise a plan that requires documents leads to the
 * document intro, and any other plan leads to the payment summary.
 */
public final class PaymentHistoryNavigator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PaymentFragment fragment;

    public PaymentHistoryNavigator(PaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        PaymentEntity.PaymentAndHistory paymentAndHistory = (PaymentEntity.PaymentAndHistory) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentAndHistory, "it");
        fragment.getSharedViewModel().paymentAndHistory = paymentAndHistory;
        // sourceTag is compared with "topup" using equals, so a null tag falls through to the plan
        // checks.
        if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.getSharedViewModel().sourceTag, "topup")) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_top_up_to_payment_summary, null, null);
        } else {
            PlanInfo planInfo = fragment.getViewModel().planField.get();
            // Only Boolean.TRUE counts as required; a missing plan, or a null or false flag, leads
            // to the payment summary.
            if (planInfo == null ? false : kotlin.jvm.internal.Intrinsics.areEqual(planInfo.documentRequired, Boolean.TRUE)) {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_payment_to_document_intro, null, null);
            } else {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_payment_to_payment_summary, null, null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
