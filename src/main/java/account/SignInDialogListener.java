/*
 * Runs when the user accepts the sign-in prompt. It moves the account fragment's navigation to the
 * log-in destination and returns Unit, as a Kotlin no-argument callback must.
 */
package account;

import androidx.navigation.fragment.NavHostFragment;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The account screen's sign-in prompt, accepted: the log-in screen. */
public final class SignInDialogListener implements Function0<Unit> {
    public final String message;
    public final AccountFragment fragment;

    public SignInDialogListener(String message, AccountFragment fragment) {
        this.message = message;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // navigate throws if this action cannot be reached from the destination currently shown.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_account_to_login);
        return Unit.INSTANCE;
    }
}
