/*
 * Keeps the dialog's selectedLanguage in step with the radio group: the Spanish button maps to
 * "es", and any other checked id, English included, maps to "en"; nothing is saved here.
 */
package app.account;

import android.widget.RadioGroup;

import com.orange.esimfortravelers.R;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final LanguageDialogFragment fragment;

    public LanguageSelectionListener(LanguageDialogFragment languageDialogFragment) {
        this.fragment = languageDialogFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        LanguageDialogFragment dialog = this.fragment;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.selectedLanguage = i == R.id.buttonSpanish ? "es" : "en";
    }
}
