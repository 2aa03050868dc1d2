/*
 * Binds an AccountFormViewModel to a layout made of four included layouts listed in sIncludes.
 * Observable changes reach onFieldChange, which sets one bit in mDirtyFlags. executeBindings takes
 * and clears those bits under the lock and updates only the views whose masks they hit. The
 * btnEnabled field drives the two submit buttons with opposite states, and the loading LiveData
 * drives the progress include. invalidateAll, setLifecycleOwner and each binding pass also reach
 * the four included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.account.AccountFormViewModel;
import app.ui2.ViewBindingAdapter;
import com.orange.esimfortravelers.R;
import observe.SingleLiveEvent;

public class AccountSettingsBinding extends UpdateAccDetailsBinding {

    /**
     * The root, at index 0, contains four includes at bound-view indices 1 to 4, in the same order
     * as the layout names and layout ids.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bits are 1 progressLayout, 2 toolbarLayout, 4 btnEnabled, 8 loginForm, 16 loading, 32
     * formContent, 64 viewModel and 128 full refresh. The value starts at -1, with all bits set,
     * until the constructor's invalidateAll sets it to 128.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"progress_layout_with_message", "toolbar_layout", "layout_change_email", "layout_change_password"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.progress_layout_with_message, R.layout.toolbar_layout, R.layout.layout_change_email, R.layout.layout_change_password});
    }

    public AccountSettingsBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array has five slots: 0 is the root ConstraintLayout and 1 to 4 are the include
        // bindings, with no extra views looked up by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, (SparseIntArray) null));
    }

    private AccountSettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] obj) {
        // The 7 is the count of observable slots, matching cases 0 to 6 in onFieldChange.
        super(dataBindingComponent, view, 7, (InputFormBinding) obj[3], (LoginFormBindingBase) obj[4], (ProgressLayoutBinding) obj[1], (ToolbarLayoutBinding) obj[2]);
        setContainedBinding(this.loginForm);
        setContainedBinding(this.formContent);
        ((ConstraintLayout) obj[0]).setTag((Object) null);
        setContainedBinding(this.progressLayout);
        setContainedBinding(this.toolbarLayout);
        // This lets the binding be found again from its root view through the library's
        // dataBinding tag.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountFormViewModel accountFormViewModel = this.viewModel;
        boolean z = false;
        boolean z1;
        boolean z2;
        // 212 is 128|64|16|4, so values are read only on a full refresh, a new view model, or a
        // btnEnabled or loading change.
        if ((212 & mDirtyFlags) != 0) {
            Boolean loadingValue = null;
            boolean booleanValue;
            // 196 is 128|64|4. Re-registering slot 2 on each pass moves the listener to the
            // current view model's field.
            if ((mDirtyFlags & 196) != 0) {
                ObservableField bindingFieldStatus;
                if (accountFormViewModel != null) {
                    bindingFieldStatus = accountFormViewModel.btnEnabled;
                } else {
                    bindingFieldStatus = null;
                }
                updateRegistration(2, bindingFieldStatus);
                Boolean bool;
                if (bindingFieldStatus != null) {
                    bool = (Boolean) bindingFieldStatus.get();
                } else {
                    bool = null;
                }
                // A null view model or an unset field reads as false, so z1 is true: the form's
                // submit button is enabled and the login form's is disabled.
                if (bool != null) {
                    booleanValue = bool;
                } else {
                    booleanValue = false;
                }
                z1 = !booleanValue;
            } else {
                booleanValue = false;
                z1 = false;
            }
            // 208 is 128|64|16. Slot 4 is a LiveData registration, and a null value leaves the
            // loading flag false.
            if ((mDirtyFlags & 208) != 0) {
                LiveData liveData;
                if (accountFormViewModel != null) {
                    liveData = accountFormViewModel.loading;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    loadingValue = (Boolean) liveData.getValue();
                }
                if (loadingValue != null) {
                    z = loadingValue;
                }
            }
            // z2 ends holding the loading flag and z holding the btnEnabled value.
            z2 = z;
            z = booleanValue;
        } else {
            z2 = false;
            z1 = false;
        }
        // 192 is 128|64, so the includes get the view model only on a full refresh or a new view
        // model.
        long j = mDirtyFlags & 192;
        if (j != 0) {
            this.loginForm.setViewModel(accountFormViewModel);
            this.formContent.setViewModel(accountFormViewModel);
            this.toolbarLayout.setViewModel(accountFormViewModel);
        }
        if ((mDirtyFlags & 196) != 0) {
            // For example, btnEnabled true enables loginForm's button and disables formContent's,
            // and false does the reverse.
            ViewBindingAdapter.setEnabledState(this.loginForm.submitButton, z);
            ViewBindingAdapter.setEnabledState(this.formContent.submitButton, z1);
        }
        if ((mDirtyFlags & 208) != 0) {
            this.progressLayout.setLoading(z2);
        }
        // Bits 2, 8 and 32 appear in no mask above, so when only they are set, this pass just runs
        // the four children.
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.loginForm);
        executeBindingsOn(this.formContent);
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.loginForm.hasPendingBindings()) {
            return true;
        }
        if (this.formContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Mark every binding of this layout as dirty
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        this.progressLayout.invalidateAll();
        this.toolbarLayout.invalidateAll();
        this.loginForm.invalidateAll();
        this.formContent.invalidateAll();

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeProgressLayout((ProgressLayoutBinding) obj, i2);
            case 1:
                return onChangeToolbarLayout((ToolbarLayoutBinding) obj, i2);
            case 2:
                return onChangeViewModelBtnEnabled((ObservableField) obj, i2);
            case 3:
                return onChangeLoginForm((LoginFormBindingBase) obj, i2);
            case 4:
                return onChangeViewModelLoading((SingleLiveEvent) obj, i2);
            case 5:
                return onChangeFormContent((InputFormBinding) obj, i2);
            case 6:
                return onChangeViewModel((AccountFormViewModel) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeProgressLayout(ProgressLayoutBinding args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutBinding args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelBtnEnabled(ObservableField args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLoginForm(LoginFormBindingBase args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(SingleLiveEvent args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeFormContent(InputFormBinding args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModel(AccountFormViewModel args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.loginForm.setLifecycleOwner(lifecycleOwner);
        this.formContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable id 22 carries the view model
        if (22 != i) {
            return false;
        }
        AccountFormViewModel accountFormViewModel = (AccountFormViewModel) obj;
        // Slot 6 watches the view model object itself. Bit 64 is in every mask, so the next pass
        // rereads every field and hands the model to the includes.
        updateRegistration(6, accountFormViewModel);
        this.viewModel = accountFormViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(22);
        requestRebind();
        return true;
    }
}
