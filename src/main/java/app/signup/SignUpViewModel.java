/*
 * Holds the sign-up form state: live values for email, password and their confirmations, focus
 * flags, a password strength message and terms text, plus four FieldValidator instances built in
 * the constructor. Each validator wraps one input LiveData and gets rules pairing a resolved error
 * string with a StringCheck that returns true when the text is empty, malformed or mismatched. The
 * confirm checks read the current email or password value at call time. FocusChangeListener
 * instances built here trigger the validators when a field loses focus, and several public fields
 * are second names for the same LiveData objects.
 */
package app.signup;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.orange.esimfortravelers.R;

import app.usecase.auth.AuthUseCase;
import app.ui2.FieldValidator;
import app.ui2.StringResolver;
import kotlin.jvm.internal.Lambda;
import app.validation.StringCheck;
import app.base.BaseViewModel;
import observe.SingleLiveEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SignUpViewModel extends BaseViewModel {
    /**
     * Read directly by TermsClickableSpan to fetch the terms content.
     */
    public final AuthUseCase authUseCase;
    public final FieldValidator confirmEmailValidator;
    public final FieldValidator confirmPasswordValidator;
    /**
     * Used only in the constructor, to turn resource ids into the validators' error messages.
     */
    public final StringResolver stringResolver;
    public final View.OnFocusChangeListener emailFocusListener;
    public final View.OnFocusChangeListener confirmEmailFocusListener;
    public final View.OnFocusChangeListener passwordFocusListener;
    public final View.OnFocusChangeListener confirmPasswordFocusListener;
    public final SingleLiveEvent<String> htmlEvent;
    public final SingleLiveEvent<Void> closeEvent;
    public final MutableLiveData<Boolean> isFormEnabled;
    /**
     * Starts false; FocusChangeListener kind 0 sets it true on focus and false on blur, and it is
     * also exposed as passwordToggleEnabled.
     */
    public final MutableLiveData<Boolean> passwordHasFocus;
    public final MutableLiveData<Boolean> confirmPasswordHasFocus;
    public final MutableLiveData<String> termsText;
    public final FieldValidator emailValidator;
    public final FieldValidator passwordValidator;
    public final MutableLiveData<String> emailInput;
    public final MutableLiveData<String> confirmEmailInput;
    public final MutableLiveData<String> passwordInput;
    public final MutableLiveData<String> confirmPasswordInput;
    public final SingleLiveEvent<Void> submitEvent;
    /**
     * Receives the int passed to setMessage, which updatePasswordStrength supplies as bar
     * progress; it is also exposed as passwordStrengthProgress.
     */
    public final MutableLiveData<Integer> messageColor;
    public final MutableLiveData<String> messageText;
    /**
     * Same object as passwordStrengthColor; setMessage does not write it.
     */
    public final MutableLiveData<Integer> progressValue;
    public final MutableLiveData<Boolean> isLoading;
    // The names the sign up layout reads these under.
    public final MutableLiveData<String> email;
    public final MutableLiveData<String> confirmEmail;
    public final MutableLiveData<String> password;
    public final MutableLiveData<String> confirmPassword;
    public final MutableLiveData<Boolean> passwordToggleEnabled;
    public final MutableLiveData<Boolean> confirmPasswordToggleEnabled;
    public final MutableLiveData<Boolean> stepperEnabled;
    public final MutableLiveData<Integer> passwordStrengthProgress;
    public final MutableLiveData<Integer> passwordStrengthColor;
    public final MutableLiveData<String> passwordStrengthText;
    public final MutableLiveData<String> termsError;
    /**
     * Created without a value, so getValue returns null until something sets it.
     */
    public final MutableLiveData<Boolean> acceptTerms = new MutableLiveData<>();

    /**
     * Returns true for null or zero-length text; it keeps no state, so the single INSTANCE is
     * shared by every use.
     */
    static private final class EmptyEmailCheck
            extends Lambda
            implements StringCheck {
        public static final EmptyEmailCheck INSTANCE = new EmptyEmailCheck();

        EmptyEmailCheck() {
            super(1);
        }

        public final boolean invoke(final String s) {
            return s == null || s.length() == 0;
        }

        @Override
        public Object invoke(final Object o) {
            return this.invoke((String)o);
        }
    }

    /**
     * Each input LiveData is created before the FieldValidator that wraps it, and all four
     * validators are assigned before the FocusChangeListener instances that call them are built.
     */
    public SignUpViewModel(final StringResolver stringResolver, final AuthUseCase authUseCase) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authUseCase, "authUseCase");
        this.stringResolver = stringResolver;
        this.authUseCase = authUseCase;
        this.emailInput = new MutableLiveData<String>();
        this.confirmEmailInput = new MutableLiveData<String>();
        this.passwordInput = new MutableLiveData<String>();
        this.confirmPasswordInput = new MutableLiveData<String>();
        this.submitEvent = new SingleLiveEvent<Void>();
        this.messageColor = new MutableLiveData<Integer>();
        this.messageText = new MutableLiveData<String>();
        this.progressValue = new MutableLiveData<Integer>();
        // Same object as the inherited loadingState, not a separate LiveData.
        this.isLoading = this.loadingState;
        this.termsText = new MutableLiveData<String>();
        this.htmlEvent = new SingleLiveEvent<String>();
        this.closeEvent = new SingleLiveEvent<Void>();
        this.isFormEnabled = new MutableLiveData<Boolean>(Boolean.TRUE);
        this.passwordHasFocus = new MutableLiveData<Boolean>(Boolean.FALSE);
        this.confirmPasswordHasFocus = new MutableLiveData<Boolean>(Boolean.FALSE);
        final FieldValidator eventInput = new FieldValidator(this.emailInput);
        // The empty check is added before the format check; EmailFormatCheck also returns true for
        // empty text, so an empty email makes both checks return true.
        eventInput.addRule(stringResolver.resolve(R.string.error_enter_email), (StringCheck)EmptyEmailCheck.INSTANCE);
        eventInput.addRule(stringResolver.resolve(R.string.error_email_invalid), (StringCheck)EmailFormatCheck.INSTANCE);
        this.emailValidator = eventInput;
        final FieldValidator eventInput2 = new FieldValidator(this.confirmEmailInput);
        eventInput2.addRule(stringResolver.resolve(R.string.error_enter_email), (StringCheck)EmptyConfirmEmailCheck.INSTANCE);
        // Reads emailInput when invoked rather than when built, so it compares against whatever
        // email is current at validation time.
        final class ConfirmEmailMismatchCheck
                extends Lambda
                implements StringCheck {
            ConfirmEmailMismatchCheck() {
                super(1);
            }

            public final boolean invoke(final String s) {
                return !kotlin.jvm.internal.Intrinsics.areEqual(SignUpViewModel.this.emailInput.getValue(), s);
            }

            @Override
            public Object invoke(final Object o) {
                return this.invoke((String)o);
            }
        }
        eventInput2.addRule(stringResolver.resolve(R.string.error_confirm_email), new ConfirmEmailMismatchCheck());
        this.confirmEmailValidator = eventInput2;
        final FieldValidator eventInput3 = new FieldValidator(this.passwordInput);
        eventInput3.addRule(stringResolver.resolve(R.string.error_enter_password), (StringCheck)EmptyPasswordCheck.INSTANCE);
        eventInput3.addRule(stringResolver.resolve(R.string.error_valid_password), (StringCheck)PasswordStrengthCheck.INSTANCE);
        this.passwordValidator = eventInput3;
        final FieldValidator eventInput4 = new FieldValidator(this.confirmPasswordInput);
        eventInput4.addRule(stringResolver.resolve(R.string.error_enter_password), (StringCheck)EmptyConfirmPasswordCheck.INSTANCE);
        // Like the email mismatch check, it reads passwordInput at validation time.
        final class ConfirmPasswordMismatchCheck
                extends Lambda
                implements StringCheck {
            ConfirmPasswordMismatchCheck() {
                super(1);
            }

            public final boolean invoke(final String s) {
                return !kotlin.jvm.internal.Intrinsics.areEqual(SignUpViewModel.this.passwordInput.getValue(), s);
            }

            @Override
            public Object invoke(final Object o) {
                return this.invoke((String)o);
            }
        }
        eventInput4.addRule(stringResolver.resolve(R.string.error_confirm_password), new ConfirmPasswordMismatchCheck());
        this.confirmPasswordValidator = eventInput4;
        // Each listener holds this view model, and its kind number must match the case in
        // FocusChangeListener that handles this field.
        this.passwordFocusListener = (View.OnFocusChangeListener)new FocusChangeListener(this, 0);
        this.confirmPasswordFocusListener = (View.OnFocusChangeListener)new FocusChangeListener(this, 1);
        this.emailFocusListener = (View.OnFocusChangeListener)new FocusChangeListener(this, 2);
        this.confirmEmailFocusListener = (View.OnFocusChangeListener)new FocusChangeListener(this, 3);
        // These assignments give second names to existing objects rather than copies, so a write
        // through either name reaches the same observers.
        this.email = this.emailInput;
        this.confirmEmail = this.confirmEmailInput;
        this.password = this.passwordInput;
        this.confirmPassword = this.confirmPasswordInput;
        this.passwordToggleEnabled = this.passwordHasFocus;
        this.confirmPasswordToggleEnabled = this.confirmPasswordHasFocus;
        this.stepperEnabled = this.isFormEnabled;
        // The pairing is passwordStrengthProgress to messageColor and passwordStrengthColor to
        // progressValue, so the int from setMessage reaches passwordStrengthProgress.
        this.passwordStrengthProgress = this.messageColor;
        this.passwordStrengthColor = this.progressValue;
        this.passwordStrengthText = this.messageText;
        // termsError and termsText are the same LiveData.
        this.termsError = this.termsText;
    }

    /** The password's strength: the bar's progress and its text. */
    public final void updatePasswordStrength(int progress, String text) {
        // The progress goes into messageColor, alias passwordStrengthProgress, and the text into
        // messageText.
        setMessage(progress, text);
    }

    /**
     * LiveData.setValue must run on the main thread and notifies observers at once, so an observer
     * of messageColor runs before messageText holds the new text.
     */
    public final void setMessage(final int intValue, final String value) {
        this.messageColor.setValue(intValue);
        this.messageText.setValue(value);
    }

    /**
     * Same logic as EmptyEmailCheck, kept as a separate shared instance for the confirm field.
     */
    static private final class EmptyConfirmEmailCheck extends Lambda implements StringCheck {
        public static final EmptyConfirmEmailCheck INSTANCE = new EmptyConfirmEmailCheck();

        EmptyConfirmEmailCheck() {
            super(1);
        }

        public final boolean invoke(final String s) {
            return s == null || s.length() == 0;
        }

        @Override
        public Object invoke(final Object o) {
            return this.invoke((String)o);
        }
    }

    static private final class EmailFormatCheck extends Lambda
                                                        implements StringCheck {
        public static final EmailFormatCheck INSTANCE = new EmailFormatCheck();

        EmailFormatCheck() {
            super(1);
        }

        /**
         * Returns true when the text is empty or does not match: one or more letters, digits,
         * plus, underscore, dot or hyphen, an @, then one or more letters, digits, dots or
         * hyphens. "user@host" returns false; "user@" and "a b@c" return true. The pattern is
         * compiled on every call.
         */
        public final boolean invoke(final String s) {
            final boolean b = s == null || s.length() == 0;
            boolean b2 = false;
            if (!b && Pattern.compile("^[a-zA-Z0-9+_.-]+@[a-zA-Z0-9.-]+$")
                    .matcher((CharSequence)s)
                    .find()) {
                b2 = true;
            }
            return !b2;
        }

        @Override
        public Object invoke(final Object o) {
            return this.invoke((String)o);
        }
    }

    /**
     * Same null-or-empty test, for the confirm password field.
     */
    static private final class EmptyConfirmPasswordCheck extends Lambda implements StringCheck {
        public static final EmptyConfirmPasswordCheck INSTANCE = new EmptyConfirmPasswordCheck();

        EmptyConfirmPasswordCheck() {
            super(1);
        }

        public final boolean invoke(final String s) {
            return s == null || s.length() == 0;
        }

        @Override
        public Object invoke(final Object o) {
            return this.invoke((String)o);
        }
    }

    static private final class PasswordStrengthCheck extends Lambda implements StringCheck {
        public static final PasswordStrengthCheck INSTANCE = new PasswordStrengthCheck();

        PasswordStrengthCheck() {
            super(1);
        }

        public final boolean invoke(final String s) {
            // Requires a digit, a lowercase letter or ñ, an uppercase letter or Ñ, one of , ! ? %
            // * ^ @ &, and 8 to 50 characters; the comma inside the letter classes is a literal
            // comma and also satisfies those two checks. "Abcdef1!" matches, so it returns false;
            // "abcdef1!" has no uppercase letter and returns true.
            final Pattern compile = Pattern.compile("^(?=.*[0-9])(?=.*[a-z,\u00f1])(?=.*[A-Z,\u00d1])(?=.*[,!?%*^@&]).{8,50}$");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(\"^(?=.*[0-9])(?=\u2026=.*[,!?%*^@&]).{8,50}\\$\")");
            // String.valueOf turns null into the four letters null, which is too short to match,
            // so null returns true.
            final Matcher matcher = compile.matcher(String.valueOf(s));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher, "pattern.matcher(password.toString())");
            return !matcher.matches();
        }

        @Override
        public Object invoke(final Object o) {
            return this.invoke((String)o);
        }
    }

    /**
     * Same null-or-empty test, for the password field.
     */
    static private final class EmptyPasswordCheck extends Lambda implements StringCheck {
        public static final EmptyPasswordCheck INSTANCE = new EmptyPasswordCheck();

        EmptyPasswordCheck() {
            super(1);
        }

        public final boolean invoke(final String s) {
            return s == null || s.length() == 0;
        }

        @Override
        public Object invoke(final Object o) {
            return this.invoke((String)o);
        }
    }
}
