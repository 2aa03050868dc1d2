/*
 * Receives, on the main thread, the transaction-history result that NavigationHelper.loadPlans
 * subscribes it to, and applies that result to the helper.
 */
package app.base;

import kotlin.collections.EmptyList;

import com.orange.domain.entity.esim.TransactionHistoryEntity;

import io.reactivex.functions.Consumer;

import app.result.Result2;

import app.ui2.Event2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentHistoryCallback implements Consumer {
    public final NavigationHelper owner;
    public final boolean silent;

    @Override
    public final void accept(Object obj) {
        NavigationHelper navigationHelper = this.owner;
        boolean z = this.silent;
        Result2 result = (Result2) obj;


        Intrinsics.checkNotNullParameter(navigationHelper, "this$0");
        // Loading is turned off before the result is inspected, whatever its type.
        BaseViewModel.setLoading(navigationHelper, false, false, 2, null);
        if (result instanceof Result2.Failure2) {
            // A failure clears paymentPlans. With silent set the error is not shown; otherwise
            // handleError reports it.
            navigationHelper.paymentPlans.setValue(null);
            if (z) {
                return;
            }
            navigationHelper.handleError(((Result2.Failure2) result).error, navigationHelper.stringResolver);
            return;
        }
        if (result instanceof Result2.Success2) {
            List plans = ((TransactionHistoryEntity.TransactionHistoryResponse) ((Result2.Success2) result).data).getPlans();
            // A reply without a plan list is stored as an empty list, so plans stays non-null.
            if (plans == null) {
                plans = EmptyList.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(plans, "<set-?>");
            navigationHelper.plans = plans;
            // The same list goes to plans and, wrapped in Event2, to paymentPlans, which
            // loadEvents and paymentListEvent also observe.
            navigationHelper.paymentPlans.setValue(new Event2(navigationHelper.plans));
        }
    }

    public PaymentHistoryCallback(NavigationHelper navigationHelper, boolean z) {
        this.owner = navigationHelper;
        this.silent = z;
    }
}
