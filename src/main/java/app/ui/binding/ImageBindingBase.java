/*
 * Base holder for a binding that keeps one content view, plus a nullable data object for
 * subclasses to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding
{
    public final Object contentView;
    @Nullable
    public Object data;

    /**
     * Both constructors forward the component, root and field count to ViewDataBinding and store
     * only the content view; the image view and the trailing int are not kept.
     */
    public ImageBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView appCompatImageView, View contentView, int unused)
    {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
    }

    public ImageBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, AppCompatTextView contentView)
    {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
    }
}
