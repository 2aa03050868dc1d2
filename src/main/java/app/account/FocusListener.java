/*
 * Serves as the focus listener for five form fields, with one class whose branch is picked by the
 * id fixed at construction. Ids 0 to 2 write the field's focus state into its flag on the
 * AccountFormViewModel. Ids 1 to 4 run the field's validator when focus is lost, never when it is
 * gained.
 */
package app.account;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int id;
    public final AccountFormViewModel viewModel;

    public FocusListener(AccountFormViewModel accountFormViewModel, int i) {
        this.id = i;
        this.viewModel = accountFormViewModel;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.id) {
            // The current password only tracks focus, so it is never validated from here.
            case 0:
                AccountFormViewModel this$0 = this.viewModel;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.currentPasswordFocused.setValue(z);
                return;
            case 1:
                AccountFormViewModel this$02 = this.viewModel;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // On focus loss the flag goes FALSE before the validator runs, so the flag already
                // reads as left when validation happens.
                if (!z) {
                    this$02.newPasswordFocused.setValue(Boolean.FALSE);
                    this$02.newPasswordValidator.validate();
                    return;
                }
                this$02.newPasswordFocused.setValue(Boolean.TRUE);
                return;
            case 2:
                AccountFormViewModel this$03 = this.viewModel;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (!z) {
                    this$03.confirmPasswordFocused.setValue(Boolean.FALSE);
                    this$03.confirmPasswordValidator.validate();
                    return;
                }
                this$03.confirmPasswordFocused.setValue(Boolean.TRUE);
                return;
            // The e-mail fields have no focus flag; gaining focus does nothing.
            case 3:
                AccountFormViewModel this$04 = this.viewModel;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                if (!z) {
                    this$04.emailValidator.validate();
                    return;
                }
                return;
            // Reached by id 4 and by any other id outside 0 to 3.
            default:
                AccountFormViewModel this$05 = this.viewModel;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                if (!z) {
                    this$05.confirmEmailValidator.validate();
                    return;
                }
                return;
        }
    }
}
