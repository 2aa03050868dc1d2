package app.payment2;

import android.view.View;

public final class PaymentFieldFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final PaymentBinding viewModel;

    public PaymentFieldFocusListener(PaymentBinding viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    // Clears the field's error text once it gains focus
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            case 0: {
                PaymentBinding viewModel = this.viewModel;
                zb.f_2.i(viewModel, "this$0");
                if (hasFocus) {
                    viewModel.cardNumberInput.error.k("");
                }
                return;
            }
            case 1: {
                PaymentBinding viewModel = this.viewModel;
                zb.f_2.i(viewModel, "this$0");
                if (hasFocus) {
                    viewModel.expiryInput.error.k("");
                }
                return;
            }
            case 2: {
                PaymentBinding viewModel = this.viewModel;
                zb.f_2.i(viewModel, "this$0");
                if (hasFocus) {
                    viewModel.holderNameInput.error.k("");
                }
                return;
            }
            default: {
                PaymentBinding viewModel = this.viewModel;
                zb.f_2.i(viewModel, "this$0");
                if (hasFocus) {
                    viewModel.cvvInput.error.k("");
                }
                return;
            }
        }
    }
}
