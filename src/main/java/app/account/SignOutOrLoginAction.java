/*
 * Runs the positive action of the account prompt, choosing what to do by comparing the prompt's
 * message text with string resources. The sign-out text logs out and goes home. Either no-plan
 * text opens the plan screen. Either sign-in text opens login.
 */
package app.account;

import androidx.navigation.fragment.NavHostFragment;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base.NavigationHelper;

public final class SignOutOrLoginAction extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment fragment;
    public final String message;

    public SignOutOrLoginAction(String str, AccountFragment accountFragment) {
        super(0);
        this.message = str;
        this.fragment = accountFragment;
    }

    @Override
    public Unit invoke() {
        // Resources are resolved at call time in the current locale, so the message must have been
        // produced in that same locale to match. The branches are checked in order, and a message
        // that matches none does nothing.
        if (Intrinsics.areEqual(this.message, this.fragment.getString(R.string.msg_sign_out))) {
            // Logout runs before the navigation home, so the home screen opens in the signed-out
            // state.
            this.fragment.getViewModel().logout();
            NavigationHelper.navigate$default(this.fragment.getSharedViewModel(), R.id.home, null, null, 6, null);
        } else if (Intrinsics.areEqual(this.message, this.fragment.getString(R.string.msg_no_plan_bought)) || Intrinsics.areEqual(this.message, this.fragment.getString(R.string.msg_no_esim_plan_attached_to_account))) {
            NavigationHelper.navigateWithDefaults$default(this.fragment.getSharedViewModel(), R.id.plan, null, null, 6, null);
        } else if (Intrinsics.areEqual(this.message, this.fragment.getString(R.string.title_account_sign_in)) || Intrinsics.areEqual(this.message, this.fragment.getString(R.string.msg_sign_in_change_pwd_email))) {
            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_account_to_login);
        }
        return Unit.INSTANCE;
    }
}
