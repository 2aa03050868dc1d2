package callback;

import app.account.EsimActivationViewModel;
import app.base.BaseViewModel;
import app.result.Result2;

import errors.EuiccErrorCodes;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * The error texts in the newly chosen language (GET {base}contents/errors, asked with the new
 * Accept-Language): kept as the app's error texts, then the screen is recreated in that language.
 */
public final class TokenCallback implements Consumer<Result2<Map<String, String>>> {
    public final EsimActivationViewModel viewModel;

    public TokenCallback(EsimActivationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Result2<Map<String, String>> result) {
        BaseViewModel.setLoading(viewModel, false, false, 2, null);
        if (result instanceof Result2.Success2) {
            // Clearing before putAll keeps codes missing from the new language from showing texts
            // from the old one.
            EuiccErrorCodes.errorMessages.clear();
            EuiccErrorCodes.errorMessages.putAll(((Result2.Success2<Map<String, String>>) result).data);
        } else if (result instanceof Result2.Failure2) {
            viewModel.handleError(((Result2.Failure2<Map<String, String>>) result).error, viewModel.stringResolver);
        }
        // This is set after either result, so the next step runs even when the old texts stay.
        viewModel.hasPendingPayment.setValue(Boolean.TRUE);
    }
}
