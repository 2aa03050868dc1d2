/*
 * Shows a language choice dialog with English and Spanish radio buttons. onCreateView inflates the
 * layout into binding, and onViewCreated wires the two buttons and reads the saved "language"
 * preference to preselect a button. It then attaches LanguageSelectionListener, which keeps
 * selectedLanguage current. onDestroyView drops the binding, and onResume sizes the window each
 * time the dialog resumes.
 */
package app.account;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.RadioChoiceBinding;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class LanguageDialogFragment extends DialogFragment {
    public String selectedLanguage;

    public Function0<Unit> onDismiss;

    public final Function1<String, Unit> onLanguageSelected;

    public RadioChoiceBinding binding;

    /**
     * Only the first argument is kept. onDismiss starts null and selectedLanguage starts empty
     * until onViewCreated loads the stored choice.
     */
    public LanguageDialogFragment(Function1 function1, Function0 function0, int i) {
        this.onLanguageSelected = function1;
        this.onDismiss = null;
        this.selectedLanguage = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The rounded background goes on the window, replacing its default background, before the
        // content is inflated.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.background_rounded_white);
            }
        }
        int i = RadioChoiceBinding.NO_ID;
        View view = null;
        // Inflated with no parent and not attached; the dialog attaches the returned root itself.
        RadioChoiceBinding radioChoiceBinding = (RadioChoiceBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_select_language, null, false);
        this.binding = radioChoiceBinding;
        if (radioChoiceBinding != null) {
            view = radioChoiceBinding.getRoot();
        }
        // checkNotNull throws if inflation gave no binding, so a view is always returned.
        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here because the fragment can outlive its view; every later use null-checks
        // binding.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog takes 90% of the screen width
        int i = getResources().getDisplayMetrics().widthPixels;
        double d = i;
        Double.isNaN(d);
        int i2 = (int) (d * 0.9d);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(i2, -2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Button button;
        Button button2;
        RadioGroup radioGroup;
        RadioGroup radioGroup2;
        RadioGroup radioGroup3;
        Intrinsics.checkNotNullParameter(view, "view");
        RadioChoiceBinding radioChoiceBinding = this.binding;
        // Each click listener is set only if the binding and its button exist.
        if (radioChoiceBinding != null && (button2 = radioChoiceBinding.cancelButton) != null) {
            button2.setOnClickListener(new ActionClickListener(this, 0));
        }
        RadioChoiceBinding radioChoiceBinding2 = this.binding;
        if (!(radioChoiceBinding2 == null || (button = radioChoiceBinding2.confirmButton) == null)) {
            button.setOnClickListener(new ActionClickListener(this, 1));
        }
        Context context = EsimApplication.getAppContext();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("app_preferences", "name");
        // Preferences are read through the application context, so they do not depend on the
        // dialog's host.
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        Intrinsics.checkNotNullParameter("language", "key");
        String string = sharedPreferences.getString("language", null);
        // No stored language means English.
        if (string == null) {
            string = "en";
        }
        this.selectedLanguage = string;
        // Only "es" selects Spanish. Any other stored value checks English, while selectedLanguage
        // keeps that stored text until the user changes the choice.
        if (Intrinsics.areEqual(string, "es")) {
            RadioChoiceBinding radioChoiceBinding3 = this.binding;
            if (radioChoiceBinding3 != null && (radioGroup = radioChoiceBinding3.choiceGroup) != null) {
                radioGroup.check(R.id.buttonSpanish);
            }
        } else {
            RadioChoiceBinding radioChoiceBinding4 = this.binding;
            if (radioChoiceBinding4 != null && (radioGroup2 = radioChoiceBinding4.choiceGroup) != null) {
                radioGroup2.check(R.id.buttonEnglish);
            }
        }
        RadioChoiceBinding radioChoiceBinding5 = this.binding;
        // The listener is attached after the initial check, so that programmatic check does not
        // pass through it.
        if (!(radioChoiceBinding5 == null || (radioGroup3 = radioChoiceBinding5.choiceGroup) == null)) {
            radioGroup3.setOnCheckedChangeListener(new LanguageSelectionListener(this));
        }
    }
}
