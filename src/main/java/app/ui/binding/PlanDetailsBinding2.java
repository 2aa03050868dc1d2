/*
 * Binds a plan details screen to an eSIM plans view model. The current plan from the model's state
 * field fills the data, calls, SMS and validity rows and a description hint. Its loading state
 * drives an included progress layout, and two buttons fire the view model's refresh and buy
 * events. Three included bindings, for progress, toolbar and plan steps, are invalidated, given
 * the lifecycle owner and executed together with this one. The change bits are 1 toolbar, 2 plan
 * state, 4 loading state, 8 step layout, 0x10 view model and 0x20 full refresh; executeBindings
 * clears them and applies only the groups whose masks they hit.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui2.ViewBindingAdapter;
import app.listener.ClickHandler;
import plan.PlanInfo;
import observe.SingleLiveEvent;
import app.ui.EsimPlansViewModel;

import com.google.android.material.appbar.AppBarLayout;

import com.orange.esimfortravelers.R;

public class PlanDetailsBinding2 extends AbstractMainLayoutBinding implements ClickHandler.ClickCallback {
    /**
     * Local aliases for text views that the superclass holds. They are assigned in the
     * constructor, and executeBindings writes through these names.
     */
    private final AppCompatTextView textView1;
    private final AppCompatTextView textView2;
    private final AppCompatTextView textView3;
    private final AppCompatTextView textView4;
    private final AppCompatTextView textView5;
    /**
     * executeBindings puts the plan's SMS text into this view.
     */
    private final AppCompatTextView planDetails;
    private final AppCompatTextView textView6;
    private final AppCompatTextView textView7;
    private final AppCompatTextView textView8;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray idMap;

    static {
        int includeLayoutKey = 0;
        // Twenty-six slots. The three includes sit at slots 14, 15 and 16, inside the views at
        // slots 0, 1 and 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        includedLayouts.setIncludes(includeLayoutKey,
            new String[] {"progress_layout_with_message"},
            new int[] {14},
            new int[] {R.layout.progress_layout_with_message});
        includeLayoutKey = 1;
        includedLayouts.setIncludes(includeLayoutKey,
            new String[] { "toolbar_layout" },
            new int[] {15},
            new int[] { R.layout.toolbar_layout });
        includeLayoutKey = 2;
        includedLayouts.setIncludes(includeLayoutKey,
            new String[] { "item_plan_top_up" },
            new int[] {16},
            new int[] { R.layout.item_plan_top_up });
        // Views without binding expressions, including the barriers and the scroll container, map
        // to slots 17 to 25.
        idMap = new SparseIntArray();
        idMap.put(R.id.nsvPlanContainer, 17);
        idMap.put(R.id.tvPlanDetails, 18);
        idMap.put(R.id.detailLayout, 19);
        idMap.put(R.id.barrierStart, 20);
        idMap.put(R.id.barrierData, 21);
        idMap.put(R.id.barrierCall, 22);
        idMap.put(R.id.barrierSms, 23);
        idMap.put(R.id.barrierValidity, 24);
        idMap.put(R.id.flHelpSection, 25);
    }

    public long dirtyFlags = -1L;
    public final ProgressLayoutBinding progressLayout;
    /**
     * Both listeners are created once in the constructor, with source ids 1 and 2. onClick uses
     * those ids to tell the buttons apart.
     */
    public final View.OnClickListener onPrimaryClickListener;
    public final View.OnClickListener onSecondaryClickListener;

    public PlanDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, idMap));
    }

    private PlanDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives registration slots 0 to 4, which are the cases of
        // onFieldChange.
        super(bindingComponent, root, 5, (Barrier)bindings[22], (Barrier)bindings[21], (Barrier)bindings[23], (Barrier)bindings[20], (Barrier)bindings[24], (AppCompatButton)bindings[12], (AppCompatButton)bindings[13], (CoordinatorLayout)bindings[0], (ConstraintLayout) bindings[19],  (FrameLayout)bindings[25], (NestedScrollView)bindings[17], (CoordinatorLayoutBinding)bindings[16], (ToolbarLayoutBinding)bindings[15], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[11], (TextView)bindings[18], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[10]);
        this.textView1 = thirdText;
        this.textView2 = fourthText;
        this.textView3 = firstText;
        this.textView4 = secondText;
        this.textView5 = seventhText;
        this.planDetails = sixthText;
        this.textView6 = headingText;
        this.textView7 = subheadingText;
        this.textView8 = fifthText;

        firstButton.setTag(null);

        secondButton.setTag(null);

        rootLayout.setTag(null);
        // setContainedBinding routes each child's rebind requests through this binding.
        progressLayout = (ProgressLayoutBinding)bindings[14];
        if (progressLayout != null) {
            setContainedBinding(progressLayout);
        }
        ((AppBarLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        if (stepLayout != null) {
            setContainedBinding(stepLayout);
        }
        if (toolbarLayout != null) {
            setContainedBinding(toolbarLayout);
        }
        textView1.setTag(null);
        textView2.setTag(null);
        textView3.setTag(null);
        textView4.setTag(null);
        textView5.setTag(null);
        planDetails.setTag(null);
        textView6.setTag(null);
        textView7.setTag(null);
        textView8.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Created before invalidateAll, so the first full pass has listeners to attach to the two
        // buttons.
        onPrimaryClickListener = new ClickHandler(this,1);
        onSecondaryClickListener = new ClickHandler(this,2);
        invalidateAll();
    }


    @Override
    public final void onClick(int sourceId, View callbackView) {
        switch(sourceId) {
            case 1:
                EsimPlansViewModel  mPlanSelection1 = this.mPlanSelection;
                if (mPlanSelection1 != null) {
                    mPlanSelection1.refreshEvent.setValue(null);
                }
                break;

            case 2:
                EsimPlansViewModel  mPlanSelection0 = this.mPlanSelection;
                if (mPlanSelection0 != null) {
                    mPlanSelection0.buyEvent.setValue(null);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        EsimPlansViewModel viewModel = null;
        ObservableField viewModelStateLiveData = null;
        PlanInfo plan = null;
        String planData = null;
        String planCalls = null;
        String planSms = null;
        String planValidity = null;
        String planDescription = null;
        boolean dataVisible = false;
        boolean callsVisible = false;
        boolean smsVisible = false;
        boolean validityVisible = false;
        boolean progressLayoutVisible = false;
        LiveData viewModelLoadingState = null;
        Boolean viewModelLoadingStateGetValue = null;


        // Copying and clearing happen in one locked step, so bits set during the pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.mPlanSelection;
        // Mask 0x36 joins the plan-state group 0x32 (bits 0x20, 0x10 and 2) and the loading group
        // 0x34 (bits 0x20, 0x10 and 4).
        if ((dirtyFlags & 0x36) != 0) {
            if ((dirtyFlags & 0x32) != 0) {
                if(viewModel != null) {
                    viewModelStateLiveData = viewModel.stateLiveData;
                }
                // Moves the slot 1 listener onto the current view model's state field, or drops it
                // when there is none.
                updateRegistration(1, viewModelStateLiveData);
                if(viewModelStateLiveData != null) {
                    plan = (PlanInfo)viewModelStateLiveData.get();
                }
                if(plan != null) {
                    planSms = plan.sms;
                    planValidity = plan.validity;
                    planDescription = plan.description;
                    planCalls = plan.calls;
                    planData = plan.data;
                }
                // TextUtils.isEmpty treats null and "" the same, so a null plan hides all four
                // rows. Example: a plan with sms "" and data "5" shows the data row and hides the
                // SMS row.
                smsVisible = !TextUtils.isEmpty(planSms);
                validityVisible = !TextUtils.isEmpty(planValidity);
                callsVisible = !TextUtils.isEmpty(planCalls);
                dataVisible = !TextUtils.isEmpty(planData);
            }
            if((dirtyFlags & 0x34) != 0) {
                if(viewModel != null) {
                    viewModelLoadingState = viewModel.loadingState;
                }
                updateLiveDataRegistration(2, viewModelLoadingState);
                if(viewModelLoadingState != null) {
                    viewModelLoadingStateGetValue = (Boolean) viewModelLoadingState.getValue();
                }
                // A missing or null loading value leaves the progress off.
                if(viewModelLoadingStateGetValue != null) {
                    progressLayoutVisible = viewModelLoadingStateGetValue;
                }
            }
        }
        // Only a full refresh attaches the click listeners and sets the step layout to loading.
        // Later partial passes leave these as they are.
        if((dirtyFlags & 0x20) != 0) {
            this.firstButton.setOnClickListener(this.onPrimaryClickListener);
            this.secondButton.setOnClickListener(this.onSecondaryClickListener);
            this.stepLayout.setLoading(Boolean.valueOf(true));
        }
        // Mask 0x34 does not include bit 2, so a new plan does not touch the progress layout.
        if((dirtyFlags & 0x34) != 0) {
            this.progressLayout.setLoading(progressLayoutVisible);
        }
        if((dirtyFlags & 0x32) != 0) {
            // For each item, visibility goes to one view and text to another: textView1 and
            // textView2 for calls, textView3 and textView4 for data, textView6 and planDetails for
            // SMS, and textView7 and textView8 for validity. The description becomes only
            // textView5's hint.
            this.stepLayout.setViewModel(plan);
            ViewBindingAdapter.setVisible(this.textView1, callsVisible);
            ViewBindingAdapter.setText(this.textView2, planCalls);
            ViewBindingAdapter.setVisible(this.textView3, dataVisible);
            ViewBindingAdapter.setText(this.textView4, planData);
            ViewBindingAdapter.setHint(this.textView5, planDescription);
            ViewBindingAdapter.setText(this.planDetails, planSms);
            ViewBindingAdapter.setVisible(this.textView6, smsVisible);
            ViewBindingAdapter.setVisible(this.textView7, validityVisible);
            ViewBindingAdapter.setText(this.textView8, planValidity);
        }
        // Mask 0x30 means the toolbar gets the view model only on a full refresh or when a new
        // view model is set.
        if((dirtyFlags & 0x30) != 0) {
            this.toolbarLayout.setViewModel(viewModel);
        }
        // The children run after this binding has pushed its values, so they bind what was just
        // set.
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.stepLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three children also counts, because executeBindings runs
        // them.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (stepLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x20, which alone matches every group mask, then resets each child
            // before scheduling the pass.
            dirtyFlags = 0x20L;
        }
        progressLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        stepLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so the LiveData it binds is observed.
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        stepLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // Slots 0 and 3 carry the toolbar and step child bindings, slots 1 and 2 the view model's
        // fields, and slot 4 the view model itself.
        switch (mLocalFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangePlanSelectionStateLiveData((ObservableField) object, fieldId);
            case 2:
                return onChangePlanSelectionLoadingState((SingleLiveEvent) object, fieldId);
            case 3:
                return onChangeStepLayout((CoordinatorLayoutBinding) object, fieldId);
            case 4:
                return onChangePlanSelection((EsimPlansViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Bits 1 and 8 match none of the masks in executeBindings. Their only effect is that
     * hasPendingBindings reports true until the next pass clears them.
     */
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding toolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlanSelectionStateLiveData(ObservableField planSelectionStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlanSelectionLoadingState(SingleLiveEvent planSelectionLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepLayout(CoordinatorLayoutBinding stepLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlanSelection(EsimPlansViewModel planSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (22 == variableId) {
            EsimPlansViewModel planSelection = (EsimPlansViewModel) variable;
            // Registering in slot 4 makes changes on this view model call onChangePlanSelection.
            updateRegistration(4, planSelection);
            this.mPlanSelection = planSelection;
            synchronized(this) {
                // Bit 0x10 matches every group except the one that runs only on a full refresh, so
                // the buttons and the step loading state are not set again.
                dirtyFlags |= 0x10;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else {
            variableSet = false;
        }


        return variableSet;
    }
}
