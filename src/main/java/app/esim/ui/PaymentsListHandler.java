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

import viewmodel.BaseViewModel;
import viewmodel.NavigationHelper;

public final class PaymentsListHandler extends Lambda implements Function1 {
    public final HomeActivity activity;

    public PaymentsListHandler(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object param) {
        List<? extends PaymentEntity.PaymentAndHistory> response = (List<PaymentEntity.PaymentAndHistory>) param;
        HomeActivity activity = this.activity;

        activity.getSharedViewModel().payments.removeObservers(activity);
        if (response != null) {
            BaseViewModel.setLoading(activity.getViewModel(), false, false, 2, null);
            if (activity.getSharedViewModel().topUpPending) {
                activity.getSharedViewModel().topUpPending = false;
                List<PaymentEntity.PaymentAndHistory> payments = activity.getSharedViewModel().getPaymentHistories();
                if (activity.getSharedViewModel().activePlans.isEmpty()) {
                    activity.getSharedViewModel().noPlanEvent.setValue((Object) null);
                } else if (payments.size() == 1) {
                    // A single payment goes straight to its details; several open the plan picker
                    PaymentEntity.PaymentAndHistory tmp4 = CollectionsKt.first(payments);
                    NavigationHelper tmp5 = activity.getSharedViewModel();
                    HomeObserver tmp6 = new HomeObserver(activity, 8);
                    tmp5.paymentDetails.observe(activity, tmp6);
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
