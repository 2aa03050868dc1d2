/*
 * Binds the main screen layout, which holds a home layout, a fragment container and a bottom
 * navigation view, plus an included progress layout whose loading flag follows the view model's
 * loading LiveData. Dirty bits are 1 for a loading change, 2 for a new or changed view model and 4
 * for a full invalidation. executeBindings reads loading when any bit is set and passes the result
 * to the child binding. Pending checks, invalidation and the lifecycle owner are all forwarded to
 * progressBinding, so parent and child act as one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.orange.esimfortravelers.R;

import app.base.BaseViewModel;
import app.base.FieldState;
import observe.SingleLiveEvent;

public class MainBinding extends MainNavigationBinding
{
    /**
     * Records that slot 0 includes progress_layout_with_message as slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    @Nullable
    public final app.ui.binding.ProgressLayoutBinding progressBinding;
    public long dirtyFlags = -1L;

    public MainBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Five slots are mapped: 0 is the root, 1 the included progress binding, and 2 to 4 come
        // from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    // The views are looked up once and handed over as an array
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 2,
                ((BottomNavigationView) bindings[4]),
                ((LinearLayout) bindings[2]),
                ((FragmentContainerView) bindings[3]));
        this.progressBinding = ((ProgressLayoutBinding) bindings[1]);
        // setContainedBinding ties the child to this binding, so the child's rebind requests are
        // run through this binding.
        if (this.progressBinding != null)
            setContainedBinding(this.progressBinding);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized(this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.viewModel;
        boolean showProgress = false;
        // Mask 7 covers every bit, so any flagged change rereads loading. For example, loading
        // posting true sets bit 1 through onChangeLoading, 1 & 7 = 1, and setLoading(true)
        // follows; a null model or a null value gives false.
        if((dirtyFlags & 7L) != 0L)
        {
            java.lang.Boolean loadingValue = null;
            LiveData<java.lang.Boolean> lifecycleOwner = null;
            if (viewModel != null) {
                lifecycleOwner = viewModel.loading;
            }
            // Slot 0 now observes the current model's loading LiveData, dropping any earlier one.
            this.updateLiveDataRegistration(0, lifecycleOwner);
            if (lifecycleOwner != null) {
                loadingValue = (java.lang.Boolean) lifecycleOwner.getValue();
            }
            if (loadingValue != null) {
                showProgress = loadingValue;
            }
        }
        if((dirtyFlags & 7L) != 0L)
            this.progressBinding.setLoading(showProgress);
        // The child runs its own pending bindings here, after it has received the new loading
        // flag.
        executeBindingsOn(this.progressBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner for its LiveData observers to run.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if(dirtyFlags != 0L) return true;
        }
        // Bindings count as pending if either this binding or the included child has flagged work.
        return this.progressBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the progress layout.
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if(22 == variableId) {
            // Slot 1 observes the model itself, so its whole-object changes set bit 2 through
            // onChangeViewModel.
            FieldState viewModel = (FieldState) variable;
            updateRegistration(1, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slot 0 is the loading LiveData and slot 1 the model; only fieldId 0 marks a bit.
        switch (localFieldId) {
            case 0: {
                return onChangeLoading((SingleLiveEvent<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((FieldState) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeLoading(SingleLiveEvent<Boolean> loading, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FieldState viewModel, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    static
    {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"progress_layout_with_message"},
                new int[]{1},
                new int[]{R.layout.progress_layout_with_message});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.homeLayout, 2);
        VIEW_IDS.put(R.id.navHostContainer, 3);
        VIEW_IDS.put(R.id.bottomNav, 4);
    }
}
