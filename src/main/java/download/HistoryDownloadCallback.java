package download;

import app.base.BaseViewModel;
import app.base.NavigationHelper;
import app.result.Result2;

import com.orange.domain.entity.esim.ESimBinaryEntity;
import com.orange.domain.entity.payment.PaymentEntity;

import io.reactivex.functions.Consumer;

/**
 * The eSIM file of a bought plan (NavigationHelper.downloadHistoryCsv): the payment and the file's
 * activation code are kept on the shared view model and the payment is handed on (paymentDetails).
 * A failure is shown unless the download was a silent one.
 */
public final class HistoryDownloadCallback implements Consumer<Result2<ESimBinaryEntity.ESimBinaryResponse>> {
    public final NavigationHelper owner;
    public final boolean silent;
    public final PaymentEntity.PaymentAndHistory payment;

    public HistoryDownloadCallback(NavigationHelper owner, boolean silent, PaymentEntity.PaymentAndHistory payment) {
        this.owner = owner;
        this.silent = silent;
        this.payment = payment;
    }

    @Override
    public void accept(Result2<ESimBinaryEntity.ESimBinaryResponse> result) {
        // Loading stops first, whatever the result, silent downloads included.
        BaseViewModel.setLoading(owner, false, false, 2, null);
        if (result instanceof Result2.Success2) {
            ESimBinaryEntity.ESimBinaryDetail detail = ((Result2.Success2<ESimBinaryEntity.ESimBinaryResponse>) result).data.getDetail();
            owner.selectedPayment = payment;
            // A missing detail still hands the payment on, with a null activation code.
            owner.activationCode = detail == null ? null : detail.getActivationCode();
            // Set last, so whoever observes it already finds selectedPayment and activationCode
            // set.
            owner.paymentDetails.setValue(payment);
        } else if (result instanceof Result2.Failure2 && !silent) {
            owner.handleError(((Result2.Failure2<ESimBinaryEntity.ESimBinaryResponse>) result).error, owner.stringResolver);
        }
    }
}
