/*
 * Binds an email-entry step of a form to a FormViewModel. This covers an email field with two-way
 * text binding, error text on its input layout, focus requests, a primary and a secondary button,
 * and four included bindings for the toolbar, stepper views and progress. Observed LiveData, the
 * view model and its navigation helper each own an observer slot and a bit in mDirtyFlags.
 * onFieldChange and setVariable raise those bits, and executeBindings snapshots them and updates
 * only the views whose masks match. Typed text flows back to the view model through
 * mEmailTextListener, and button taps reach onClick through ClickHandler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orange.esimfortravelers.R;

import app.ui2.ViewBindingAdapter;
import app.listener.ClickHandler;
import app.form.FormViewModel;
import app.base.NavigationHelper;
import observe.SingleLiveEvent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EmailEntryBinding extends PaymentFormBinding implements ClickHandler.ClickCallback {
    private final StepperLayoutBinding planStagesInclude;
    private final FrameLayout stagesContainer;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots in all. The root (slot 0) includes the toolbar at 7, view 1 includes the
        // progress layout at 10, and the frame at slot 2 includes the two stepper layouts at 8 and
        // 9.
        ViewDataBinding.IncludedLayouts _binding_include_items = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = _binding_include_items;
        _binding_include_items.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{7}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(1, new String[]{"progress_layout_with_message"}, new int[]{10}, new int[]{R.layout.progress_layout_with_message});
        sIncludes.setIncludes(2, new String[]{"layout_stepper", "layout_plan_stages"}, new int[]{8, 9}, new int[]{R.layout.layout_stepper, R.layout.layout_plan_stages});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Id-only views without expressions, placed at slots 11 to 15 for the superclass
        // constructor.
        sparseIntArray.put(R.id.enterEmailLayout, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.bottomBarrier, 13);
        sViewsWithIds.put(R.id.ivSuggestion, 14);
        sViewsWithIds.put(R.id.tvHint, 15);
    }

    /**
     * Hides the superclass field of the same name; here it holds the animated progress include
     * from slot 10, which is fed the loading flag.
     */
    public final AnimatedMessageBinding progressInclude;
    /**
     * Built once in the constructor and attached during the full-refresh pass; ClickHandler
     * forwards taps to onClick with id 1 or 2.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /**
     * Reverse half of the two-way binding. On each text change, the current text of emailInput is
     * written into the view model's emailText, and nothing happens while the view model or that
     * LiveData is null. The write then returns as a slot 0 change and rebinds the text.
     */
    public InverseBindingListener mEmailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(emailInput);
            FormViewModel viewModel = formViewModel;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.emailText;
                if (liveData != null) {
                    liveData.setValue(textValue);
                }
            }
        }
    };
    // bit set of bindings that still have to be refreshed
    public long mDirtyFlags;

    public EmailEntryBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private EmailEntryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Eleven observer slots, ids 0 to 10, as handled in onFieldChange.
        super(dataBindingComponent, view, 11, (Barrier) objArr[13], (AppCompatButton) objArr[6], (AppCompatButton) objArr[5], (ConstraintLayout) objArr[11], (TextInputEditText) objArr[4], (AppCompatImageView) objArr[14], (StepperLayoutBinding) objArr[9], (StepViewBinding) objArr[8], (FrameLayout) objArr[2], (TextInputLayout) objArr[3], (ToolbarLayoutBinding) objArr[7], (AppCompatTextView) objArr[15], (AppCompatTextView) objArr[12]);
        // super.progressInclude names the superclass field that this class's own progressInclude
        // hides; the alias keeps that include reachable as planStagesInclude.
        this.planStagesInclude = super.progressInclude;
        this.stagesContainer = contentFrame;
        this.mDirtyFlags = -1L;
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        this.emailInput.setTag(null);
        ((CoordinatorLayout) objArr[0]).setTag(null);
        ((ConstraintLayout) objArr[1]).setTag(null);
        this.progressInclude = (AnimatedMessageBinding) objArr[10];
        setContainedBinding(this.progressInclude);
        setContainedBinding(this.planStagesInclude);
        setContainedBinding(this.stepperInclude);
        this.stagesContainer.setTag(null);
        this.inputLayout.setTag(null);
        setContainedBinding(this.headerInclude);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1 and 2 given here are the values onClick switches on.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int i, View view) {
        if (i == 1) {
            FormViewModel formViewModel = this.formViewModel;
            if (formViewModel != null) {
                formViewModel.submit();
            }
        } else if (i == 2) {
            FormViewModel formViewModel2 = this.formViewModel;
            if (formViewModel2 != null) {
                formViewModel2.retryEvent.setValue(null);
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        Boolean bool;
        String str2;
        View.OnFocusChangeListener onFocusChangeListener;
        boolean z2;
        boolean z3;
        Boolean bool4;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a new bit and
        // schedules another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FormViewModel formViewModel = this.formViewModel;
        if ((j & 3773) != 0) {
            if ((j & 3073) != 0) {
                LiveData liveData = formViewModel != null ? formViewModel.emailText : null;
                // Slot 0 follows whichever emailText the current view model holds; a missing
                // LiveData or value gives null text.
                updateLiveDataRegistration(0, liveData);
                str = liveData != null ? (String) liveData.getValue() : null;
            } else {
                str = null;
            }
            if ((j & 3076) != 0) {
                LiveData liveData2 = formViewModel != null ? formViewModel.stepActive : null;
                updateLiveDataRegistration(2, liveData2);
                bool = liveData2 != null ? (Boolean) liveData2.getValue() : null;
            } else {
                bool = null;
            }
            if ((j & 3080) != 0) {
                LiveData liveData3 = formViewModel != null ? formViewModel.errorText : null;
                updateLiveDataRegistration(3, liveData3);
                str2 = liveData3 != null ? (String) liveData3.getValue() : null;
            } else {
                str2 = null;
            }
            // Not observed, so it is read only when the view model changes or on a full refresh.
            onFocusChangeListener = (j & 3072) != 0 && formViewModel != null ? formViewModel.emailFocusListener : null;
            if ((j & 3104) != 0) {
                LiveData liveData4 = formViewModel != null ? formViewModel.focusRequest : null;
                updateLiveDataRegistration(5, liveData4);
                // safeUnbox turns a null value into false, so a missing focus request clears focus
                // below.
                z2 = ViewDataBinding.safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null);
            } else {
                z2 = false;
            }
            if ((j & 3200) != 0) {
                LiveData liveData5 = formViewModel != null ? formViewModel.loading : null;
                updateLiveDataRegistration(7, liveData5);
                Boolean bool3 = liveData5 != null ? (Boolean) liveData5.getValue() : null;
                z3 = bool3 != null ? bool3 : false;
            } else {
                z3 = false;
            }
            if ((j & 3600) != 0) {
                // The helper is observed in slot 9 and its nextEnabled in slot 4. Replacing the
                // helper (bit 512) or changing the flag (bit 16) both match mask 3600 and reread
                // the value.
                NavigationHelper navigation = formViewModel != null ? formViewModel.getNavigation() : null;
                updateRegistration(9, navigation);
                LiveData liveData6 = navigation != null ? navigation.nextEnabled : null;
                updateLiveDataRegistration(4, liveData6);
                bool4 = liveData6 != null ? (Boolean) liveData6.getValue() : null;
            } else {
                bool4 = null;
            }
        } else {
            z3 = false;
            z2 = false;
            str = null;
            bool = null;
            str2 = null;
            bool4 = null;
            onFocusChangeListener = null;
        }
        // One-time setup on a full refresh. Listeners, input type, text watcher and the fixed step
        // index do not depend on the view model.
        if ((j & 2048) != 0) {
            this.secondaryButton.setOnClickListener(this.mCallback2);
            this.primaryButton.setOnClickListener(this.mCallback1);
            ViewBindingAdapter.setInputType(this.emailInput, 1);
            // Only the after-change listener is given, so every edit runs mEmailTextListener.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.mEmailTextListener);
            this.planStagesInclude.setStepIndex(0);
        }
        if ((j & 3073) != 0) {
            // The library setter leaves the field alone when the text already matches, so echoing
            // the user's own input back does not reset the cursor.
            TextViewBindingAdapter.setText(this.emailInput, str);
        }
        if ((j & 3072) != 0) {
            this.emailInput.setOnFocusChangeListener(onFocusChangeListener);
            this.headerInclude.setViewModel(formViewModel);
        }
        if ((j & 3104) != 0) {
            EditText editText = this.emailInput;
            // True makes the field focusable in touch mode and asks for focus; false, including a
            // missing value, clears focus.
            if (z2) {
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            } else {
                editText.clearFocus();
            }
        }
        if ((j & 3200) != 0) {
            this.progressInclude.setLoading(z3);
        }
        if ((j & 3600) != 0) {
            // The boxed value is passed as is, so a null nextEnabled reaches the include as null.
            this.planStagesInclude.setStepEnabled(bool4);
        }
        if ((j & 3076) != 0) {
            this.stepperInclude.setActive(bool);
        }
        if ((j & 3080) != 0) {
            ViewBindingAdapter.setErrorText(this.inputLayout, str2);
        }
        // Includes run last so they see the values pushed to them above in this pass.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.stepperInclude);
        ViewDataBinding.executeBindingsOn(this.planStagesInclude);
        ViewDataBinding.executeBindingsOn(this.progressInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.stepperInclude.hasPendingBindings()) {
            return true;
        }
        if (this.planStagesInclude.hasPendingBindings()) {
            return true;
        }
        if (this.progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because every mask in executeBindings contains 2048.
            this.mDirtyFlags = 2048;
        }
        this.headerInclude.invalidateAll();
        this.stepperInclude.invalidateAll();
        this.planStagesInclude.invalidateAll();
        this.progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = true;
        switch (i) {
            case 0: {
                MutableLiveData emailText = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 1: {
                ToolbarLayoutBinding toolbarLayoutBinding = (ToolbarLayoutBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 2: {
                MutableLiveData stepActive = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 3: {
                MutableLiveData errorText = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 4: {
                MutableLiveData nextEnabled = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 5: {
                SingleLiveEvent focusRequest = (SingleLiveEvent) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 6: {
                StepViewBinding stepViewBinding = (StepViewBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 7: {
                SingleLiveEvent loading = (SingleLiveEvent) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 8: {
                StepperLayoutBinding stepperLayoutBinding = (StepperLayoutBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 9: {
                NavigationHelper navigationHelper = (NavigationHelper) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 10: {
                FormViewModel viewModel = (FormViewModel) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
        this.stepperInclude.setLifecycleOwner(lifecycleOwner);
        this.planStagesInclude.setLifecycleOwner(lifecycleOwner);
        this.progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 22 is accepted. The view model is observed in slot 10, and bit 1024
        // makes every view-model section rerun; a wrong type fails the cast.
        if (22 != i) {
            return false;
        }
        updateRegistration(10, (FormViewModel) obj);
        this.formViewModel = (FormViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(22);
        requestRebind();
        return true;
    }
}
