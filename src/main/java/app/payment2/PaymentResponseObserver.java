package app.payment2;

import androidx.lifecycle.MutableLiveData;

import com.orange.domain.entity.common.ErrorEntity;
import com.orange.domain.entity.payment.PaymentEntity;

import io.reactivex.functions.Consumer;
import config.DebugConfig;
import app.ui2.Event2;
import app.result.Result2;
import app.base.BaseViewModel;

/**
 * Handles the results of three checkout requests and turns them into view model events or errors.
 * Each Failure2 goes to handleError with errorEvent, followed by showLoading with false. Any other
 * Result2 subtype is ignored. Values are set with LiveData.setValue, so accept must be called on
 * the main thread.
 */
public final class PaymentResponseObserver implements Consumer<Object> {
    /**
     * 0 transaction init, 1 mobile payment status, any other value the payment response.
     */
    public final int type;
    public final CheckoutViewModel viewModel;

    public PaymentResponseObserver(CheckoutViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0: {
                CheckoutViewModel viewModel = this.viewModel;
                Result2 result = (Result2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                if (result instanceof Result2.Success2) {
                    Result2.Success2 success = (Result2.Success2) result;
                    // Only a status of exactly "OK" with a detail present counts as success. The
                    // detail is then wrapped in Event2 for transactionDetailEvent, and showLoading
                    // is not called, so the loading state is left as it is.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((PaymentEntity.TransactionInitResponse) success.data).getStatus(), "OK")
                            && ((PaymentEntity.TransactionInitResponse) success.data).getDetail() != null) {
                        MutableLiveData liveData = viewModel.transactionDetailEvent;
                        PaymentEntity.TransactionDetail detail = ((PaymentEntity.TransactionInitResponse) success.data)
                                .getDetail();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(detail);
                        liveData.setValue(new Event2<>(detail));
                    } else {
                        BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
                        // A success without "OK", or without a detail, is reported as an error
                        // with code "503" and an empty message.
                        viewModel.handleError(new ErrorEntity.Error("503", ""), viewModel.errorEvent);
                    }
                } else if (result instanceof Result2.Failure2) {
                    viewModel.handleError(((Result2.Failure2) result).error, viewModel.errorEvent);
                    BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
                }
                return;
            }
            case 1: {
                CheckoutViewModel viewModel = this.viewModel;
                Result2 result = (Result2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                if (result instanceof Result2.Success2) {
                    // Unlike type 0, showLoading with false is called for every success, before
                    // the status is checked.
                    BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
                    Result2.Success2 success = (Result2.Success2) result;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((PaymentEntity.MobileStatusResponse) success.data).getStatus(), "OK")
                            && ((PaymentEntity.MobileStatusResponse) success.data).getDetail() != null) {
                        MutableLiveData liveData = viewModel.paymentStatusEvent;
                        PaymentEntity.PaymentAndHistory detail = ((PaymentEntity.MobileStatusResponse) success.data)
                                .getDetail();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(detail);
                        liveData.setValue(new Event2<>(detail));
                    } else {
                        viewModel.handleError(new ErrorEntity.Error("503", ""), viewModel.errorEvent);
                    }
                } else if (result instanceof Result2.Failure2) {
                    viewModel.handleError(((Result2.Failure2) result).error, viewModel.errorEvent);
                    BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
                }
                return;
            }
            default: {
                CheckoutViewModel viewModel = this.viewModel;
                Result2 result = (Result2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                if (result instanceof Result2.Success2) {
                    BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
                    viewModel.payResponse.setValue(((Result2.Success2) result).data);
                    // paymentSuccessEvent carries no data, so setting null is itself the signal;
                    // payResponse is set before it fires.
                    viewModel.paymentSuccessEvent.setValue(null);
                } else if (result instanceof Result2.Failure2) {
                    viewModel.handleError(((Result2.Failure2) result).error, viewModel.errorEvent);
                    BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
                }
                // Set after every result of this type, whether success, failure or anything else.
                DebugConfig.paymentProcessed = true;
                return;
            }
        }
    }
}
