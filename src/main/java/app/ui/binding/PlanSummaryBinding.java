/*
 * Binds a PlanInfo and a loading flag onto a plan card whose views come from
 * CoordinatorLayoutBinding. setViewModel sets bit 0x1, setLoading sets 0x2 and invalidateAll sets
 * 0x4. executeBindings takes those bits and, when 0x1 or 0x4 is set, recomputes texts, colours,
 * tints and visibilities from the plan; when 0x2 or 0x4 is set, it recomputes the loading-driven
 * visibility. The private constructor copies superclass views into private fields with other
 * names, and the pass writes only through those fields. Bits from 0x8 up are added to the local
 * copy during a pass and are never stored back.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.esimfortravelers.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui2.ViewBindingAdapter;
import plan.PlanInfo;

public class PlanSummaryBinding extends CoordinatorLayoutBinding  {

    public final ConstraintLayout planContainer;

    public long mDirtyFlags = -1L;
    private final View planBackground;
    private final ViewGroup planGroup;
    private final AppCompatImageView titleTop;
    private final AppCompatImageView titleBottom;
    private final AppCompatImageView titleDivider;
    private final AppCompatTextView labelFirst;
    private final AppCompatTextView valueFirst;
    private final AppCompatTextView labelSecond;
    private final View footerDivider;
    private final AppCompatTextView labelThird;
    private final AppCompatTextView labelFourth;
    public PlanSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots are mapped with no included layouts and no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }

    private PlanSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings slot goes to the superclass in order; slot 1, the plan container, is kept
        // in this class instead.
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (View)bindings[12], (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[10]);
        // These fields alias superclass views under new names: planBackground is helpText,
        // planGroup is contentLayout, labelFirst is titleText, and so on. A change to a view must
        // go through the matching alias.
        this.planBackground = helpText;
        this.planGroup = contentLayout;
        this.titleTop = logoImage;
        this.titleBottom = closeImage;
        this.titleDivider = backImage;
        this.labelFirst = titleText;
        this.valueFirst = subtitleText;
        this.labelSecond = detailText;
        this.footerDivider = divider;
        this.labelThird = footerText;
        this.labelFourth = actionText;
        this.rootLayout.setTag(null);
        this.planBackground.setTag(null);
        this.planGroup.setTag(null);
        this.titleTop.setTag(null);
        this.titleBottom.setTag(null);
        this.titleDivider.setTag(null);
        this.planContainer = (ConstraintLayout) bindings[1];
        this.planContainer.setTag(null);
        this.labelFirst.setTag(null);
        this.valueFirst.setTag(null);
        this.labelSecond.setTag(null);
        this.priceText.setTag(null);
        this.footerDivider.setTag(null);
        this.labelThird.setTag(null);
        this.labelFourth.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The 0x4 set here selects both the plan block and the loading block, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 routes to setViewModel and id 5 to setLoading; any other id returns false.
        if (6 == variableId) {
            setViewModel((PlanInfo) variable);
        }
        else if (5 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PlanInfo viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every string stays null and both plan flags stay false, so the card
        // falls back to white backgrounds and the non-data-only titles.
        PlanInfo viewModelByteByteAndModelViewModel = mViewModel;
        int descriptionVisibility = 0;
        String titleBottom = null;
        String modelLabelGb = null;
        String titleTop = null;
        String parentCurrency = null;
        String titleDataPlanText = null;
        String packageName = null;
        String labelTop = null;
        boolean isDataPlan = false;
        String label2 = null;
        String label3 = null;
        String planTitle = null;
        boolean isLoading = false;
        boolean notLoading = false;
        int footerVisibility = 0;
        int containerColor = 0;
        String label4 = null;
        Boolean modelLoading = mLoading;
        int containerBackground = 0;
        boolean greyContainer = false;
        if ((dirtyFlags & 0x5L) != 0) {


            if (viewModelByteByteAndModelViewModel != null) {
                titleBottom = viewModelByteByteAndModelViewModel.title;
                modelLabelGb = viewModelByteByteAndModelViewModel.summary;
                titleTop =  viewModelByteByteAndModelViewModel.price;
                parentCurrency = viewModelByteByteAndModelViewModel.currency;
                titleDataPlanText = viewModelByteByteAndModelViewModel.description;
                packageName = viewModelByteByteAndModelViewModel.textColor;
                labelTop = viewModelByteByteAndModelViewModel.backgroundColor;
                label3 = viewModelByteByteAndModelViewModel.titleColor;
                // isLoading here holds the plan's isPlan flag, not the loading state; the loading
                // state is modelLoading and is handled separately.
                isDataPlan = viewModelByteByteAndModelViewModel.isDataOnly;
                isLoading = viewModelByteByteAndModelViewModel.isPlan;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (isLoading) {
                    // Bit 0x10 marks a plan and 0x8 a non-plan; 0x10 is read again below to derive
                    // notDataPlan.
                    dirtyFlags |= 16L;
                }
                else {
                    dirtyFlags |= 8L;
                }
            }


            notLoading = ! isLoading;
            // The price line is built from the currency_format string with currency and price as
            // arguments, resolved through priceText's resources.
            label2 = this.priceText.getResources().getString(R.string.currency_format, parentCurrency, titleTop);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isDataPlan) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 4096L;
                }
                else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 2048L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (isDataPlan) {
                        dirtyFlags |= 16384L;
                    }
                    else {
                        dirtyFlags |= 8192L;
                    }
                }
            }
            // A data-only plan gets a light_grey12 background on planBackground; any other plan
            // gets white.
            containerBackground = ViewDataBinding.getColorFromResource(this.planBackground, isDataPlan ? R.color.light_grey12 : R.color.white);
            Resources bottomLabel = this.labelSecond.getResources();
            // labelSecond shows the data-only title or the all-inclusive plan title.
            planTitle = isDataPlan ? bottomLabel.getString(R.string.title_data_only) : bottomLabel.getString(R.string.title_all_inclusive_plan);
            // 8 and 0 are View.GONE and View.VISIBLE, so a data-only plan hides the titleTop and
            // titleDivider images.
            descriptionVisibility = isDataPlan ? 8 : 0;
            // labelFourth uses the same data-only title but falls back to the all-inclusive top-up
            // title.
            label4 = isDataPlan ? this.labelFourth.getResources().getString(R.string.title_data_only) : this.labelFourth.getResources().getString(R.string.title_all_inclusive_topup);
        }
        boolean isLoading1 = false;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null loading value unboxes to false, which keeps the views visible.
            isLoading1 = ViewDataBinding.safeUnbox(modelLoading);

            if ((dirtyFlags & 0x6L) != 0) {
                if (isLoading1) {
                    dirtyFlags |= 65536L;
                }
                else {
                    dirtyFlags |= 32768L;
                }
            }
            // While loading, footerVisibility is GONE and both planBackground and footerDivider
            // are hidden.
            footerVisibility = isLoading1 ? 8 : 0;
        }
        // the 0x10 flag is set above only for a plan, so this holds for a plan that is not data-only
        boolean notDataPlan = (dirtyFlags & 0x10L) != 0 && !isDataPlan;
        if ((dirtyFlags & 0x5L) != 0) {
            if (isLoading) {
                greyContainer = notDataPlan;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (greyContainer) {
                    dirtyFlags |= 1024L;
                }
                else {
                    dirtyFlags |= 512L;
                }
            }
            containerColor = ViewDataBinding.getColorFromResource(this.planContainer, greyContainer ? R.color.light_grey12 : R.color.white);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.planBackground.setBackground(new ColorDrawable(containerBackground));
            ViewGroup group = this.planGroup;
            // This throws if planGroup is null before any colour is applied.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "layout");
            // A null backgroundColor leaves the group's current background unchanged;
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            if (labelTop != null) {
                group.setBackgroundColor(Color.parseColor(labelTop));
            }

            this.titleTop.setVisibility(descriptionVisibility);
            // The three title images and most texts take their tint or colour from the plan's
            // textColor string; labelFirst uses titleColor instead.
            ViewBindingAdapter.setTint(this.titleTop, packageName);
            ViewBindingAdapter.setTint(this.titleBottom, packageName);
            this.titleDivider.setVisibility(descriptionVisibility);
            ViewBindingAdapter.setTint(this.titleDivider, packageName);
            this.planContainer.setBackground(new ColorDrawable(containerColor));
            TextViewBindingAdapter.setText(this.labelFirst, titleBottom);
            ViewBindingAdapter.setTextColor(this.labelFirst, label3);
            TextViewBindingAdapter.setText(this.valueFirst, titleDataPlanText);
            ViewBindingAdapter.setTextColor(this.valueFirst, packageName);
            TextViewBindingAdapter.setText(this.labelSecond, planTitle);
            ViewBindingAdapter.setTextColor(this.labelSecond, packageName);
            // labelSecond gets isPlan and labelFourth gets its negation, so the two labels always
            // receive opposite flags.
            ViewBindingAdapter.setVisible(this.labelSecond, isLoading);
            TextViewBindingAdapter.setText(this.priceText, label2);
            TextViewBindingAdapter.setText(this.labelThird, modelLabelGb);
            ViewBindingAdapter.setTextColor(this.labelThird, packageName);
            TextViewBindingAdapter.setText(this.labelFourth, label4);
            ViewBindingAdapter.setTextColor(this.labelFourth, packageName);
            ViewBindingAdapter.setVisible(this.labelFourth, notLoading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // OR-ing the value with itself leaves it unchanged, so both views get the same GONE or
            // VISIBLE value.
            this.planBackground.setVisibility(((footerVisibility|footerVisibility)));
            this.footerDivider.setVisibility((footerVisibility|footerVisibility));
        }
    }
}
