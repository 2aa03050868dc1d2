package app.kyc;

import androidx.lifecycle.x_2;

import app.ui.fragment.BaseFragment;
import callback.KycInitConsumer;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentCaptureTourFragment;
import idv.IdvApi;
import session.KycSession;
import viewmodel.BaseViewModel;

public final class TourObserver implements x_2 {
    // 0 starts the KYC session, anything else moves on to the scanner
    public final int kind;
    public final DocumentCaptureTourFragment fragment;

    @Override
    public final void d(Object value) {
        switch (kind) {
            case 0:
                {
                    BaseFragment<?, ?> baseFragment = fragment;
                    KycStartViewModel viewModel = (KycStartViewModel) baseFragment.getViewModel();
                    BaseViewModel.showLoading(viewModel, true, false, 2, null);
                    IdvApi idVUseCase = viewModel.idVUseCase;
                    String token = KycSession.initToken;
                    String initToken = token == null ? "" : token;
                    PaymentEntity.PaymentAndHistory payment = viewModel.getSharedState().paymentAndHistory;
                    viewModel.addDisposable(idVUseCase.startKyc(initToken, payment != null ? payment.getId() : null)
                            .e().a(new KycInitConsumer(viewModel)));
                    return;
                }
            default:
                {
                    androidx.appcompat.widget.r_2.j(fragment).k(R.id.action_document_tour_to_scan, null, null);
                    return;
                }
        }
    }

    public TourObserver(DocumentCaptureTourFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
