/*
 * Handles clicks on the two buttons of a LanguageDialogFragment, with the action code choosing
 * what a click does. Code 0 closes the dialog and passes its selected language to
 * onLanguageSelected; any other code closes it and runs the optional onDismiss callback.
 */
package app.account;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageDialogFragment dialog;

    public ActionClickListener(LanguageDialogFragment languageDialogFragment, int action) {
        this.action = action;
        this.dialog = languageDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dismiss before calling back, so each callback runs while the dialog is
        // already closing.
        switch (this.action) {
            case 0:
                LanguageDialogFragment languageDialogFragment = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageDialogFragment, "this$0");
                languageDialogFragment.dismiss();
                kotlin.jvm.functions.Function1<String, kotlin.Unit> onLanguageSelected = languageDialogFragment.onLanguageSelected;
                String selectedLanguage = languageDialogFragment.selectedLanguage;
                // checkNotNull throws a NullPointerException when selectedLanguage is null, so
                // onLanguageSelected never receives null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(selectedLanguage);
                onLanguageSelected.invoke(selectedLanguage);
                return;
            default:
                languageDialogFragment = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageDialogFragment, "this$0");
                languageDialogFragment.dismiss();
                kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss = languageDialogFragment.onDismiss;
                // onDismiss is optional; when it is null the click only closes the dialog.
                if (onDismiss != null) {
                    onDismiss.invoke();
                    return;
                }
                return;
        }
    }
}
