/*
 * Handles the sign-up terms answer: it stops loading, then posts the text to htmlEvent on success
 * or passes the error to the view model's error handling on failure.
 */
package app.signup;

import app.base.BaseViewModel;
import app.result.Result2;

import io.reactivex.functions.Consumer;

/** The terms of use (GET {base}contents/terms): shown in the sign-up screen's terms sheet. */
public final class ResponseCallback implements Consumer<Result2<String>> {
    public final SignUpViewModel viewModel;
    public final int kind;

    public ResponseCallback(SignUpViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Result2<String> result) {
        // Loading is cleared before either branch, so it also stops when the result is neither a
        // success nor a failure.
        BaseViewModel.setLoading(viewModel, false, false, 2, null);
        if (result instanceof Result2.Success2) {
            viewModel.htmlEvent.setValue(((Result2.Success2<String>) result).data);
        } else if (result instanceof Result2.Failure2) {
            viewModel.handleError(((Result2.Failure2<String>) result).error, viewModel.stringResolver);
        }
    }
}
