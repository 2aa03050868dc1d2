/*
 * Receives the payment list for MyEsimDetailFragment. On the first list it stops observing and
 * hides loading. For a non-empty list it stores the matching eSIM payment in the view model and
 * then sets up the payment observers.
 */
package app.account;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.presentation.view.fragment.account.MyEsimDetailFragment;
import app.base.BaseViewModel;

import java.util.List;

public final class PaymentHistoryLoadedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MyEsimDetailFragment fragment;

    public PaymentHistoryLoadedHandler(MyEsimDetailFragment myEsimDetailFragment) {
        super(1);
        this.fragment = myEsimDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        // Every observer of paymentListEvent for this fragment is removed, so this handler runs
        // only once per load.
        this.fragment.getSharedViewModel().paymentListEvent.removeObservers(this.fragment);
        BaseViewModel.showLoading$default(this.fragment.getTxnViewModel(), false, false, 2, null);
        // A null or empty list leaves paymentHistory unset and sets up no payment observers;
        // receipt clicks then do nothing.
        if (!(list == null || list.isEmpty())) {
            MyEsimDetailFragment myEsimDetailFragment = this.fragment;
            PaymentEntity.PaymentAndHistory paymentAndHistory = myEsimDetailFragment.findEsimPayment(list);
            ((MyEsimDetailViewModel) myEsimDetailFragment.getViewModel()).paymentHistory.set(paymentAndHistory);
            // paymentHistory is always set before setupPaymentObservers is called.
            this.fragment.setupPaymentObservers();
        }
        return kotlin.Unit.INSTANCE;
    }
}
