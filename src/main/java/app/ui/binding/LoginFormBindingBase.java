/*
 * Abstract holder for an account form's eleven views and its optional AccountFormViewModel; the
 * constructor stores each view argument in the field of the same name, and subclasses supply
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.AccountFormViewModel;

public abstract class LoginFormBindingBase extends ViewDataBinding
{
    public final AppCompatTextView helpText;
    @NonNull
    public final TextInputLayout confirmLayout;
    @NonNull
    public final TextInputEditText confirmInput;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Null until a subclass's setViewModel stores a model; readers must handle the null case.
     */
    @Nullable
    public AccountFormViewModel viewModel;

    /**
     * The parameter order differs from the field order, so callers must pass views in this order:
     * button, three inputs, container, status text, progress bar, then three layouts and the help
     * text.
     */
    public LoginFormBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton submitButton, TextInputEditText emailInput, TextInputEditText passwordInput, TextInputEditText confirmInput, LinearLayout formContainer, TextView statusText, ProgressBar progressBar, TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout confirmLayout, AppCompatTextView helpText)
    {
        // The local field count goes straight to ViewDataBinding, which sizes its change-listener
        // slots with it.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.formContainer = formContainer;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
        this.helpText = helpText;
    }

    /**
     * Implementations decide what a model change updates; null is allowed.
     */
    public abstract void setViewModel(@Nullable AccountFormViewModel viewModel);
}
