package form;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.orange.esimfortravelers.presentation.view.fragment.forgotpassword.ForgotPasswordFragment;

/**
 * The forgotten-password screen's events: back (asked for, or the reset mail sent) and the
 * backend's answer arrived (the change-of-details flow stops waiting).
 */
public final class FormObserver implements Observer<Object> {
    public final ForgotPasswordFragment fragment;
    public final int kind;

    public FormObserver(ForgotPasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Kind 2 is the backend's answer; every other kind, not only back, navigates up.
        if (kind == 2) {
            fragment.setLoading(false);
        } else {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
