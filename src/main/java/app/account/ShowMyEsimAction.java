package app.account;

import android.os.Bundle;

import androidx.appcompat.widget.r_2;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowMyEsimAction extends Lambda implements Function0<Unit> {
    public final AccountFragment fragment;

    public ShowMyEsimAction(AccountFragment accountFragment) {
        super(0);
        this.fragment = accountFragment;
    }

    @Override
    public Unit invoke() {
        if (!this.fragment.getSharedViewModel().plans.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("planStatus", "ACTIVE");
            r_2.j(this.fragment).k(R.id.action_titleAccount_to_myEsimDetailFragment, bundle, null);
            return Unit.INSTANCE;
        }
        EsimActivationViewModel esimActivationViewModel = (EsimActivationViewModel) this.fragment.getViewModel();
        esimActivationViewModel.errorMessage.k(esimActivationViewModel.stringResolver.getString(R.string.msg_no_esim_plan_attached_to_account));
        esimActivationViewModel.warningMessage.k(esimActivationViewModel.stringResolver.getString(R.string.action_buy_plan));
        esimActivationViewModel.navigateToConfirmation.k(null);
        return Unit.INSTANCE;
    }
}
