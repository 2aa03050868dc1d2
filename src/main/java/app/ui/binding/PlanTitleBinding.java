/*
 * Binds one carousel entry to three text views: the title, a name shown at a size taken from the
 * entry, and a description. Bit 1 marks a new entry and bit 2 a full refresh. Both fall in mask 3,
 * so every pass rewrites all three views. Nothing is observed, so changes inside an entry appear
 * only after setVariable is called again.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui2.ViewBindingAdapter;
import moreabout.MoreAboutModel;

public class PlanTitleBinding extends AbstractTextBinding {

    public long dirtyFlags = -1L;

    public PlanTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id map: slot 0 is the root layout, and slots 1 to 3 are the text views
        // passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private PlanTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView1.setTag(null);

        textView2.setTag(null);
        textView3.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MoreAboutModel.Operator.Carousal viewModel = mViewModel;
        String viewModelSubtitle2 = null;
        String viewModelSubtitle1 = null;
        String viewModelTitle = null;
        String viewModelSubtitle2TextSize = null;
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelSubtitle2 = viewModel.desc;
                viewModelSubtitle1 = viewModel.name;
                viewModelTitle = viewModel.title;
                viewModelSubtitle2TextSize = viewModel.textSize;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapter.setText(this.textView1, viewModelTitle);
            AppCompatTextView textSizeView = this.textView2;
            // Throws if textView2 is null, before any size is applied.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textSizeView, "textView");
            // Without a given size the text falls back to 18sp
            if (viewModelSubtitle2TextSize == null || kotlin.text.StringsKt.isBlank(viewModelSubtitle2TextSize)) {
                textSizeView.setTextSize(2, 18.0F);
            } else {
                // The size is in sp, because unit 2 is COMPLEX_UNIT_SP. Example: "22" gives 22sp,
                // while a value such as "large" makes Float.parseFloat throw
                // NumberFormatException.
                textSizeView.setTextSize(2, Float.parseFloat(viewModelSubtitle2TextSize));
            }
            // The size is applied before the text. textView2 shows the entry's name and textView3
            // its description.
            ViewBindingAdapter.setText(this.textView2, viewModelSubtitle1);
            ViewBindingAdapter.setText(this.textView3, viewModelSubtitle2);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 matches mask 3 just as bit 1 does, so a full refresh reads the current entry
            // again.
            dirtyFlags = 2;
        }
        requestRebind();
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and the entry is stored without being observed.
        if (6 == variableId) {
            this.mViewModel = (MoreAboutModel.Operator.Carousal) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
