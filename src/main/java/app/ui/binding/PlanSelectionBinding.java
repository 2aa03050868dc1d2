/*
 * Binds the plan purchase screen to EsimPlansViewModel. The chosen plan feeds the included plan
 * item, the view model's list feeds the steps RecyclerView, and the loading LiveData feeds the
 * included progress layout. The view model itself goes to the toolbar, and the buy button raises
 * the view model's buy event. Changes are recorded as bits in mDirtyFlags, either by setViewModel
 * or by watched observables through onFieldChange. executeBindings reads and clears those bits
 * under the object's lock, updates only the views whose inputs changed, and then runs the three
 * included bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.esimfortravelers.R;

import app.listener.ClickHandler;
import app.ui.EsimPlansViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import plan.PlanInfo;

/** Binding of {@code fragment_my_plan}: the chosen plan, what it brings, and the button to buy it. */
public class PlanSelectionBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // There are seven mapped slots. Slots 0 to 3 are this layout's own views; the progress and
        // toolbar includes sit in slots 4 and 5 inside the root (slot 0), and the plan item
        // include sits in slot 6 inside planLayout (slot 1).
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"progress_layout_with_message", "toolbar_layout"}, new int[] {4, 5},
                new int[] {R.layout.progress_layout_with_message, R.layout.toolbar_layout});
        sIncludes.setIncludes(1, new String[] {"item_plan_top_up"}, new int[] {6}, new int[] {R.layout.item_plan_top_up});
    }

    public final CoordinatorLayout rootLayout;
    public final ConstraintLayout planLayout;
    public final RecyclerView planSteps;
    public final AppCompatButton buyButton;
    public final ProgressLayoutBinding progressLayout;
    public final ToolbarLayoutBinding toolbarLayout;
    public final CoordinatorLayoutBinding planItem;
    public EsimPlansViewModel mViewModel;
    private final View.OnClickListener buyClickListener;
    // Bits: 1 plan, 2 plan steps, 4 loading, 8 view model, 16 full rebind
    private long mDirtyFlags = -1L;

    public PlanSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private PlanSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three observables registered in executeBindings: the
        // plan field (0), the steps list (1) and the loading LiveData (2).
        super(bindingComponent, root, 3);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.planLayout = (ConstraintLayout) bindings[1];
        this.planLayout.setTag(null);
        this.planSteps = (RecyclerView) bindings[2];
        this.planSteps.setTag(null);
        this.buyButton = (AppCompatButton) bindings[3];
        this.buyButton.setTag(null);
        this.progressLayout = (ProgressLayoutBinding) bindings[4];
        setContainedBinding(this.progressLayout);
        this.toolbarLayout = (ToolbarLayoutBinding) bindings[5];
        setContainedBinding(this.toolbarLayout);
        this.planItem = (CoordinatorLayoutBinding) bindings[6];
        setContainedBinding(this.planItem);
        // Tagging the root with this binding is what lets the data binding library find this
        // object again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is the only one this binding creates, and onClick does not check the id.
        this.buyClickListener = new ClickHandler(this, 1);
        // Called last so that every field is assigned before the first pass; the full set of dirty
        // bits makes that pass attach the click listener and push all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 31 is 1+2+4+8+16, every bit at once. It includes 16, the only bit that attaches the
            // buy click listener.
            mDirtyFlags = 31L;
        }
        progressLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        planItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked too, because their own pending changes set no bits in this
        // binding's mDirtyFlags.
        return progressLayout.hasPendingBindings() || toolbarLayout.hasPendingBindings()
                || planItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22, which setViewModel also notifies, is accepted. Any other id returns
        // false and changes nothing.
        if (22 != variableId) {
            return false;
        }
        setViewModel((EsimPlansViewModel) variable);
        return true;
    }

    public void setViewModel(EsimPlansViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of masks 9, 10 and 12 as well as tested alone. A new view model
            // therefore refreshes the plan item, the steps list, the loading state and the toolbar
            // in one pass.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes receive the same owner so the LiveData they observe stops and resumes with
        // this screen.
        progressLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        planItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only property id 0 on local fields 0 to 2 counts. For example, a change to the steps
        // list (local field 1) sets 1 << 1 = 2, which executeBindings picks up through mask 10.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A change that arrives while
            // binding runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EsimPlansViewModel viewModel = mViewModel;
        PlanInfo plan = null;
        ObservableList<?> steps = null;
        Boolean loading = null;
        // With a null view model, no registration is made and plan, steps and loading all stay
        // null. The plan item, list and progress layout are then handed null.
        if (viewModel != null) {
            ObservableField<PlanInfo> planField = viewModel.stateLiveData;
            updateRegistration(0, planField);
            plan = planField != null ? planField.get() : null;
            steps = viewModel.itemsData;
            updateRegistration(1, steps);
            LiveData<Boolean> loadingData = viewModel.isLoading;
            updateLiveDataRegistration(2, loadingData);
            loading = loadingData != null ? loadingData.getValue() : null;
        }
        if ((dirtyFlags & 16L) != 0) {
            // Bit 16 is only set by invalidateAll, so the listener, which never changes, is
            // attached once per full rebind.
            this.buyButton.setOnClickListener(buyClickListener);
        }
        // Mask 9 is the plan bit (1) plus the view model bit (8).
        if ((dirtyFlags & 9L) != 0) {
            this.planItem.setViewModel(plan);
        }
        // Mask 10 is the steps bit (2) plus the view model bit (8). The adapter and the list are
        // both read from the current view model, so they always change together.
        if ((dirtyFlags & 10L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.planSteps, viewModel != null ? viewModel.layoutAdapter : null,
                    (java.util.List) steps, null, null, null, null);
        }
        // Mask 12 is the loading bit (4) plus the view model bit (8). loading is null while the
        // LiveData holds no value yet.
        if ((dirtyFlags & 12L) != 0) {
            this.progressLayout.setLoading(loading);
        }
        if ((dirtyFlags & 8L) != 0) {
            this.toolbarLayout.setViewModel(viewModel);
        }
        // Includes are bound after their inputs are set above, so they apply those values in this
        // same pass.
        executeBindingsOn(progressLayout);
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(planItem);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        EsimPlansViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            // The null value carries nothing; setting it is the whole signal. With no view model
            // attached, the click is dropped.
            viewModel.buyEvent.setValue(null);
        }
    }
}
