/*
 * Abstract holder for the views of a layout with an animation view, an action button, a content
 * frame and included stepper, step and toolbar bindings. It only stores references and leaves the
 * binding logic to subclasses. The constructor forwards the binding component, root and observer
 * count to ViewDataBinding and keeps six of the views it receives.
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

import app.kyc.KycStartViewModel;

public abstract class LottieProgressBinding extends ViewDataBinding {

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
    public final ToolbarLayoutBinding toolbarInclude;

    /**
     * View model variable for the layout; the constructor never sets it, so it stays null until
     * something assigns it.
     */
    public KycStartViewModel lottieViewModel;

    public LottieProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LottieAnimationView animationView,
                                 AppCompatButton actionButton,
                                 StepperLayoutBinding progressInclude,
                                 ConstraintLayout root,
                                 StepViewBinding stepperInclude,
                                 FrameLayout contentFrame,
                                 NestedScrollView containerScroll,
                                 ToolbarLayoutBinding toolbarInclude,
                                 AppCompatTextView statusText,
                                 AppCompatTextView hintText) {
        // The root layout, scroll container, status text and hint text are accepted but not kept
        // in fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.progressInclude = progressInclude;
        this.stepperInclude = stepperInclude;
        this.contentFrame = contentFrame;
        this.toolbarInclude = toolbarInclude;
    }
}
