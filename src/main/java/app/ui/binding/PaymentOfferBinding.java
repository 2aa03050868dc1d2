/*
 * Renders one purchased plan card from a payment record and a paid flag. setPaymentHistory and
 * setVariable store a value and mark one bit (0x1 for the record, 0x2 for paid), and invalidateAll
 * marks 0x4. executeBindings snapshots and clears the bits and derives texts, colors, tints and
 * visibilities. It applies the record group when 0x1 or 0x4 is set and the paid group when 0x2 or
 * 0x4 is set. The offer's data-only flag picks between two color schemes, and a missing phone
 * number shows the progress bar instead of the phone text.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui2.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

public class PaymentOfferBinding extends PaymentHistoryBinding {
    private final ConstraintLayout offerCard;
    private final AppCompatImageView firstIcon;
    private final AppCompatImageView thirdIcon;
    private final AppCompatImageView secondIcon;
    private final AppCompatTextView dataText;
    private final AppCompatTextView validityText;
    private final AppCompatTextView planTypeText;
    private final AppCompatTextView phoneText;
    private final AppCompatTextView paidLabel;
    private final AppCompatTextView nameText;

    /**
     * Views with an id but no binding expression; middleLayout goes to slot 14, the last of the 15
     * mapped slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.middleLayout, 14);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView1;
    public final ProgressBar mboundView11;

    public PaymentOfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
                null, sViewsWithIds));
    }

    private PaymentOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the parent; the private fields below then take the parent's
        // view fields under the names executeBindings uses.
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (View) bindings[12],
                (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7],
                (FrameLayout) bindings[14], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[3]);
        this.offerCard = container;
        this.firstIcon = leftIcon;
        this.thirdIcon = centerIcon;
        this.secondIcon = rightIcon;
        this.dataText = titleText;
        this.validityText = amountText;
        this.planTypeText = dateText;
        this.phoneText = statusText;
        this.paidLabel = labelText;
        this.nameText = valueText;
        // Each bound view's tag is cleared once it is mapped, and the root is then tagged with
        // this binding so the library can find it from the view.
        coordinatorLayout.setTag(null);
        overlayView.setTag(null);
        offerCard.setTag(null);
        firstIcon.setTag(null);
        thirdIcon.setTag(null);
        secondIcon.setTag(null);
        // Slots 1 and 11 have no parent field, so they are read straight from the mapped array.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        this.mboundView11 = (ProgressBar) bindings[11];
        mboundView11.setTag(null);
        dataText.setTag(null);
        validityText.setTag(null);
        planTypeText.setTag(null);
        phoneText.setTag(null);
        paidLabel.setTag(null);
        nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setPaymentHistory(PaymentEntity.PaymentAndHistory PaymentHistory) {
        this.paymentHistory = PaymentHistory;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentEntity.PaymentAndHistory paymentHistory = this.paymentHistory;
        Boolean paid = this.paid;
        // Nonzero when the record changed or everything was invalidated.
        long historyDirty = dirtyFlags & 0x5L;
        Boolean dataOnlyValue = null;
        String phone;
        String planType;
        int overlayColor;
        int validityColor;
        int firstIconTint;
        boolean phoneShown;
        int thirdIconTint;
        int cardColor;
        boolean loadingShown;
        int secondIconTint;
        int offerCardColor;
        String prefix;
        int planTypeColor;
        String data;
        String validity;
        int nameColor;
        int iconsVisibility;
        String name;
        if (historyDirty != 0L) {
            PaymentEntity.SimOffer simOffer;
            // A null record leaves phone, offer and prefix null, which later shows the progress
            // bar and hides the phone text.
            if (paymentHistory != null) {
                phone = paymentHistory.getPhone();
                simOffer = paymentHistory.getSimOffer();
                prefix = paymentHistory.getPrefix();
            } else {
                prefix = null;
                phone = null;
                simOffer = null;
            }
            // Exactly one of the progress bar and the phone text is shown, chosen by whether a
            // phone number is present.
            loadingShown = phone == null;
            phoneShown = phone != null;
            if (simOffer != null) {
                dataOnlyValue = simOffer.isDataOnly();
                name = simOffer.getName();
                validity = simOffer.getValidity();
                data = simOffer.getData();
            } else {
                data = null;
                name = null;
                validity = null;
            }
            // A missing offer leaves dataOnlyValue null, and safeUnbox turns that into false, so
            // the card takes the non-data-only colors.
            boolean dataOnly = ViewDataBinding.safeUnbox(dataOnlyValue);
            // Marks the local flag copy with eleven bits for the data-only branch or eleven others
            // for the rest; all lie above the 0x5 and 0x6 masks tested below, so they don't change
            // which view groups are updated.
            if (historyDirty != 0L) {
                if (dataOnly) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L
                            | 0x100000L | 0x400000L | 0x1000000L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L
                            | 0x80000L | 0x200000L | 0x800000L | 0x2000000L;
                }
            }
            // Data-only: texts and icon tints black, overlay and offer card light_grey12, outer
            // card white. Otherwise: texts and tints white, overlay white, offer card black, outer
            // card light_grey12. Each color is resolved through its target view.
            validityColor = dataOnly ? ViewDataBinding.getColorFromResource(validityText, R.color.black)
                    : ViewDataBinding.getColorFromResource(validityText, R.color.white);
            secondIconTint = dataOnly ? ViewDataBinding.getColorFromResource(secondIcon, R.color.black)
                    : ViewDataBinding.getColorFromResource(secondIcon, R.color.white);
            overlayColor = dataOnly ? ViewDataBinding.getColorFromResource(overlayView, R.color.light_grey12)
                    : ViewDataBinding.getColorFromResource(overlayView, R.color.white);
            thirdIconTint = dataOnly ? ViewDataBinding.getColorFromResource(thirdIcon, R.color.black)
                    : ViewDataBinding.getColorFromResource(thirdIcon, R.color.white);
            offerCardColor = dataOnly ? ViewDataBinding.getColorFromResource(offerCard, R.color.light_grey12)
                    : ViewDataBinding.getColorFromResource(offerCard, R.color.black);
            planTypeColor = dataOnly ? ViewDataBinding.getColorFromResource(planTypeText, R.color.black)
                    : ViewDataBinding.getColorFromResource(planTypeText, R.color.white);
            nameColor = dataOnly ? ViewDataBinding.getColorFromResource(nameText, R.color.black)
                    : ViewDataBinding.getColorFromResource(nameText, R.color.white);
            firstIconTint = dataOnly ? ViewDataBinding.getColorFromResource(firstIcon, R.color.black)
                    : ViewDataBinding.getColorFromResource(firstIcon, R.color.white);
            cardColor = ViewDataBinding.getColorFromResource(mboundView1,
                    dataOnly ? R.color.white : R.color.light_grey12);
            // firstIcon and secondIcon are hidden for data-only plans, while thirdIcon stays
            // visible and only changes tint.
            iconsVisibility = dataOnly ? View.GONE : View.VISIBLE;
            if (dataOnly) {
                planType = planTypeText.getResources().getString(R.string.title_data_only);
            } else {
                planType = planTypeText.getResources().getString(R.string.title_all_inclusive_plan);
            }
        } else {
            // Placeholders to satisfy definite assignment: this branch runs only when neither 0x1
            // nor 0x4 is set, and then the block that would apply these values is skipped too.
            planType = null;
            prefix = null;
            data = null;
            name = null;
            phone = null;
            validity = null;
            cardColor = 0;
            offerCardColor = 0;
            planTypeColor = 0;
            iconsVisibility = 0;
            validityColor = 0;
            overlayColor = 0;
            secondIconTint = 0;
            thirdIconTint = 0;
            firstIconTint = 0;
            nameColor = 0;
            loadingShown = false;
            phoneShown = false;
        }
        // Nonzero when paid changed or everything was invalidated.
        long paidDirty = dirtyFlags & 0x6L;
        int paidVisibility;
        if (paidDirty != 0L) {
            // A null paid flag counts as unpaid. Example: paid = true gives GONE for overlayView
            // and paidLabel, while false or null shows both.
            boolean isPaid = ViewDataBinding.safeUnbox(paid);
            if (paidDirty != 0L) {
                // These two bits also lie above the masks tested below.
                dirtyFlags |= isPaid ? 0x40000L : 0x20000L;
            }
            paidVisibility = isPaid ? View.GONE : View.VISIBLE;
        } else {
            paidVisibility = 0;
        }
        // Example: setPaymentHistory with a record whose phone is null and whose offer is
        // data-only sets only 0x1. This group runs: the progress bar is shown, the phone text
        // hidden, firstIcon and secondIcon gone and the texts black. The paid group is skipped
        // because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            this.overlayView.setBackground(new ColorDrawable(overlayColor));
            this.offerCard.setBackground(new ColorDrawable(offerCardColor));
            this.firstIcon.setVisibility(iconsVisibility);
            this.secondIcon.setVisibility(iconsVisibility);
            this.mboundView1.setBackground(new ColorDrawable(cardColor));
            ViewBindingAdapter.setVisible(this.mboundView11, loadingShown);
            TextViewBindingAdapter.setText(this.dataText, data);
            TextViewBindingAdapter.setText(this.validityText, validity);
            this.validityText.setTextColor(validityColor);
            TextViewBindingAdapter.setText(this.planTypeText, planType);
            this.planTypeText.setTextColor(planTypeColor);
            ViewBindingAdapter.setVisible(this.phoneText, phoneShown);
            ViewBindingAdapter.setPhoneNumber(this.phoneText, prefix, phone);
            TextViewBindingAdapter.setText(this.nameText, name);
            this.nameText.setTextColor(nameColor);
            // setImageTintList exists only from API 21, so on older devices the icons are not
            // tinted here.
            if (getBuildSdkInt() >= 21) {
                this.firstIcon.setImageTintList(ColorStateList.valueOf(firstIconTint));
                this.thirdIcon.setImageTintList(ColorStateList.valueOf(thirdIconTint));
                this.secondIcon.setImageTintList(ColorStateList.valueOf(secondIconTint));
            }
        }
        // overlayView's background color comes from the record group above, but its visibility
        // follows only the paid flag.
        if ((dirtyFlags & 0x6L) != 0) {
            this.overlayView.setVisibility(paidVisibility);
            this.paidLabel.setVisibility(paidVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which both masks in executeBindings include.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 goes through setPaymentHistory, and id 5 sets paid inline with bit 0x2. A value of
        // the wrong type throws ClassCastException; an unknown id returns false.
        if (6 == variableId) {
            setPaymentHistory((PaymentEntity.PaymentAndHistory) variable);
        } else if (5 == variableId) {
            this.paid = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is nothing to react
        // to.
        return false;
    }
}
