/*
 * Holds typed references to the widgets of a screen with two buttons, a coordinator root, two
 * nested layout bindings and nine text views, so a concrete ViewDataBinding subclass sets them up
 * once and callers reach them without lookups. The constructor passes the binding component, root
 * view and observed-field count to ViewDataBinding, then keeps only part of its arguments. The
 * barriers, inner constraint layout, content frame, scroll view and plain TextView are accepted
 * but not stored in any field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ui.EsimPlansViewModel;

public abstract class AbstractMainLayoutBinding extends ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it; code
     * that reads it has to allow for null.
     */
    public EsimPlansViewModel mPlanSelection;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final CoordinatorLayout rootLayout;
    public final CoordinatorLayoutBinding stepLayout;
    public final ToolbarLayoutBinding toolbarLayout;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;
    public final AppCompatTextView fifthText;
    public final AppCompatTextView sixthText;
    public final AppCompatTextView seventhText;
    public final AppCompatTextView headingText;
    public final AppCompatTextView subheadingText;
    /**
     * Arguments are matched by position, and most share the type AppCompatTextView, so swapping
     * two of them still compiles but wires the wrong view to a field.
     */
    public AbstractMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, Barrier barrier2, Barrier barrier3, Barrier barrier4, Barrier barrier5,
            AppCompatButton firstButton, AppCompatButton secondButton, CoordinatorLayout rootLayout,
            ConstraintLayout stepRootLayout, FrameLayout contentFrame, NestedScrollView scrollView,
            CoordinatorLayoutBinding stepLayout, ToolbarLayoutBinding toolbarLayout,
            AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
            AppCompatTextView fourthText, AppCompatTextView fifthText, TextView plainText,
            AppCompatTextView sixthText, AppCompatTextView seventhText, AppCompatTextView headingText,
            AppCompatTextView subheadingText) {
        // _localFieldCount sizes the base class's table of observed fields, so it must cover every
        // slot number a subclass later registers.
        super( _bindingComponent,  _root,  _localFieldCount );
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.rootLayout = rootLayout;
        this.stepLayout = stepLayout;
        this.toolbarLayout = toolbarLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.headingText = headingText;
        this.subheadingText = subheadingText;
    }

}
