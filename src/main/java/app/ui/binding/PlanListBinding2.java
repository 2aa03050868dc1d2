/*
 * Abstract binding base for a plan list screen with a button, two included bindings for a header
 * and a section, a help container and an included toolbar; it stores those five plus a view model
 * field that subclasses fill and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.kyc.TourViewModel;

public abstract class PlanListBinding2 extends ViewDataBinding {

    public final AppCompatButton button;
    public final StepperLayoutBinding planHeader;
    public final StepViewBinding planSection;
    public final FrameLayout helpContainer;
    public final ToolbarLayoutBinding toolbar;


    /**
     * No code in this class writes this field; subclasses set and read it.
     */
    public TourViewModel mViewModel;

    /**
     * The local field count is passed to ViewDataBinding, which sizes its observer registration
     * slots from it.
     */
    public PlanListBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, AppCompatImageView imgQues, AppCompatImageView ivBanner, Barrier barrierStart, StepperLayoutBinding planHeader, ConstraintLayout stepsLayout, StepViewBinding planSection, FrameLayout helpContainer, NestedScrollView kycScrollView, ToolbarLayoutBinding toolbar, AppCompatTextView tvAdvantagesTitle, AppCompatTextView tvBannerDescription, AppCompatTextView tvQues, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.planHeader = planHeader;
        this.planSection = planSection;
        this.helpContainer = helpContainer;
        this.toolbar = toolbar;
    }
}
