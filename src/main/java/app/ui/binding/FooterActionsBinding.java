/*
 * Holds the views of a screen layout that has confirm and cancel buttons, an included header and
 * footer binding, a content area, an overlay frame and an included loading bar binding. The
 * constructor receives every view but stores only seven of them in final fields; the background
 * image, close icon, title text and scroll view are passed in and then dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.signup.SignUpStateViewModel;

public abstract class FooterActionsBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;

    public final AppCompatButton cancelButton;

    public final StepperLayoutBinding headerBar;

    public final ConstraintLayout contentLayout;

    public final StepViewBinding footerBar;

    public final FrameLayout overlayFrame;

    /**
     * This field is not set by the constructor, so it is null until it is assigned.
     */
    public SignUpStateViewModel stateHolder;

    public final ToolbarLayoutBinding loadingBar;

    public FooterActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton confirmButton, AppCompatButton cancelButton, AppCompatImageView backgroundImage, AppCompatImageView closeIcon, AppCompatTextView titleText, StepperLayoutBinding headerBar, ConstraintLayout contentLayout, StepViewBinding footerBar, FrameLayout overlayFrame, NestedScrollView scrollView, ToolbarLayoutBinding loadingBar) {
        // The local field count tells the superclass how many observable slots a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.headerBar = headerBar;
        this.contentLayout = contentLayout;
        this.footerBar = footerBar;
        this.overlayFrame = overlayFrame;
        this.loadingBar = loadingBar;
    }
}
