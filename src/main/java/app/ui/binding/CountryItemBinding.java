/*
 * Binds one country row: a nullable country entity drives the name text view, and the image view
 * is only held. setCountry or invalidateAll sets a dirty bit and requests a rebind;
 * executeBindings copies and clears the bits under the lock and, if either bit was set, writes the
 * country's name, or null, into the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.orange.domain.entity.esim.EsimPlanEntity;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CountryItemBinding extends AbstractCountryItemBinding {

    /**
     * Lets mapBindings find the country image by its id and place it in slot 2 of the 3-slot
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.ivCountry, 2);
    }
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public CountryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout, slot 1 the name text found by its binding tag and slot
     * 2 the image; their tags are cleared and the root is tagged with this binding instead.
     */
    private CountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.nameText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; executeBindings tests 0x3, so either it or the
                // country bit 0x1 rewrites the name.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (3 == variableId) {
            setCountry((EsimPlanEntity.Country) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountry(EsimPlanEntity.Country value) {
        this.country = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        EsimPlanEntity.Country country = this.country;
        String countryGetName = null;

        // Example: right after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the text
        // is written even with no country set, which writes null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (country != null) {
                    countryGetName = country.getName();
                }
                TextViewBindingAdapter.setText(this.nameText, countryGetName);
        }
    }
}
