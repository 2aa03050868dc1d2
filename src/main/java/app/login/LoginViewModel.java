package app.login;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.NavigationHelper;
import app.ui2.FieldValidator;
import app.ui2.StringResolver;
import app.usecase.auth.AuthUseCase;

import com.orange.esimfortravelers.R;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import observe.SingleLiveEvent;

/**
 * The log-in screen: the e-mail and password with their checks; the screen's binding sends them
 * through {@link #loginRepository} and hands the answer to login.LoginResultObserver, which keeps
 * the session and posts the result events.
 */
public final class LoginViewModel extends BaseViewModel {
    public final AuthUseCase loginRepository;
    public final StringResolver stringResolver;

    /**
     * Both fields start null, so the empty rules hold until the user types.
     */
    public final MutableLiveData<String> email = new MutableLiveData<>();
    public final MutableLiveData<String> password = new MutableLiveData<>();
    public final FieldValidator emailValidator = new FieldValidator(email);
    public final FieldValidator passwordValidator = new FieldValidator(password);
    public final MutableLiveData<String> emailError = emailValidator.errorMessage;
    public final MutableLiveData<String> passwordError = passwordValidator.errorMessage;
    public final MutableLiveData<Boolean> passwordVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> termsChecked = new MutableLiveData<>(Boolean.FALSE);
    // The sign-in is part of buying a plan that is not chosen yet: the steps show (the layout reads it as labelVisible).
    public final MutableLiveData<Boolean> loginEnabled = new MutableLiveData<>(Boolean.FALSE);
    /**
     * The same object as loginEnabled, so setting either one changes both.
     */
    public final MutableLiveData<Boolean> labelVisible = loginEnabled;

    public final SingleLiveEvent<Void> firstClickEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> thirdClickEvent = new SingleLiveEvent<>();
    // The sign-up button (the screen observes it as uiEvent); the forgotten-password link is firstClickEvent.
    public final SingleLiveEvent<Void> uiEvent = thirdClickEvent;
    // Signed in; signed in but the account still waits for its validation code; refused (the error's text).
    public final SingleLiveEvent<Void> esimLoginEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> esimLoginPendingEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> esimLoginErrorEvent = new SingleLiveEvent<>();

    public final View.OnFocusChangeListener firstFocusListener;
    public final View.OnFocusChangeListener secondFocusListener;

    public LoginViewModel(AuthUseCase loginRepository, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(loginRepository, "loginRepository");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.loginRepository = loginRepository;
        this.stringResolver = stringResolver;
        emailValidator.addRule(stringResolver.resolve(R.string.error_enter_email), value -> value == null || value.isEmpty());
        emailValidator.addRule(stringResolver.resolve(R.string.error_email_invalid),
                value -> !Pattern.compile("^[a-zA-Z0-9+_.-]+@[a-zA-Z0-9.-]+$").matcher(value).find());
        passwordValidator.addRule(stringResolver.resolve(R.string.error_enter_password), value -> value == null || value.isEmpty());
        // A field is checked as soon as the user leaves it, so its error shows without waiting for
        // the submit.
        firstFocusListener = (view, hasFocus) -> {
            if (!hasFocus) {
                emailValidator.validate();
            }
        };
        secondFocusListener = (view, hasFocus) -> {
            if (!hasFocus) {
                passwordValidator.validate();
            }
        };
    }

    /**
     * Checks on demand, which covers a submit with a field the user never focused.
     */
    public final boolean isEmailValid() {
        return emailValidator.validate();
    }

    public final boolean isPasswordValid() {
        return passwordValidator.validate();
    }

    /**
     * Shows or hides the loading state; the second argument of setLoading is always false here.
     */
    public final void showProgress(boolean visible) {
        setLoading(visible, false);
    }

    /**
     * The shared view model serves as the navigation helper.
     */
    public final NavigationHelper navigator() {
        return getSharedViewModel();
    }
}
