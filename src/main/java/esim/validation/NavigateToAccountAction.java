/*
 * No-argument callback run from the e-mail-changed confirmation dialog. It marks the e-mail as
 * updated on the fragment and the account as updated on the main view model, then navigates to the
 * account destination through NavigationHelper. Both flags are set before navigating, so they are
 * already true when the account screen reads them.
 */
package esim.validation;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.validate.ValidateUserFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.base.NavigationHelper;

public final class NavigateToAccountAction extends Lambda implements Function0 {
    public final ValidateUserFragment fragment;

    public NavigateToAccountAction(ValidateUserFragment validateUserFragment) {
        super(0);
        this.fragment = validateUserFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.setEmailUpdated(true);
        this.fragment.getMainViewModel().accountUpdated = true;
        NavigationHelper.navigate$default(this.fragment.getMainViewModel(), R.id.account, null, null, 6, null);
        return Unit.INSTANCE;
    }
}
