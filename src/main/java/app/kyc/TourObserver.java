/*
 * Reacts to the capture tour's LiveData on behalf of DocumentCaptureTourFragment. Kind 0 starts a
 * KYC session through the identity verification API, using the stored user id and the current
 * payment's id. The response goes to KycInitConsumer. Other kinds navigate to the document
 * scanner.
 */
package app.kyc;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;

import app.ui.fragment.BaseFragment;
import callback.KycInitConsumer;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentCaptureTourFragment;
import idv.IdvApi;
import moreabout.Settings2;
import app.base.BaseViewModel;

public final class TourObserver implements Observer {
    // 0 starts the KYC session, anything else moves on to the scanner
    public final int kind;
    public final DocumentCaptureTourFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                {
                    BaseFragment<?, ?> baseFragment = fragment;
                    KycStartViewModel viewModel = (KycStartViewModel) baseFragment.getViewModel();
                    // Loading is shown before the request; nothing in this method hides it.
                    BaseViewModel.showLoading(viewModel, true, false, 2, null);
                    IdvApi idVUseCase = viewModel.idVUseCase;
                    String token = Settings2.userId;
                    // A missing user id is sent as an empty string, and with no payment in the
                    // shared state the payment id is null.
                    String initToken = token == null ? "" : token;
                    PaymentEntity.PaymentAndHistory payment = viewModel.getSharedState().paymentAndHistory;
                    // The response is observed on the main thread, and the subscription is
                    // registered with the view model through addDisposable.
                    viewModel.addDisposable(idVUseCase.startKyc(initToken, payment != null ? payment.getId() : null)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new KycInitConsumer(viewModel)));
                    return;
                }
            default:
                {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_document_tour_to_scan, null, null);
                    return;
                }
        }
    }

    public TourObserver(DocumentCaptureTourFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
