package app.signup;

import app.base.BaseViewModel;
import app.result.Result2;

import com.orange.domain.entity.auth.AuthEntity;

import io.reactivex.functions.Consumer;

import moreabout.Settings2;

/**
 * The answer to the sign up (POST travelersAPI/customer/create): the new account's token and e-mail
 * are kept (moreabout.Settings2) for its validation code, and the screen moves on to the code.
 */
public final class SignUpResultHandler implements Consumer<Result2<AuthEntity.CreateAccountResponse>> {
    /**
     * Neither field is read in accept.
     */
    public final SignUpViewModel viewModel;
    public final int kind;

    public SignUpResultHandler(SignUpViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Result2<AuthEntity.CreateAccountResponse> result) {
        // Loading is turned off before the result is looked at, so it stops on success, on failure
        // and on any other result.
        BaseViewModel.setLoading(viewModel, false, false, 2, null);
        if (result instanceof Result2.Success2) {
            AuthEntity.Detail detail = ((Result2.Success2<AuthEntity.CreateAccountResponse>) result).data.getDetails();
            // A response without details stores a null token and does not keep the previous one.
            Settings2.userId = detail == null ? null : detail.getAuthToken();
            // The e-mail comes from what was typed on the form, not from the response.
            Settings2.userEmail = viewModel.email.getValue();
            // Fired only after the token and e-mail are stored, so the code screen that follows
            // can read them from Settings2.
            viewModel.submitEvent.setValue(null);
        } else if (result instanceof Result2.Failure2) {
            viewModel.handleError(((Result2.Failure2<AuthEntity.CreateAccountResponse>) result).error, viewModel.stringResolver);
        }
    }
}
