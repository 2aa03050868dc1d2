/*
 * Abstract data-binding base for a form screen with one text input. It keeps two buttons, the
 * input field and its TextInputLayout, a title, a content frame, four included-layout bindings
 * (progress, stepper, step view and toolbar) and a slot for a ValidateUserViewModel. It holds no
 * binding logic of its own, so change tracking and executeBindings are left to the concrete
 * subclass, which finds the views and passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import esim.validation.ValidateUserViewModel;

public abstract class AbstractFormBinding extends ViewDataBinding {

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final TextInputEditText inputField;
    public final ProgressLayoutBinding progressLayout;
    public final StepperLayoutBinding stepperLayout;
    public final StepViewBinding stepView;
    public final FrameLayout contentFrame;
    public final AppCompatTextView titleText;
    public final TextInputLayout inputLayout;
    public final ToolbarLayoutBinding toolbarLayout;
    /**
     * Plain public field with no setter or change notification here, so assigning it does not by
     * itself trigger a rebind.
     */
    public ValidateUserViewModel viewModel;

    public AbstractFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton, TextInputEditText inputField, ProgressLayoutBinding progressLayout, AppCompatTextView subtitleText, AppCompatTextView captionText, StepperLayoutBinding stepperLayout, ConstraintLayout contentLayout, StepViewBinding stepView, FrameLayout contentFrame, NestedScrollView nestedScrollView, AppCompatTextView titleText, TextInputLayout inputLayout, ToolbarLayoutBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputField = inputField;
        this.progressLayout = progressLayout;
        this.stepperLayout = stepperLayout;
        this.stepView = stepView;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.toolbarLayout = toolbarLayout;
    }
}
