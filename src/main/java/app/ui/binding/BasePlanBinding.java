/*
 * Holds the views of the active plans screen: a close button, a content container, the plan list
 * and its title, all fixed once by the constructor. The view model field starts null and is meant
 * to be set through the abstract setViewModel, which every concrete subclass must implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.PlanViewModel;

/** Binding of {@code fragment_active_plan}: the list of active plans to top up. */
public abstract class BasePlanBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;

    public final ConstraintLayout contentLayout;

    public final RecyclerView planList;

    public final AppCompatTextView titleText;

    public PlanViewModel viewModel;

    public BasePlanBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeButton,
            ConstraintLayout contentLayout, RecyclerView planList, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.planList = planList;
        this.titleText = titleText;
    }

    /**
     * This base class never reads viewModel itself, so whether and how a new view model refreshes
     * the list is decided entirely by the subclass.
     */
    public abstract void setViewModel(PlanViewModel viewModel);
}
