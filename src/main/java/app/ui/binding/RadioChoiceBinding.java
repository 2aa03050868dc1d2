/*
 * Abstract base holding the confirm and cancel buttons and the radio group of a two-option choice
 * layout, for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RadioChoiceBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final Button cancelButton;
    public final RadioGroup choiceGroup;

    public static final int NO_ID = 0;

    public RadioChoiceBinding(Object bindingComponent, View root, int localFieldCount,
        Button confirmButton, Button cancelButton, RadioButton first, RadioButton radioButtonTwo,
        RadioGroup choiceGroup, AppCompatTextView choiceTexView) {
        // The three stored view references are final, fixed at construction.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.choiceGroup = choiceGroup;
    }
}
