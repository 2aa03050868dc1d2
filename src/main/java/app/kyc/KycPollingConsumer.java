package app.kyc;

import app.result.ApiResult;
import app.ui.Event;

import com.orange.domain.entity.idv.IdVEntity;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

import idv.IdvApi;

import la.b_2;

import moreabout.KycState;

import ob.BooleanRef;
import ob.IntRef;
import ob.ObjectRef;

import zb.Intrinsics;

public final class KycPollingConsumer implements ma.b_2 {
    public final BooleanRef keepPolling;
    public final ObjectRef kycStatus;
    public final IntRef numOfPolls;
    public final LivelinessCheckViewModel viewModel;

    public KycPollingConsumer(IntRef intRef, BooleanRef booleanRef, LivelinessCheckViewModel livelinessCheckViewModel, ObjectRef objectRef) {
        this.numOfPolls = intRef;
        this.keepPolling = booleanRef;
        this.viewModel = livelinessCheckViewModel;
        this.kycStatus = objectRef;
    }

    @Override
    public final void g(Object obj) {
        IntRef intRef = this.numOfPolls;
        BooleanRef booleanRef = this.keepPolling;
        LivelinessCheckViewModel livelinessCheckViewModel = this.viewModel;
        ObjectRef objectRef = this.kycStatus;
        ApiResult result = (ApiResult) obj;
        Intrinsics.i(intRef, "$numOfPolls");
        Intrinsics.i(booleanRef, "$keepPolling");
        Intrinsics.i(livelinessCheckViewModel, "this$0");
        Intrinsics.i(objectRef, "$kycStatus");
        int pollCount = intRef.element + 1;
        intRef.element = pollCount;
        // Polling gives up after 60 attempts
        if (pollCount >= 60) {
            booleanRef.element = false;
            livelinessCheckViewModel.loadingState.l(Boolean.FALSE);
            String lastStatus = (String) objectRef.element;
            if (Intrinsics.b(lastStatus, "KYC_DOC_ID_VERIFIED") || Intrinsics.b(lastStatus, "KYC_PORTRAIT_NOT_VERIFIED")) {
                livelinessCheckViewModel.session().startedProcessingKYC = true;
                livelinessCheckViewModel.permissionEvent.l(new Event<>(Boolean.TRUE));
                return;
            }
            livelinessCheckViewModel.errorEvent.l(livelinessCheckViewModel.stringResolver.getString(R.string.err_selfie_capture_final));
        } else if (result instanceof ApiResult.Success) {
            ApiResult.Success success = (ApiResult.Success) result;
            IdVEntity.KycStatus detail = ((IdVEntity.KycStatusResponse) success.data).getDetail();
            objectRef.element = detail == null ? null : detail.getStatus();
            IdVEntity.KycStatus latestDetail = ((IdVEntity.KycStatusResponse) success.data).getDetail();
            String status = latestDetail == null ? null : latestDetail.getStatus();
            if (status != null) {
                switch (status) {
                    case "KYC_OK": {
                        booleanRef.element = false;
                        IdvApi idvApi = livelinessCheckViewModel.idVUseCase;
                        String transactionId = KycState.transactionId;
                        String reference = transactionId == null ? "" : transactionId;
                        PaymentEntity.PaymentAndHistory paymentInfo = livelinessCheckViewModel.session().paymentInfo;
                        b_2 subscribe = idvApi.getKycStatus(reference, paymentInfo != null ? paymentInfo.getId() : null, "true").e().a(new KycStatusConsumer(livelinessCheckViewModel, 0));
                        Intrinsics.h(subscribe, "idVUseCase.checkIdentity\u2026          }\n            }");
                        livelinessCheckViewModel.addDisposable(subscribe);
                        return;
                    }
                    case "KYC_ERR_PROOF":
                        booleanRef.element = false;
                        livelinessCheckViewModel.loadingState.l(Boolean.FALSE);
                        livelinessCheckViewModel.errorEvent.l(livelinessCheckViewModel.stringResolver.getString(R.string.err_selfie_capture_final));
                        return;
                    case "KYC_PORTRAIT_NOT_VERIFIED":
                        booleanRef.element = false;
                        livelinessCheckViewModel.loadingState.l(Boolean.FALSE);
                        livelinessCheckViewModel.session().startedProcessingKYC = true;
                        livelinessCheckViewModel.finishedEvent.l(Boolean.FALSE);
                        return;
                    case "KYC_DOC_ID_INVALID":
                        booleanRef.element = false;
                        livelinessCheckViewModel.loadingState.l(Boolean.FALSE);
                        livelinessCheckViewModel.errorEvent.l(livelinessCheckViewModel.stringResolver.getString(R.string.err_selfie_capture_final));
                        return;
                    case "KYC_DOC_ID_NOT_VERIFIED":
                        booleanRef.element = false;
                        livelinessCheckViewModel.loadingState.l(Boolean.FALSE);
                        livelinessCheckViewModel.errorEvent.l(livelinessCheckViewModel.stringResolver.getString(R.string.err_selfie_capture_final));
                        return;
                    case "KYC_NOT_APPLICABLE":
                        booleanRef.element = false;
                        livelinessCheckViewModel.loadingState.l(Boolean.FALSE);
                        livelinessCheckViewModel.errorEvent.l(livelinessCheckViewModel.stringResolver.getString(R.string.err_selfie_capture_final));
                        return;
                    default:
                        break;
                }
            }
            booleanRef.element = true;
        } else if (result instanceof ApiResult.Failure) {
            booleanRef.element = true;
        }
    }
}
