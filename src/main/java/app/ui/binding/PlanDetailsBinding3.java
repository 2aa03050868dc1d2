/*
 * Holds the views of a form layout: a title, two buttons, a checkbox, two text inputs with their
 * layouts, labels, a divider, an inner container and two included bindings. The constructor stores
 * every view it receives in a final field except contentLayout and scrollView, including fields
 * declared below it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.login.LoginViewModel;

public abstract class PlanDetailsBinding3 extends ViewDataBinding {

    public final View divider;

    public final AppCompatTextView labelText;

    public final AppCompatTextView titleText;

    public final FrameLayout innerContainer;

    /**
     * Typed as a LoginViewModel despite its name; the constructor leaves it null.
     */
    public LoginViewModel isSelected;

    public final AppCompatTextView valueText;
    public PlanDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatCheckBox optionCheckBox, TextInputEditText firstInput, TextInputEditText secondInput, AppCompatTextView labelText, AppCompatTextView valueText, View divider, StepperLayoutBinding priceText, ConstraintLayout contentLayout, FrameLayout innerContainer, NestedScrollView scrollView, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, ToolbarLayoutBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.optionCheckBox = optionCheckBox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.labelText = labelText;
        this.valueText = valueText;
        this.divider = divider;
        // This field holds an included StepperLayoutBinding, not a text view.
        this.priceText = priceText;
        this.innerContainer = innerContainer;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.toolbarLayout = toolbarLayout;
    }
    /**
     * These final fields are declared after the constructor, but it still assigns them; each final
     * field must be assigned exactly once there or the class does not compile.
     */
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatCheckBox optionCheckBox;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final StepperLayoutBinding priceText;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;

    public final ToolbarLayoutBinding toolbarLayout;
}
