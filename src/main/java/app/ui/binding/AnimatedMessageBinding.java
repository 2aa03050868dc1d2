/*
 * Binds a loading flag and a message string onto a container and a text view, on top of
 * ProgressLayoutBinding, which holds the progress bar. setLoading and setMessage store the value,
 * set a dirty bit, notify and request a rebind. executeBindings later takes and clears the bits
 * under the lock and applies only the parts whose bits are set. Bit 0x1 tracks loading, 0x2 tracks
 * the message, and 0x4 forces both; invalidateAll sets 0x4 once at construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.esimfortravelers.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui2.ViewBindingAdapter;

public class AnimatedMessageBinding extends ProgressLayoutBinding  {

    /**
     * Maps the animation_view id to slot 2 of the bindings array; the private constructor hands
     * that slot to the superclass as its ProgressBar.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 2);
    }
    // views
    public final RelativeLayout animationContainer;
    public final TextView messageText;
    /**
     * The start value of -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AnimatedMessageBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Three slots are requested: 0 holds the container, 1 the message text and 2 the progress
        // bar.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, sViewsWithIds));
    }

    private AnimatedMessageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (ProgressBar) bindings[2]);

        this.animationContainer = (RelativeLayout) bindings[0];
        this.animationContainer.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        // Each root view is tagged with this binding so the binding can be looked up from any of
        // its roots.
        for (View rootItem : roots) {
            rootItem.setTag(androidx.databinding.library.R.id.dataBinding, this);
        }
        // Setting 0x4 here makes the first pass apply both the loading state and the message, even
        // if no setter was called.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during a pass
        // sets bits for the next pass, and those bits are not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading1 = false;
        Boolean modelLoading = mLoading;
        String modelMessage = mMessage;
        // 0x5 is the loading bit 0x1 or the full-refresh bit 0x4; after only setMessage the flags
        // are 0x2, so the container is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox turns a null loading value into false, so the container becomes neither
            // clickable nor focusable.
            isLoading1 = ViewDataBinding.safeUnbox(modelLoading);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.animationContainer.setClickable(isLoading1);
            this.animationContainer.setFocusable(isLoading1);
            ViewBindingAdapter.setVisible(this.animationContainer, modelLoading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, modelMessage);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 routes to setLoading and id 8 to setMessage; any other id returns false to report
        // that this binding does not hold that variable.
        if (13 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (8 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
    @Override
    public void setMessage(String message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
