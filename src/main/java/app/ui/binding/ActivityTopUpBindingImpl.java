/*
 * Binds the top-up screen layout to a TopUpViewModel. The constructor maps the inflated view tree
 * into eleven slots, keeps two included child bindings and a click listener, then invalidates
 * everything. Observed sources report changes through onFieldChange, which sets one dirty bit per
 * source under the object lock; those sources are the view model, its loading and visible
 * LiveData, and its title and subtitle fields. executeBindings takes and clears those bits,
 * re-reads only the sources whose masks match, pushes values into the views and children, then
 * runs the children's own pending passes. setVariable must supply the view model before values
 * appear; until then the reads yield null or false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.esimfortravelers.R;

import observe.SingleLiveEvent;
import topup.TopUpViewModel;
import app.listener.ClickHandler;
import app.ui2.ViewBindingAdapter;

public class ActivityTopUpBindingImpl extends HomeScreenBinding implements ClickHandler.ClickCallback {

    /**
     * Slot 0, the root, contains two included layouts whose bindings go into slots 5 and 6; 11 is
     * the total slot count also passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 source 0, 0x2 loading, 0x4 visible, 0x8 title, 0x10 the view model, 0x20
     * subtitle, and 0x40 set by invalidateAll; the -1 start is replaced with 0x40 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final ProgressLayoutBinding toolbarBinding;
    /**
     * Forwards clicks to onClick with source id 1; it is attached to actionButton during the first
     * pass.
     */
    public final View.OnClickListener listClick;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"progress_layout_with_message", "toolbar_layout"},
                new int[]{5, 6}, new int[]{R.layout.progress_layout_with_message,
                        R.layout.toolbar_layout});
        // Views with ids but no binding expression land in slots 7 to 10 so the constructor can
        // hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svTopUp, 7);
        sViewsWithIds.put(R.id.phoneNumberLayout, 8);
        sViewsWithIds.put(R.id.topUpList, 9);
        sViewsWithIds.put(R.id.chooseTopUpLayout, 10);
    }

    public ActivityTopUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills an 11-entry array by slot, using the include and
        // id tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityTopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells ViewDataBinding how many observable sources, ids 0 to 5, this binding may
        // register.
        super(bindingComponent, root, 6, (AppCompatButton) bindings[3], (LinearLayout) bindings[10],
                (ConstraintLayout) bindings[2], (FrameLayout) bindings[4],
                (LinearLayout) bindings[8], (NestedScrollView) bindings[7],
                (ToolbarLayoutBinding) bindings[6], (RecyclerView) bindings[9],
                (AppCompatTextView) bindings[1]);

        // Clearing the tags removes the markers mapBindings used to find these views.
        actionButton.setTag(null);
        contentLayout.setTag(null);
        bodyFrame.setTag(null);
        this.toolbarBinding = (ProgressLayoutBinding) bindings[5];
        // Nested bindings are registered so their rebinds and lifecycle follow this one.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }

        ((CoordinatorLayout) bindings[0]).setTag(null);

        if (includedToolbar != null) {
            setContainedBinding(this.includedToolbar);
        }

        itemList.setTag(null);
        // Tagging the root with this binding lets the library find it from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        listClick = new ClickHandler(this, 1);
        // Schedules the first executeBindings with every mask matching, so the listener and all
        // values are set once before any source changes.
        invalidateAll();
    }

    /**
     * Ignores sourceId because only listClick, with id 1, is created; with a view model it posts a
     * null value to clickEvent so observers react, and with none the click is dropped.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        TopUpViewModel mVm = mListViewModel;

        if ((mVm != null ? 1 : 0) != 0) {
            mVm.clickEvent.setValue(null);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LiveData loadingLD = null;
        Boolean loadingValue = null;
        LiveData visibleLD = null;
        Boolean visibleValue = null;
        androidx.databinding.ObservableField titleSO = null;
        String titleValue = null;
        androidx.databinding.ObservableField subtitleSO = null;
        String subtitleValue = null;
        boolean isLoading = false;

        TopUpViewModel vm = mListViewModel;

        // 126 (0x7E) is the union of 0x40 and the source bits read below.
        if ((dirtyFlags & 126L) != 0) {
            {
                // 82 = 0x40 | 0x10 | 0x02, so loading is re-read when it changed, when the view
                // model was replaced, or on a full invalidate.
                if ((dirtyFlags & 82L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        loadingLD = vm.loading;
                    }
                    // Re-points observation slot 1 at the current LiveData; passing null drops the
                    // old observer, so a replaced view model stops driving this binding.
                    updateLiveDataRegistration(1, loadingLD);


                    if (loadingLD != null) {
                        // read vm.loading value
                        loadingValue = (Boolean) loadingLD.getValue();
                    }

                    // A missing LiveData or unset value counts as not loading.
                    isLoading = loadingValue != null ? loadingValue : false;
                }
                // 84 = 0x40 | 0x10 | 0x04. Example: only visible changed, so dirtyFlags is 0x04;
                // 0x04 & 84 is nonzero while 0x04 & 82 and 0x04 & 120 are zero, so only visibility
                // is re-read and applied.
                if ((dirtyFlags & 84L) != 0) {

                    if (vm != null) {
                        // read vm.visible
                        visibleLD = vm.visible;
                    }
                    updateLiveDataRegistration(2, visibleLD);


                    if (visibleLD != null) {
                        // read vm.visible value
                        visibleValue = (Boolean) visibleLD.getValue();
                    }
                }
                // 120 = 0x40 | 0x20 | 0x10 | 0x08; title and subtitle are read together, so a
                // change to either refreshes both.
                if ((dirtyFlags & 120L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        titleSO = vm.title;
                        // read vm.subtitle
                        subtitleSO = vm.subtitle;
                    }
                    // These slots feed onFieldChange cases 3 and 5, which set 0x8 and 0x20.
                    updateRegistration(3, titleSO);
                    updateRegistration(5, subtitleSO);


                    if (titleSO != null) {
                        // read vm.title value
                        titleValue = (String) titleSO.get();
                    }
                    if (subtitleSO != null) {
                        // read vm.subtitle value
                        subtitleValue = (String) subtitleSO.get();
                    }
                }
            }
        }

        // The listener never changes, so it is set only on a full invalidate.
        if ((dirtyFlags & 64L) != 0) {
            actionButton.setOnClickListener(listClick);
        }

        if ((dirtyFlags & 84L) != 0) {
            // visibleValue is null here when the view model or its value is missing.
            ViewBindingAdapter.setVisible(contentLayout, visibleValue);
            ViewBindingAdapter.setVisible(bodyFrame, visibleValue);
        }

        if ((dirtyFlags & 82L) != 0) {

            toolbarBinding.setLoading(isLoading);
        }

        // 80 = 0x40 | 0x10: the included toolbar receives the view model only when it is replaced
        // or on a full invalidate.
        if ((dirtyFlags & 80L) != 0) {

            includedToolbar.setViewModel(vm);
        }

        if ((dirtyFlags & 120L) != 0) {

            ViewBindingAdapter.setTitleAndSubtitle(itemList, subtitleValue, titleValue);
        }

        // Children run their own pending passes after receiving new values, so they show this
        // pass's updates at once.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(includedToolbar);

    }

    /**
     * True if this binding or either included binding has dirty state; the lock guards only the
     * read of the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting 0x40 alone is enough because every mask in executeBindings includes it; children are
     * invalidated too, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64;
        }

        toolbarBinding.invalidateAll();
        includedToolbar.invalidateAll();

        requestRebind();
    }

    /**
     * Maps each observed source id to its dirty bit; true tells the library a rebind is needed,
     * false that the change is ignored.
     */
    @Override
    public boolean onFieldChange(int sourceId, Object var,
                     int fieldId) {

        // only a change of the whole object (field id 0) marks the source dirty
        switch (sourceId) {
            case 0: {
                ToolbarLayoutBinding object = (ToolbarLayoutBinding) var;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                SingleLiveEvent object = (SingleLiveEvent) var;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData object = (androidx.lifecycle.MutableLiveData) var;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 3: {
                androidx.databinding.ObservableField object = (androidx.databinding.ObservableField) var;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 4: {
                TopUpViewModel object = (TopUpViewModel) var;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 5: {
                androidx.databinding.ObservableField object = (androidx.databinding.ObservableField) var;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Children get the same owner so LiveData inside them is observed on this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Registering the view model at slot 4 makes its whole-object changes set 0x10, and setting
     * 0x10 here makes the next pass re-read loading, visible, title and subtitle and hand the
     * model to the toolbar. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 22 is the id of the list view model variable
            case 22:
                updateRegistration(4, (TopUpViewModel) variable);
                this.mListViewModel = (TopUpViewModel) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(22);
                requestRebind();
                return true;
        }
        return false;
    }

}
