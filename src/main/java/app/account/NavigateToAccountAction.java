/*
 * Dialog action run after a successful change. It sets returnToAccount on the shared view model
 * before navigating to the account destination, so the flag is in place when navigation happens,
 * and it returns Unit as a Function0 must.
 */
package app.account;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.account.UpdateAccDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.base.NavigationHelper;

public final class NavigateToAccountAction extends Lambda implements Function0 {
    public final UpdateAccDetailsFragment fragment;

    public NavigateToAccountAction(UpdateAccDetailsFragment updateAccDetailsFragment) {
        super(0);
        this.fragment = updateAccDetailsFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.getSharedViewModel().returnToAccount = true;
        NavigationHelper.navigateTo(this.fragment.getSharedViewModel(), R.id.account, null, null, 6, null);
        return Unit.INSTANCE;
    }
}
