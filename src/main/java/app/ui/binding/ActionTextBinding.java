/*
 * Binds four strings onto a two-button layout. Each setter stores its value, marks one dirty bit
 * and asks for a rebind. executeBindings then takes and clears the pending bits under the lock and
 * pushes only the affected values to their views. Bit 0x10 means a full refresh and is part of
 * every mask tested, so invalidateAll redraws everything. The view fields are read from the parent
 * binding's fields once the super constructor returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui2.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionTextBinding extends TwoButtonDialogBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10. Bits
     * 0x1, 0x2, 0x4 and 0x8 belong to primary text, secondary text, positive label and negative
     * label.
     */
    public long dirtyFlags = -1L;
    private final AppCompatTextView mboundView1;
    private final AppCompatTextView mboundView2;
    private final Button mboundView3;
    private final Button mboundView4;

    public ActionTextBinding(DataBindingComponent bindingComponent, View root) {
        // Five view slots are mapped, with no included layouts and no id-only views; slot 0 is the
        // ConstraintLayout and slots 1 to 4 are the text views and buttons passed up to the
        // parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, null));
    }

    private ActionTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        mboundView1 = messageView;
        mboundView2 = titleView;
        mboundView3 = positiveButton;
        mboundView4 = negativeButton;
        mboundView4.setTag(null);
        mboundView3.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView2.setTag(null);
        mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setPositiveLabel(String positiveLabel) {
        this.positiveLabel = positiveLabel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setNegativeLabel(String negativeLabel) {
        this.negativeLabel = negativeLabel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step; a value set after this point raises
            // a new bit and is applied on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String primaryText = this.primaryText;
        String secondaryText = this.secondaryText;
        String positiveLabel = this.positiveLabel;
        String negativeLabel = this.negativeLabel;

        if ((dirtyFlags & 0x12L) != 0) {
            Button button = mboundView4;
            // the button is hidden while it has no text
            if (secondaryText == null || secondaryText.length() == 0) {
                button.setVisibility(View.GONE);
            } else {
                // Text is written only in the visible branch, so a null or empty secondary text
                // leaves the old text in the hidden button. Example: setSecondaryText("") sets
                // 0x2, 0x2 & 0x12 is nonzero, and the button goes GONE.
                button.setText(secondaryText);
                button.setVisibility(View.VISIBLE);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, primaryText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setText(this.mboundView2, positiveLabel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setText(this.mboundView1, negativeLabel);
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
            // Assigns rather than ORs: pending single-field bits are dropped because 0x10 already
            // covers them.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids match those passed to notifyPropertyChanged in the setters; a value that isn't a
        // String throws ClassCastException, and an unknown id returns false.
        if (19 == variableId) {
            setNegativeLabel((String) variable);
        } else if (2 == variableId) {
            setPrimaryText((String) variable);
        } else if (1 == variableId) {
            setSecondaryText((String) variable);
        } else if (18 == variableId) {
            setPositiveLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
