/*
 * Keeps the views of the card payment screen: the card fields and their input layouts, the plan
 * summary texts, two terms checkboxes with their texts and error texts, and the nested bindings
 * for the toolbar, stepper, step view, plan item and price terms sheet. A concrete subclass passes
 * every view to the constructor, which stores each one once in a final field. Only the view model
 * stays assignable afterwards. Four fields are second names for views already stored, so code that
 * reaches a card field or the toolbar through either name works on the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.payment2.CheckoutViewModel;

/** Binding of {@code fragment_payment}: the card form, the plan paid for and the terms to accept. */
public abstract class BaseDataBinding extends ViewDataBinding {
    public final ButtonsBindingBase priceTermsBottomSheet;
    public final AppCompatButton submitButton;
    public final AppCompatCheckBox firstCheckBox;
    public final AppCompatCheckBox secondCheckBox;
    public final TextInputEditText cardNumberInput;
    public final TextInputEditText cvvInput;
    public final TextInputEditText expiryInput;
    public final TextInputEditText nameInput;
    public final AppCompatImageView cardNumberIcon;
    public final StepperLayoutBinding stepper;
    public final ConstraintLayout planContainer;
    public final CoordinatorLayoutBinding planItem;
    public final StepViewBinding stepView;
    public final FrameLayout headerRow;
    public final NestedScrollView scrollView;
    public final TextInputLayout cardNumberLayout;
    public final TextInputLayout cvvLayout;
    public final TextInputLayout expiryLayout;
    public final TextInputLayout nameLayout;
    public final ToolbarLayoutBinding toolbar;
    public final AppCompatTextView amountText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView firstTermsText;
    public final AppCompatTextView firstTermsError;
    public final AppCompatTextView paymentText;
    public final AppCompatTextView secondTermsText;
    public final AppCompatTextView secondTermsError;
    public final AppCompatTextView secureText;
    public final AppCompatTextView selectionText;
    /**
     * This is the same object as cardNumberInput. Likewise, etCvv and etExpiryDate are cvvInput
     * and expiryInput, so a listener or text set through one name shows through the other.
     */
    public final TextInputEditText etCardNumber;
    public final TextInputEditText etCvv;
    public final TextInputEditText etExpiryDate;
    /**
     * This is the same binding as toolbar, so configuring or invalidating it through either name
     * affects the same toolbar views.
     */
    public final ToolbarLayoutBinding toolbarLayout;
    /**
     * Not final and not set by the constructor, so it is null until something assigns it; anything
     * reading it during binding must allow for null.
     */
    public CheckoutViewModel viewModel;

    /**
     * Several neighbouring parameters share a type, such as the four TextInputEditText or the
     * eight AppCompatTextView. Swapping two arguments would still compile but would wire the wrong
     * view to a field, so the subclass must pass them in exactly this order.
     */
    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier,
            ButtonsBindingBase priceTermsBottomSheet, AppCompatButton submitButton, AppCompatCheckBox firstCheckBox,
            AppCompatCheckBox secondCheckBox, TextInputEditText cardNumberInput, TextInputEditText cvvInput,
            TextInputEditText expiryInput, TextInputEditText nameInput, Barrier generalTermsBarrier,
            AppCompatImageView cvvImage, AppCompatImageView cardNumberIcon, AppCompatImageView masterImage,
            AppCompatImageView visaImage, StepperLayoutBinding stepper, Barrier priceTermsBarrier,
            ConstraintLayout planContainer, CoordinatorLayoutBinding planItem, StepViewBinding stepView,
            FrameLayout headerRow, NestedScrollView scrollView, TextInputLayout cardNumberLayout,
            TextInputLayout cvvLayout, TextInputLayout expiryLayout, TextInputLayout nameLayout,
            ToolbarLayoutBinding toolbar, AppCompatTextView amountText, AppCompatTextView priceText,
            AppCompatTextView firstTermsText, AppCompatTextView firstTermsError, AppCompatTextView paymentText,
            AppCompatTextView secondTermsText, AppCompatTextView secondTermsError, AppCompatTextView secureText,
            AppCompatTextView selectionText) {
        // The local field count sizes the slots ViewDataBinding keeps for observables that a
        // subclass later watches.
        super(bindingComponent, root, localFieldCount);
        this.priceTermsBottomSheet = priceTermsBottomSheet;
        this.submitButton = submitButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.cardNumberInput = cardNumberInput;
        this.cvvInput = cvvInput;
        this.expiryInput = expiryInput;
        this.nameInput = nameInput;
        this.cardNumberIcon = cardNumberIcon;
        this.stepper = stepper;
        this.planContainer = planContainer;
        this.planItem = planItem;
        this.stepView = stepView;
        this.headerRow = headerRow;
        this.scrollView = scrollView;
        this.cardNumberLayout = cardNumberLayout;
        this.cvvLayout = cvvLayout;
        this.expiryLayout = expiryLayout;
        this.nameLayout = nameLayout;
        this.toolbar = toolbar;
        this.amountText = amountText;
        this.priceText = priceText;
        this.firstTermsText = firstTermsText;
        this.firstTermsError = firstTermsError;
        this.paymentText = paymentText;
        this.secondTermsText = secondTermsText;
        this.secondTermsError = secondTermsError;
        this.secureText = secureText;
        this.selectionText = selectionText;
        // These aliases reuse arguments already stored above rather than taking new ones, which is
        // what keeps each pair pointing at one view.
        this.etCardNumber = cardNumberInput;
        this.etCvv = cvvInput;
        this.etExpiryDate = expiryInput;
        this.toolbarLayout = toolbar;
    }
}
