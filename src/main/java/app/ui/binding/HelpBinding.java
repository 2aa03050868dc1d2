/*
 * Keeps two text views of a scrolling detail layout in step with the header and desc strings of a
 * MoreAboutModel.TopUp. setViewModel and invalidateAll only set bits in mDirtyFlags and ask the
 * library for a rebind. executeBindings later takes and clears those bits, then pushes the strings
 * through ViewBindingAdapter.bindText. Every read and write of mDirtyFlags is inside
 * synchronized(this), so flagging and a binding pass never interleave on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.esimfortravelers.R;

import app.moreabout2.MoreAboutViewModel;
import app.ui2.ViewBindingAdapter;
import moreabout.MoreAboutModel;

public class HelpBinding extends DetailScrollBinding
{
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a change reported for local field 0, bit 2 a new view model and bit 4 a full
     * invalidation; the starting -1 is replaced by 4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public HelpBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Four view slots are mapped; slot 3 comes from the flHelpSection entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // The views are looked up once and handed over as an array
    private HelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 1,
                ((FrameLayout) bindings[3]),
                ((NestedScrollView) bindings[0]),
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]
                );
        this.scrollView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        // Storing the binding on the root under the library's dataBinding tag lets the library
        // find this binding again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MoreAboutModel.TopUp viewModel)
    {
        this.viewModel = viewModel;
        synchronized(this)
        {
            mDirtyFlags |= 2L;
        }
        // Id 20 is the same id that setVariable routes to this method.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MoreAboutModel.TopUp viewModel = this.viewModel;
        String header = null;
        String desc = null;
        // Mask 6 covers bits 2 and 4, so only a new model or a full invalidation rereads the
        // strings; for example, flags 4|2 = 6 give 6 & 6 = 6, while a model that is still null
        // leaves both views receiving null.
        if ((dirtyFlags & 6L) != 0L)
        {
            if (viewModel != null)
            {
                header = ((MoreAboutModel.TopUp) viewModel).header;
                desc = ((MoreAboutModel.TopUp) viewModel).desc;
            }
        }
        if ((dirtyFlags & 6L) != 0L)
        {
            ViewBindingAdapter.bindText(this.firstTextView, desc);
            ViewBindingAdapter.bindText(this.secondTextView, header);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // Assigning 4 rather than OR-ing drops other pending bits, but bit 4 alone passes
            // every check in executeBindings.
            mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((MoreAboutModel.TopUp) variable);
        }
        else if (22 == variableId) {
            // Nothing is bound from this variable; only its type is checked
            MoreAboutViewModel screenViewModel = (MoreAboutViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Only local field 0 is watched, and only the whole-object change id 0 marks bit 1.
        return (localFieldId == 0) && onChangeViewModel((MoreAboutViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(MoreAboutViewModel viewModel, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    static {
        // View IDs with value
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flHelpSection, 3);
    }
}
