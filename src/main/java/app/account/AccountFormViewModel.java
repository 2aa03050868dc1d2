/*
 * Holds the state of the change of e-mail and change of password forms: each input is a
 * MutableLiveData wrapped by a FieldValidator, whose rules return true when their error applies.
 * Focus listeners built by FocusListener with ids 0 to 4 run a field's validator when it loses
 * focus. The two matching rules read the other field's value at validation time, not at
 * construction. ResultObserver, given this view model, posts emailUpdated or passwordUpdated on
 * success, and reset empties the form once a change is done.
 */
package app.account;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.orange.esimfortravelers.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import moreabout.Settings2;

import observe.SingleLiveEvent;

import app.usecase.account.AccountUseCase;

import app.ui2.FieldValidator;
import app.ui2.StringResolver;

import app.base.BaseViewModel;

public final class AccountFormViewModel extends BaseViewModel {
    public final AccountUseCase accountUseCase;
    /**
     * Not touched by reset, so it keeps the account's e-mail after a change is done.
     */
    public final MutableLiveData<String> accountEmail = new MutableLiveData<>();
    public final androidx.databinding.ObservableField<Boolean> isBusy = new androidx.databinding.ObservableField<>();
    public final MutableLiveData<String> email = new MutableLiveData<>();
    public final MutableLiveData<String> currentPassword = new MutableLiveData<>();
    public final MutableLiveData<String> newPassword = new MutableLiveData<>();
    public final MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    public final MutableLiveData<String> confirmEmail = new MutableLiveData<>();
    /**
     * Only an exact TRUE makes AccountDetailsObserver pass confirmEmail on as the remembered
     * e-mail; null counts as not loaded.
     */
    public final MutableLiveData<Boolean> emailLoaded = new MutableLiveData<>();
    /**
     * Holds whatever int showMessage receives, including the strength bar progress passed through
     * setPasswordStrength.
     */
    public final MutableLiveData<Integer> messageRes = new MutableLiveData<>();
    public final MutableLiveData<Integer> messageResAlt = new MutableLiveData<>();
    public final MutableLiveData<String> messageText = new MutableLiveData<>();

    public final SingleLiveEvent<Void> navigationEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Void> passwordUpdated = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> emailUpdated = new SingleLiveEvent<>();
    // The change of password done (ResultObserver posts it as emailUpdated): the screen's name for it.
    public final SingleLiveEvent<Void> passwordError = emailUpdated;
    public final View.OnFocusChangeListener currentPasswordFocusListener;
    public final MutableLiveData<Boolean> currentPasswordFocused;

    public final View.OnFocusChangeListener newPasswordFocusListener;
    public final MutableLiveData<Boolean> newPasswordFocused;
    public final View.OnFocusChangeListener confirmPasswordFocusListener;
    public final MutableLiveData<Boolean> confirmPasswordFocused;
    public final FieldValidator confirmPasswordValidator;
    public final FieldValidator currentPasswordValidator;
    public final FieldValidator newPasswordValidator;

    public final View.OnFocusChangeListener emailFocusListener;
    public final FieldValidator emailValidator;

    public final View.OnFocusChangeListener confirmEmailFocusListener;
    public final FieldValidator confirmEmailValidator;
    public final StringResolver stringResolver;
    // The names the change of e-mail and password layouts read these under.
    public final StringResolver resources;
    /**
     * btnEnabled is the same ObservableField object as isBusy, so a value set through either name
     * is seen through both.
     */
    public final androidx.databinding.ObservableField<Boolean> btnEnabled = isBusy;
    // The change of password's link to the forgotten password.
    public final SingleLiveEvent<Void> returnToAccount = new SingleLiveEvent<>();

    public AccountFormViewModel(AccountUseCase accountUseCase, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(accountUseCase, "accountUseCase");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.accountUseCase = accountUseCase;
        this.stringResolver = stringResolver;
        this.resources = stringResolver;
        // The three focus flags start as FALSE rather than null, so anything reading them before a
        // focus change sees a real value.
        Boolean bool = Boolean.FALSE;
        this.currentPasswordFocused = new MutableLiveData<>(bool);
        this.newPasswordFocused = new MutableLiveData<>(bool);
        this.confirmPasswordFocused = new MutableLiveData<>(bool);
        // A null stored e-mail becomes an empty string, so accountEmail never starts as null.
        String userEmail = Settings2.userEmail;
        this.accountEmail.setValue(userEmail != null ? userEmail : "");
        // These ids must match the branches in FocusListener. Id 0 only mirrors focus, ids 1 and 2
        // validate the new and confirm passwords on focus loss, and ids 3 and 4 validate the two
        // e-mail fields.
        this.currentPasswordFocusListener = new FocusListener(this, 0);
        this.newPasswordFocusListener = new FocusListener(this, 1);
        // The current password only has to be non-empty; its strength is not checked.
        FieldValidator currentValidator = new FieldValidator(this.currentPassword);
        currentValidator.addRule(stringResolver.resolve(R.string.error_enter_password), EmptyPasswordCheck.INSTANCE);
        this.currentPasswordValidator = currentValidator;
        FieldValidator newValidator = new FieldValidator(this.newPassword);
        // The empty check is added first, then strength, each paired with its own message. For
        // example, "abc" passes the empty rule but fails the strength rule.
        newValidator.addRule(stringResolver.resolve(R.string.error_enter_password), EmptyNewPasswordCheck.INSTANCE);
        newValidator.addRule(stringResolver.resolve(R.string.error_valid_password), PasswordStrengthCheck.INSTANCE);
        this.newPasswordValidator = newValidator;
        FieldValidator fieldValidator = new FieldValidator(this.confirmPassword);
        fieldValidator.addRule(stringResolver.resolve(R.string.error_enter_password), EmptyConfirmPasswordCheck.INSTANCE);
        // Fails while the confirmation differs from the new password
        final class ConfirmPasswordCheck extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                String it = (String) obj;
                // newPassword is read at each call, so a later edit of the new password changes
                // the result. Null against null counts as equal here.
                return !Intrinsics.areEqual(AccountFormViewModel.this.newPassword.getValue(), it);
            }

            public ConfirmPasswordCheck() {
                super(1);
            }
        }
        fieldValidator.addRule(stringResolver.resolve(R.string.error_confirm_password), new ConfirmPasswordCheck());
        this.confirmPasswordValidator = fieldValidator;
        this.confirmPasswordFocusListener = new FocusListener(this, 2);
        FieldValidator emailFieldValidator = new FieldValidator(this.email);
        // The e-mail field gets three rules: empty, format, and equality with confirmEmail.
        // confirmEmail itself gets only the first two.
        emailFieldValidator.addRule(stringResolver.resolve(R.string.error_enter_email), EmptyEmailCheck.INSTANCE);
        emailFieldValidator.addRule(stringResolver.resolve(R.string.error_email_invalid), InvalidEmailCheck.INSTANCE);
        // Fails while the two e-mail fields differ
        final class ConfirmEmailCheck extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                String it = (String) obj;
                // confirmEmail is read when the rule runs, so an edit to it after this field was
                // checked takes effect only at the next validation.
                return !Intrinsics.areEqual(AccountFormViewModel.this.confirmEmail.getValue(), it);
            }

            public ConfirmEmailCheck() {
                super(1);
            }
        }
        emailFieldValidator.addRule(stringResolver.resolve(R.string.error_confirm_email), new ConfirmEmailCheck());
        this.emailValidator = emailFieldValidator;
        FieldValidator confirmEmailFieldValidator = new FieldValidator(this.confirmEmail);
        confirmEmailFieldValidator.addRule(stringResolver.resolve(R.string.error_enter_email), EmptyNewEmailCheck.INSTANCE);
        confirmEmailFieldValidator.addRule(stringResolver.resolve(R.string.error_email_invalid), InvalidNewEmailCheck.INSTANCE);
        this.confirmEmailValidator = confirmEmailFieldValidator;
        // Ids 3 and 4 give the two e-mail fields validation on focus loss but no focus flag,
        // unlike the password fields.
        this.emailFocusListener = new FocusListener(this, 3);
        this.confirmEmailFocusListener = new FocusListener(this, 4);
    }

    /** The new password's strength: the bar's progress and its text. */
    public final void setPasswordStrength(int progress, String text) {
        // Strength goes through the same two fields as any message. For example,
        // setPasswordStrength(75, text) leaves messageRes at 75 and messageText at text.
        showMessage(progress, text);
    }

    public final void showMessage(int i, String string) {
        // Both are set with setValue, so this must run on the main thread, as LiveData requires.
        this.messageRes.setValue(Integer.valueOf(i));
        this.messageText.setValue(string);
    }

    /** The form emptied, after a change is done. */
    public final void reset() {
        // All five inputs go back to null, which the empty checks treat as failing. The focus
        // flags, accountEmail and emailLoaded keep their values.
        currentPassword.setValue(null);
        newPassword.setValue(null);
        confirmPassword.setValue(null);
        email.setValue(null);
        confirmEmail.setValue(null);
    }
}
