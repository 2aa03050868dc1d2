package app.payment2;

import android.view.View;

/**
 * Clears the inline error of one checkout input when that input gains focus, so an old validation
 * message goes away while the user corrects it. The type given at construction picks one of four
 * inputs on the view model, so the same class serves all four fields.
 */
public final class PaymentFieldFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 selects the card number, 1 the expiry, 2 the holder name, and any other value the CVV.
     */
    public final int type;
    public final CheckoutViewModel viewModel;

    public PaymentFieldFocusListener(CheckoutViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    // Clears the field's error text once it gains focus
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            case 0: {
                CheckoutViewModel viewModel = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                if (hasFocus) {
                    // An empty string, not null, is written, and losing focus leaves the error as
                    // it was.
                    viewModel.cardNumberInput.error.setValue("");
                }
                return;
            }
            case 1: {
                CheckoutViewModel viewModel = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                if (hasFocus) {
                    viewModel.expiryInput.error.setValue("");
                }
                return;
            }
            case 2: {
                CheckoutViewModel viewModel = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                if (hasFocus) {
                    viewModel.holderNameInput.error.setValue("");
                }
                return;
            }
            default: {
                CheckoutViewModel viewModel = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                if (hasFocus) {
                    viewModel.cvvInput.error.setValue("");
                }
                return;
            }
        }
    }
}
