/*
 * Binds a nullable title string and subtitle string into two text views of a layout that also
 * holds an icon image. The setters, or setVariable, record which text changed as a dirty bit and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * writes only the texts whose bits are set. No observable fields are watched, so new text arrives
 * only through the setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.esimfortravelers.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class IconLabelBinding extends CaptionBinding {

    /**
     * Puts the icon view at index 3 of the four-slot array from mapBindings; the two text views
     * sit at 1 and 2 and the root layout at 0.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks the title, 0x2 the subtitle and 0x4 a full rebind; outside the constructor it
     * is read and written only under synchronized(this).
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 3);
    }

    public IconLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 0x4, which writes both texts on the first pass.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flag;
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleStr = this.title;
        String subtitleStr = this.subtitle;
        // 0x5 covers the title bit and the full-rebind bit. After only setTitle the snapshot is
        // 0x1, so this block runs and the subtitle block below (0x6 & 0x1 = 0) is skipped.
        if ((0x5L & flag) != 0) {

            {
                TextViewBindingAdapter.setText(this.titleView, titleStr);
            }
        }
        if ((0x6L & flag) != 0) {

            {
                TextViewBindingAdapter.setText(this.subtitleView, subtitleStr);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int subtitleStrNavigationEvent, Object onlyNavigationHelperObservable) {
        boolean android_view_viewisEnabled = true;
        // 7 and 21 are the ids the setters report through notifyPropertyChanged; the value is cast
        // to String, so any other type throws ClassCastException, and unknown ids return false
        // with no change.
        if (7 == subtitleStrNavigationEvent) {
            setTitle((String) onlyNavigationHelperObservable);
        } else {
            if (21 == subtitleStrNavigationEvent) {
                setSubtitle((String) onlyNavigationHelperObservable);
            } else {
                android_view_viewisEnabled = false;
            }
        }
        return android_view_viewisEnabled;
    }

    @Override
    public boolean onFieldChange(int android_view_viewisEnabledisEnabledfalse, Object isEnabledBoolean, int subtitleStr) {
        // Always false, because the constructor passes zero as the local field count, so this
        // binding has no observer slots of its own.
        return false;
    }

}
