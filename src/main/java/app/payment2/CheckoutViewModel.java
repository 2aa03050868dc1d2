package app.payment2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.payment.PaymentGateway;
import app.ui2.Event2;
import app.ui2.FieldValidator;
import app.ui2.StringResolver;

import com.orange.domain.entity.common.ErrorEntity;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import observe.SingleLiveEvent;

import plan.PlanInfo;

/**
 * The card payment of a plan or a top-up: the card's fields with their checks, the two terms to
 * accept, and the steps of the payment (the transaction's start, its 3-D Secure check and the
 * order's status) as the screen and its helpers post them.
 */
public final class CheckoutViewModel extends BaseViewModel {
    public final PaymentGateway gateway;
    /**
     * The same object as gateway, under a second name.
     */
    public final PaymentGateway paymentGateway;
    public final StringResolver stringResolver;
    /**
     * False until onCleared runs, then true for good.
     */
    private boolean cleared;

    public final MutableLiveData<String> cardNumber = new MutableLiveData<>();
    public final MutableLiveData<String> expiryDate = new MutableLiveData<>();
    public final MutableLiveData<String> cvv = new MutableLiveData<>();
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final FieldValidator cardNumberValidator = new FieldValidator(cardNumber);
    public final FieldValidator expiryValidator = new FieldValidator(expiryDate);
    public final FieldValidator cvvValidator = new FieldValidator(cvv);
    public final FieldValidator nameValidator = new FieldValidator(name);
    /**
     * These four are the same validators under the names the layout uses.
     */
    public final FieldValidator cardNumberInput = cardNumberValidator;
    public final FieldValidator expiryInput = expiryValidator;
    public final FieldValidator cvvInput = cvvValidator;
    public final FieldValidator holderNameInput = nameValidator;
    /**
     * Each field is checked when it loses focus, so its error shows before the submit.
     */
    public final View.OnFocusChangeListener cardNumberFocus = validateOnLeave(cardNumberValidator);
    public final View.OnFocusChangeListener expiryFocus = validateOnLeave(expiryValidator);
    public final View.OnFocusChangeListener cvvFocus = validateOnLeave(cvvValidator);
    public final View.OnFocusChangeListener nameFocus = validateOnLeave(nameValidator);
    // The field that gets the focus next (1 the card number, 2 the security code, 3 none).
    public final MutableLiveData<Integer> nextField = new MutableLiveData<>();

    // The two terms (general terms of sale, prices) and whether their missing acceptance is shown.
    public final MutableLiveData<Boolean> firstChecked = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> secondChecked = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> firstTermsErrorVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> secondTermsErrorVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<PaymentEntity.PaymentTerms> paymentTerms = new MutableLiveData<>();

    public final ObservableField<PlanInfo> planField = new ObservableField<>();
    /**
     * The same field as planField.
     */
    public final ObservableField<PlanInfo> plansData = planField;
    public final MutableLiveData<Boolean> priceVisible = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<Boolean> isPlanFlow = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> detailsVisible = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<Boolean> stepperActive = new MutableLiveData<>(Boolean.TRUE);

    public final SingleLiveEvent<Void> clearEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> validationError = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> termsAccepted = new SingleLiveEvent<>();
    // The security code's help icon (the layout posts clearEvent, the screen observes paymentSubmitted): where to find the code.
    public final SingleLiveEvent<Void> paymentSubmitted = clearEvent;
    public final SingleLiveEvent<Void> paymentPending = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> paymentSuccess = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> paymentFailure = new SingleLiveEvent<>();
    // The terms sheet's buttons: the first opens the terms' document, the second closes the sheet.
    public final SingleLiveEvent<Void> primaryEvent = paymentFailure;
    public final SingleLiveEvent<Void> secondaryEvent = paymentSuccess;

    // The transaction is started (its card order and 3-D Secure data), the order's status, the answer of the payment.
    public final MutableLiveData<Event2<PaymentEntity.TransactionDetail>> transactionDetailEvent = new MutableLiveData<>();
    public final MutableLiveData<Event2<PaymentEntity.PaymentAndHistory>> paymentStatusEvent = new MutableLiveData<>();
    /**
     * The same object as paymentStatusEvent.
     */
    public final MutableLiveData<Event2<PaymentEntity.PaymentAndHistory>> historyEvent = paymentStatusEvent;
    public final MutableLiveData<Object> payResponse = new MutableLiveData<>();
    public final SingleLiveEvent<Void> paymentSuccessEvent = new SingleLiveEvent<>();

    public CheckoutViewModel(PaymentGateway gateway, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(gateway, "gateway");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.gateway = gateway;
        this.paymentGateway = gateway;
        this.stringResolver = stringResolver;
        cardNumberValidator.addRule(stringResolver.resolve(R.string.error_card_number_incorrect),
                value -> value == null || !value.replace(" ", "").matches("\\d{13,19}"));
        expiryValidator.addRule(stringResolver.resolve(R.string.error_expiry_date_incorrect),
                value -> value == null || !value.matches("(0[1-9]|1[0-2])/\\d{2}"));
        // Three or four digits only.
        cvvValidator.addRule(stringResolver.resolve(R.string.error_cvv_incorrect), value -> value == null || !value.matches("\\d{3,4}"));
        // A name made only of spaces counts as empty.
        nameValidator.addRule(stringResolver.resolve(R.string.error_enter_card_holder), value -> value == null || value.trim().isEmpty());
    }

    private static View.OnFocusChangeListener validateOnLeave(FieldValidator validator) {
        return (view, hasFocus) -> {
            if (!hasFocus) {
                validator.validate();
            }
        };
    }

    /** Every field is right and both terms are accepted; the ones that are not show their error. */
    public final boolean isFormValid() {
        // Each validate() is called before the &&, so every wrong field shows its error rather
        // than only the first one.
        boolean valid = cardNumberValidator.validate();
        valid = expiryValidator.validate() && valid;
        valid = cvvValidator.validate() && valid;
        valid = nameValidator.validate() && valid;
        // A null value (never ticked) counts as not accepted.
        boolean first = Boolean.TRUE.equals(firstChecked.getValue());
        boolean second = Boolean.TRUE.equals(secondChecked.getValue());
        // Both flags are set on every call, so a term accepted since the last try loses its error.
        firstTermsErrorVisible.setValue(!first);
        secondTermsErrorVisible.setValue(!second);
        return valid && first && second;
    }

    /** The payment's call, kept until the view model ends. */
    public final void sendPayment(Disposable payment) {
        addDisposable(payment);
    }

    /** The screen is still there to take the payment's next step. */
    public final boolean isAvailable() {
        // A payment callback arriving after the view model has ended must check this before
        // posting anything.
        return !cleared;
    }

    public final void showTerms() {
        // The terms sheet is requested through paymentPending.
        paymentPending.setValue(null);
    }

    /** An error of the payment's steps, shown as the screen's error (target is the screen's error event). */
    public final void handleError(ErrorEntity.Error error, MutableLiveData<String> target) {
        // The base handleError fills errorMessage, and its text is copied to target; when target
        // is errorMessage itself it is left as set.
        handleError(error, stringResolver);
        if (target != errorMessage) {
            target.setValue(errorMessage.getValue());
        }
    }

    @Override
    protected void onCleared() {
        // Set first, so isAvailable already answers false while the base clean-up runs.
        cleared = true;
        super.onCleared();
    }
}
