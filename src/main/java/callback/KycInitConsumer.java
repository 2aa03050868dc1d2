package callback;

import app.kyc.KycStartViewModel;
import app.result.Result2;
import app.ui2.Event2;

import com.orange.domain.entity.idv.IdVEntity;

import io.reactivex.functions.Consumer;

import moreabout.Settings2;

/**
 * The KYC consents answer (app.kyc.TourObserver): keeps the identity-proofing session where the calls to
 * that server read it (the apiKey and sessionId headers, the server and the identity), then hands the answer
 * to the tour, which goes on to the licence; a failure ends the loading with the error.
 */
public final class KycInitConsumer implements Consumer<Result2<IdVEntity.KycInitResponse>> {
    public final KycStartViewModel viewModel;

    public KycInitConsumer(KycStartViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Result2<IdVEntity.KycInitResponse> result) {
        if (result instanceof Result2.Success2) {
            IdVEntity.KycInitResponse response = ((Result2.Success2<IdVEntity.KycInitResponse>) result).data;
            IdVEntity.KycInit detail = response.getDetail();
            // Without a server URL and an identity, the proofing calls cannot be made. Such an
            // answer is treated as an error with no details.
            if (detail != null && detail.getKycServerUrl() != null && detail.getIdentityId() != null) {
                // Only the URL and the identity are required; the key is stored as it comes.
                Settings2.apiKey = detail.getApikey();
                // The identity is the proofing session the document and the liveness calls are made under.
                Settings2.sessionId = detail.getIdentityId();
                Settings2.kycServerUrl = detail.getKycServerUrl();
                Settings2.identityId = detail.getIdentityId();
                // The session is ready: the liveness tour opens its live-capture session under it.
                viewModel.getSharedState().kycReady = true;
                viewModel.initResult.setValue(new Event2<>(response));
                return;
            }
            // Loading ends here only on failure. On success, the tour goes on with the loading
            // still shown.
            viewModel.setLoading(false, false);
            viewModel.handleError(null, viewModel.stringResolver);
        } else if (result instanceof Result2.Failure2) {
            viewModel.setLoading(false, false);
            viewModel.handleError(((Result2.Failure2) result).error, viewModel.stringResolver);
        }
    }
}
