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
import imageloading.ImageLoaderHolder;
import imageloading.ImageRequestLoader;
import imageloading.LoaderProvider;
import imagerequest.ImageLoadRequest;
import moreabout.MoreAboutModel.Operator.Carousal3.Scroll;
import payment.PaymentCallback;
import progress.ProgressSpinnerDrawable;
import transition.FadeTransition;

public class ImageCardBinding extends ImageBindingBase2 implements ClickHandler.ClickCallback {
    public final LinearLayout mboundView0;
    public final AppCompatTextView mboundView2;
    public final View.OnClickListener mCallback0;
    public long mDirtyFlags;

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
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
        Scroll viewModel = this.mViewModel;
        long viewModelDirty = 5 & dirtyFlags;
        String desc;
        String imageUrl;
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
            ProgressSpinnerDrawable placeholder = new ProgressSpinnerDrawable(view.getContext());
            ProgressSpinnerDrawable.Ring ring = placeholder.ring;
            ring.strokeWidth = 5.0F;
            ring.paint.setStrokeWidth(5.0F);
            placeholder.invalidateSelf();
            placeholder.ring.centerRadius = 30.0F;
            placeholder.invalidateSelf();
            placeholder.start();
            Context context = view.getContext();
            ImageRequestLoader imageLoader = ImageLoaderHolder.imageLoader;
            if (imageLoader == null) {
                // Lazily create the shared loader, preferring one supplied by the application
                synchronized (ImageLoaderHolder.INSTANCE) {
                    imageLoader = ImageLoaderHolder.imageLoader;
                    if (imageLoader == null) {
                        Context applicationContext = context.getApplicationContext();
                        LoaderProvider provider;
                        if (applicationContext instanceof LoaderProvider) {
                            provider = (LoaderProvider) applicationContext;
                        } else {
                            provider = null;
                        }
                        if (provider == null) {
                            imageLoader = null;
                        } else {
                            imageLoader = provider.provideLoader();
                        }
                        if (imageLoader == null) {
                            imageLoader = ImageRequestLoader.Creator.INSTANCE.create(context);
                        }
                        ImageLoaderHolder.imageLoader = imageLoader;
                    }
                }
            }
            Context requestContext = view.getContext();
            ImageLoadRequest.Builder builder = new ImageLoadRequest.Builder(requestContext);
            builder.data = imageUrl;
            builder.target = new ImageViewTarget(view);
            builder.resolvedLifecycle = null;
            builder.resolvedSizeResolver = null;
            builder.resolvedScale = null;
            builder.transition = new FadeTransition(100, false, 2);
            builder.placeholderDrawable = placeholder;
            builder.placeholderResId = 0;
            builder.errorResId = R.drawable.ic_alert_error;
            builder.errorDrawable = null;
            imageLoader.enqueue(builder.build());
            TextViewBindingAdapter.setText(this.mboundView2, desc);
        }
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
            this.mViewModel = (Scroll) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        } else if (9 != variableId) {
            return false;
        } else {
            this.mViewModelBinding = (PaymentCallback) variable;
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
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        Scroll viewModel = this.mViewModel;
        PaymentCallback viewModelBinding = this.mViewModelBinding;
        if (viewModelBinding != null) {
            viewModelBinding.onItemClick(viewModel);
        }
    }
}
