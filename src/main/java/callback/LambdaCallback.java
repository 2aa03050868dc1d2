/*
 * Ends the purchase history's loading state and then posts the eSIM binary of a bought plan,
 * wrapped in an Event2, to qrCodeText, or hands a failure to the view model's error handling.
 */
package callback;

import app.account.PurchaseHistoryViewModel;
import app.base.BaseViewModel;
import app.result.Result2;
import app.ui2.Event2;

import com.orange.domain.entity.esim.ESimBinaryEntity;

import io.reactivex.functions.Consumer;

/** The eSIM data of a bought plan (its QR code) for the purchase history: handed on to the QR code screen. */
public final class LambdaCallback implements Consumer<Result2<ESimBinaryEntity.ESimBinaryResponse>> {
    public final PurchaseHistoryViewModel viewModel;

    public LambdaCallback(PurchaseHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Result2<ESimBinaryEntity.ESimBinaryResponse> result) {
        // Runs before the type check, so loading stops on success, failure or any other result.
        BaseViewModel.setLoading(viewModel, false, false, 2, null);
        if (result instanceof Result2.Success2) {
            ESimBinaryEntity.ESimBinaryDetail detail = ((Result2.Success2<ESimBinaryEntity.ESimBinaryResponse>) result).data.getDetail();
            // A missing detail posts an Event2 holding null rather than skipping the post.
            viewModel.qrCodeText.setValue(new Event2<>(detail == null ? null : detail.getBinary()));
        } else if (result instanceof Result2.Failure2) {
            viewModel.handleError(((Result2.Failure2<ESimBinaryEntity.ESimBinaryResponse>) result).error, viewModel.stringResolver);
        }
    }
}
