/*
 * Holds the views of a payment history item: the constructor takes a barrier, a details button, a
 * footer view, a status image, the item layout and six text views. It stores seven of them in
 * final fields; the barrier, footer view, status image and statusLabel are passed in and then
 * dropped. The three public fields at the end hold the item's binding variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.domain.entity.payment.PaymentEntity;

import payment.PaymentCallback;

public abstract class PaymentHistoryBinding2 extends ViewDataBinding {

    public final AppCompatButton detailsButton;

    public final ConstraintLayout itemLayout;

    public final AppCompatTextView dateText;

    public final AppCompatTextView amountText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView dateLabel;

    public final AppCompatTextView referenceText;

    public PaymentHistoryBinding2(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, AppCompatButton detailsButton, View footerView, AppCompatImageView statusImage, ConstraintLayout itemLayout, AppCompatTextView dateText, AppCompatTextView amountText, AppCompatTextView statusText, AppCompatTextView statusLabel, AppCompatTextView dateLabel, AppCompatTextView referenceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsButton = detailsButton;
        this.itemLayout = itemLayout;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.dateLabel = dateLabel;
        this.referenceText = referenceText;
    }
    /**
     * None of these three fields is assigned here, so each is null until set; isExpanded is a
     * boxed Boolean, so code that reads it must handle null.
     */
    public PaymentEntity.PaymentAndHistory paymentDetails;
    public PaymentCallback historyItem;
    public Boolean isExpanded;
}
