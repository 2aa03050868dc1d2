package handler;

import app.base.BaseViewModel;
import app.esim.observer.LanguageViewModel;
import app.result.Result2;

import com.orange.domain.entity.esim.ESimBinaryEntity;
import com.orange.esimfortravelers.R;

import io.reactivex.functions.Consumer;

/**
 * The order's eSIM file for the installation (POST transaction/esim-binary, type "csv"): its PIN is
 * shown and its activation code can be downloaded onto the device; a refusal shows the server's error.
 */
public final class EsimBinaryHandler implements Consumer<Result2<ESimBinaryEntity.ESimBinaryResponse>> {
    public final LanguageViewModel viewModel;

    public EsimBinaryHandler(LanguageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Result2<ESimBinaryEntity.ESimBinaryResponse> result) {
        // Loading stops before any result is looked at.
        BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
        if (result instanceof Result2.Success2) {
            ESimBinaryEntity.ESimBinaryDetail detail = ((Result2.Success2<ESimBinaryEntity.ESimBinaryResponse>) result).data.getDetail();
            // A success without an activation code counts as an unexpected error, since nothing
            // could be installed.
            if (detail != null && detail.getActivationCode() != null) {
                viewModel.setEsimBinary(detail);
            } else {
                viewModel.errorMessage.setValue(viewModel.stringResolver.getString(R.string.error_unexpected));
            }
        } else if (result instanceof Result2.Failure2) {
            // A refusal shows the server's error through the shared handling.
            viewModel.handleError(((Result2.Failure2<ESimBinaryEntity.ESimBinaryResponse>) result).error, viewModel.stringResolver);
        }
    }
}
