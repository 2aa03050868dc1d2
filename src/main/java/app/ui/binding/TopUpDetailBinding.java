/*
 * Concrete binding for the top-up detail screen, wiring a plan summary, a loading overlay, a
 * toolbar and two action buttons to a TopUpViewModel. Change notifications from five observed
 * sources set bits in mDirtyFlags. executeBindings snapshots and clears those bits, then reads
 * planInfo and loading from the model only for the groups that changed. It fills the text views,
 * falling back to a not-available string, and hands values to the three included child bindings
 * before running their own pending work. Button clicks come back through onClick and post to the
 * model's click events.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import plan.PlanInfo;
import app.listener.ClickHandler;
import app.ui2.ViewBindingAdapter;
import topup.TopUpViewModel;
import observe.SingleLiveEvent;

public class TopUpDetailBinding extends PlanStepBinding implements ClickHandler.ClickCallback {
    /**
     * Plan item binding taken from the base class; executeBindings sets its loading flag on a full
     * rebind and gives it the current PlanInfo on each plan update.
     */
    private final CoordinatorLayoutBinding itemPlanTopUp;

    /**
     * Slots 0 to 14 hold views with expressions or tags, 15 to 17 the included layouts, and 18 to
     * 22 the views mapped only by ID below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 includes the progress overlay at 15 and the toolbar at 16; the layout
        // in slot 1 includes the plan item at 17.
        sIncludes.setIncludes(0, new String[]{"progress_layout_with_message", "toolbar_layout"}, new int[]{15, 16}, new int[]{com.orange.esimfortravelers.R.layout.progress_layout_with_message, com.orange.esimfortravelers.R.layout.toolbar_layout});
        sIncludes.setIncludes(1, new String[]{"item_plan_top_up"}, new int[]{17}, new int[]{com.orange.esimfortravelers.R.layout.item_plan_top_up});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.topUpDetailScrollView, 18);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.tvTopUpDetails, 19);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.detailLayout, 20);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.barrierStart, 21);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.flHelpSection, 22);
    }

    /**
     * Overlay binding from slot 15, which receives the loading value in executeBindings; it hides
     * the base-class field of the same name.
     */
    public final AnimatedMessageBinding progressLayout;
    /**
     * Wired to the secondary button; its handler id 2 selects the secondaryClick branch of
     * onClick.
     */
    public final View.OnClickListener clickCallback2;
    /**
     * Wired to the primary button, with handler id 1.
     */
    public final View.OnClickListener clickCallback1;
    // Bits: 1 plan top-up item, 2 plan info, 4 toolbar, 8 loading, 16 view model, 32 full rebind
    public long mDirtyFlags;

    public TopUpDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private TopUpDetailBinding(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // Five local fields are observed, matching the five cases in onFieldChange; each argument
        // is cast from the slot laid out by sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5, (Barrier) bindings[21], (AppCompatButton) bindings[13], (AppCompatButton) bindings[14], (ConstraintLayout) bindings[20], (FrameLayout) bindings[22], (CoordinatorLayoutBinding) bindings[17], (ToolbarLayoutBinding) bindings[16], (NestedScrollView) bindings[18], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9]);
        // The super qualifier reaches the base-class field that this class's progressLayout hides;
        // the overlay field itself is assigned from slot 15 just below.
        this.itemPlanTopUp = super.progressLayout;
        // -1 marks everything dirty until invalidateAll, at the end of the constructor, narrows it
        // to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.progressLayout = (AnimatedMessageBinding) bindings[15];
        if (this.progressLayout != null) {
            // Registers the child as contained in this binding, so its own rebind requests route
            // through this parent.
            setContainedBinding(this.progressLayout);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (this.itemPlanTopUp != null) {
            setContainedBinding(this.itemPlanTopUp);
        }
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        this.planName.setTag(null);
        this.planType.setTag(null);
        this.planDuration.setTag(null);
        this.planData.setTag(null);
        this.planValidity.setTag(null);
        this.planCoverage.setTag(null);
        this.planNetwork.setTag(null);
        this.planDetails.setTag(null);
        this.planNote.setTag(null);
        this.planLimited.setTag(null);
        this.planHint.setTag(null);
        // Lets the data-binding library look this binding up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickCallback2 = new ClickHandler(this, 2);
        this.clickCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; because 32 sits inside every mask used in
            // executeBindings, one pass refreshes every group.
            this.mDirtyFlags = 32L;
        }
        // Children are invalidated too, as their pending flags are kept apart from this binding's
        // flags.
        this.progressLayout.invalidateAll();
        this.toolbarLayout.invalidateAll();
        this.itemPlanTopUp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any included child also counts, since executeBindings runs the
        // children's bindings at its end.
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.itemPlanTopUp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included bindings use the same lifecycle as this one for any
        // LiveData they observe.
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.itemPlanTopUp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots (0 plan item, 1 planInfo field, 2 toolbar,
        // 3 loading LiveData, 4 view model), and each maps to the flag 1 << localFieldId; only
        // fieldId 0 marks anything.
        switch (localFieldId) {
            case 0:
                return onChangeItemPlanTopUp((CoordinatorLayoutBinding) object, fieldId);
            case 1:
                return onChangePlanInfo((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 3:
                return onChangeLoading((SingleLiveEvent) object, fieldId);
            case 4:
                return onChangeViewModel((TopUpViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemPlanTopUp(CoordinatorLayoutBinding planTopUp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlanInfo(androidx.databinding.ObservableField planInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutBinding toolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(SingleLiveEvent loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(TopUpViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the view-model variable id; registering the model in slot 4 makes later model
        // notifications reach onChangeViewModel.
        if (22 == variableId) {
            TopUpViewModel viewModel = (TopUpViewModel) variable;
            updateRegistration(4, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(22);
            requestRebind();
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
        TopUpViewModel viewModel = this.mViewModel;
        PlanInfo planInfo = null;
        String data = null;
        String details = null;
        String cost = null;
        String validity = null;
        String hint = null;
        String priceString = null;
        boolean hasData = false;
        boolean hasPrice = false;
        boolean hasDetails = false;
        boolean hasCost = false;
        boolean hasHint = false;
        boolean showData = false;
        boolean showPrice = false;
        boolean showDetails = false;
        boolean showCost = false;
        boolean showHint = false;
        boolean loading = false;

        // 58 combines full rebind, view model, loading and plan info; if none of these is set, the
        // model is not read at all.
        if ((58L & dirtyFlags) != 0L) {
            // 50 combines full rebind, view model and plan info, so either a new model or a
            // replaced planInfo value makes the plan be read again.
            if ((50L & dirtyFlags) != 0L) {
                androidx.databinding.ObservableField planInfoObservable = null;
                if (viewModel != null) {
                    planInfoObservable = viewModel.planInfo;
                }
                // Re-registers slot 1 on each pass, so a new model's planInfo field replaces the
                // previous subscription, and a null field unregisters it.
                updateRegistration(1, planInfoObservable);
                planInfo = planInfoObservable != null ? (PlanInfo) planInfoObservable.get() : null;
                String currency = null;
                String price = null;
                if (planInfo != null) {
                    currency = planInfo.currency;
                    data = planInfo.data;
                    price = planInfo.price;
                    validity = planInfo.validity;
                    details = planInfo.details;
                    cost = planInfo.cost;
                    hint = planInfo.hint;
                }

                // has* means non-null and picks the fallback text; show* (set below) means
                // non-empty and drives visibility. For data, "5 GB" shows "5 GB"; "" is non-null,
                // so it sets empty text while planDuration is hidden; null shows not_available and
                // hides planDuration.
                hasData = data != null;
                boolean dataEmpty = TextUtils.isEmpty(data);
                // Formatted with the currency_format resource from price and currency even when
                // either is null; a null price makes hasPrice false, and then this string only
                // reaches bindValue.
                priceString = this.planNetwork.getResources().getString(com.orange.esimfortravelers.R.string.currency_format, price, currency);
                boolean priceEmpty = TextUtils.isEmpty(price);
                hasPrice = price != null;
                hasDetails = details != null;
                boolean detailsEmpty = TextUtils.isEmpty(details);
                hasCost = cost != null;
                boolean costEmpty = TextUtils.isEmpty(cost);
                boolean hintEmpty = TextUtils.isEmpty(hint);
                hasHint = hint != null;
                if ((50L & dirtyFlags) != 0L) {
                    dirtyFlags |= hasData ? 512L : 256L;
                }
                if ((dirtyFlags & 50L) != 0L) {
                    dirtyFlags |= hasPrice ? 2048L : 1024L;
                }
                if ((50L & dirtyFlags) != 0L) {
                    dirtyFlags |= hasDetails ? 32768L : 16384L;
                }
                if ((50L & dirtyFlags) != 0L) {
                    dirtyFlags |= hasCost ? 8192L : 4096L;
                }
                if ((50L & dirtyFlags) != 0L) {
                    dirtyFlags |= hasHint ? 128L : 64L;
                }
                showData = !dataEmpty;
                showPrice = !priceEmpty;
                showDetails = !detailsEmpty;
                showCost = !costEmpty;
                showHint = !hintEmpty;
            }

            // 56 combines full rebind, view model and loading; a null model or a null LiveData
            // value leaves loading false.
            if ((56L & dirtyFlags) != 0L) {
                LiveData loadingData = null;
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                }
                // A LiveData registration observes through the lifecycle owner, so changes reach
                // onChangeLoading only once an owner is set.
                updateLiveDataRegistration(3, loadingData);
                Boolean loadingValue = null;
                if (loadingData != null) {
                    loadingValue = (Boolean) loadingData.getValue();
                }
                if (loadingValue != null) {
                    loading = loadingValue;
                }
            }
        }
        // planFlags reuses mask 50, so the texts, the plan item and the visibility below update
        // exactly when the plan was read again above.
        long planFlags = dirtyFlags & 50L;
        String dataText = null;
        String costText = null;
        String detailsText = null;
        String priceText = null;
        String hintText = null;
        if (planFlags != 0L) {
            // Each null value falls back to the not_available string taken from that view's own
            // resources.
            hintText = hasHint ? hint : this.planHint.getResources().getString(com.orange.esimfortravelers.R.string.not_available);
            dataText = hasData ? data : this.planData.getResources().getString(com.orange.esimfortravelers.R.string.not_available);
            priceText = hasPrice ? priceString : this.planNetwork.getResources().getString(com.orange.esimfortravelers.R.string.not_available);
            costText = hasCost ? cost : this.planType.getResources().getString(com.orange.esimfortravelers.R.string.not_available);
            detailsText = hasDetails ? details : this.planDetails.getResources().getString(com.orange.esimfortravelers.R.string.not_available);
        }
        // The listeners and the item's loading flag of TRUE are set once per full rebind, not on
        // every model change.
        if ((32L & dirtyFlags) != 0L) {
            this.primaryButton.setOnClickListener(this.clickCallback1);
            this.secondaryButton.setOnClickListener(this.clickCallback2);
            this.itemPlanTopUp.setLoading(Boolean.TRUE);
        }
        if ((56L & dirtyFlags) != 0L) {
            this.progressLayout.setLoading(loading);
        }
        if (planFlags != 0L) {
            this.itemPlanTopUp.setViewModel(planInfo);
            // Visibility and text go to different views: cost decides planName's visibility and
            // fills planType, data decides planDuration and fills planData, price decides
            // planCoverage and fills planNetwork, details decides planNote, and hint decides
            // planLimited.
            ViewBindingAdapter.setVisible(this.planName, showCost);
            TextViewBindingAdapter.setText(this.planType, costText);
            ViewBindingAdapter.bindValue(this.planType, cost);
            ViewBindingAdapter.setVisible(this.planDuration, showData);
            TextViewBindingAdapter.setText(this.planData, dataText);
            ViewBindingAdapter.bindValue(this.planData, data);
            // Validity gets no fallback or visibility toggle; it goes straight to bindText, null
            // included.
            ViewBindingAdapter.bindText(this.planValidity, validity);
            ViewBindingAdapter.setVisible(this.planCoverage, showPrice);
            TextViewBindingAdapter.setText(this.planNetwork, priceText);
            ViewBindingAdapter.bindValue(this.planNetwork, priceString);
            TextViewBindingAdapter.setText(this.planDetails, detailsText);
            ViewBindingAdapter.bindValue(this.planDetails, details);
            ViewBindingAdapter.setVisible(this.planNote, showDetails);
            ViewBindingAdapter.setVisible(this.planLimited, showHint);
            TextViewBindingAdapter.setText(this.planHint, hintText);
            ViewBindingAdapter.bindValue(this.planHint, hint);
        }
        // 48 combines full rebind and view model, so the toolbar gets the model, possibly null,
        // only when the model was replaced.
        if ((dirtyFlags & 48L) != 0L) {
            this.toolbarLayout.setViewModel(viewModel);
        }
        // The children run their own pending bindings after this pass has pushed their inputs, so
        // they use the values set above in the same pass.
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.itemPlanTopUp);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is the id given to ClickHandler: 1 for the primary button and 2 for the
        // secondary one.
        switch (sourceId) {
            case 1:
                TopUpViewModel viewModel = this.mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    // A null value is posted as a bare signal; without a model, the click is
                    // ignored.
                    viewModel.primaryClick.setValue(null);
                }
                break;
            case 2:
                // Switch cases share one scope, so case 2 reuses the variables declared in case 1
                // by reassigning them.
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.secondaryClick.setValue(null);
                }
                break;
        }
    }
}
