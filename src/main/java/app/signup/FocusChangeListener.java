/*
 * Reacts to focus changes on the four sign-up fields, keeping the view model's focus flags current
 * and running a field's validator when that field loses focus. One listener class serves all four
 * fields; the kind chosen at construction decides which flag and which validator are touched.
 */
package app.signup;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final SignUpViewModel viewModel;

    public FocusChangeListener(final SignUpViewModel viewModel2, final int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel2;
    }

    // kind: 0 password, 1 confirm password, 2 email, 3 confirm email
    @Override
    public final void onFocusChange(final View view, final boolean b) {
        // Any kind other than 0, 1 or 2 falls to the default branch and is handled as the confirm
        // email field.
        switch (kind) {
            case 0: {
                final SignUpViewModel viewModel = this.viewModel;
                // Throws if the listener was built with a null view model.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Validation runs only on losing focus, after the flag is cleared; gaining focus
                // just sets the flag to true.
                if (!b) {
                    viewModel.passwordHasFocus.setValue(Boolean.FALSE);
                    viewModel.passwordValidator.validate();
                    return;
                }
                viewModel.passwordHasFocus.setValue(Boolean.TRUE);
                return;
            }
            case 1: {
                final SignUpViewModel viewModel2 = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                if (!b) {
                    viewModel2.confirmPasswordHasFocus.setValue(Boolean.FALSE);
                    viewModel2.confirmPasswordValidator.validate();
                    return;
                }
                viewModel2.confirmPasswordHasFocus.setValue(Boolean.TRUE);
                return;
            }
            case 2: {
                final SignUpViewModel viewModel3 = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                // The email fields have no focus flag, so gaining focus does nothing here.
                if (!b) {
                    viewModel3.emailValidator.validate();
                }
                return;
            }
            default: {
                final SignUpViewModel viewModel4 = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel4, "this$0");
                if (!b) {
                    viewModel4.confirmEmailValidator.validate();
                }
                return;
            }
        }
    }
}
