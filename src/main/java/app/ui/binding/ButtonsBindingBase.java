/*
 * Abstract base for a layout with primary and secondary buttons, a button container and a title
 * view, bound to a CheckoutViewModel held in mViewModel. Subclasses supply setViewModel, and the
 * view references are fixed at construction from the views the subclass passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.payment2.CheckoutViewModel;

public abstract class ButtonsBindingBase extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ConstraintLayout buttonLayout;
    public final AppCompatTextView titleView;

    public CheckoutViewModel mViewModel;

    public ButtonsBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatButton primaryButton,
                                 AppCompatButton secondaryButton, ConstraintLayout buttonLayout,
                                 AppCompatTextView titleView, AppCompatTextView descriptionView) {
        // localFieldCount sizes the observer slots that the subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonLayout = buttonLayout;
        this.titleView = titleView;
    }

    public abstract void setViewModel(CheckoutViewModel viewModel);
}
