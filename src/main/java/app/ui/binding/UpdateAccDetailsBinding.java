/*
 * Abstract holder for an account update screen that keeps its included form, progress and toolbar
 * bindings and an optional AccountFormViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.account.AccountFormViewModel;

public abstract class UpdateAccDetailsBinding extends ViewDataBinding
{
    public final InputFormBinding loginForm;
    public final LoginFormBindingBase formContent;
    public final ProgressLayoutBinding progressLayout;
    public final ToolbarLayoutBinding toolbarLayout;
    /** The change-password form, whose strength bar the account screen colours. */
    public final LoginFormBindingBase layoutChange;
    @Nullable
    public AccountFormViewModel viewModel;

    public UpdateAccDetailsBinding(Object bindingComponent, View root, int localFieldCount, InputFormBinding loginForm, LoginFormBindingBase formContent, ProgressLayoutBinding progressLayout, ToolbarLayoutBinding toolbarLayout)
    {
        super(bindingComponent, root, localFieldCount);
        this.loginForm = loginForm;
        this.formContent = formContent;
        this.progressLayout = progressLayout;
        this.toolbarLayout = toolbarLayout;
        // layoutChange receives the same object as formContent, and both are final, so the two
        // fields always refer to one binding and a change through either is seen through the
        // other.
        this.layoutChange = formContent;
    }
}
