package app.base;

import app.collections.s_2;

import com.orange.domain.entity.esim.TransactionHistoryEntity;

import ma.b_2;

import app.result.Result2;

import app.ui2.Event2;

import zb.f_2;

import java.util.List;

public final class PaymentHistoryCallback implements b_2 {
    public final NavigationHelper owner;
    public final boolean silent;

    @Override
    public final void g(Object obj) {
        NavigationHelper navigationHelper = this.owner;
        boolean z = this.silent;
        Result2 result = (Result2) obj;


        f_2.i(navigationHelper, "this$0");
        BaseViewModel.setLoading(navigationHelper, false, false, 2, null);
        if (result instanceof Result2.Failure2) {
            navigationHelper.paymentPlans.l(null);
            if (z) {
                return;
            }
            navigationHelper.handleError(((Result2.Failure2) result).error, navigationHelper.stringResolver);
            return;
        }
        if (result instanceof Result2.Success2) {
            List plans = ((TransactionHistoryEntity.TransactionHistoryResponse) ((Result2.Success2) result).data).getPlans();
            if (plans == null) {
                plans = s_2.a;
            }
            f_2.i(plans, "<set-?>");
            navigationHelper.plans = plans;
            navigationHelper.paymentPlans.l(new Event2(navigationHelper.plans));
        }
    }

    public PaymentHistoryCallback(NavigationHelper navigationHelper, boolean z) {
        this.owner = navigationHelper;
        this.silent = z;
    }
}
