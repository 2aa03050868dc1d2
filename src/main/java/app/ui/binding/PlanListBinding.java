/*
 * Concrete binding for the plan list screen: it hands the inflated views to its base class, tracks
 * pending work in mDirtyFlags, and on a full rebind wires the close button to a click callback. A
 * PlanViewModel change only marks a flag, while a close click posts to the model's selectEvent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ClickHandler;
import app.plan.PlanViewModel;

public class PlanListBinding extends app.ui.binding.BasePlanBinding implements ClickHandler.ClickCallback {

    /**
     * Maps view IDs to slots in the array that mapBindings builds: the choose-plan title goes to
     * slot 2 and the plan list to slot 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.tvChoosePlan, 2);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.planList, 3);
    }

    // Bits: 1 view model, 2 full rebind
    public long mDirtyFlags;
    public final View.OnClickListener clickCallback;

    public PlanListBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 and 1 hold the root layout and the close image, and slots 2 and 3 hold the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PlanListBinding(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The id 1 given here comes back as sourceId in onClick.
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: a full rebind replaces any partial flags, since
            // executeBindings covers everything it handles under bit 2.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeViewModel((PlanViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PlanViewModel viewModel, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PlanViewModel viewModel) {
        // Local field 0 subscribes to the model's property changes, which arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((PlanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full rebind reattaches the listener; a view-model change alone sets bit 1, which
        // is cleared here without touching any view, because onClick reads the model at click
        // time.
        if ((2L & dirtyFlags) != 0L) {
            this.closeButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PlanViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            // A null value serves only as an event signal; with no model set, the click is
            // dropped.
            viewModel.selectEvent.setValue(null);
        }
    }
}
