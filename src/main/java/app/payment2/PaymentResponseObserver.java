package app.payment2;

import androidx.lifecycle.w_2;

import com.orange.domain.entity.common.ErrorEntity;
import com.orange.domain.entity.payment.PaymentEntity;

import callback.ResultCallback;
import config.DebugConfig;
import app.ui2.Event2;
import app.result.Result2;
import viewmodel.BaseViewModel;

public final class PaymentResponseObserver implements ResultCallback {
    public final int type;
    public final PaymentBinding viewModel;

    public PaymentResponseObserver(PaymentBinding viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                PaymentBinding viewModel = this.viewModel;
                Result2 result = (Result2) obj;
                zb.f_2.i(viewModel, "this$0");
                if (result instanceof Result2.Success) {
                    Result2.Success success = (Result2.Success) result;
                    if (zb.f_2.b(((PaymentEntity.TransactionInitResponse) success.data).getStatus(), "OK")
                            && ((PaymentEntity.TransactionInitResponse) success.data).getDetail() != null) {
                        w_2 liveData = viewModel.transactionDetailEvent;
                        PaymentEntity.TransactionDetail detail = ((PaymentEntity.TransactionInitResponse) success.data)
                                .getDetail();
                        zb.f_2.g(detail);
                        liveData.l(new Event2<>(detail));
                    } else {
                        BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
                        viewModel.handleError(new ErrorEntity.Error("503", null, 2, null), viewModel.errorEvent);
                    }
                } else if (result instanceof Result2.Failure) {
                    viewModel.handleError(((Result2.Failure) result).error, viewModel.errorEvent);
                    BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
                }
                return;
            }
            case 1: {
                PaymentBinding viewModel = this.viewModel;
                Result2 result = (Result2) obj;
                zb.f_2.i(viewModel, "this$0");
                if (result instanceof Result2.Success) {
                    BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
                    Result2.Success success = (Result2.Success) result;
                    if (zb.f_2.b(((PaymentEntity.MobileStatusResponse) success.data).getStatus(), "OK")
                            && ((PaymentEntity.MobileStatusResponse) success.data).getDetail() != null) {
                        w_2 liveData = viewModel.paymentStatusEvent;
                        PaymentEntity.PaymentAndHistory detail = ((PaymentEntity.MobileStatusResponse) success.data)
                                .getDetail();
                        zb.f_2.g(detail);
                        liveData.l(new Event2<>(detail));
                    } else {
                        viewModel.handleError(new ErrorEntity.Error("503", null, 2, null), viewModel.errorEvent);
                    }
                } else if (result instanceof Result2.Failure) {
                    viewModel.handleError(((Result2.Failure) result).error, viewModel.errorEvent);
                    BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
                }
                return;
            }
            default: {
                PaymentBinding viewModel = this.viewModel;
                Result2 result = (Result2) obj;
                zb.f_2.i(viewModel, "this$0");
                if (result instanceof Result2.Success) {
                    BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
                    ((w_2) viewModel.payResponse).l(((Result2.Success) result).data);
                    viewModel.paymentSuccessEvent.k(null);
                } else if (result instanceof Result2.Failure) {
                    viewModel.handleError(((Result2.Failure) result).error, viewModel.errorEvent);
                    BaseViewModel.showLoading$default(viewModel, false, false, 2, null);
                }
                DebugConfig.paymentProcessed = true;
                return;
            }
        }
    }
}
