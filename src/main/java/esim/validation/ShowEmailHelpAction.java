/*
 * Opens an e-mail to customer support from the validation screen. The subject is the
 * validation-code title. The body is built from string resources, the stored user e-mail and
 * DeviceInfo details, and the mail is sent through ListUtils.sendEmail with the fragment.
 */
package esim.validation;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.Fragment;

import app.ui2.DeviceInfo;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.validate.ValidateUserFragment;

import kotlin.Unit;

import app.util.ListUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import moreabout.Settings2;

public final class ShowEmailHelpAction extends Lambda implements Function0 {
    public final ValidateUserFragment fragment;

    public ShowEmailHelpAction(ValidateUserFragment validateUserFragment) {
        super(0);
        this.fragment = validateUserFragment;
    }

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        String subject = fragment.getString(R.string.title_esim_validation_code);
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // Settings2.userEmail may be null; it is then replaced with "", so the identifier line is
        // still formatted.
        String identifier = Settings2.userEmail;
        // Mail body: contact header, verification text, user identifier, device details, closing line
        SpannableStringBuilder body = new SpannableStringBuilder(context.getString(R.string.title_contact_email))
                .append('\n')
                .append('\n')
                .append(context.getString(R.string.title_email_code_verification))
                .append('\n')
                .append('\n')
                .append(context.getString(R.string.title_identifier, identifier == null ? "" : identifier))
                .append('\n')
                .append(DeviceInfo.getInfo(context))
                .append('\n')
                .append('\n')
                .append(context.getString(R.string.title_thank_you));
        // toString drops any span formatting, so only plain text is passed on.
        ListUtils.sendEmail(fragment, subject, body.toString());
        return Unit.INSTANCE;
    }
}
