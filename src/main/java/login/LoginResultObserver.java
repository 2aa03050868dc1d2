package login;

import app.base.BaseViewModel;
import app.login.LoginViewModel;
import app.result.Result2;

import com.orange.domain.entity.auth.AuthEntity;

import io.reactivex.functions.Consumer;

import moreabout.Settings2;

/**
 * The answer to the log in (POST travelersAPI/customer/authenticate): the user's token, the e-mail
 * and the signed-in flag become the session (moreabout.Settings2; log out clears them again).
 * An account that still waits for its validation code is signed in as pending.
 */
public final class LoginResultObserver implements Consumer<Result2<AuthEntity.LoginResponse>> {
    public final LoginViewModel viewModel;
    public final int kind;

    public LoginResultObserver(LoginViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Result2<AuthEntity.LoginResponse> result) {
        // Loading is cleared first, so it ends on success and on failure alike; any other result
        // only clears it.
        BaseViewModel.setLoading(viewModel, false, false, 2, null);
        if (result instanceof Result2.Success2) {
            AuthEntity.Detail detail = ((Result2.Success2<AuthEntity.LoginResponse>) result).data.getDetails();
            // Without details the token is null, yet the session below is still marked signed in.
            Settings2.userId = detail == null ? null : detail.getAuthToken();
            // The e-mail comes from the form's field, not from the reply.
            Settings2.userEmail = viewModel.email.getValue();
            Settings2.isSignedIn = true;
            String validationType = detail == null ? null : detail.getValidationType();
            // A null or empty validation type sends the login event; any other value sends the
            // pending event.
            if (validationType == null || validationType.isEmpty()) {
                viewModel.esimLoginEvent.setValue(null);
            } else {
                viewModel.esimLoginPendingEvent.setValue(null);
            }
        } else if (result instanceof Result2.Failure2) {
            // The error's text, as every screen shows it (app.base.BaseViewModel.handleError).
            viewModel.handleError(((Result2.Failure2<AuthEntity.LoginResponse>) result).error, viewModel.stringResolver);
        }
    }
}
