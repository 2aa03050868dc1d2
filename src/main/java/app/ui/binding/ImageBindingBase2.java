/*
 * Abstract base for a layout with one image view. It holds a PaymentCallback in viewModelBinding
 * and a MoreAboutModel.Operator.Carousal3.Scroll item in viewModel for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import moreabout.MoreAboutModel;
import payment.PaymentCallback;

public abstract class ImageBindingBase2 extends ViewDataBinding {
    public final ImageView imageView;

    public PaymentCallback viewModelBinding;
    public MoreAboutModel.Operator.Carousal3.Scroll viewModel;

    public ImageBindingBase2(Object bindingComponent, View root, int localFieldCount,
                               ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
