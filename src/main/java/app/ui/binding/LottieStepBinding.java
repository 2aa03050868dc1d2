/*
 * Abstract holder for the views of a layout with an animation view, an action button, a status
 * text, a content frame and included stepper, step and toolbar bindings. It only stores references
 * and leaves the binding logic to subclasses. The constructor forwards the binding component, root
 * and observer count to ViewDataBinding and keeps seven of the views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.kyc.IdvViewModelBase;

public abstract class LottieStepBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final StepperLayoutBinding progressInclude;

    @NonNull
    public final StepViewBinding stepperInclude;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final ToolbarLayoutBinding toolbarInclude;

    /**
     * View model variable typed to the identity-verification base model; the constructor leaves it
     * null until something assigns it.
     */
    public IdvViewModelBase animationViewModel;

    public LottieStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             LottieAnimationView animationView,
                             AppCompatButton actionButton,
                             StepperLayoutBinding progressInclude,
                             ConstraintLayout root,
                             StepViewBinding stepperInclude,
                             FrameLayout contentFrame,
                             NestedScrollView containerScroll,
                             ToolbarLayoutBinding toolbarInclude,
                             AppCompatTextView statusText) {
        // The root layout and scroll container are accepted but not kept in fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.progressInclude = progressInclude;
        this.stepperInclude = stepperInclude;
        this.contentFrame = contentFrame;
        this.statusText = statusText;
        this.toolbarInclude = toolbarInclude;
    }
}
