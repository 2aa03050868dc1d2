/*
 * Drives six included stage items from a step index and an enabled flag. The setters store a
 * value, mark 0x2 for the index or 0x1 for the flag, and request a rebind. invalidateAll marks 0x4
 * and invalidates all six child bindings. executeBindings writes fixed titles only on a full
 * refresh, recomputes subtitles when the index or everything changed, and sets the container's
 * visibility when the flag or everything changed. It then always runs each child's pending
 * bindings so the pushed values reach the child views in the same pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui2.ViewBindingAdapter;
import com.orange.esimfortravelers.R;

public class PlanStepsBinding extends StepperLayoutBinding {

    /**
     * Declares that the view at slot 1 holds six item_stage includes, whose bindings fill slots 2
     * to 7 of the 8 mapped slots.
     */
    public static final ViewDataBinding.IncludedLayouts STAGE_INCLUDES;

    static {
        STAGE_INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        STAGE_INCLUDES.setIncludes(1,
                new String[]{"item_stage",
                        "item_stage",
                        "item_stage",
                        "item_stage",
                        "item_stage",
                        "item_stage"},
                new int[]{2, 3, 4, 5, 6, 7},
                new int[]{R.layout.item_stage,
                        R.layout.item_stage,
                        R.layout.item_stage,
                        R.layout.item_stage,
                        R.layout.item_stage,
                        R.layout.item_stage});
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4; 0x1 is
     * the enabled flag and 0x2 the step index.
     */
    public long dirtyFlags = -1L;
    public final TitleSubtitleBinding stepOne;
    public final TitleSubtitleBinding stepTwo;
    public final TitleSubtitleBinding stepThree;
    public final TitleSubtitleBinding stepFour;
    public final TitleSubtitleBinding stepFive;
    public final TitleSubtitleBinding stepSix;

    public PlanStepsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                STAGE_INCLUDES, null));
    }

    private PlanStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the parent constructor; slot 1 is the LinearLayout hosting the includes.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
        ((LinearLayout) bindings[1]).setTag(null);
        this.stepOne = (TitleSubtitleBinding) bindings[2];
        // Registers each included binding as contained in this one. This class later invalidates
        // and executes the same six children and gives them its lifecycle owner.
        setContainedBinding(this.stepOne);
        this.stepTwo = (TitleSubtitleBinding) bindings[3];
        setContainedBinding(this.stepTwo);
        this.stepThree = (TitleSubtitleBinding) bindings[4];
        setContainedBinding(this.stepThree);
        this.stepFour = (TitleSubtitleBinding) bindings[5];
        setContainedBinding(this.stepFour);
        this.stepFive = (TitleSubtitleBinding) bindings[6];
        setContainedBinding(this.stepFive);
        this.stepSix = (TitleSubtitleBinding) bindings[7];
        setContainedBinding(this.stepSix);
        container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setStepIndex(int StepIndex) {
        this.stepIndex = StepIndex;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setStepEnabled(Boolean StepEnabled) {
        this.stepEnabled = StepEnabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared in one locked step; later changes raise new bits for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean stepEnabled = this.stepEnabled;
        int stepIndex = this.stepIndex;
        int ifStepIndex3 = 0;
        int ifStepIndex5 = 0;
        int ifStepIndex2 = 0;
        int ifStepIndex6 = 0;
        int ifStepIndex4 = 0;
        int ifStepIndex1 = 0;
        String stepIndex3Jso = null;
        String stepIndex5Jso = null;
        String stepIndex2Jso = null;
        String stepIndex4Jso = null;
        String _stepOne = null;
        String _stepSix = null;

        // Step n counts as reached when stepIndex >= n, for n from 1 to 6.
        if ((dirtyFlags & 0x6L) != 0) {
            if (stepIndex >= 1) {
                ifStepIndex1 = 1;
            } else {
                ifStepIndex1 = 0;
            }
            if (stepIndex >= 3) {
                ifStepIndex3 = 1;
            } else {
                ifStepIndex3 = 0;
            }
            if (stepIndex >= 5) {
                ifStepIndex5 = 1;
            } else {
                ifStepIndex5 = 0;
            }
            if (stepIndex >= 2) {
                ifStepIndex2 = 1;
            } else {
                ifStepIndex2 = 0;
            }
            if (stepIndex >= 6) {
                ifStepIndex6 = 1;
            } else {
                ifStepIndex6 = 0;
            }
            if (stepIndex >= 4) {
                ifStepIndex4 = 1;
            } else {
                ifStepIndex4 = 0;
            }
            // These branches only mark bits in the local copy. Those bits, from 0x8 to 0x4000, lie
            // outside the 0x4, 0x5 and 0x6 masks tested later, so they don't change which updates
            // run. The repeated mask test always passes, because the outer block already required
            // it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (ifStepIndex1 != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (ifStepIndex3 != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (ifStepIndex5 != 0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (ifStepIndex2 != 0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (ifStepIndex6 != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (ifStepIndex4 != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // a step shows its number only until it is reached
            stepIndex3Jso = ifStepIndex3 != 0 ? "" : "3";
            // Example: stepIndex 3 shows no number on steps 1 to 3 and "4", "5", "6" on the rest.
            // An index of 6 or more hides all six numbers, and 0 or a negative index keeps every
            // number.
            stepIndex5Jso = ifStepIndex5 != 0 ? "" : "5";
            stepIndex2Jso = ifStepIndex2 != 0 ? "" : "2";
            stepIndex4Jso = ifStepIndex4 != 0 ? "" : "4";
            _stepOne = ifStepIndex1 != 0 ? "" : "1";
            _stepSix = ifStepIndex6 != 0 ? "" : "6";
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Titles are fixed resource strings, so they are set only on a full refresh, not when
            // the index or the flag changes.
            this.stepOne.setTitle(getRoot().getResources().getString(R.string.title_plan_step_1));
            this.stepTwo.setTitle(getRoot().getResources().getString(R.string.title_plan_step_2));
            this.stepThree.setTitle(getRoot().getResources().getString(R.string.title_plan_step_3));
            this.stepFour.setTitle(getRoot().getResources().getString(R.string.title_plan_step_4));
            this.stepFive.setTitle(getRoot().getResources().getString(R.string.title_plan_step_5));
            this.stepSix.setTitle(getRoot().getResources().getString(R.string.title_plan_step_6));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Subtitles are handed to the child bindings here and reach their views when
            // executeBindingsOn runs below.
            this.stepOne.setSubtitle(_stepOne);
            this.stepTwo.setSubtitle(stepIndex2Jso);
            this.stepThree.setSubtitle(stepIndex3Jso);
            this.stepFour.setSubtitle(stepIndex4Jso);
            this.stepFive.setSubtitle(stepIndex5Jso);
            this.stepSix.setSubtitle(_stepSix);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The whole step container's visibility follows the enabled flag, set on a flag change
            // or a full refresh.
            ViewBindingAdapter.setVisible(this.container, stepEnabled);
        }
        // Runs on every pass regardless of the flags. Placed after the title and subtitle setters,
        // it lets each child show the values just handed to it in this same pass.
        executeBindingsOn(this.stepOne);
        executeBindingsOn(this.stepTwo);
        executeBindingsOn(this.stepThree);
        executeBindingsOn(this.stepFour);
        executeBindingsOn(this.stepFive);
        executeBindingsOn(this.stepSix);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the children are checked after it is released,
        // each through its own hasPendingBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (stepOne.hasPendingBindings()) {
            return true;
        }
        if (stepTwo.hasPendingBindings()) {
            return true;
        }
        if (stepThree.hasPendingBindings()) {
            return true;
        }
        if (stepFour.hasPendingBindings()) {
            return true;
        }
        if (stepFive.hasPendingBindings()) {
            return true;
        }
        if (stepSix.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, dropping pending single-field bits that a full refresh covers, then
            // invalidates each child before requesting the rebind.
            dirtyFlags = 0x4L;
        }
        stepOne.invalidateAll();
        stepTwo.invalidateAll();
        stepThree.invalidateAll();
        stepFour.invalidateAll();
        stepFive.invalidateAll();
        stepSix.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 takes a Boolean. Id 12 needs a non-null Integer, because it is unboxed to int for
        // setStepIndex. An unknown id returns false.
        if (15 == variableId) {
            setStepEnabled((Boolean) variable);
        } else if (12 == variableId) {
            setStepIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included stage binding gets the same owner after this binding, so the children
        // observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        stepOne.setLifecycleOwner(lifecycleOwner);
        stepTwo.setLifecycleOwner(lifecycleOwner);
        stepThree.setLifecycleOwner(lifecycleOwner);
        stepFour.setLifecycleOwner(lifecycleOwner);
        stepFive.setLifecycleOwner(lifecycleOwner);
        stepSix.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so field changes never trigger a rebind.
        return false;
    }
}
