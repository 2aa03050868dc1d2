/*
 * Connects a login screen's widgets to a LoginViewModel held in isSelected, in both directions.
 * View-model LiveData values are written into the inputs, checkbox, error labels and included
 * layouts, and the inverse listeners copy user edits back into the same LiveData. Every change
 * callback routed through onFieldChange only sets a bit in dirtyFlags and returns true.
 * executeBindings later reads those bits, re-registers the observed LiveData and updates just the
 * widgets whose bits are set. Clicks come back through onClick with ids 1 to 3. Case 2 validates
 * email and password and starts a login request.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.orange.esimfortravelers.R;

import app.ui2.ViewBindingAdapter;
import app.listener.ClickHandler;
import login.LoginResultObserver;
import app.login.LoginViewModel;
import observe.SingleLiveEvent;
import app.base.NavigationHelper;

public class LoginActivityBinding extends PlanDetailsBinding3 implements ClickHandler.ClickCallback {
    /**
     * Lists, for layout slots 0 and 1, which included layouts they contain and which view slots
     * (11–14) those included bindings occupy.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps plain view ids to slots 15–18, so mapBindings can find these views even though no
     * expression is bound to them.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * The three listeners are ClickHandlers built in the constructor with ids 3, 1 and 2. Each
     * reports back to onClick with its id.
     */
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    /**
     * Copies the checkbox state into termsChecked. It does nothing when the view model or that
     * LiveData is null. Writing the value sets bit 0x4 through onFieldChange, so the next pass
     * writes the same state back to the checkbox.
     */
    public InverseBindingListener termsCheckedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = optionCheckBox.isChecked();
            LoginViewModel loginViewmodel = LoginActivityBinding.this.isSelected;
            if (loginViewmodel != null) {
                MutableLiveData<Boolean> termsChecked = loginViewmodel.termsChecked;
                if (termsChecked != null) {
                    termsChecked.setValue(checked);
                }
            }
        }
    };
    /**
     * Pushes the first input's current text into the view model's email LiveData. The value then
     * returns through bit 0x1 and the 0x3001 block on the next pass.
     */
    public InverseBindingListener emailTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailText = TextViewBindingAdapter.getTextString(firstInput);
            LoginViewModel loginViewmodel = LoginActivityBinding.this.isSelected;
            if (loginViewmodel != null) {
                MutableLiveData<String> email = loginViewmodel.email;
                if (email != null) {
                    email.setValue(emailText);
                }
            }
        }
    };
    /**
     * Same pattern as the email callback, for the second input and the password LiveData (bit
     * 0x20).
     */
    public InverseBindingListener passwordTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordText = TextViewBindingAdapter.getTextString(secondInput);
            LoginViewModel loginViewmodel = LoginActivityBinding.this.isSelected;
            if (loginViewmodel != null) {
                MutableLiveData<String> password = loginViewmodel.password;
                if (password != null) {
                    password.setValue(passwordText);
                }
            }
        }
    };
    /**
     * Each bit marks one source whose values need rereading. Local field id n sets bit 1 << n,
     * 0x1000 marks a new view model and 0x2000 marks a full refresh. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x2000.
     */
    public long dirtyFlags = -1L;

    /**
     * Included progress layout bound from slot 11. executeBindings passes it the loading state.
     */
    public final ProgressLayoutBinding mboundView01;
    /**
     * Included stepper layout bound from slot 13. It receives the labelVisible value through
     * setActive.
     */
    public final StepViewBinding mboundView10;

    static {
        // 19 is the number of view slots, 0 to 18, that mapBindings fills and that the constructor
        // indexes.
        includes = new ViewDataBinding.IncludedLayouts(19);
        includes.setIncludes(0, new String[]{"progress_layout_with_message", "toolbar_layout"}, new int[]{11, 12}, new int[]{R.layout.progress_layout_with_message,
                R.layout.toolbar_layout});
        includes.setIncludes(1, new String[]{"layout_stepper", "layout_plan_stages"}, new int[]{13, 14}, new int[]{R.layout.layout_stepper,
                R.layout.layout_plan_stages});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.svLogin, 15);
        viewsWithIds.put(R.id.rootLayout, 16);
        viewsWithIds.put(R.id.line, 17);
        viewsWithIds.put(R.id.label_no_account, 18);
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        // Walks the root's view tree once and returns an array where each slot holds the view or
        // included binding for that index, using the includes and viewsWithIds tables.
        return ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
    }

    public LoginActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Views are mapped once and handed to the constructor below
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // 13 is the count of local field ids, 0 to 12, used by the registration calls and by
        // onFieldChange.
        super(bindingComponent, root, 13,
                (AppCompatTextView) views[7],
                (AppCompatButton) views[9],
                (AppCompatButton) views[10],
                (AppCompatCheckBox) views[8],
                (TextInputEditText) views[4],
                (TextInputEditText) views[6],
                (AppCompatTextView) views[2],
                (AppCompatTextView) views[18],
                (View) views[17],
                (StepperLayoutBinding) views[14],
                (ConstraintLayout) views[16],
                (FrameLayout) views[1],
                (NestedScrollView) views[15], (TextInputLayout) views[3],
                (TextInputLayout) views[5],
                (ToolbarLayoutBinding) views[12]);

        // Clears the tag that mapBindings used to locate each bound view, leaving the tags free
        // for other use.
        this.innerContainer.setTag(null);
        this.firstInput.setTag(null);
        this.firstInputLayout.setTag(null);
        this.labelText.setTag(null);
        this.mboundView01 = (ProgressLayoutBinding) views[11];
        // The included bindings are attached as contained bindings only when present. Attaching
        // lets their pending work be tracked with this binding.
        if (mboundView01 != null) {
            setContainedBinding(mboundView01);
        }

        ((RelativeLayout) views[0]).setTag(null);
        this.optionCheckBox.setTag(null);
        this.primaryButton.setTag(null);
        if (this.priceText != null) {
            setContainedBinding(this.priceText);
        }
        this.secondInput.setTag(null);
        this.secondInputLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView10 = (StepViewBinding) views[13];
        if (mboundView10 != null) {
            setContainedBinding(mboundView10);
        }

        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        // Stores this binding on the root under the data-binding tag id, so the binding can later
        // be looked up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids given here are the sourceId values that onClick switches on.
        this.thirdClickListener = new ClickHandler(this, 3);
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Every case reads isSelected at click time, so a click before setVariable does nothing.
        switch (sourceId) {
            case 1: {
                // Primary button: setting null on firstClickEvent is the signal to the view
                // model's observers.
                LoginViewModel loginViewModel = this.isSelected;
                if (loginViewModel != null) {
                    loginViewModel.firstClickEvent.setValue(null);
                }
                break;
            }
            case 2: {
                // Title text click: both isEmailValid and isPasswordValid are evaluated, and the
                // request starts only when both return true.
                boolean forgotValid = true;
                LoginViewModel loginViewModel = this.isSelected;
                if (loginViewModel != null) {
                    boolean emailValid = loginViewModel.isEmailValid();
                    boolean passwordValid = loginViewModel.isPasswordValid();
                    if (!emailValid || !passwordValid) {
                        forgotValid = false;
                    }
                    if (forgotValid) {
                        // Progress is shown before the login call is made. The LoginResultObserver
                        // built with mode 0 receives the result.
                        loginViewModel.showProgress(true);

                        // The login result is delivered on the Android main thread. The
                        // subscription is handed to the view model through addDisposable.
                        loginViewModel.addDisposable(loginViewModel
                                .loginRepository.login(String.valueOf(loginViewModel.email.getValue()), String.valueOf(loginViewModel.password.getValue()))
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new LoginResultObserver(loginViewModel, 0)));
                    }
                }
                break;
            }
            case 3: {
                // Secondary button: mirrors case 1, using thirdClickEvent.
                LoginViewModel loginViewModel = this.isSelected;
                if (loginViewModel != null) {
                    loginViewModel.thirdClickEvent.setValue(null);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Takes and clears the bits under the lock. A change arriving mid-pass then sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel loginViewModel = this.isSelected;
        String email = null;
        String emailError = null;
        View.OnFocusChangeListener firstFocusListener = null;
        View.OnFocusChangeListener focusListener = null;
        boolean checked = false;
        Boolean priceStepEnabled = null;
        String password = null;
        int visible = 0;
        Boolean priceStepActive = null;
        boolean isLoading = false;
        String errorPassword = null;
        // 0x3f77 is the union of 0x2000, 0x1000 and every single-field bit except 0x8 and 0x80.
        // Example: a password edit sets 0x20, 0x20 & 0x3f77 is nonzero, and only blocks whose mask
        // contains 0x20 run.
        if ((0x3f77 & flags) != 0) {
            if ((flags & 0x3001) != 0) {
                MutableLiveData<String> mutableLiveData =
                        loginViewModel != null ? loginViewModel.email : null;
                // Registering under local id 0 makes later email changes call onFieldChange with
                // id 0. Passing null drops the old observation when the view model is absent.
                updateLiveDataRegistration(0, mutableLiveData);
                if (mutableLiveData != null) {
                    email = mutableLiveData.getValue();
                }
            }
            if ((flags & 0x3002) != 0) {
                MutableLiveData<String> mutableLiveData =
                        loginViewModel != null ? loginViewModel.emailError : null;
                updateLiveDataRegistration(1, mutableLiveData);
                if (mutableLiveData != null) {
                    emailError = mutableLiveData.getValue();
                }
            }
            // 0x3000 covers only a new view model or a full refresh, since the focus listeners are
            // plain fields with no change notification.
            if ((flags & 0x3000) != 0) {
                if (loginViewModel != null) {
                    // The first input receives the view model's secondFocusListener, and the
                    // second input its firstFocusListener.
                    firstFocusListener = loginViewModel.secondFocusListener;
                }
                if (loginViewModel != null) {
                    focusListener = loginViewModel.firstFocusListener;
                }
            }
            if ((flags & 0x3004) != 0) {
                MutableLiveData<Boolean> termsChecked =
                        loginViewModel != null ? loginViewModel.termsChecked : null;
                updateLiveDataRegistration(2, termsChecked);
                // safeUnbox turns a null Boolean into false, so an unset termsChecked leaves the
                // box unchecked.
                checked = safeUnbox(termsChecked != null ? termsChecked.getValue() : null);
            }
            if ((flags & 0x3210) != 0) {
                // Two levels are observed: the navigator itself at id 4 (bit 0x10) and its
                // priceEnabled LiveData at id 9 (bit 0x200). A change at either level reruns this
                // block and the setStepEnabled call.
                NavigationHelper navigationHelper = loginViewModel != null ? loginViewModel.navigator() : null;
                updateRegistration(4, navigationHelper);
                MutableLiveData<Boolean> enable = navigationHelper != null ? navigationHelper.priceEnabled : null;
                updateLiveDataRegistration(9, enable);
                if (enable != null) {
                    priceStepEnabled = enable.getValue();
                }
            }
            if ((flags & 0x3020) != 0) {
                MutableLiveData<String> mutableLiveData =
                        loginViewModel != null ? loginViewModel.password : null;
                updateLiveDataRegistration(5, mutableLiveData);
                if (mutableLiveData != null) {
                    password = mutableLiveData.getValue();
                }
            }
            // A null or false passwordVisible becomes 0, and true becomes 1. That number goes
            // straight to setEndIconMode.
            if ((flags & 0x3040) != 0) {
                MutableLiveData<Boolean> mutableLiveData =
                        loginViewModel != null ? loginViewModel.passwordVisible : null;
                updateLiveDataRegistration(6, mutableLiveData);
                boolean visibleValue = safeUnbox(mutableLiveData != null ? mutableLiveData.getValue() : null);
                if ((flags & 0x3040) != 0) {
                    flags |= (visibleValue ? 0x8000 : 0x4000);
                }

                visible = visibleValue ? 1 : 0;
            }
            // The same labelVisible value drives both labelText visibility and
            // mboundView10.setActive.
            if ((flags & 0x3100) != 0) {
                MutableLiveData<Boolean> mutableLiveData =
                        loginViewModel != null ? loginViewModel.labelVisible : null;
                updateLiveDataRegistration(8, mutableLiveData);
                if (mutableLiveData != null) {
                    priceStepActive = mutableLiveData.getValue();
                }
            }
            if ((flags & 0x3400) != 0) {
                MutableLiveData<Boolean> mutableLiveData =
                        loginViewModel != null ? loginViewModel.loading : null;
                updateLiveDataRegistration(10, mutableLiveData);
                Boolean newEnable = mutableLiveData != null ? mutableLiveData.getValue() : null;
                // isLoading stays false when the LiveData or its value is null.
                if (newEnable != null) {
                    isLoading = newEnable;
                }
            }
            if ((flags & 0x3800) != 0) {
                MutableLiveData<String> mutableLiveData =
                        loginViewModel != null ? loginViewModel.passwordError : null;
                updateLiveDataRegistration(11, mutableLiveData);
                if (mutableLiveData != null) {
                    errorPassword = mutableLiveData.getValue();
                }
            }
        }
        // Listeners and fixed settings, applied on the first pass only
        if ((flags & 0x2000) != 0) {
            // Click listeners are attached only under 0x2000 because the listener objects never
            // change.
            this.primaryButton.setOnClickListener(this.firstClickListener);
            this.titleText.setOnClickListener(this.secondClickListener);
            this.secondaryButton.setOnClickListener(this.thirdClickListener);
            // Wires the inverse listeners, so user input flows back into the view model
            // independently of later passes.
            CompoundButtonBindingAdapter.setListeners(this.optionCheckBox, null, this.termsCheckedCallback);
            ViewBindingAdapter.setImeOptions(this.firstInput, 1);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null,
                    this.emailTextCallback);
            ViewBindingAdapter.setImeOptions(this.secondInput, 1);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null,
                    this.passwordTextCallback);
            // The included stepper is fixed at index 0 on a full refresh.
            this.priceText.setStepIndex(0);
        }
        if ((flags & 0x3004) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionCheckBox, checked);
        }
        if ((flags & 0x3001) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, email);
        }
        // A new view model also goes to the toolbar binding, which reads its own values from it.
        if ((flags & 0x3000) != 0) {
            this.firstInput.setOnFocusChangeListener(firstFocusListener);
            this.secondInput.setOnFocusChangeListener(focusListener);
            this.toolbarLayout.setViewModel(loginViewModel);
        }
        if ((flags & 0x3020) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, password);
        }
        if ((flags & 0x3100) != 0) {
            // A null labelVisible is passed through unchanged to both calls.
            ViewBindingAdapter.setVisible(this.labelText, priceStepActive);
            this.mboundView10.setActive(priceStepActive);
        }
        if ((flags & 0x3400) != 0) {
            this.mboundView01.setLoading(isLoading);
        }
        if ((flags & 0x3210) != 0) {
            this.priceText.setStepEnabled(priceStepEnabled);
        }
        if ((flags & 0x3002) != 0) {
            ViewBindingAdapter.setError(this.firstInputLayout, emailError);
        }
        if ((flags & 0x3800) != 0) {
            ViewBindingAdapter.setError(this.secondInputLayout, errorPassword);
        }
        if ((flags & 0x3040) != 0) {
            // Example: passwordVisible true gives 1, and false or null gives 0.
            this.secondInputLayout.setEndIconMode(visible);
        }
        // Included bindings run on every pass, even when this binding's own bits were zero, so
        // their own pending changes are applied.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.mboundView10);
        executeBindingsOn(this.priceText);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits, or else if any of the four included
        // bindings, checked in order, does.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView10.hasPendingBindings()) {
            return true;
        }
        if (this.priceText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x2000 is in every block mask, so each block runs on
            // the next pass.
            this.dirtyFlags = 0x2000;
        }
        this.mboundView01.invalidateAll();
        this.toolbarLayout.invalidateAll();
        this.mboundView10.invalidateAll();
        this.priceText.invalidateAll();
        // Only schedules executeBindings; no widget changes until that pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id to a handler that sets bit 1 << id. Example: id 10
        // (loading) sets 1024 = 0x400, which the 0x3400 block reads.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelEmailError((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelTermsChecked((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeMboundView10((StepperLayoutBinding) object, fieldId);
            case 4:
                return onChangeViewModelNavigator((NavigationHelper) object, fieldId);
            case 5:
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelPasswordVisible((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 8:
                return onChangeViewModelLabelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelNavigatorPriceEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelLoading((SingleLiveEvent<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelPasswordError((MutableLiveData<String>) object, fieldId);
            case 12:
                return mboundView12((LoginViewModel) object, fieldId);

        }
        return false;
    }

    private boolean onChangeViewModelEmail(MutableLiveData<String> mutableLiveData, int fieldId) {
        // Only field id 0 marks a change; any other property id is reported as unhandled and
        // leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEmailError(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTermsChecked(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeMboundView10(StepperLayoutBinding stepperLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelNavigator(NavigationHelper navigationHelper, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelPassword(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordVisible(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutBinding toolbarLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelLabelVisible(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelNavigatorPriceEnabled(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(SingleLiveEvent<Boolean> singleLiveEvent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordError(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * A whole-object change on the registered view model sets 0x1000, which reruns every block.
     */
    private boolean mboundView12(LoginViewModel loginViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the four included bindings, so their LiveData observation
        // follows the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
        this.priceText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 22 is accepted; any other id returns false with no state change.
        if (22 != variableId) {
            return false;
        }
        LoginViewModel loginViewModel = (LoginViewModel) value;
        // Moves the observation at local id 12 from the old view model to the new one before
        // storing it.
        updateRegistration(12, loginViewModel);
        this.isSelected = loginViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        // Notifies listeners of variable 22 and schedules a rebind, which rereads every view-model
        // block through bit 0x1000.
        notifyPropertyChanged(22);
        requestRebind();
        return true;
    }
}
