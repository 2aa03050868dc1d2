/*
 * Declares the views of a SIM detail screen bound to a PaymentViewModel, exposing three included
 * layouts as nested bindings. The constructor receives more views than it keeps. It passes the
 * component, root and local field count to ViewDataBinding and stores eleven of the views in
 * public fields. No setter for vm is declared here.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

public abstract class SimDetailBinding extends ViewDataBinding {

    /**
     * Not final and not assigned in this class; it holds the PaymentViewModel bound to the layout.
     */
    public app.payment2.PaymentViewModel vm;
    public final androidx.appcompat.widget.AppCompatButton continueButton;
    public final app.ui.binding.StepperLayoutBinding header;
    public final app.ui.binding.StepViewBinding details;
    public final android.widget.FrameLayout spinnerFrame;
    public final app.ui.binding.ToolbarLayoutBinding footer;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    public final androidx.appcompat.widget.AppCompatTextView termsText;
    public final androidx.appcompat.widget.AppCompatTextView helpText;
    public final androidx.appcompat.widget.AppCompatTextView hintText;

    public SimDetailBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton continueButton
        , androidx.appcompat.widget.AppCompatImageView helpIcon
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.constraintlayout.widget.ConstraintLayout content
        , app.ui.binding.StepperLayoutBinding header
        , androidx.constraintlayout.widget.ConstraintLayout mainContainer
        , app.ui.binding.StepViewBinding details
        , android.widget.FrameLayout spinnerFrame
        , androidx.core.widget.NestedScrollView scroller
        , app.ui.binding.ToolbarLayoutBinding footer
        , androidx.appcompat.widget.AppCompatTextView hintLabel
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView errorText
        , androidx.appcompat.widget.AppCompatTextView subtitle
        , androidx.appcompat.widget.AppCompatTextView hintText
        , androidx.appcompat.widget.AppCompatTextView errorText2
        , androidx.appcompat.widget.AppCompatTextView caption
        , androidx.appcompat.widget.AppCompatTextView termsText
        , androidx.appcompat.widget.AppCompatTextView soldBy
        , androidx.appcompat.widget.AppCompatTextView hintText2
        , androidx.appcompat.widget.AppCompatTextView helpText
        , androidx.appcompat.widget.AppCompatTextView totalLabel
        , androidx.appcompat.widget.AppCompatTextView totalValue
        , androidx.appcompat.widget.AppCompatTextView noteText
    ) {
        // Several fields take arguments with other names: titleText gets title, subtitleText gets
        // subtitle, errorText gets errorText2, termsText gets soldBy and hintText gets noteText.
        // The errorText and hintText arguments and the other unlisted arguments are not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.header = header;
        this.details = details;
        this.spinnerFrame = spinnerFrame;
        this.footer = footer;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.errorText = errorText2;
        this.termsText = soldBy;
        this.helpText = helpText;
        this.hintText = noteText;
    }
}
