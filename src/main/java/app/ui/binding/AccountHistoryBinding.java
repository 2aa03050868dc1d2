/*
 * Connects a purchase-history screen to a PurchaseHistoryViewModel, covering an active-items list
 * and a history list with a title each, plus a toolbar include and a progress include. Setting the
 * view model, or a change in any observed LiveData or ObservableList, raises a bit in mDirtyFlags
 * through setVariable or onFieldChange. requestRebind later runs executeBindings, which takes and
 * clears those bits and refreshes only the views whose mask matches. The lifecycle owner,
 * invalidation and pending checks are passed on to both includes so they rebind together with this
 * one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.esimfortravelers.R;

import app.account.PurchaseHistoryViewModel;
import app.ui2.ViewBindingAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import observe.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AccountHistoryBinding extends RecyclerListBinding {
    private final RecyclerView activeList;
    private final RecyclerView historyList;
    private final AppCompatTextView activeTitle;
    private final AppCompatTextView historyTitle;
    /**
     * Tells mapBindings that the root view, slot 0, holds the toolbar and progress layouts as
     * included bindings at slots 5 and 6 of the nine-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, placed at slots 7 and 8 so the superclass
     * constructor can still receive them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        ViewDataBinding.IncludedLayouts _binding_include_items = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = _binding_include_items;
        _binding_include_items.setIncludes(0, new String[]{"toolbar_layout", "progress_layout_with_message"}, new int[]{5, 6}, new int[]{R.layout.toolbar_layout, R.layout.progress_layout_with_message});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.historyScrollView, 7);
        sViewsWithIds.put(R.id.clAccount, 8);
    }

    // bit set of bindings that still have to be refreshed
    public long mDirtyFlags;
    /**
     * The progress include held by this class; executeBindings feeds it the loading flag and then
     * rebinds it after this binding's own views.
     */
    public final AnimatedMessageBinding progressInclude;

    public AccountHistoryBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns nine objects, views and include
        // bindings, at the slots fixed by sIncludes, sViewsWithIds and the layout's tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private AccountHistoryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 5 reserves five observer slots, matching ids 0 to 4 handled in onFieldChange.
        super(dataBindingComponent, view, 5, (ConstraintLayout) objArr[8], (NestedScrollView) objArr[7], (RecyclerView) objArr[2], (RecyclerView) objArr[4], (ToolbarLayoutBinding) objArr[5], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[3]);
        this.activeList = firstList;
        this.historyList = secondList;
        this.activeTitle = titleText;
        this.historyTitle = subtitleText;
        // All bits are set here until invalidateAll below replaces them with the single
        // full-refresh bit 32.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) objArr[0]).setTag(null);
        this.progressInclude = (AnimatedMessageBinding) objArr[6];
        // Registers the include as a child so its bindings are driven from this one.
        setContainedBinding(this.progressInclude);
        this.activeList.setTag(null);
        this.historyList.setTag(null);
        setContainedBinding(this.toolbarInclude);
        this.activeTitle.setTag(null);
        this.historyTitle.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full pass; with bit 32 set, every mask in executeBindings matches.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        ObservableList historyItems;
        ItemBinding historyItemBinding;
        boolean z1;
        ItemBinding activeItemBinding;
        ObservableList activeItems;
        boolean booleanValue;
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchaseHistoryViewModel purchaseHistoryViewModel = this.viewModel;
        if ((j & 62) != 0) {
            if ((j & 42) != 0) {
                // Registering slot 1 on each pass moves the observer to whatever LiveData the
                // current view model holds, or drops it when the view model is null. A null
                // LiveData or null value counts as not loading.
                LiveData liveData = purchaseHistoryViewModel != null ? purchaseHistoryViewModel.loading : null;
                updateLiveDataRegistration(1, liveData);
                Boolean bool = liveData != null ? (Boolean) liveData.getValue() : null;
                booleanValue = bool != null ? bool : false;
            } else {
                booleanValue = false;
            }
            if ((j & 44) != 0) {
                if (purchaseHistoryViewModel != null) {
                    activeItemBinding = purchaseHistoryViewModel.activeItemBinding;
                    activeItems = purchaseHistoryViewModel.activeItems;
                } else {
                    activeItemBinding = null;
                    activeItems = null;
                }
                // Observing the list in slot 2 makes insertions and removals re-run this section
                // through bit 4.
                updateRegistration(2, activeItems);
                // A null list leaves the title enabled; only a non-null empty list disables it.
                z = !(activeItems != null ? activeItems.isEmpty() : false);
            } else {
                z = false;
                activeItemBinding = null;
                activeItems = null;
            }
            if ((j & 56) != 0) {
                if (purchaseHistoryViewModel != null) {
                    historyItemBinding = purchaseHistoryViewModel.historyItemBinding;
                    historyItems = purchaseHistoryViewModel.historyItems;
                } else {
                    historyItems = null;
                    historyItemBinding = null;
                }
                updateRegistration(4, historyItems);
                // Same rule as the active list: the history title is disabled only for a non-null
                // empty list.
                z1 = !(historyItems != null ? historyItems.isEmpty() : false);
            } else {
                historyItems = null;
                z1 = false;
                historyItemBinding = null;
            }
        } else {
            // These defaults are never applied, because every mask below is a subset of 62 and so
            // also fails.
            historyItems = null;
            z = false;
            booleanValue = false;
            z1 = false;
            historyItemBinding = null;
            activeItemBinding = null;
            activeItems = null;
        }
        if ((j & 42) != 0) {
            this.progressInclude.setLoading(booleanValue);
        }
        if ((j & 44) != 0) {
            // Installs or updates the list's adapter from the item binding and items; the
            // remaining optional arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.activeList, activeItemBinding, activeItems, null, null, null, null);
            ViewBindingAdapter.setEnabledState(this.activeTitle, z);
        }
        if ((j & 56) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.historyList, historyItemBinding, historyItems, null, null, null, null);
            ViewBindingAdapter.setEnabledState(this.historyTitle, z1);
        }
        // Only a view-model change or a full refresh hands the view model to the toolbar include.
        if ((j & 40) != 0) {
            this.toolbarInclude.setViewModel(purchaseHistoryViewModel);
        }
        // Includes run after the outer values are pushed to them, so they render the new view
        // model and loading flag in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.progressInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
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
            // Replaces the flags rather than ORing them, because bit 32 alone matches every mask.
            this.mDirtyFlags = 32;
        }
        this.toolbarInclude.invalidateAll();
        this.progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i == 0) {
            ToolbarLayoutBinding toolbarLayoutBinding = (ToolbarLayoutBinding) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    z = true;
                }
            }
            return z;
        }
        if (i == 1) {
            SingleLiveEvent loading = (SingleLiveEvent) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    z = true;
                }
            }
            return z;
        }
        if (i == 2) {
            ObservableList activeItems = (ObservableList) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                    z = true;
                }
            }
            return z;
        }
        if (i == 3) {
            PurchaseHistoryViewModel purchaseHistoryViewModel = (PurchaseHistoryViewModel) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                    z = true;
                }
            }
            return z;
        }
        if (i != 4) {
            return false;
        }
        ObservableList historyItems = (ObservableList) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                z = true;
            }
        }
        return z;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 22 is the variable id this layout accepts as its view model; any other id is refused
        // with false.
        if (22 != i) {
            return false;
        }
        // Observing the view model in slot 3 lets its change notifications re-run the view-model
        // sections via bit 8. The cast throws ClassCastException for any other type.
        updateRegistration(3, (PurchaseHistoryViewModel) obj);
        this.viewModel = (PurchaseHistoryViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(22);
        requestRebind();
        return true;
    }
}
