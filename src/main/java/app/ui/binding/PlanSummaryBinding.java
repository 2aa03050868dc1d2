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

import adapter.TextBindingAdapter;
import app.ui2.ViewBindingAdapter;
import plan.PlanInfo;
import tags.BindingTags;

public class PlanSummaryBinding extends CoordinatorLayoutBinding  {

    public final ConstraintLayout planContainer;

    public long mDirtyFlags = -1L;
    public PlanSummaryBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null);
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (View)bindings[12], (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[10]);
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
        root.setTag(BindingTags.dataBinding, this);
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
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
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
        PlanInfo viewModelByteByteAndModelViewModel = viewModel;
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
        Boolean modelLoading = loading;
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
                isDataPlan = viewModelByteByteAndModelViewModel.isDataOnly;
                isLoading = viewModelByteByteAndModelViewModel.isPlan;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 16L;
                }
                else {
                    dirtyFlags |= 8L;
                }
            }


            notLoading = ! isLoading;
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
            containerBackground = ViewDataBinding.getColorFromResource(this.planBackground, isDataPlan ? R.color.light_grey12 : R.color.white);
            Resources bottomLabel = this.labelSecond.getResources();
            planTitle = isDataPlan ? bottomLabel.getString(R.string.title_data_only) : bottomLabel.getString(R.string.title_all_inclusive_plan);
            descriptionVisibility = isDataPlan ? 8 : 0;
            label4 = isDataPlan ? this.labelFourth.getResources().getString(R.string.title_data_only) : this.labelFourth.getResources().getString(R.string.title_all_inclusive_topup);
        }
        boolean isLoading1 = false;
        if ((dirtyFlags & 0x6L) != 0) {
            isLoading1 = ViewDataBinding.safeUnbox(modelLoading);

            if ((dirtyFlags & 0x6L) != 0) {
                if (isLoading1) {
                    dirtyFlags |= 65536L;
                }
                else {
                    dirtyFlags |= 32768L;
                }
            }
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
            zb.f_2.i(group, "layout");
            if (labelTop != null) {
                group.setBackgroundColor(Color.parseColor(labelTop));
            }

            this.titleTop.setVisibility(descriptionVisibility);
            ViewBindingAdapter.setTint(this.titleTop, packageName);
            ViewBindingAdapter.setTint(this.titleBottom, packageName);
            this.titleDivider.setVisibility(descriptionVisibility);
            ViewBindingAdapter.setTint(this.titleDivider, packageName);
            this.planContainer.setBackground(new ColorDrawable(containerColor));
            TextBindingAdapter.setText(this.labelFirst, titleBottom);
            ViewBindingAdapter.setTextColor(this.labelFirst, label3);
            TextBindingAdapter.setText(this.valueFirst, titleDataPlanText);
            ViewBindingAdapter.setTextColor(this.valueFirst, packageName);
            TextBindingAdapter.setText(this.labelSecond, planTitle);
            ViewBindingAdapter.setTextColor(this.labelSecond, packageName);
            ViewBindingAdapter.setVisible(this.labelSecond, isLoading);
            TextBindingAdapter.setText(this.priceText, label2);
            TextBindingAdapter.setText(this.labelThird, modelLabelGb);
            ViewBindingAdapter.setTextColor(this.labelThird, packageName);
            TextBindingAdapter.setText(this.labelFourth, label4);
            ViewBindingAdapter.setTextColor(this.labelFourth, packageName);
            ViewBindingAdapter.setVisible(this.labelFourth, notLoading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.planBackground.setVisibility(((footerVisibility|footerVisibility)));
            this.footerDivider.setVisibility((footerVisibility|footerVisibility));
        }
    }
}
