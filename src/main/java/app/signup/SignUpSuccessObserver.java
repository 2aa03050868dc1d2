/*
 * Observes the sign-up success screen's events: kind 0 sends the fragment back, and any other kind
 * navigates from the success screen to home.
 */
package app.signup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.signup.SignUpSuccessFragment;

public final class SignUpSuccessObserver implements Observer {
    public final int kind;
    public final SignUpSuccessFragment fragment;

    public SignUpSuccessObserver(final SignUpSuccessFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        // Only the arrival of an event matters; its value is cast to Void and not read.
        switch (this.kind) {
            case 0: {
                final SignUpSuccessFragment signUpSuccessFragment = this.fragment;
                final Void void1 = (Void)o;
                final int default_INT = SignUpSuccessFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpSuccessFragment, "this$0");
                signUpSuccessFragment.onBackPressed();
                return;
            }
            default: {
                final SignUpSuccessFragment signUpSuccessFragment2 = this.fragment;
                final Void void2 = (Void)o;
                final int default_INT2 = SignUpSuccessFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpSuccessFragment2, "this$0");
                // findNavController throws if the fragment has no navigation host when the event
                // arrives.
                NavHostFragment.findNavController(signUpSuccessFragment2).navigate(R.id.action_signup_success_to_home);
            }
        }
    }
}
