/*
 * One-shot callback for a loaded payment list that continues a pending top-up. It detaches the
 * paymentPlans observers, clears loading and, only when pendingTopUpNavigation is set, chooses
 * among three paths: the no-plan event, loading one payment's details, or the active-plan picker.
 */
package app.esim.ui;

import androidx.navigation.NavController;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base.BaseViewModel;
import app.base.NavigationHelper;

public final class PaymentsListHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final HomeActivity activity;

    public PaymentsListHandler(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object param) {
        List<? extends PaymentEntity.PaymentAndHistory> response = (List<PaymentEntity.PaymentAndHistory>) param;
        HomeActivity activity = this.activity;

        // Removed first and even for a null response, so this handler runs at most once per
        // registration.
        activity.getSharedViewModel().paymentPlans.removeObservers(activity);
        // A null response leaves loading on and makes no navigation.
        if (response != null) {
            BaseViewModel.setLoading(activity.getViewModel(), false, false, 2, null);
            // The flag is cleared before branching, so a later list update cannot start a second
            // top-up flow.
            if (activity.getSharedViewModel().pendingTopUpNavigation) {
                activity.getSharedViewModel().pendingTopUpNavigation = false;
                List<PaymentEntity.PaymentAndHistory> payments = activity.getSharedViewModel().getPaymentHistories();
                // The emptiness test uses filterEsimPlans, while the count below uses
                // getPaymentHistories. For example, 3 histories with a non-empty plan filter open
                // activePlanForTopUp.
                if (activity.getSharedViewModel().filterEsimPlans().isEmpty()) {
                    activity.getSharedViewModel().noPlanEvent.setValue(null);
                } else if (payments.size() == 1) {
                    // A single payment goes straight to its details; several open the plan picker
                    PaymentEntity.PaymentAndHistory tmp4 = CollectionsKt.first(payments);
                    NavigationHelper tmp5 = activity.getSharedViewModel();
                    // Kind 8 falls into HomeObserver's default branch, which copies this payment's
                    // details into the shared view model and opens top-up.
                    HomeObserver tmp6 = new HomeObserver(activity, 8);
                    tmp5.paymentDetails.observe(activity, tmp6);
                    // Loading is shown again until that observer receives the details and clears
                    // it.
                    BaseViewModel.setLoading(activity.getViewModel(), true, false, 2, null);
                    NavigationHelper sVm = activity.getSharedViewModel();
                    NavigationHelper.loadPaymentDetails(sVm, tmp4, false, 2, null);
                } else {
                    NavController navController = activity.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navController.navigate(R.id.activePlanForTopUp, null, null);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
