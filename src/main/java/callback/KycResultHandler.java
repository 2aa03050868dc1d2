package callback;

import app.kyc.IdvViewModelBase;
import app.result.Result2;

import com.orange.domain.entity.common.ErrorEntity;
import com.orange.domain.entity.idv.IdVEntity;

import io.reactivex.functions.Consumer;

/**
 * The live-capture session from the identity-proofing server (the liveness tour's button): kept for the
 * face capture, which seals its metadata with the session's server random and certificates, then the tour
 * moves on to the liveness check; a failure ends the loading with the server's message.
 */
public final class KycResultHandler implements Consumer<Result2<IdVEntity.BioSession>> {
    public final IdvViewModelBase viewModel;

    public KycResultHandler(IdvViewModelBase viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Result2<IdVEntity.BioSession> result) {
        // Loading ends first, whatever the result.
        viewModel.setLoading(false, false);
        if (result instanceof Result2.Success2) {
            // The session is stored before resultLiveData fires, since the next step reads it.
            viewModel.session().bioSession = ((Result2.Success2<IdVEntity.BioSession>) result).data;
            // The null value carries no data; the event is only the signal to move on.
            viewModel.resultLiveData.setValue(null);
        } else if (result instanceof Result2.Failure2) {
            ErrorEntity.Error error = ((Result2.Failure2) result).error;
            String message = error == null ? null : error.getErrorMessage();
            // A failure without a message posts an empty string, so the error observer still
            // fires.
            viewModel.errorMessage.setValue(message == null ? "" : message);
        }
    }
}
