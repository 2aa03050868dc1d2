/*
 * Handles the sign-up fragment's live events with one observer class for four streams, chosen by
 * the kind given at construction. Kind 0 clears the shared progress flag and navigates to
 * validation, kind 1 goes back, kind 2 tints the progress bar with the emitted color, and any
 * other kind loads emitted HTML into the terms web view.
 */
package app.signup;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.signup.SignUpFragment;

import app.ui.binding.FormLayoutBinding;

public final class SignUpEventObserver implements Observer {
    public final int kind;
    public final SignUpFragment fragment;

    public SignUpEventObserver(final SignUpFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        // Each case casts the emitted value to the type its stream carries, so pairing a kind with
        // the wrong stream throws ClassCastException.
        switch (kind) {
            case 0:
                final SignUpFragment signUpFragment = this.fragment;
                final Void void1 = (Void)o;
                final int default_INT = SignUpFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                // The shared view model's progress flag is reset before the screen is left.
                signUpFragment.getSharedViewModel().isInProgress = false;
                NavHostFragment.findNavController(signUpFragment).navigate(R.id.action_sign_up_to_validate);
                return;
            case 1: {
                final SignUpFragment signUpFragment2 = this.fragment;
                final Void void2 = (Void)o;
                final int default_INT2 = SignUpFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpFragment2, "this$0");
                signUpFragment2.onBackPressed();
                return;
            }
            case 2: {
                final SignUpFragment signUpFragment3 = this.fragment;
                final Integer n = (Integer)o;
                final int default_INT3 = SignUpFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpFragment3, "this$0");
                final Drawable progressDrawable = ((FormLayoutBinding)signUpFragment3.getDataBinding()).progressBar.getProgressDrawable();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressDrawable, "dataBinding.progressBar.progressDrawable");
                // A null color throws here, before the unboxing on the next line.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(n, "it");
                final int intValue = n;
                // From API 29 the BlendModeColorFilter form is used, older devices take the
                // PorterDuff overload; both apply SRC_ATOP, so the color paints only where the
                // drawable already has pixels.
                if (Build.VERSION.SDK_INT >= 29) {
                    progressDrawable.setColorFilter(new BlendModeColorFilter(intValue, BlendMode.SRC_ATOP));
                    return;
                }
                progressDrawable.setColorFilter(intValue, PorterDuff.Mode.SRC_ATOP);
                return;
            }
            default: {
                final SignUpFragment signUpFragment4 = this.fragment;
                final String s = (String)o;
                final int default_INT4 = SignUpFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpFragment4, "this$0");
                // A null string is ignored, so the web view keeps whatever it already shows.
                if (s != null) {
                    ((FormLayoutBinding)signUpFragment4.getDataBinding()).termsLayout.webView.loadDataWithBaseURL("", s, "text/html", "UTF-8", "");
                }
            }
        }
    }
}
