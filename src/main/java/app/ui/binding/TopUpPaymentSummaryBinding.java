/*
 * Binds the top-up payment summary screen to a HeaderBinding. The included toolbar receives the
 * same object, the action button raises its summary event, and four text views show the offer's
 * name, the payment reference, the formatted price and the phone number. Changes are tracked as
 * bits in mDirtyFlags, set by invalidateAll, by setVariable, or by the watched reference field
 * through onFieldChange. executeBindings reads and clears these bits under the lock and then
 * updates only what changed. The mapped views are handed to the PaymentSummaryLayoutBinding
 * constructor by position.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

import app.listener.ClickHandler;
import app.plan.HeaderBinding;
import app.ui2.ViewBindingAdapter;

/** Binding of {@code fragment_top_up_payment_summary}: the summary of a top-up's payment. */
public class TopUpPaymentSummaryBinding extends PaymentSummaryLayoutBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // There are twenty slots. Slot 0 is the root, slots 1 to 19 go to the parent constructor
        // in order, and the toolbar include sits in slot 7 inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {7}, new int[] {R.layout.toolbar_layout});
    }

    private final View.OnClickListener actionClickListener;
    // Bits: 1 view model, 2 full rebind, 4 the payment's reference
    private long mDirtyFlags = -1L;

    public TopUpPaymentSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, null));
    }

    private TopUpPaymentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable watched, the reference field. The
        // casts follow slot order, so the layout's view order and the parent's parameter order
        // must agree.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[1], (AppCompatImageView) bindings[2],
                (Barrier) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5],
                (NestedScrollView) bindings[6], (ToolbarLayoutBinding) bindings[7], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[19]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Slot 7 holds the toolbar binding rather than a View, so the instanceof test skips it
        // while every view slot gets its tag cleared.
        for (int i = 1; i < bindings.length; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setContainedBinding(this.toolbarInclude);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.actionClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, yet it still reaches every branch in executeBindings, because
            // masks 3 and 7 both include 2.
            mDirtyFlags = 2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 22 is the only one accepted. The value is stored in the inherited
        // headerBinding field, and an object of another type fails the cast.
        if (22 != variableId) {
            return false;
        }
        this.headerBinding = (HeaderBinding) variable;
        synchronized (this) {
            // Bit 1 alone reaches the toolbar (mask 3) and the texts (mask 7), but not the click
            // listener, which only bit 2 attaches.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to the reference field sets bit 4. Only mask 7 tests that bit, so the texts
        // refresh but the toolbar is not rebound.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0) {
            // The listener object never changes, so it is only attached on a full rebind.
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 3L) != 0) {
            this.toolbarInclude.setViewModel(headerBinding);
        }
        if ((dirtyFlags & 7L) != 0) {
            // The paid order: the top-up's name, the payment's reference, its price and the number topped up.
            ObservableField<String> refField = headerBinding == null ? null : headerBinding.refField;
            // The registration is redone on each pass so local field 0 follows the reference field
            // of the current view model.
            updateRegistration(0, refField);
            // order and offer are both null-checked, so without an offer the name and price texts
            // are set to null.
            PaymentEntity.PaymentAndHistory order = headerBinding == null ? null : headerBinding.getNavigationHelper().paymentAndHistory;
            PaymentEntity.SimOffer offer = order == null ? null : order.getSimOffer();
            TextViewBindingAdapter.setText(this.titleView, offer == null ? null : offer.getName());
            TextViewBindingAdapter.setText(this.planView, refField == null ? null : refField.get());
            // The price and the currency fill the two arguments of the currency_format string,
            // which is read through the price view's own resources.
            TextViewBindingAdapter.setText(this.priceView, offer == null ? null
                    : this.priceView.getResources().getString(R.string.currency_format, offer.getPrice(), offer.getCurrency()));
            // setPhoneNumber shows nothing without a number and the bare number without a prefix.
            // For example, prefix "+33" and number "612345678" give "+33 612345678".
            ViewBindingAdapter.setPhoneNumber(this.detailsView, order == null ? null : order.getPrefix(), order == null ? null : order.getPhone());
        }
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        HeaderBinding viewModel = this.headerBinding;
        if (viewModel != null) {
            // As with the buy event elsewhere, the null value is the signal itself, and a click
            // with no view model attached does nothing.
            viewModel.summaryEvent.setValue(null);
        }
    }
}
