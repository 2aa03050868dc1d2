package listener;

import android.view.View;

import esim.validation.ValidateUserViewModel;

/** The validation code's field: the code is checked when the field loses the focus. */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final ValidateUserViewModel viewModel;

    public FocusChangeHandler(ValidateUserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only when the field loses focus; gaining it does nothing, so typing alone never checks
        // the code.
        if (!hasFocus) {
            viewModel.validateCode();
        }
    }
}
