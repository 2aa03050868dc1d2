/*
 * Binds an AccountFormViewModel to a form made of a checkbox, three text inputs, two error-showing
 * input layouts and a submit button, in both directions. View edits flow back through three
 * InverseBindingListener fields, each writing one view's state into one MutableLiveData of the
 * model. Model changes flow forward through executeBindings: six LiveData values are observed in
 * local slots 0 to 5 and the model itself in slot 6, onFieldChange turns a change in slot n into
 * dirty bit 1<<n, and executeBindings refreshes only the views whose mask meets a set bit. A
 * submit click reaches onClick, which validates both fields and, if they pass, starts the email
 * update request.
 */
package app.ui.binding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orange.esimfortravelers.R;

import java.util.List;

import app.account.AccountFormViewModel;
import app.account.ResultObserver;
import app.base.BaseViewModel;
import app.listener.ClickHandler;
import app.ui2.ViewBindingAdapter;
import app.ui2.FieldValidator;
import moreabout.Settings2;

public class LoginFormBinding extends InputFormBinding implements ClickHandler.ClickCallback
{
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View.OnClickListener clickListener;
    /**
     * Copies the checkbox state into emailLoaded; a null model or null LiveData drops the change
     * rather than failing.
     */
    public InverseBindingListener checkedChangeListener =
            new InverseBindingListener()
            {
                @Override
                public void onChange()
                {
                    final boolean isChecked = termsCheckBox.isChecked();
                    final AccountFormViewModel viewModel = LoginFormBinding.this.viewModel;
                    if (viewModel != null) {
                        if (viewModel.emailLoaded != null)
                            viewModel.emailLoaded.setValue(isChecked);
                    }
                }
            };

    /**
     * Copies firstInput's text into the model's email LiveData on every change of that field;
     * executeBindings writes email back into firstInput under bit 16.
     */
    public InverseBindingListener passwordTextWatcher =
                new InverseBindingListener()
                {
                    @Override
                    public void onChange()
                    {
                        final String password = TextViewBindingAdapter.getTextString(firstInput);
                        AccountFormViewModel viewModel = LoginFormBinding.this.viewModel;
                        if (viewModel != null) {
                            if (viewModel.email != null) viewModel.email.setValue(password);
                        }
                    }
                };
    /**
     * Copies thirdInput's text into confirmEmail, the value the submit request sends.
     */
    public InverseBindingListener emailTextWatcher =
                new InverseBindingListener()
                {
                    @Override
                    public void onChange()
                    {
                        final String email = TextViewBindingAdapter.getTextString(thirdInput);
                        AccountFormViewModel viewModel = LoginFormBinding.this.viewModel;
                        if (viewModel != null) {
                            if (viewModel.confirmEmail != null) viewModel.confirmEmail.setValue(email);
                        }
                    }
                };
    /**
     * Bits 1 to 32 mark changes in the LiveData of slots 0 to 5 (confirmEmail, emailError,
     * confirmEmailError, emailLoaded, email, accountEmail), 64 a new or changed view model and 128
     * a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public LoginFormBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Ten view slots are mapped; the two entries in sViewsWithIds fill slots 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // The views are looked up once and handed over as an array
    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Seven local fields are declared, matching slots 0 to 6 that executeBindings and
        // setViewModel register.
        super(bindingComponent, root, 7, ((AppCompatButton) bindings[7]), ((AppCompatCheckBox) bindings[6]), ((TextInputEditText) bindings[5]), ((TextInputEditText) bindings[1]), ((TextInputEditText) bindings[3]), ((TextInputLayout) bindings[4]), ((TextInputLayout) bindings[8]), ((TextInputLayout) bindings[2]), ((AppCompatTextView) bindings[9]));
        this.submitButton.setTag(null);
        this.termsCheckBox.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstLayout.setTag(null);
        this.thirdLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener is built before invalidateAll, so it exists by the first binding pass,
        // which attaches it to the submit button.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final AccountFormViewModel viewModel)
    {
        // Registering in slot 6 replaces any earlier model's registration, so only the current
        // model's changes reach onFieldChange.
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized(this)
        {
            mDirtyFlags |= 64L;
        }
        // 22 is the variable id that setVariable accepts.
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view)
    {
        AccountFormViewModel viewModel = this.viewModel;
        if (viewModel != null)
        {
            // confirmEmailValidator runs before emailValidator; isValid ends true only when both
            // return true.
            List<FieldValidator> validators =
                    kotlin.collections.CollectionsKt.listOf(new FieldValidator[]{viewModel.confirmEmailValidator, viewModel.emailValidator});

            // Every validator runs, so each field shows its own error
            boolean isValid = true;
            for (FieldValidator fv: validators)
                isValid &= fv.validate();

            if(isValid) {
                // Shows the loading state before the request starts.
                BaseViewModel.showLoading$default(viewModel, true, false, 2, null);
                String accountId = Settings2.userId;
                // A missing user id is sent as an empty string, and String.valueOf turns a null
                // confirmEmail value into the text null; results arrive on the main thread at
                // ResultObserver, and the subscription is handed to the model's addDisposable.
                viewModel
                        .addDisposable(viewModel
                                .accountUseCase
                                .updateEmail(accountId != null ? accountId : "", String.valueOf(viewModel.confirmEmail.getValue()))
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(viewModel, 1)));
            }
        }
    }

    @Override
    public void executeBindings()
    {
        // Flags are copied and cleared in one locked step, so a change flagged during this pass
        // sets fresh bits that are kept for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccountFormViewModel viewModel = this.viewModel;
        boolean emailLoadedVal = false;
        FieldValidator emailValidator = null;
        LiveData<String> confirmEmailError = null;
        String emailVal = null;
        FieldValidator confirmEmailValidator = null;
        String confirmEmailVal = null;
        MutableLiveData<java.lang.Boolean> emailLoaded = null;
        String emailErrorVal = null;
        String accountEmailVal = null;
        MutableLiveData<java.lang.String> confirmEmail = null;
        android.view.View.OnFocusChangeListener confirmEmailFocusListener = null;
        LiveData<java.lang.String> accountEmail = null;
        MutableLiveData<java.lang.String> email = null;
        android.view.View.OnFocusChangeListener emailFocusListener = null;
        String confirmEmailErrorVal = null;
        LiveData<java.lang.String> emailError = null;
        // Every mask includes 64 and 128, so a new model or a full invalidation rereads all
        // values. For example, confirmEmail changing sets bit 1; 1 & 193 = 1 reloads confirmEmail,
        // while 1 & 194 = 0 and the other masks skip their blocks.
        if ((dirtyFlags & 255L) != 0L) {
            if ((dirtyFlags & 193L) != 0L) {
                if (viewModel != null) {
                    confirmEmail = viewModel.confirmEmail;
                }
                // updateLiveDataRegistration observes this LiveData under the lifecycle owner and
                // routes its changes to onFieldChange slot 0; passing null drops the observation.
                this.updateLiveDataRegistration(0, (androidx.lifecycle.LiveData)confirmEmail);
                if (confirmEmail != null) {
                    confirmEmailVal = (java.lang.String)confirmEmail.getValue();
                }
            }
            if ((dirtyFlags & 194L) != 0L) {
                if (viewModel != null) {
                    emailValidator = viewModel.emailValidator;
                }
                if (emailValidator != null) {
                    // The error LiveData sits on the validator, so a null validator leaves the
                    // error null.
                    emailError = emailValidator.errorMessage;
                }
                this.updateLiveDataRegistration(1, (androidx.lifecycle.LiveData)emailError);
                if (emailError != null) {
                    emailErrorVal = (java.lang.String)emailError.getValue();
                }
            }
            if ((dirtyFlags & 196L) != 0L) {
                if (viewModel != null) {
                    confirmEmailValidator = viewModel.confirmEmailValidator;
                }
                if (confirmEmailValidator != null) {
                    confirmEmailError = confirmEmailValidator.errorMessage;
                }
                this.updateLiveDataRegistration(2, (androidx.lifecycle.LiveData)confirmEmailError);
                if (confirmEmailError != null) {
                    confirmEmailErrorVal = (java.lang.String)confirmEmailError.getValue();
                }
            }
            // The focus listeners are plain fields with no registration, so they are refreshed
            // only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 192L) != 0L) {
                if (viewModel != null) {
                    confirmEmailFocusListener = viewModel.confirmEmailFocusListener;
                    emailFocusListener = viewModel.emailFocusListener;
                }
            }
            if ((dirtyFlags & 200L) != 0L) {
                if (viewModel != null) {
                    emailLoaded = viewModel.emailLoaded;
                }
                this.updateLiveDataRegistration(3, (androidx.lifecycle.LiveData)emailLoaded);
                // safeUnbox turns a missing value into false, so the checkbox shows unchecked
                // until emailLoaded has a value.
                emailLoadedVal = ViewDataBinding.safeUnbox(emailLoaded != null ? (java.lang.Boolean)emailLoaded.getValue() : null);
            }
            if ((dirtyFlags & 208L) != 0L) {
                if (viewModel != null) {
                    email = viewModel.email;
                }
                this.updateLiveDataRegistration(4, (androidx.lifecycle.LiveData)email);
                if (email != null) {
                    emailVal = (java.lang.String)email.getValue();
                }
            }
            if ((dirtyFlags & 224L) != 0L) {
                if (viewModel != null) {
                    accountEmail = viewModel.accountEmail;
                }
                this.updateLiveDataRegistration(5, (androidx.lifecycle.LiveData)accountEmail);
                if (accountEmail != null) {
                    accountEmailVal = (java.lang.String)accountEmail.getValue();
                }
            }
        }
        // Listeners and field modes do not depend on the model, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 128L) != 0L) {
            this.submitButton.setOnClickListener(this.clickListener);
            CompoundButtonBindingAdapter.setListeners((android.widget.CompoundButton)this.termsCheckBox, null, this.checkedChangeListener);
            ViewBindingAdapter.setFieldMode(this.firstInput, 1);
            // Passed as the inverse listener, so every text change in firstInput runs
            // passwordTextWatcher.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.passwordTextWatcher);
            ViewBindingAdapter.setFieldMode(this.secondInput, 1);
            ViewBindingAdapter.setFieldMode(this.thirdInput, 1);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.emailTextWatcher);
        }
        if ((dirtyFlags & 200L) != 0L) {
            // setChecked only touches the view when its state differs, which stops the round trip
            // with checkedChangeListener.
            CompoundButtonBindingAdapter.setChecked((android.widget.CompoundButton)this.termsCheckBox, emailLoadedVal);
        }
        if ((dirtyFlags & 208L) != 0L) {
            // The library's setText returns early when the view already shows the same text, so
            // the echo from passwordTextWatcher writing email does not loop.
            TextViewBindingAdapter.setText(this.firstInput, (String)emailVal);
        }
        if ((dirtyFlags & 192L) != 0L) {
            this.firstInput.setOnFocusChangeListener(emailFocusListener);
            this.thirdInput.setOnFocusChangeListener(confirmEmailFocusListener);
        }
        if ((dirtyFlags & 224L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, (String)accountEmailVal);
        }
        if ((dirtyFlags & 193L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, (String)confirmEmailVal);
        }
        if ((dirtyFlags & 194L) != 0L) {
            ViewBindingAdapter.setErrorText(this.firstLayout, emailErrorVal);
        }
        if ((dirtyFlags & 196L) != 0L) {
            ViewBindingAdapter.setErrorText(this.thirdLayout, confirmEmailErrorVal);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        // Any set bit counts as pending, including one flagged by a LiveData since the last pass.
        synchronized(this) { if (mDirtyFlags != 0L) return true; }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        // 128 alone is enough, because it is part of every mask in executeBindings.
        synchronized(this) { mDirtyFlags = 128L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Only id 22 is accepted; any other id returns false so the caller knows it was not
        // handled.
        if (22 == variableId) {
            setViewModel((app.account.AccountFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        MutableLiveData liveData = null;
        // Slots 0 to 5 map to bits 1 to 32 and slot 6 to 64; fieldId 0 is the whole-object id that
        // LiveData changes report, and only it marks a bit and returns true. For example, a change
        // on slot 3 (emailLoaded) sets 8, which only masks 200 and 255 meet.
        switch (localFieldId) {
            case 0: {
                liveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                liveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                liveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                liveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                liveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                liveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                AccountFormViewModel changedViewModel = (AccountFormViewModel)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    static {
        // View IDs with value
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id and land in slots 8 and 9, which the constructor passes
        // on as the last layout and the text view.
        sViewsWithIds.put(R.id.ti_current_email, 8);
        sViewsWithIds.put(R.id.tv_remember_me, 9);
    }
}
