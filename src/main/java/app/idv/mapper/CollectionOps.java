package app.idv.mapper;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import config.ApiConfig;

/** Helpers of the screens: the e-mail to the support. */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** Opens the user's e-mail app on a message to the support address (contact_us_email) with this subject and text. */
    public static void sendEmail(Fragment fragment, String subject, String body) {
        // SENDTO with a bare mailto: leaves only e-mail apps to answer; the address travels in
        // EXTRA_EMAIL, which takes an array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {ApiConfig.contactUsEmail});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // Without an app that handles mailto:, startActivity would throw
        // ActivityNotFoundException, so the intent is only started when one resolves; otherwise
        // nothing happens.
        if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
            fragment.startActivity(intent);
        }
    }
}
