/*
 * Binds the e-mail field to a FieldValidator and checks it when the field loses focus and on
 * submit. Only a valid address leads to a call to AuthUseCase.forgotPassword. The reply reaches
 * onResult on the main thread. onResult clears the loading state, then either posts the status and
 * submitEvent, or passes the failure to the inherited handleError.
 */
package app.form;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.NavigationHelper;
import app.result.Result2;
import app.ui2.FieldValidator;
import app.ui2.StringResolver;
import app.usecase.auth.AuthUseCase;

import com.orange.domain.entity.auth.AuthEntity;
import com.orange.esimfortravelers.R;

import config.ApiConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import observe.SingleLiveEvent;

/**
 * The forgotten-password screen: the e-mail is checked, then the backend sends the reset mail
 * (POST travelersAPI/customer/password/reset/init) with the link to the reset page that the device
 * registration gave (config.ApiConfig.forgotPasswordUrl).
 */
public final class FormViewModel extends BaseViewModel {
    public final AuthUseCase authUseCase;
    public final StringResolver stringResolver;

    public final MutableLiveData<String> emailText = new MutableLiveData<>();
    public final FieldValidator emailValidator = new FieldValidator(emailText);
    /**
     * This is the validator's own errorMessage LiveData, so the layout shows whatever message
     * validate sets.
     */
    public final MutableLiveData<String> errorText = emailValidator.errorMessage;
    public final SingleLiveEvent<Boolean> focusRequest = new SingleLiveEvent<>();
    // In the plan flow the steps show (the screen sets it as continueEnabled, the layout reads stepActive).
    public final MutableLiveData<Boolean> continueEnabled = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> stepActive = continueEnabled;
    public final View.OnFocusChangeListener emailFocusListener;

    public final SingleLiveEvent<Void> retryEvent = new SingleLiveEvent<>();
    // The mail is sent; the screen goes back.
    public final SingleLiveEvent<Void> submitEvent = new SingleLiveEvent<>();
    // "Try again" goes back (the layout posts retryEvent, the screen observes navigateEvent).
    public final SingleLiveEvent<Void> navigateEvent = retryEvent;
    // The backend's answer status.
    public final SingleLiveEvent<String> resultEvent = new SingleLiveEvent<>();

    public FormViewModel(AuthUseCase authUseCase, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(authUseCase, "authUseCase");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.authUseCase = authUseCase;
        this.stringResolver = stringResolver;
        // Rules are added in this order, with the empty check first. Each test is true for a bad
        // value, so null or "" gets the enter-e-mail message.
        emailValidator.addRule(stringResolver.resolve(R.string.error_enter_email), value -> value == null || value.isEmpty());
        emailValidator.addRule(stringResolver.resolve(R.string.error_email_invalid),
                value -> !Pattern.compile("^[a-zA-Z0-9+_.-]+@[a-zA-Z0-9.-]+$").matcher(value).find());
        emailFocusListener = (view, hasFocus) -> {
            if (!hasFocus) {
                emailValidator.validate();
            }
        };
    }

    public final NavigationHelper getNavigation() {
        return getSharedViewModel();
    }

    public final void submit() {
        // An invalid address sends no request. focusRequest asks the screen to move focus back to
        // the field.
        if (!emailValidator.validate()) {
            focusRequest.setValue(Boolean.TRUE);
            return;
        }
        setLoading(true, false);
        // When forgotPasswordUrl is null, an empty string is sent in its place.
        String callbackUrl = ApiConfig.forgotPasswordUrl;
        // observeOn moves the result to the main thread. onResult calls LiveData.setValue, which
        // throws on any other thread.
        addDisposable(authUseCase.forgotPassword(emailText.getValue(), callbackUrl == null ? "" : callbackUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult));
    }

    private void onResult(Result2<AuthEntity.ForgotPasswordResponse> result) {
        setLoading(false, false);
        if (result instanceof Result2.Success2) {
            // The status is posted before submitEvent, so its observers receive it before the
            // screen goes back.
            resultEvent.setValue(((Result2.Success2<AuthEntity.ForgotPasswordResponse>) result).data.getStatus());
            submitEvent.setValue(null);
        } else if (result instanceof Result2.Failure2) {
            // Failure2 goes to the inherited handler. Any other Result2 only clears the loading
            // state.
            handleError(((Result2.Failure2<AuthEntity.ForgotPasswordResponse>) result).error, stringResolver);
        }
    }
}
