/*
 * Abstract data-binding base for an account input form with a submit button, a terms checkbox and
 * three text inputs; the constructor keeps the views that subclass bindings reach, and the
 * subclass implements setViewModel to attach a nullable AccountFormViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.AccountFormViewModel;

public abstract class InputFormBinding extends ViewDataBinding {


    public final AppCompatButton submitButton;

    public final AppCompatCheckBox termsCheckBox;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final TextInputLayout firstLayout;

    public final TextInputLayout thirdLayout;

    /**
     * Nullable, so code that reads it during binding or click handling has to cope with no model
     * being set.
     */
    @androidx.annotation.Nullable
    public AccountFormViewModel viewModel;

    /**
     * Views arrive by position, so the argument order must match the field each one is stored in;
     * swapping two arguments of the same type would bind the wrong view with no compile error.
     */
    public InputFormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, AppCompatCheckBox checkBox, TextInputEditText editText, TextInputEditText editText1, TextInputEditText editText2, TextInputLayout layout, TextInputLayout layout1, TextInputLayout layout2, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = button;
        this.termsCheckBox = checkBox;
        this.firstInput = editText;
        this.secondInput = editText1;
        this.thirdInput = editText2;
        this.firstLayout = layout;
        this.thirdLayout = layout2;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable AccountFormViewModel viewModel);
}
