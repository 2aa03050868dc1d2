/*
 * Binds a clickable card that shows a remote image and a description taken from a Scroll item, and
 * forwards clicks to a PaymentCallback. setVariable stores either the item (variable 6, bit 1) or
 * the callback (variable 9, bit 2) and requests a rebind. When the item bit or the
 * full-invalidation bit (bit 4) is pending, executeBindings loads the image through Coil and sets
 * the text. Neither variable is registered as an observable, so edits inside a Scroll object after
 * binding are only shown once it is set again or everything is invalidated.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import coil.target.ImageViewTarget;

import com.orange.esimfortravelers.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.ClickHandler;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import moreabout.MoreAboutModel.Operator.Carousal3.Scroll;
import payment.PaymentCallback;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public class ImageCardBinding extends ImageBindingBase2 implements ClickHandler.ClickCallback {
    public final LinearLayout mboundView0;
    public final AppCompatTextView mboundView2;
    public final View.OnClickListener mCallback0;
    public long mDirtyFlags;

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are used: the root LinearLayout at 0, the image at 1 and the description
        // text at 2. No extra id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mDirtyFlags = -1;
        this.imageView.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Scroll viewModel = this.viewModel;
        // Mask 5 combines bit 1 (item set) and bit 4 (full invalidation). Example: after
        // setVariable(6, item) the flags are 1, and 5 & 1 = 1, so the image and text are
        // refreshed. After only setVariable(9, callback) the flags are 2, and 5 & 2 = 0, so no
        // view changes.
        long viewModelDirty = 5 & dirtyFlags;
        String desc;
        String imageUrl;
        // With a null item, both values stay null and are still pushed to the views below.
        if (viewModelDirty != 0 && viewModel != null) {
            imageUrl = viewModel.imageUrl;
            desc = viewModel.desc;
        } else {
            desc = null;
            imageUrl = null;
        }
        if (viewModelDirty != 0) {
            ImageView view = this.imageView;
            // Spinner shown as placeholder while the image loads
            CircularProgressDrawable placeholder = new CircularProgressDrawable(view.getContext());
            placeholder.setStrokeWidth(5.0F);
            placeholder.setCenterRadius(30.0F);
            // A new spinner is created on every pass and started before the request is queued, so
            // it animates while it is shown.
            placeholder.start();
            ImageLoader imageLoader = Coil.imageLoader(view.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(view.getContext());
            builder.data(imageUrl);
            builder.target(new ImageViewTarget(view));
            builder.crossfade(100);
            builder.placeholder(placeholder);
            builder.error(R.drawable.ic_alert_error);
            // enqueue returns at once. The image reaches the view later through the
            // ImageViewTarget with a 100 ms crossfade, and the error drawable is shown if loading
            // fails.
            imageLoader.enqueue(builder.build());
            TextViewBindingAdapter.setText(this.mboundView2, desc);
        }
        // The click listener is attached only on a full invalidation.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            this.viewModel = (Scroll) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        } else if (9 != variableId) {
            return false;
        } else {
            this.viewModelBinding = (PaymentCallback) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(9);
            requestRebind();
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observables, so there are no field changes to react to.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both fields are read at click time, so a callback set after the last rebind is still
        // used. The item may be null and is passed on as is, and a null callback makes the click
        // do nothing.
        Scroll viewModel = this.viewModel;
        PaymentCallback viewModelBinding = this.viewModelBinding;
        if (viewModelBinding != null) {
            viewModelBinding.onItemClick(viewModel);
        }
    }
}
