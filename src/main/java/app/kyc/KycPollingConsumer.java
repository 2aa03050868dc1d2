/*
 * Handles each result of a KYC status poll for LivelinessCheckViewModel. The poll counter, the
 * keep-polling flag and the last seen status live in Ref holders passed in by the caller, so each
 * change made here is visible to whoever else holds them. Each call counts one poll. At 60 polls
 * the attempt ends using the last stored status; before that, a success is matched on its status,
 * and a final status stops polling and reports through the view model's events. KYC_OK instead
 * starts a further status request whose result goes to KycStatusConsumer with action 0.
 */
package app.kyc;

import app.result.Result2;
import app.ui2.Event2;

import com.orange.domain.entity.idv.IdVEntity;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

import idv.IdvApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import moreabout.Settings2;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.internal.Intrinsics;

public final class KycPollingConsumer implements io.reactivex.functions.Consumer {
    /**
     * Cleared here to stop polling; set true after a success with a non-final status or after a
     * failure.
     */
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
    public final void accept(Object obj) {
        IntRef intRef = this.numOfPolls;
        BooleanRef booleanRef = this.keepPolling;
        LivelinessCheckViewModel livelinessCheckViewModel = this.viewModel;
        ObjectRef objectRef = this.kycStatus;
        Result2 result = (Result2) obj;
        Intrinsics.checkNotNullParameter(intRef, "$numOfPolls");
        Intrinsics.checkNotNullParameter(booleanRef, "$keepPolling");
        Intrinsics.checkNotNullParameter(livelinessCheckViewModel, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$kycStatus");
        // The count rises before the limit check, so the call that reaches 60 never has its own
        // result examined; for example, after 59 earlier calls, the 60th ends polling.
        int pollCount = intRef.element + 1;
        intRef.element = pollCount;
        // Polling gives up after 60 attempts
        if (pollCount >= 60) {
            booleanRef.element = false;
            livelinessCheckViewModel.loadingState.setValue(Boolean.FALSE);
            // This is the status saved by an earlier successful poll, or null if none succeeded;
            // only the two statuses below count as progress at timeout.
            String lastStatus = (String) objectRef.element;
            if (Intrinsics.areEqual(lastStatus, "KYC_DOC_ID_VERIFIED") || Intrinsics.areEqual(lastStatus, "KYC_PORTRAIT_NOT_VERIFIED")) {
                livelinessCheckViewModel.session().startedProcessingKYC = true;
                livelinessCheckViewModel.permissionEvent.setValue(new Event2<>(Boolean.TRUE));
                return;
            }
            livelinessCheckViewModel.errorEvent.setValue(livelinessCheckViewModel.stringResolver.getString(R.string.err_selfie_capture_final));
        } else if (result instanceof Result2.Success2) {
            Result2.Success2 success = (Result2.Success2) result;
            IdVEntity.KycStatus detail = ((IdVEntity.KycStatusResponse) success.data).getDetail();
            // The status is stored before the switch so a later timeout can still see it.
            objectRef.element = detail == null ? null : detail.getStatus();
            IdVEntity.KycStatus latestDetail = ((IdVEntity.KycStatusResponse) success.data).getDetail();
            String status = latestDetail == null ? null : latestDetail.getStatus();
            if (status != null) {
                switch (status) {
                    // KYC_OK stops polling but leaves loadingState on; KycStatusConsumer action 0
                    // clears it once the follow-up request answers.
                    case "KYC_OK": {
                        booleanRef.element = false;
                        IdvApi idvApi = livelinessCheckViewModel.idVUseCase;
                        String transactionId = Settings2.userId;
                        // A null Settings2.userId is sent as the empty string.
                        String reference = transactionId == null ? "" : transactionId;
                        PaymentEntity.PaymentAndHistory paymentInfo = livelinessCheckViewModel.session().paymentAndHistory;
                        Disposable subscribe = idvApi.getKycStatus(reference, paymentInfo != null ? paymentInfo.getId() : null, "true").observeOn(AndroidSchedulers.mainThread()).subscribe(new KycStatusConsumer(livelinessCheckViewModel, 0));
                        Intrinsics.checkNotNullExpressionValue(subscribe, "idVUseCase.checkIdentity\u2026          }\n            }");
                        // The subscription is registered with the view model through
                        // addDisposable.
                        livelinessCheckViewModel.addDisposable(subscribe);
                        return;
                    }
                    case "KYC_ERR_PROOF":
                        booleanRef.element = false;
                        livelinessCheckViewModel.loadingState.setValue(Boolean.FALSE);
                        livelinessCheckViewModel.errorEvent.setValue(livelinessCheckViewModel.stringResolver.getString(R.string.err_selfie_capture_final));
                        return;
                    // Unlike the other final statuses, this one marks KYC processing as started
                    // and posts false to finishedEvent rather than an error message.
                    case "KYC_PORTRAIT_NOT_VERIFIED":
                        booleanRef.element = false;
                        livelinessCheckViewModel.loadingState.setValue(Boolean.FALSE);
                        livelinessCheckViewModel.session().startedProcessingKYC = true;
                        livelinessCheckViewModel.finishedEvent.setValue(Boolean.FALSE);
                        return;
                    case "KYC_DOC_ID_INVALID":
                        booleanRef.element = false;
                        livelinessCheckViewModel.loadingState.setValue(Boolean.FALSE);
                        livelinessCheckViewModel.errorEvent.setValue(livelinessCheckViewModel.stringResolver.getString(R.string.err_selfie_capture_final));
                        return;
                    case "KYC_DOC_ID_NOT_VERIFIED":
                        booleanRef.element = false;
                        livelinessCheckViewModel.loadingState.setValue(Boolean.FALSE);
                        livelinessCheckViewModel.errorEvent.setValue(livelinessCheckViewModel.stringResolver.getString(R.string.err_selfie_capture_final));
                        return;
                    case "KYC_NOT_APPLICABLE":
                        booleanRef.element = false;
                        livelinessCheckViewModel.loadingState.setValue(Boolean.FALSE);
                        livelinessCheckViewModel.errorEvent.setValue(livelinessCheckViewModel.stringResolver.getString(R.string.err_selfie_capture_final));
                        return;
                    default:
                        break;
                }
            }
            // A null or unlisted status keeps polling.
            booleanRef.element = true;
        } else if (result instanceof Result2.Failure2) {
            // Failures keep polling too, and each still uses up one of the 60 polls.
            booleanRef.element = true;
        }
    }
}
