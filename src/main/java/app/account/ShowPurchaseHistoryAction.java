/*
 * Opens purchase history only when the shared view model holds at least one plan. With an empty
 * list it sets errorMessage to the no-plan-bought text and warningMessage to the buy-plan label,
 * then posts navigateToConfirmation. SignOutOrLoginAction recognises that error text and sends the
 * user to the plan screen.
 */
package app.account;

import androidx.navigation.fragment.NavHostFragment;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowPurchaseHistoryAction extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment fragment;

    public ShowPurchaseHistoryAction(AccountFragment accountFragment) {
        super(0);
        this.fragment = accountFragment;
    }

    @Override
    public Unit invoke() {
        if (!this.fragment.getSharedViewModel().plans.isEmpty()) {
            // No arguments or navigation options are passed; the destination needs neither here.
            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_account_to_purchase_history, null, null);
            return Unit.INSTANCE;
        }
        EsimActivationViewModel esimActivationViewModel = (EsimActivationViewModel) this.fragment.getViewModel();
        esimActivationViewModel.errorMessage.setValue(esimActivationViewModel.stringResolver.getString(R.string.msg_no_plan_bought));
        esimActivationViewModel.warningMessage.setValue(esimActivationViewModel.stringResolver.getString(R.string.action_buy_plan));
        esimActivationViewModel.navigateToConfirmation.setValue(null);
        return Unit.INSTANCE;
    }
}
