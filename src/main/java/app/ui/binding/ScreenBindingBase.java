/*
 * Abstract base for a document introduction screen. It keeps references to a button, seven caption
 * includes, the stepper and step view includes, a ConstraintLayout, a FrameLayout and the toolbar
 * include, and a DocumentIntroViewModel field for subclasses to bind. Subclasses pass the views
 * they map from the inflated tree, and the references stay fixed for the life of the binding.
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

import app.kyc.DocumentIntroViewModel;

public abstract class ScreenBindingBase extends ViewDataBinding {

    public final AppCompatButton button;
    public final CaptionBinding caption1;
    public final CaptionBinding caption2;
    public final CaptionBinding caption3;
    public final CaptionBinding caption4;
    public final CaptionBinding caption5;
    public final CaptionBinding caption6;
    public final CaptionBinding caption7;
    public final StepperLayoutBinding stepperLayout;
    public final ConstraintLayout layout;
    public final StepViewBinding stepView;
    public final FrameLayout frameLayout;
    public final ToolbarLayoutBinding toolbarBinding;

    public DocumentIntroViewModel viewModel;

    public ScreenBindingBase(Object bindingComponent, View root, int localFieldCount,
                                AppCompatButton button, ConstraintLayout layout, CaptionBinding caption1,
                                CaptionBinding caption2, CaptionBinding caption3, CaptionBinding caption4,
                                CaptionBinding caption5, Barrier barrier, AppCompatImageView imageView1,
                                AppCompatImageView imageView2, CaptionBinding caption6, CaptionBinding caption7,
                                StepperLayoutBinding stepperLayout, ConstraintLayout layout1, StepViewBinding stepView,
                                FrameLayout frameLayout, NestedScrollView scrollView, ToolbarLayoutBinding toolbarBinding,
                                AppCompatTextView titleView, AppCompatTextView subtitleView) {
        // The layout field takes the second ConstraintLayout argument, layout1, not the one named
        // layout, so swapping the two arguments changes which view it holds.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.caption1 = caption1;
        this.caption2 = caption2;
        this.caption3 = caption3;
        this.caption4 = caption4;
        this.caption5 = caption5;
        this.caption6 = caption6;
        this.caption7 = caption7;
        this.stepperLayout = stepperLayout;
        this.layout = layout1;
        this.stepView = stepView;
        this.frameLayout = frameLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
