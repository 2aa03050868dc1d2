/*
 * Abstract base for a layout with an image view and a toolbar include, bound to a QrCodeViewModel.
 * AccountQrBinding extends it, reading viewModel and pushing it into toolbarBinding during its
 * bind pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.account.QrCodeViewModel;

public abstract class ToolbarImageBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final ToolbarLayoutBinding toolbarBinding;

    public QrCodeViewModel viewModel;

    public ToolbarImageBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      ConstraintLayout rootLayout, AppCompatImageView imageView, ToolbarLayoutBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.toolbarBinding = toolbarBinding;
    }
}
