/*
 * A view model whose state is only fields. The class itself never writes refField or methodField
 * and never posts summaryEvent, so both text fields stay null until they are set from outside.
 */
package app.plan;

import androidx.databinding.ObservableField;

import app.base.BaseViewModel;
import app.payment.PaymentGateway;
import app.ui2.StringResolver;

import kotlin.jvm.internal.Intrinsics;

import observe.SingleLiveEvent;

/** The top-up's payment summary: the payment's reference and method, and the way back home. */
public final class HeaderBinding extends BaseViewModel {
    public final PaymentGateway paymentGateway;
    public final StringResolver stringResolver;

    public final ObservableField<String> refField = new ObservableField<>();
    public final ObservableField<String> methodField = new ObservableField<>();
    public final SingleLiveEvent<Void> summaryEvent = new SingleLiveEvent<>();

    /**
     * Both arguments are checked for null first, so a missing dependency fails here with an
     * exception naming the parameter, not later when it is used.
     */
    public HeaderBinding(PaymentGateway paymentGateway, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(paymentGateway, "paymentGateway");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.paymentGateway = paymentGateway;
        this.stringResolver = stringResolver;
    }
}
