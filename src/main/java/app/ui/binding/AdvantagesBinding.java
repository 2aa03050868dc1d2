/*
 * Fills a scrolling advantages screen. A title, a subtitle and an advantages list come from an
 * eSIM state object, a second list shows plan steps, and a view model supplies the item layouts
 * for both lists. Each setter ORs a bit into dirtyFlags under the instance lock and asks for a
 * rebind. executeBindings later takes and clears those bits and touches only the views whose masks
 * they hit. Bit 1 marks the view model, 2 the plan steps, 4 the eSIM state and 8 a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.moreabout2.MoreAboutViewModel;
import app.ui2.ViewBindingAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import moreabout.MoreAboutModel;
import moreabout.PlanSteps;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import com.orange.esimfortravelers.R;

import java.util.ArrayList;
import java.util.List;

public class AdvantagesBinding extends AbstractPlanListBinding {

    /**
     * Maps layout ids of views that have no binding expression to their slots, 5 to 9, in the
     * array that mapBindings builds.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.tvAdvantagesTitle, 5);
        idMap.put(R.id.bottomLayout, 6);
        idMap.put(R.id.stepsLayout, 7);
        idMap.put(R.id.tvQues, 8);
        idMap.put(R.id.flHelpSection, 9);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call narrows it to 8 before
     * the first pass.
     */
    public long dirtyFlags = -1L;

    public AdvantagesBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the highest index used below, which is 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, idMap));
    }


    private AdvantagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0, which setVariable uses for the
        // view model.
        super(bindingComponent, root, 1, (RelativeLayout)bindings[6], (FrameLayout)bindings[9], (RecyclerView)bindings[3], (RecyclerView)bindings[4], (LinearLayout)bindings[7], (NestedScrollView)bindings[0], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[1]);
        planList.setTag(null);
        destinationList.setTag(null);
        scrollView.setTag(null);

        titleView.setTag(null);
        subtitleView.setTag(null);
        // Stores this binding on the root view under the data binding id, so the binding can be
        // found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Schedules the first full pass, so the views show the initial null values.
        invalidateAll();
    }

    @Override
    public void setPlanItems(ArrayList<PlanSteps> planItems) {
        mPlanItems = planItems;
        synchronized(this) {
            // Bit 2 reaches only masks 11 and 15, so new plan steps rebind the steps list but
            // leave the title texts alone.
            dirtyFlags |= 2;
        }
        // 11 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setPlanState(MoreAboutModel.Esim state) {
        esim = state;
        synchronized(this) {
            // Bit 4 matches masks 13 and 12, so a new state redraws the title, subtitle and
            // advantages list but not the steps list.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);

        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during the pass
        // therefore ORs its bit into the cleared field and is picked up by the next rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList<PlanSteps> planItems = mPlanItems;
        List planStateAdvantageList = null;
        String planStateTitle = null;
        String planStateSubtitle = null;
        MoreAboutModel.Esim planState = this.esim;
        MoreAboutViewModel adapter = mAdapter;
        ItemBinding adapterQuesBinding = null;
        ItemBinding adapterAdvantagesBinding = null;

        // Mask 13 is bits 8, 4 and 1. A null state leaves all three values null, and null is what
        // reaches the texts and the advantages list.
        if ((dirtyFlags & 13) != 0) {
            if (planState != null) {
                planStateTitle = planState.header;
                planStateSubtitle = planState.desc;
                planStateAdvantageList = planState.advantages;
            }
        }
        if ((dirtyFlags & 15) != 0) {
            // Each item binding is read only when its own list will be rebound. Mask 11 is bits 8,
            // 2 and 1 and drives the steps list.
            if ((dirtyFlags & 11) != 0) {
                if (adapter != null) {
                    adapterQuesBinding = adapter.quesAnsAdapter;
                }
            }
            if ((dirtyFlags & 13) != 0) {
                if (adapter != null) {
                    adapterAdvantagesBinding = adapter.advantagesAdapter;
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // Example: after setPlanState alone the flags are 4. This call and the text update
            // run, while the steps list at mask 11 is skipped.
            BindingRecyclerViewAdapters.setAdapter(planList, adapterAdvantagesBinding, planStateAdvantageList, null, null, null, null);
        }
        if ((dirtyFlags & 11) != 0) {
            BindingRecyclerViewAdapters.setAdapter(destinationList, adapterQuesBinding, planItems, null, null, null, null);
        }
        // Mask 12 leaves out bit 1, so swapping the view model rebinds both lists but never
        // rewrites the texts.
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapter.setText(titleView, planStateTitle);
            ViewBindingAdapter.setText(subtitleView, planStateSubtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked, since it holds no child bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone already matches every mask used in
            // executeBindings.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setVariable, and no other slot is
        // registered here.
        switch (localFieldId) {
            case 0:
                return onChangeAdapter((MoreAboutViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdapter(MoreAboutViewModel Adapter, int fieldId) {
        // Field id 0 means the whole observable changed. Changes to a single property are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setPlanItems((ArrayList<PlanSteps>) variable);
        }
        else if (4 == variableId) {
            setPlanState((MoreAboutModel.Esim) variable);
        }
        else if (22 == variableId) {
            MoreAboutViewModel Adapter = (MoreAboutViewModel) variable;
            // Registers the new view model in slot 0, replacing the listener on any previous one,
            // so its change notifications reach onFieldChange.
            updateRegistration(0, Adapter);
            this.mAdapter = Adapter;
            synchronized(this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }
}
