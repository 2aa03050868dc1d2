package app.account;

import androidx.appcompat.widget.r_2;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowPurchaseHistoryAction extends Lambda implements Function0<Unit> {
    public final AccountFragment fragment;

    public ShowPurchaseHistoryAction(AccountFragment accountFragment) {
        super(0);
        this.fragment = accountFragment;
    }

    @Override
    public Unit invoke() {
        if (!this.fragment.getSharedViewModel().plans.isEmpty()) {
            r_2.j(this.fragment).k(R.id.action_account_to_purchase_history, null, null);
            return Unit.INSTANCE;
        }
        EsimActivationViewModel esimActivationViewModel = (EsimActivationViewModel) this.fragment.getViewModel();
        esimActivationViewModel.errorMessage.k(esimActivationViewModel.stringResolver.getString(R.string.msg_no_plan_bought));
        esimActivationViewModel.warningMessage.k(esimActivationViewModel.stringResolver.getString(R.string.action_buy_plan));
        esimActivationViewModel.navigateToConfirmation.k(null);
        return Unit.INSTANCE;
    }
}
