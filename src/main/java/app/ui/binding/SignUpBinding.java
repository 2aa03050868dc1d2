/*
 * Binds the sign-up screen's views to a SignUpViewModel and sends the sign-up request when the
 * button is clicked. Each observed LiveData or observable has a local field id from 0 to 22, and a
 * change to one sets bit 1<<id in mDirtyFlags. Bit 23 (0x800000) marks a full invalidation.
 * executeBindings takes a snapshot of those bits, reads only the values whose mask matches and
 * writes them to the views. The inverse listeners and PasswordWatcher carry user input the other
 * way, from the views back into the view model's LiveData fields. onClick validates the whole form
 * before starting the asynchronous signUp call.
 */
package app.ui.binding;

import android.provider.Settings;
import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.orange.esimfortravelers.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.usecase.auth.AuthUseCase;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.textfield.TextInputLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.listener.ClickHandler;
import config.AppConfig;
import app.base.BaseViewModel;
import app.base.NavigationHelper;
import app.signup.SignUpResultHandler;
import app.signup.SignUpViewModel;
import app.ui2.FieldValidator;
import app.ui2.PasswordStrength;
import app.ui2.ViewBindingAdapter;
import observe.SingleLiveEvent;

/**
 * Implements ClickCallback so that the ClickHandler built in the constructor can route the sign-up
 * button's clicks to onClick. All view references come from the superclass fields filled by the
 * constructor's super call. Included bindings get their values pushed down from executeBindings.
 */
public class SignUpBinding extends FormLayoutBinding implements ClickHandler.ClickCallback {
    private final WebContentBinding termsBottomSheet;
    private final AppCompatButton btnSignUp;
    private final AppCompatTextView tvTermsError;
    private final AppCompatImageView termsErrorIcon;
    private final LinearLayout passwordStrengthLayout;
    private final TextView messageView;
    private final StepperLayoutBinding headerBar;
    private final FrameLayout layoutSignUp;
    private final TextInputLayout tbvConfirmEmail;
    private final TextInputLayout tbvConfirmPassword;
    private final TextInputLayout tbvEmail;
    private final TextInputLayout tbvPassword;
    /**
     * Describes the included layouts across 28 binding slots. The static block fills it before any
     * instance maps its views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);
    /**
     * Maps view ids to binding slots 22 to 27 for views that have an id but no bound expression,
     * so that mapBindings still gives them a slot.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Cached watcher that executeBindings reuses across rebinds. Only its view-model reference is
     * replaced, so the instance attached to passwordInput stays the same.
     */
    public PasswordWatcher mboundView19Callback;
    /**
     * Two-way binding for the terms checkbox: it copies the checked state into acceptTerms. Input
     * is dropped while no view model is set, or while its acceptTerms field is null, because
     * nothing is written in either case.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = termsCheckBox.isChecked();
            SignUpViewModel viewModel = SignUpBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> acceptTerms = viewModel.acceptTerms;
                if (acceptTerms != null) {
                    acceptTerms.setValue(checked);
                }
            }
        }
    };
    /**
     * Same pattern as the checkbox listener: it copies the confirm-email field's text into
     * confirmEmail after each text change.
     */
    public InverseBindingListener confirmEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmEmailInput);
            SignUpViewModel viewModel = SignUpBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> confirmEmail = viewModel.confirmEmail;
                if (confirmEmail != null) {
                    confirmEmail.setValue(text);
                }
            }
        }
    };
    /**
     * Copies the confirm-password field's text into confirmPassword, and does nothing while the
     * view model is absent.
     */
    public InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            SignUpViewModel viewModel = SignUpBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> confirmPassword = viewModel.confirmPassword;
                if (confirmPassword != null) {
                    confirmPassword.setValue(text);
                }
            }
        }
    };
    /**
     * Copies the email field's text into the email LiveData. Setting that value fires the field id
     * 0 observer, which marks bit 0x1 dirty for the next pass.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailInput);
            SignUpViewModel viewModel = SignUpBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> email = viewModel.email;
                if (email != null) {
                    email.setValue(text);
                }
            }
        }
    };
    /**
     * Copies the password text into the password LiveData. The resulting bit 0x2000 also triggers
     * the strength-layout visibility step in executeBindings.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            SignUpViewModel viewModel = SignUpBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> password = viewModel.password;
                if (password != null) {
                    password.setValue(text);
                }
            }
        }
    };
    /**
     * Bit set of pending changes, guarded by synchronized(this). It starts at all bits, but the
     * constructor's invalidateAll call replaces that with 0x800000 before the first pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Binding of the progress layout included at slot 17. Its loading state follows
     * viewModel.isLoading.
     */
    public final ProgressLayoutBinding mboundView01;
    /**
     * Binding included at slot 19. It receives viewModel.stepperEnabled through setActive.
     */
    public final StepViewBinding mboundView191;
    /**
     * Click listener for the sign-up button. It is created once, with callback id 1, and is
     * installed only during a full invalidation.
     */
    public final View.OnClickListener mCallback1;

    static {
        // The root, slot 0, includes three layouts at slots 17, 18 and 21. The arrays are matched
        // by position: name, slot and layout resource.
        sIncludes.setIncludes(0, new String[]{"progress_layout_with_message", "toolbar_layout", "terms_condition_bottom_sheet"},
                new int[]{17, 18, 21},
                new int[]{R.layout.progress_layout_with_message,
                R.layout.toolbar_layout,
                R.layout.terms_condition_bottom_sheet});
        // The FrameLayout at slot 1 hosts two more includes, at slots 19 and 20.
        sIncludes.setIncludes(1, new String[]{"layout_stepper", "layout_plan_stages"}, new int[]{19, 20},
                new int[]{R.layout.layout_stepper,
                R.layout.layout_plan_stages});
        // Slots 22 to 27 continue after the 22 slots (0 to 21) that the includes and bound views
        // use, which gives the 28 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svSignUp, 22);
        sViewsWithIds.put(R.id.rootLayout, 23);
        sViewsWithIds.put(R.id.ivInfo, 24);
        sViewsWithIds.put(R.id.label_msg, 25);
        sViewsWithIds.put(R.id.label_signup_msg, 26);
        sViewsWithIds.put(R.id.tvTerms, 27);
    }

    /**
     * Public entry point. It maps the inflated view tree into a 28-entry array and passes that
     * array to the private constructor.
     */
    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * The casts depend on the slot layout declared in the static block. Changing a layout's slot
     * order without changing these indexes would cast the wrong view.
     */
    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 23 here is the number of local field ids, 0 to 22, that onFieldChange can receive.
        super(bindingComponent, root, 23
                , (WebContentBinding) bindings[21]
                , (androidx.appcompat.widget.AppCompatButton) bindings[16]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (StepperLayoutBinding) bindings[20]
                , (android.widget.ProgressBar) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (ToolbarLayoutBinding) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        );
        // Local aliases for superclass fields, kept as final fields of this class. The rest of the
        // class uses these names.
        this.termsBottomSheet = termsLayout;
        this.btnSignUp = submitButton;
        this.tvTermsError = termsText;
        this.termsErrorIcon = passwordToggle;
        this.passwordStrengthLayout = messageContainer;
        this.messageView = messageText;
        this.headerBar = stepper;
        this.layoutSignUp = overlay;
        this.tbvConfirmEmail = confirmEmailLayout;
        this.tbvConfirmPassword = confirmPasswordLayout;
        this.tbvEmail = emailLayout;
        this.tbvPassword = passwordLayout;
        // Registers each included binding as a child so that it follows this binding's lifecycle
        // and rebinds.
        setContainedBinding(this.termsBottomSheet);
        // Clearing the tags removes the markers that mapBindings used to find these views, so the
        // views keep no binding-specific tag.
        this.btnSignUp.setTag(null);
        this.termsCheckBox.setTag(null);
        this.tvTermsError.setTag(null);
        this.confirmEmailInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.termsErrorIcon.setTag(null);
        this.passwordStrengthLayout.setTag(null);
        // The progress include is cast from slot 17, matching the first setIncludes call.
        this.mboundView01 = (ProgressLayoutBinding) bindings[17];
        setContainedBinding(this.mboundView01);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView191 = (StepViewBinding) bindings[19];
        setContainedBinding(this.mboundView191);
        this.messageView.setTag(null);
        setContainedBinding(this.headerBar);
        this.progressBar.setTag(null);
        this.layoutSignUp.setTag(null);
        this.tbvConfirmEmail.setTag(null);
        this.tbvConfirmPassword.setTag(null);
        this.tbvEmail.setTag(null);
        this.tbvPassword.setTag(null);
        setContainedBinding(this.toolbarLayout);
        // Tags the root view with this binding so that it can be looked up from the view later.
        setRootTag(root);
        // Passing id 1 ties this listener to onClick. onClick ignores the id because this is its
        // only click source.
        mCallback1 = new ClickHandler(this, 1);
        // Must come last: it sets bit 23 and schedules the first full pass, after all fields above
        // have been assigned.
        invalidateAll();
    }

    /**
     * Runs on the sign-up button click. It checks the terms checkbox, runs the field validators
     * and, only when everything passes, starts the request. Nothing happens if no view model has
     * been bound yet.
     */
    @Override
    public final void onClick(final int byView, View view) {
        SignUpViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            boolean termsAccepted;
            // Terms count as accepted only when the value is non-null and not FALSE, so a null
            // value is treated like unchecked. For example, an untouched checkbox whose LiveData
            // holds null shows the error.
            if (viewModel.acceptTerms.getValue() != null && !Objects.equals(viewModel.acceptTerms.getValue(), Boolean.FALSE)) {
                // An empty error string makes executeBindings hide both the error text and its
                // icon with INVISIBLE.
                viewModel.termsError.setValue("");
                termsAccepted = true;
            } else {
                // A non-empty message makes the error text and icon VISIBLE on the next binding
                // pass.
                viewModel.termsError.setValue(viewModel.stringResolver.resolve(R.string.error_accept_terms));
                termsAccepted = false;
            }
            List<FieldValidator> validators = Arrays.asList(viewModel.emailValidator, viewModel.confirmEmailValidator,
                    viewModel.passwordValidator, viewModel.confirmPasswordValidator);
            // every validator runs, even after one has failed
            boolean allFieldsValid = true;
            for (FieldValidator validator : validators) {
                if (!validator.validate()) {
                    allFieldsValid = false;
                }
            }
            // Both conditions must hold. For example, valid fields with unaccepted terms show only
            // the terms error and send nothing.
            if (allFieldsValid && termsAccepted) {
                // Switches the view model into its loading state before the request is made.
                BaseViewModel.showLoading(viewModel, true, false, 2, null);
                AuthUseCase authUseCase = viewModel.authUseCase;
                // Email and password are read from the LiveData fields kept current by the inverse
                // listeners, not from the views directly.
                String email = String.valueOf(viewModel.email.getValue());
                String password = String.valueOf(viewModel.password.getValue());
                String language = moreabout.LanguageSettings.language;
                // Reads the device's Settings.Secure ANDROID_ID through the clicked view's
                // context.
                String androidId = Settings.Secure.getString(view.getContext().getContentResolver(), "android_id");
                // The request is subscribed on the IO scheduler and observed on the main thread,
                // so SignUpResultHandler runs on the UI thread. The Disposable goes to the view
                // model through addDisposable. The arguments after the language are fixed literal
                // values.
                viewModel.addDisposable(authUseCase.signUp(email, password, "standard", "Dear", "traveler", language, "0", "33", "600000000", "FR", androidId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SignUpResultHandler(viewModel, 0)));
            }
        }
    }

    /**
     * Applies pending changes to the views. Each value is recomputed only when its dirty bit, bit
     * 22 (view model replaced) or bit 23 (full invalidation) is set. Bit 22 alone therefore
     * refreshes every value, because every mask includes it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in a single locked step. A change that arrives during this
        // pass sets fresh bits and is picked up by the next pass, not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignUpViewModel viewModel = this.mViewModel;
        View.OnFocusChangeListener emailFocusListener = null;
        boolean passwordNotEmpty = false;
        Boolean passwordToggleValue = null;
        boolean isLoading = false;
        String passwordError = null;
        int confirmPasswordEndIconMode = 0;
        int passwordEndIconMode = 0;
        String confirmPasswordError = null;
        View.OnFocusChangeListener passwordFocusListener = null;
        Boolean stepperEnabled = null;
        View.OnFocusChangeListener confirmEmailFocusListener = null;
        PasswordWatcher passwordWatcher = null;
        String passwordStrengthText = null;
        String emailError = null;
        String confirmEmailError = null;
        int termsErrorVisibility = 0;
        int passwordStrengthProgress = 0;
        int passwordStrengthColor = 0;
        boolean acceptTerms = false;
        String confirmEmail = null;
        View.OnFocusChangeListener confirmPasswordFocusListener = null;
        String termsError = null;
        Boolean headerVisible = null;
        String confirmPassword = null;
        String password = null;
        LiveData<Boolean> viewModelPasswordToggleEnabled = null;
        String email = null;
        boolean showPasswordStrength = false;
        // The mask 0xef7ff7 covers every field id except 3, 15 and 20, which belong to included
        // bindings. A change to only those ids recomputes no local values.
        if ((dirtyFlags & 0xef7ff7L) != 0L) {
            // Mask 0xc00001 is bit 0 (email) plus bits 22 and 23. The same shape is repeated for
            // every field below.
            if ((dirtyFlags & 0xc00001L) != 0L) {
                LiveData<String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                }
                // Registers the LiveData under field id 0, so its changes reach onFieldChange case
                // 0. Passing null drops any earlier registration.
                updateLiveDataRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    email = viewModelEmail.getValue();
                }
            }
            // Listeners and the password watcher depend only on the view model itself, so they are
            // refreshed only when it changes or on a full invalidation.
            if ((dirtyFlags & 0xc00000L) != 0L && viewModel != null) {
                emailFocusListener = viewModel.emailFocusListener;
                confirmEmailFocusListener = viewModel.confirmEmailFocusListener;
                confirmPasswordFocusListener = viewModel.confirmPasswordFocusListener;
                passwordWatcher = this.mboundView19Callback;
                if (passwordWatcher == null) {
                    passwordWatcher = new PasswordWatcher();
                    this.mboundView19Callback = passwordWatcher;
                }
                // Points the watcher at the current view model. onTextChanged dereferences this
                // field, so the watcher must not fire before this assignment.
                passwordWatcher.value = viewModel;
                passwordFocusListener = viewModel.passwordFocusListener;
            }
            if ((dirtyFlags & 0xc00004L) != 0L) {
                LiveData<Boolean> viewModelAcceptTerms = null;
                if (viewModel != null) {
                    viewModelAcceptTerms = viewModel.acceptTerms;
                }
                updateLiveDataRegistration(2, viewModelAcceptTerms);
                // safeUnbox turns a null value into false, so the checkbox is unchecked until
                // acceptTerms holds TRUE.
                acceptTerms = ViewDataBinding.safeUnbox(viewModelAcceptTerms != null ? viewModelAcceptTerms.getValue() : null);
            }
            // Watches both the NavigationHelper (bit 5) and its headerVisible LiveData (bit 9).
            // Swapping the helper or changing its value both refresh the header.
            if ((dirtyFlags & 0xc00220L) != 0L) {
                NavigationHelper navHelper = null;
                if (viewModel != null) {
                    navHelper = viewModel.getNavHelper();
                }
                // The helper is observed as an observable under id 5. Its headerVisible LiveData
                // is registered separately under id 9.
                updateRegistration(5, navHelper);
                LiveData<Boolean> navHelperHeaderVisible = null;
                if (navHelper != null) {
                    navHelperHeaderVisible = navHelper.headerVisible;
                }
                updateLiveDataRegistration(9, navHelperHeaderVisible);
                if (navHelperHeaderVisible != null) {
                    headerVisible = navHelperHeaderVisible.getValue();
                }
            }
            if ((dirtyFlags & 0xc00040L) != 0L) {
                LiveData<Boolean> viewModelStepperEnabled = null;
                if (viewModel != null) {
                    viewModelStepperEnabled = viewModel.stepperEnabled;
                }
                updateLiveDataRegistration(6, viewModelStepperEnabled);
                if (viewModelStepperEnabled != null) {
                    stepperEnabled = viewModelStepperEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0xc00080L) != 0L) {
                LiveData<String> viewModelPasswordStrengthText = null;
                if (viewModel != null) {
                    viewModelPasswordStrengthText = viewModel.passwordStrengthText;
                }
                updateLiveDataRegistration(7, viewModelPasswordStrengthText);
                if (viewModelPasswordStrengthText != null) {
                    passwordStrengthText = viewModelPasswordStrengthText.getValue();
                }
            }
            if ((dirtyFlags & 0xc00800L) != 0L) {
                FieldValidator passwordValidator = null;
                if (viewModel != null) {
                    passwordValidator = viewModel.passwordValidator;
                }
                LiveData<String> passwordValidatorError = null;
                if (passwordValidator != null) {
                    passwordValidatorError = passwordValidator.error;
                }
                updateLiveDataRegistration(11, passwordValidatorError);
                if (passwordValidatorError != null) {
                    passwordError = passwordValidatorError.getValue();
                }
            }
            // Bit 10 tracks confirmPasswordToggleEnabled. The masked value is kept so that it can
            // also guard the branch record below.
            long confirmPasswordToggleDirty = dirtyFlags & 0xc00400L;
            if (confirmPasswordToggleDirty != 0L) {
                LiveData<Boolean> viewModelConfirmPasswordToggleEnabled = null;
                if (viewModel != null) {
                    viewModelConfirmPasswordToggleEnabled = viewModel.confirmPasswordToggleEnabled;
                }
                updateLiveDataRegistration(10, viewModelConfirmPasswordToggleEnabled);
                // Maps the toggle to an end-icon mode: true gives 1 and false or null gives 0. For
                // example, a null value leaves mode 0.
                confirmPasswordEndIconMode = ViewDataBinding.safeUnbox(viewModelConfirmPasswordToggleEnabled != null ? viewModelConfirmPasswordToggleEnabled.getValue() : null) ? 1 : 0;
                if (confirmPasswordToggleDirty != 0L) {
                    // Records which branch was taken in a bit above 31, outside the range used by
                    // field ids and by the invalidation bit.
                    dirtyFlags |= confirmPasswordEndIconMode != 0 ? 0x80000000L : 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xc00100L) != 0L) {
                FieldValidator confirmEmailValidator = null;
                if (viewModel != null) {
                    confirmEmailValidator = viewModel.confirmEmailValidator;
                }
                LiveData<String> confirmEmailValidatorError = null;
                if (confirmEmailValidator != null) {
                    confirmEmailValidatorError = confirmEmailValidator.error;
                }
                updateLiveDataRegistration(8, confirmEmailValidatorError);
                if (confirmEmailValidatorError != null) {
                    confirmEmailError = confirmEmailValidatorError.getValue();
                }
            }
            if ((dirtyFlags & 0xc00002L) != 0L) {
                FieldValidator emailValidator = null;
                if (viewModel != null) {
                    emailValidator = viewModel.emailValidator;
                }
                LiveData<String> emailValidatorError = null;
                if (emailValidator != null) {
                    emailValidatorError = emailValidator.error;
                }
                updateLiveDataRegistration(1, emailValidatorError);
                if (emailValidatorError != null) {
                    emailError = emailValidatorError.getValue();
                }
            }
            // Bit 12 tracks termsError. Its emptiness decides the visibility of both the error
            // text and the error icon.
            long termsErrorDirty = dirtyFlags & 0xc01000L;
            if (termsErrorDirty != 0L) {
                LiveData<String> viewModelTermsError = null;
                if (viewModel != null) {
                    viewModelTermsError = viewModel.termsError;
                }
                updateLiveDataRegistration(12, viewModelTermsError);
                if (viewModelTermsError != null) {
                    termsError = viewModelTermsError.getValue();
                }
                // A null message counts as empty. For example, null and "" both give true, and any
                // other text gives false.
                boolean termsErrorEmpty = (termsError != null ? termsError.length() : 0) == 0;
                if (termsErrorDirty != 0L) {
                    dirtyFlags |= termsErrorEmpty ? 0x20000000L : 0x10000000L;
                }
                // INVISIBLE, not GONE, so the error row keeps its space while hidden.
                termsErrorVisibility = termsErrorEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // Mask 0xc06000 includes both the password (bit 13) and the password toggle (bit 14),
            // because the strength-layout visibility depends on both.
            long passwordDirty = dirtyFlags & 0xc06000L;
            if (passwordDirty != 0L) {
                LiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateLiveDataRegistration(13, viewModelPassword);
                if (viewModelPassword != null) {
                    password = viewModelPassword.getValue();
                }
                // A null password has length 0 here, so it is treated like an empty one.
                passwordNotEmpty = (password != null ? password.length() : 0) != 0;
                if (passwordDirty != 0L) {
                    if (passwordNotEmpty) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // Bit 14 tracks passwordToggleEnabled. It sets the password field's end-icon mode and
            // the default strength-layout visibility.
            long passwordToggleDirty = dirtyFlags & 0xc04000L;
            if (passwordToggleDirty != 0L) {
                if (viewModel != null) {
                    viewModelPasswordToggleEnabled = viewModel.passwordToggleEnabled;
                }
                updateLiveDataRegistration(14, viewModelPasswordToggleEnabled);
                if (viewModelPasswordToggleEnabled != null) {
                    passwordToggleValue = viewModelPasswordToggleEnabled.getValue();
                }
                boolean passwordToggle = ViewDataBinding.safeUnbox(passwordToggleValue);
                passwordEndIconMode = passwordToggle ? 1 : 0;
                if (passwordToggleDirty != 0L) {
                    if (passwordToggle) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // Starting value for visibility. The steps below may turn it on when the password
                // has text.
                showPasswordStrength = passwordToggle;
            }
            if ((dirtyFlags & 0xc10000L) != 0L) {
                LiveData<String> viewModelConfirmPassword = null;
                if (viewModel != null) {
                    viewModelConfirmPassword = viewModel.confirmPassword;
                }
                updateLiveDataRegistration(16, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    confirmPassword = viewModelConfirmPassword.getValue();
                }
            }
            if ((dirtyFlags & 0xc20000L) != 0L) {
                LiveData<Integer> viewModelPasswordStrengthProgress = null;
                if (viewModel != null) {
                    viewModelPasswordStrengthProgress = viewModel.passwordStrengthProgress;
                }
                updateLiveDataRegistration(17, viewModelPasswordStrengthProgress);
                passwordStrengthProgress = ViewDataBinding.safeUnbox(viewModelPasswordStrengthProgress != null ? viewModelPasswordStrengthProgress.getValue() : null);
            }
            if ((dirtyFlags & 0xc40000L) != 0L) {
                LiveData<Integer> viewModelPasswordStrengthColor = null;
                if (viewModel != null) {
                    viewModelPasswordStrengthColor = viewModel.passwordStrengthColor;
                }
                updateLiveDataRegistration(18, viewModelPasswordStrengthColor);
                passwordStrengthColor = ViewDataBinding.safeUnbox(viewModelPasswordStrengthColor != null ? viewModelPasswordStrengthColor.getValue() : null);
            }
            if ((dirtyFlags & 0xc80000L) != 0L) {
                LiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(19, viewModelIsLoading);
                Boolean isLoadingValue = null;
                if (viewModelIsLoading != null) {
                    isLoadingValue = viewModelIsLoading.getValue();
                }
                if (isLoadingValue != null) {
                    isLoading = isLoadingValue;
                } else {
                    isLoading = false;
                }
            }
            // Mask 0xe00000 is bits 21 (confirmEmail), 22 and 23.
            if ((dirtyFlags & 0xe00000L) != 0L) {
                LiveData<String> viewModelConfirmEmail = null;
                if (viewModel != null) {
                    viewModelConfirmEmail = viewModel.confirmEmail;
                }
                updateLiveDataRegistration(21, viewModelConfirmEmail);
                if (viewModelConfirmEmail != null) {
                    confirmEmail = viewModelConfirmEmail.getValue();
                }
            }
            if ((dirtyFlags & 0xc00010L) != 0L) {
                FieldValidator confirmPasswordValidator = null;
                if (viewModel != null) {
                    confirmPasswordValidator = viewModel.confirmPasswordValidator;
                }
                LiveData<String> confirmPasswordValidatorError = null;
                if (confirmPasswordValidator != null) {
                    confirmPasswordValidatorError = confirmPasswordValidator.error;
                }
                updateLiveDataRegistration(4, confirmPasswordValidatorError);
                if (confirmPasswordValidatorError != null) {
                    confirmPasswordError = confirmPasswordValidatorError.getValue();
                }
            }
        }
        // with an empty password the strength layout follows the password toggle
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (viewModel != null) {
                viewModelPasswordToggleEnabled = viewModel.passwordToggleEnabled;
            }
            updateLiveDataRegistration(14, viewModelPasswordToggleEnabled);
            // Falls back to the value read earlier when the LiveData reference is null. safeUnbox
            // turns null into false.
            showPasswordStrength = ViewDataBinding.safeUnbox(viewModelPasswordToggleEnabled != null ? viewModelPasswordToggleEnabled.getValue() : passwordToggleValue);
            if ((dirtyFlags & 0xc04000L) != 0L) {
                if (showPasswordStrength) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        // The visibility rule: the strength layout is shown if the password has text or the toggle
        // is on. For example, an empty password with the toggle off gives GONE.
        long passwordStrengthDirty = dirtyFlags & 0xc06000L;
        int passwordStrengthVisibility;
        if (passwordStrengthDirty != 0L) {
            if (passwordNotEmpty) {
                showPasswordStrength = true;
            }
            if (passwordStrengthDirty != 0L) {
                // Records the final visibility choice in a bit above 31.
                dirtyFlags |= showPasswordStrength ? 0x200000000L : 0x100000000L;
            }
            if (!showPasswordStrength) {
                passwordStrengthVisibility = View.GONE;
            } else {
                passwordStrengthVisibility = View.VISIBLE;
            }
        } else {
            // Placeholder for when the password bits are clean. It is not applied then, because
            // the matching setVisibility call uses the same mask.
            passwordStrengthVisibility = 0;
        }
        // Rewires everything that holds a view-model reference: page content, focus listeners, the
        // password watcher and the toolbar's view model.
        if ((dirtyFlags & 0xc00000L) != 0L) {
            this.termsBottomSheet.setPageContent(viewModel);
            this.confirmEmailInput.setOnFocusChangeListener(confirmEmailFocusListener);
            this.confirmPasswordInput.setOnFocusChangeListener(confirmPasswordFocusListener);
            this.emailInput.setOnFocusChangeListener(emailFocusListener);
            this.passwordInput.setOnFocusChangeListener(passwordFocusListener);
            // Combines the strength watcher (on text change) and the two-way listener (after text
            // change) in a single registration on passwordInput.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, passwordWatcher, null, passwordListener);
            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs only on a full invalidation. The listeners installed here read mViewModel when they
        // are called, so they need no reinstalling when the view model changes.
        if ((dirtyFlags & 0x800000L) != 0L) {
            this.btnSignUp.setOnClickListener(mCallback1);
            // Installs checkedListener as the checkbox's attribute-change listener, which keeps
            // acceptTerms in step with the checkbox.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, checkedListener);
            ViewBindingAdapter.setFieldMode(this.confirmEmailInput, 1);
            TextViewBindingAdapter.setTextWatcher(this.confirmEmailInput, null, null, null, confirmEmailListener);
            ViewBindingAdapter.setFieldMode(this.confirmPasswordInput, 1);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordListener);
            ViewBindingAdapter.setFieldMode(this.emailInput, 1);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
            ViewBindingAdapter.setFieldMode(this.passwordInput, 1);
            // The stepper header is fixed to step index 0 on this screen.
            this.headerBar.setStepIndex(0);
        }
        if ((dirtyFlags & 0xc00004L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, acceptTerms);
        }
        if ((dirtyFlags & 0xc01000L) != 0L) {
            // The same visibility value drives the message and its icon together, so they always
            // show or hide as a pair.
            TextViewBindingAdapter.setText(this.tvTermsError, termsError);
            this.tvTermsError.setVisibility(termsErrorVisibility);
            this.termsErrorIcon.setVisibility(termsErrorVisibility);
        }
        // TextViewBindingAdapter.setText skips text that is already equal. This stops two-way
        // binding from resetting the cursor or looping back through the inverse listener.
        if ((dirtyFlags & 0xe00000L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmEmailInput, confirmEmail);
        }
        if ((dirtyFlags & 0xc10000L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPassword);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        if ((dirtyFlags & 0xc02000L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        // The visibility computed above is applied only under the same password or toggle mask.
        if ((dirtyFlags & 0xc06000L) != 0L) {
            this.passwordStrengthLayout.setVisibility(passwordStrengthVisibility);
        }
        if ((dirtyFlags & 0xc80000L) != 0L) {
            this.mboundView01.setLoading(isLoading);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            this.mboundView191.setActive(stepperEnabled);
        }
        if ((dirtyFlags & 0xc00080L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, passwordStrengthText);
        }
        if ((dirtyFlags & 0xc40000L) != 0L) {
            this.messageView.setTextColor(passwordStrengthColor);
        }
        if ((dirtyFlags & 0xc00220L) != 0L) {
            this.headerBar.setStepEnabled(headerVisible);
        }
        if ((dirtyFlags & 0xc20000L) != 0L) {
            this.progressBar.setProgress(passwordStrengthProgress);
        }
        if ((dirtyFlags & 0xc00100L) != 0L) {
            ViewBindingAdapter.setError(this.tbvConfirmEmail, confirmEmailError);
        }
        if ((dirtyFlags & 0xc00010L) != 0L) {
            ViewBindingAdapter.setError(this.tbvConfirmPassword, confirmPasswordError);
        }
        if ((dirtyFlags & 0xc00400L) != 0L) {
            this.tbvConfirmPassword.setEndIconMode(confirmPasswordEndIconMode);
        }
        if ((dirtyFlags & 0xc00002L) != 0L) {
            ViewBindingAdapter.setError(this.tbvEmail, emailError);
        }
        if ((dirtyFlags & 0xc00800L) != 0L) {
            ViewBindingAdapter.setError(this.tbvPassword, passwordError);
        }
        if ((dirtyFlags & 0xc04000L) != 0L) {
            this.tbvPassword.setEndIconMode(passwordEndIconMode);
        }
        // Pushes pending changes into each included binding after this binding's own views are
        // updated.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.mboundView191);
        executeBindingsOn(this.headerBar);
        executeBindingsOn(this.termsBottomSheet);
    }

    /**
     * Reports pending work if this binding has dirty bits or if any included binding still has
     * pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView191.hasPendingBindings()) {
            return true;
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        if (termsBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks everything dirty and forwards the invalidation to each included binding before
     * scheduling a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bit 23 alone is enough, because every recompute mask
            // includes it.
            mDirtyFlags = 0x800000L;
        }
        mboundView01.invalidateAll();
        toolbarLayout.invalidateAll();
        mboundView191.invalidateAll();
        headerBar.invalidateAll();
        termsBottomSheet.invalidateAll();
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    // a fieldId of 0 means the whole observed object changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered field id to its handler. The ids must match those passed to
        // updateLiveDataRegistration and updateRegistration in executeBindings and setVariable.
        // Unknown ids return false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailValidatorError((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAcceptTerms((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeHeaderBar((StepperLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelConfirmPasswordValidatorError((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelNavHelper((NavigationHelper) object, fieldId);
            case 6 :
                return onChangeViewModelStepperEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPasswordStrengthText((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelConfirmEmailValidatorError((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelNavHelperHeaderVisible((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelConfirmPasswordToggleEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelPasswordValidatorError((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelTermsError((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeViewModelPasswordToggleEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 16 :
                return onChangeViewModelConfirmPassword((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onChangeViewModelPasswordStrengthProgress((MutableLiveData<Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelPasswordStrengthColor((MutableLiveData<Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelIsLoading((SingleLiveEvent<Boolean>) object, fieldId);
            case 20 :
                return onChangeTermsBottomSheet((WebContentBinding) object, fieldId);
            case 21 :
                return onChangeViewModelConfirmEmail((MutableLiveData<String>) object, fieldId);
            case 22 :
                return onChangeViewModel((SignUpViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets the single bit 1<<id for its field and returns true so that a rebind
     * is requested. For example, id 13 (password) sets 0x2000, which matches both the text mask
     * 0xc02000 and the visibility mask 0xc06000.
     */
    private boolean onChangeViewModelEmail(MutableLiveData<String> viewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailValidatorError(MutableLiveData<String> emailValidatorError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptTerms(MutableLiveData<Boolean> viewModelAcceptTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBar(StepperLayoutBinding headerBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordValidatorError(MutableLiveData<String> confirmPasswordValidatorError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavHelper(NavigationHelper navHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepperEnabled(MutableLiveData<Boolean> viewModelStepperEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordStrengthText(MutableLiveData<String> viewModelPasswordStrengthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEmailValidatorError(MutableLiveData<String> confirmEmailValidatorError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavHelperHeaderVisible(MutableLiveData<Boolean> navHelperHeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordToggleEnabled(MutableLiveData<Boolean> viewModelConfirmPasswordToggleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordValidatorError(MutableLiveData<String> passwordValidatorError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsError(MutableLiveData<String> viewModelTermsError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> viewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordToggleEnabled(MutableLiveData<Boolean> viewModelPasswordToggleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding toolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(MutableLiveData<String> viewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordStrengthProgress(MutableLiveData<Integer> viewModelPasswordStrengthProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordStrengthColor(MutableLiveData<Integer> viewModelPasswordStrengthColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(SingleLiveEvent<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsBottomSheet(WebContentBinding termsBottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEmail(MutableLiveData<String> viewModelConfirmEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 marks that the view model changed. Every recompute mask includes this bit, so all
     * values are read again.
     */
    private boolean onChangeViewModel(SignUpViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the lifecycle owner to each included binding, so their LiveData observers follow
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        mboundView191.setLifecycleOwner(lifecycleOwner);
        headerBar.setLifecycleOwner(lifecycleOwner);
        termsBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 22, the view model. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (22 == variableId) {
            SignUpViewModel viewModel = (SignUpViewModel) variable;
            // Registers the new view model as an observable under id 22, so its own change
            // notifications arrive as onFieldChange case 22.
            updateRegistration(22, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            notifyPropertyChanged(22);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Text watcher that turns each password edit into a strength percentage, a label and a color
     * on the view model. It holds the view model in a plain field, set by executeBindings.
     */
    public static class PasswordWatcher implements TextViewBindingAdapter.OnTextChanged {
        public SignUpViewModel value;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            SignUpViewModel viewModel = value;
            // Evaluates the full current text on every change, not just the edited range.
            PasswordStrength strength = PasswordStrength.evaluator.evaluate(s.toString());
            viewModel.passwordStrengthColor.setValue(strength.color);
            int ordinal = strength.ordinal();
            // Maps the strength ordinal to a percentage: 0 gives 25, 1 gives 50, 2 gives 75 and
            // any higher ordinal gives 100. For example, ordinal 1 shows 50 with the medium label.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        viewModel.updatePasswordStrength(100, viewModel.stringResolver.resolve(R.string.password_strength_very_good));
                    } else {
                        viewModel.updatePasswordStrength(75, viewModel.stringResolver.resolve(R.string.password_strength_good));
                    }
                } else {
                    viewModel.updatePasswordStrength(50, viewModel.stringResolver.resolve(R.string.password_strength_medium));
                }
            } else {
                viewModel.updatePasswordStrength(25, viewModel.stringResolver.resolve(R.string.password_strength_weak));
            }
        }
    }
}
