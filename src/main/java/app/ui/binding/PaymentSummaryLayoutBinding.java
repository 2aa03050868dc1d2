/*
 * Abstract base for a payment summary binding. It receives the layout's views from a subclass and
 * keeps a few of them as public fields for callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.plan.HeaderBinding;

public abstract class PaymentSummaryLayoutBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    /**
     * The constructor does not set this field, so it stays null until it is assigned from outside.
     */
    public HeaderBinding headerBinding;



    public final ToolbarLayoutBinding toolbarInclude;

    public final AppCompatTextView titleView;


    public final AppCompatTextView priceView;

    public final AppCompatTextView planView;

    public final AppCompatTextView detailsView;



    /**
     * Of the arguments, only actionButton, toolbarInclude, titleView, planHeaderTitleText,
     * priceView and detailsView are stored as fields.
     */
    public PaymentSummaryLayoutBinding(Object _bindingComponent , View _root , int _localFieldCount
            , AppCompatButton actionButton, AppCompatImageView arrowView, Barrier barrier,
                                          ConstraintLayout chooseTopUpLayout
            , ConstraintLayout summaryLayout , NestedScrollView myEsimScrollView, ToolbarLayoutBinding toolbarInclude
            , AppCompatTextView tvSeePaymentReceipt, AppCompatTextView titleView, AppCompatTextView phoneText
            , AppCompatTextView descriptionText, AppCompatTextView planHeaderTitleText, AppCompatTextView footerText
            , AppCompatTextView priceView, AppCompatTextView dataCallText, AppCompatTextView detailsView
            , AppCompatTextView subtitleText, AppCompatTextView smsDataText,AppCompatTextView tvPriceKey
    ) {
        super(_bindingComponent , _root , _localFieldCount);

        this.actionButton = actionButton;

        this.toolbarInclude = toolbarInclude;
        this.titleView = titleView;
        // planView is filled from the planHeaderTitleText argument.
        this.planView = planHeaderTitleText;
        this.priceView = priceView;
        this.detailsView = detailsView;
    }


}
