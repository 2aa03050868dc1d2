/*
 * Binds the destination-selection screen: an icon, a search view, a country RecyclerView and an
 * included progress layout held as emptyState. Binding here only attaches the icon's click
 * listener on a full refresh and runs the included binding. A tap on the icon sets a null value on
 * the view model's thanksEvent. setVm registers and stores the HomeViewModel, but binding reads
 * nothing from it, so its changes only mark bit 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.esimfortravelers.R;

import app.listener.ClickHandler;
import ui.HomeViewModel;

public class SelectDestinationBinding extends SearchResultsBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    public final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 means the included layout changed, 0x2 means the view model was set or changed,
     * and 0x4 means a full refresh. Only 0x4 is tested in executeBindings.
     */
    public long mDirtyFlags;
    
    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(7)).setIncludes(1, new String[] { "progress_layout_with_message" }, new int[] { 3 }, new int[] { R.layout.progress_layout_with_message });
        (VIEW_ID_MAP = new SparseIntArray()).put(R.id.tvSelectDestination, 4);
        SelectDestinationBinding.VIEW_ID_MAP.put(R.id.search, 5);
        SelectDestinationBinding.VIEW_ID_MAP.put(R.id.countryList, 6);
    }
    
    public SelectDestinationBinding(final DataBindingComponent bindingComponent, final View root) {
        // Seven slots: the container root at 0, the layout holding the include at 1, the icon at 2
        // and the included progress layout at 3. The text view, search view and list at 4–6 are
        // found by view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, SelectDestinationBinding.INCLUDES, SelectDestinationBinding.VIEW_ID_MAP));
    }
    
    private SelectDestinationBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 2 matches slots 0 (emptyState) and 1 (view model) in onFieldChange.
        super(bindingComponent, root, 2, (AppCompatImageView)bindings[2], (ConstraintLayout)bindings[0], (RecyclerView)bindings[6], (ProgressLayoutBinding)bindings[3], (SearchView)bindings[5], (AppCompatTextView)bindings[4]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.container.setTag(null);
        ((ConstraintLayout)bindings[1]).setTag(null);
        final ViewDataBinding binding = this.emptyState;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Click listener for the icon; ClickHandler calls onClick with id 1.
        this.mCallback2 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeViewModel((HomeViewModel)o, n2);
            }
            case 0: {
                return this.onChangeEmptyState((ProgressLayoutBinding)o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object viewModel) {
        final boolean b = false;
        // Only id 22 is recognised and is handed to setVm; any other id returns false.
        if (22 == n) {
            this.setVm((HomeViewModel)viewModel);
            return true;
        }
        return b;
    }
    
    @Override
    public void setVm(final HomeViewModel viewModel) {
        // Registering slot 1 before storing lets the view model's own change notifications reach
        // onChangeViewModel.
        this.updateRegistration(1, viewModel);
        this.vm = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which is the one bit executeBindings tests, so the
            // click listener is attached again on the next pass.
            this.mDirtyFlags = 4L;
        }
        this.emptyState.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * The click id is ignored, and without a bound view model the tap has no effect.
     */
    @Override
    public final void onClick(final int n, final View view) {
        final HomeViewModel viewModel = this.vm;
        if (viewModel != null) {
            viewModel.thanksEvent.setValue(null);
        }
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The listener is attached only on a full refresh, meaning after construction or
        // invalidateAll.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.icon.setOnClickListener(this.mCallback2);
        }
        // Runs the included binding even when no bit of this binding is set.
        executeBindingsOn(this.emptyState);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Bit 0x2 is not tested in executeBindings; it only keeps hasPendingBindings true until the
     * next pass.
     */
    private boolean onChangeViewModel(final HomeViewModel viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeEmptyState(final ProgressLayoutBinding emptyState, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
