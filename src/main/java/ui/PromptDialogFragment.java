/*
 * Shows a two-button prompt. onCreateView inflates the view through data binding, onViewCreated
 * wires the buttons and fills the texts from the arguments, and onStart sizes the window. Clicks
 * go to DialogButtonListener, which dismisses the dialog and then calls onPositive or onNegative.
 * The binding exists only between onCreateView and onDestroyView, which is why every use checks it
 * for null.
 */
package ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;

import com.orange.esimfortravelers.R;

import kotlin.jvm.functions.Function0;

import app.ui.binding.TwoButtonDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PromptDialogFragment extends DialogFragment {
    public TwoButtonDialogBinding binding;
    public final Function0<Unit> onPositive;
    /**
     * Callers may pass null here, and then the negative button only dismisses.
     */
    public Function0<Unit> onNegative = null;

    public PromptDialogFragment(Function0<Unit> onPositive, Function0<Unit> onNegative) {
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    /**
     * The default FragmentFactory re-creates fragments through this constructor. When it does,
     * callbacks given to the other constructor are replaced by these no-ops.
     */
    public PromptDialogFragment() {
        this(() -> Unit.INSTANCE, () -> Unit.INSTANCE);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // getDialog() is null when the fragment is shown embedded rather than as a dialog,
                // so the background is then skipped.
                window.setBackgroundDrawableResource(R.drawable.background_rounded_white);
            }
        }
        // Inflates with no parent and attachToParent false, and the trailing null is the binding
        // component.
        TwoButtonDialogBinding twoButtonDialogBinding = (TwoButtonDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_custom_prompt, null, false, null);
        this.binding = twoButtonDialogBinding;
        View root = null;
        if (twoButtonDialogBinding != null) {
            root = twoButtonDialogBinding.getRoot();
        }
        // Throws NullPointerException if inflation produced no binding, instead of returning a
        // null view.
        Intrinsics.checkNotNull(root);
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment lives
        // on.
        this.binding = null;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // Width is 90% of the screen, truncated, so a 1080-pixel display gives 972. The -2 height
        // is WRAP_CONTENT. This runs in onStart, where the dialog window exists, and is applied
        // again on each start.
        int i = (int) (getResources().getDisplayMetrics().widthPixels * 0.9d);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(i, -2);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        TwoButtonDialogBinding twoButtonDialogBinding = this.binding;
        if (twoButtonDialogBinding != null) {
            Button positiveButton = twoButtonDialogBinding.positiveButton;
            if (positiveButton != null) {
                // Action 0 selects the positive branch in DialogButtonListener, and 1 selects the
                // negative one.
                positiveButton.setOnClickListener(new DialogButtonListener(this, 0));
            }
        }
        TwoButtonDialogBinding twoButtonDialogBinding2 = this.binding;
        if (twoButtonDialogBinding2 != null) {
            Button negativeButton = twoButtonDialogBinding2.negativeButton;
            if (negativeButton != null) {
                negativeButton.setOnClickListener(new DialogButtonListener(this, 1));
            }
        }
        // With no arguments nothing is set, so the layout keeps its own texts.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The binding's setters are named apart from what they fill: positiveLabel the title, negativeLabel
            // the message, primaryText the positive button, secondaryText the negative one (hidden when empty).
            TwoButtonDialogBinding twoButtonDialogBinding3 = this.binding;
            if (twoButtonDialogBinding3 != null) {
                String title = arguments.getString("TITLE_TEXT");
                // A missing title or subtitle becomes an empty string, while missing button texts
                // fall back to string resources.
                if (title == null) {
                    title = "";
                }
                twoButtonDialogBinding3.setPositiveLabel(title);
            }
            TwoButtonDialogBinding twoButtonDialogBinding4 = this.binding;
            if (twoButtonDialogBinding4 != null) {
                String subTitle = arguments.getString("SUB_TITLE_TEXT");
                if (subTitle == null) {
                    subTitle = "";
                }
                twoButtonDialogBinding4.setNegativeLabel(subTitle);
            }
            TwoButtonDialogBinding twoButtonDialogBinding5 = this.binding;
            if (twoButtonDialogBinding5 != null) {
                String positiveText = arguments.getString("POSITIVE_BTN_TEXT");
                if (positiveText == null) {
                    positiveText = getString(R.string.title_find_plan);
                }
                twoButtonDialogBinding5.setPrimaryText(positiveText);
            }
            TwoButtonDialogBinding twoButtonDialogBinding6 = this.binding;
            if (twoButtonDialogBinding6 != null) {
                String negativeText = arguments.getString("NEGATIVE_BTN_TEXT");
                if (negativeText == null) {
                    negativeText = getString(R.string.action_cancel);
                }
                twoButtonDialogBinding6.setSecondaryText(negativeText);
            }
            TwoButtonDialogBinding twoButtonDialogBinding7 = this.binding;
            if (twoButtonDialogBinding7 != null) {
                // Applies the four values now rather than at the next frame, so the dialog first
                // appears with its texts in place.
                twoButtonDialogBinding7.executePendingBindings();
            }
        }
    }
}
