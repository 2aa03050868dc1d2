/*
 * Holds the view references of a payment history layout together with its bound values,
 * paymentHistory and paid. A concrete subclass supplies the binding logic behind
 * setPaymentHistory.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.domain.entity.payment.PaymentEntity;

public abstract class PaymentHistoryBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Bound entry. It is not set by the constructor, so it stays null until a subclass stores one.
     */
    public PaymentEntity.PaymentAndHistory paymentHistory;
    public final AppCompatTextView amountText;
    public final AppCompatImageView centerIcon;
    public final ConstraintLayout container;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatTextView dateText;
    public final AppCompatTextView labelText;
    public final AppCompatImageView leftIcon;
    public final View overlayView;
    /**
     * Nullable Boolean, also left null by the constructor until it is assigned.
     */
    public Boolean paid;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView statusText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    /**
     * Passes the local field count on to ViewDataBinding and keeps each view reference in a final
     * field, so the binding stays tied to the views it was created with.
     */
    public PaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, View overlayView, ConstraintLayout container, AppCompatImageView leftIcon, AppCompatImageView centerIcon, AppCompatImageView rightIcon, FrameLayout paidContainer, AppCompatTextView titleText, AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView statusText, AppCompatTextView labelText, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.overlayView = overlayView;
        this.container = container;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * Each concrete binding implements this to take the entry shown by the views of this layout.
     */
    public abstract void setPaymentHistory(PaymentEntity.PaymentAndHistory paymentAndHistory);
}
