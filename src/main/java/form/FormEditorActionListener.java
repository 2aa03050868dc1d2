package form;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.orange.esimfortravelers.presentation.view.fragment.forgotpassword.ForgotPasswordFragment;

/** The keyboard's done key on the e-mail field sends the form, as the button does. */
public final class FormEditorActionListener implements TextView.OnEditorActionListener {
    public final ForgotPasswordFragment fragment;

    public FormEditorActionListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions, and the Enter key's IME_NULL, fall through to the default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        fragment.getViewModel().submit();
        // True marks the action handled, so the default done handling does not run.
        return true;
    }
}
