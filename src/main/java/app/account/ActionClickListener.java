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
        switch (this.action) {
            case 0:
                LanguageDialogFragment languageDialogFragment = this.dialog;
                zb.f_2.i(languageDialogFragment, "this$0");
                languageDialogFragment.n0(false, false, false);
                nb.l_2<String, bb.m_2> onLanguageSelected = languageDialogFragment.onLanguageSelected;
                String selectedLanguage = languageDialogFragment.selectedLanguage;
                zb.f_2.g(selectedLanguage);
                onLanguageSelected.invoke(selectedLanguage);
                return;
            default:
                languageDialogFragment = this.dialog;
                zb.f_2.i(languageDialogFragment, "this$0");
                languageDialogFragment.n0(false, false, false);
                nb.a_2<bb.m_2> onDismiss = languageDialogFragment.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                    return;
                }
                return;
        }
    }
}
