/*
 * Confirm action for the session-expiry dialog. It marks the session as expired on the shared
 * NavigationHelper and then shows the sign-in dialog, whose confirm runs OpenLoginAction.
 */
package app.esim.ui;

import androidx.fragment.app.FragmentManager;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base.NavigationHelper;

public final class OpenSignInAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    public OpenSignInAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The expiry flag is set before the sign-in dialog appears, so the shared state already
        // reflects the expiry while the dialog is open.
        activity.getSharedViewModel().setSessionExpired(true);
        NavigationHelper sharedViewModel = activity.getSharedViewModel();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");

        String title = activity.getString(R.string.title_account_sign_in);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_account_sign_in)");
        sharedViewModel.showSignInDialog(fragmentManager, title, new OpenLoginAction(activity), null);
        return Unit.INSTANCE;
    }
}
