/*
 * Abstract holder for the views of a form layout: primary and secondary buttons, an email text
 * input with its input layout, a title text, a content frame and included stepper, step and header
 * bindings. It only stores references and leaves the binding logic to subclasses. The constructor
 * forwards the binding component, root and observer count to ViewDataBinding and keeps ten of the
 * views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.form.FormViewModel;

public abstract class PaymentFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final TextInputEditText emailInput;

    /**
     * Form view model variable; no constructor argument sets it, so it stays null until something
     * assigns it.
     */
    public FormViewModel formViewModel;

    @NonNull
    public final StepperLayoutBinding progressInclude;

    @NonNull
    public final StepViewBinding stepperInclude;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ToolbarLayoutBinding headerInclude;

    @NonNull
    public final AppCompatTextView titleText;

    public PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Barrier barrier,
                              AppCompatButton primaryButton,
                              AppCompatButton secondaryButton,
                              ConstraintLayout formLayout,
                              TextInputEditText emailInput,
                              AppCompatImageView iconImage,
                              StepperLayoutBinding progressInclude,
                              StepViewBinding stepperInclude,
                              FrameLayout contentFrame,
                              TextInputLayout inputLayout,
                              ToolbarLayoutBinding headerInclude,
                              AppCompatTextView titleText,
                              AppCompatTextView subtitleText) {
        // The barrier, icon image and subtitle text are accepted but not kept in fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.formLayout = formLayout;
        this.emailInput = emailInput;
        this.progressInclude = progressInclude;
        this.stepperInclude = stepperInclude;
        this.contentFrame = contentFrame;
        this.inputLayout = inputLayout;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
    }
}
