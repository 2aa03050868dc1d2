/*
 * Abstract base holding the views of a plan screen: two action buttons, the nested binding of a
 * stepper list, the nested binding of a step indicator, a content frame, an included toolbar
 * binding, and title and subtitle texts. It also carries a language view model for subclasses to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.esim.observer.LanguageViewModel;

public abstract class PlanLayoutBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final StepperLayoutBinding stepsContent;
    public final StepViewBinding stepIndicator;
    public final FrameLayout contentFrame;
    public final ToolbarLayoutBinding toolbar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * Plain field; assigning it here does not request a rebind.
     */
    public LanguageViewModel viewModel;

    public PlanLayoutBinding(Object bindingComponent, View root, int localFieldCount,
        AppCompatButton primaryButton, AppCompatButton secondaryButton, LinearLayout actionButtons,
        LinearLayout buttonActions, StepperLayoutBinding stepsContent,
        ConstraintLayout planStepsContent, StepViewBinding stepIndicator, FrameLayout contentFrame,
        NestedScrollView nested, ToolbarLayoutBinding toolbar, AppCompatTextView buttonsBackdrop,
        AppCompatTextView buttonsInfo, AppCompatTextView titleText,
        AppCompatTextView textViewTitle, AppCompatTextView subtitleText,
        AppCompatTextView textView2) {
        // The stored references are final, so each points at the same view or nested binding for
        // the binding's whole life.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.stepsContent = stepsContent;
        this.stepIndicator = stepIndicator;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
