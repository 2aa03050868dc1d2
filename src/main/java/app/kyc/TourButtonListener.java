/*
 * Handles the permission dialog on the document capture tour. One button opens this app's system
 * details settings; the other backs out of the fragment.
 */
package app.kyc;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentCaptureTourFragment;

public final class TourButtonListener implements DialogInterface.OnClickListener {
    // 0 opens the app's system settings, anything else goes back
    public final int kind;
    public final DocumentCaptureTourFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                fragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:com.orange.esimfortravelers")));
                // The flag is cleared after leaving for settings, so the fragment treats the
                // dialog as no longer showing.
                fragment.permissionDialogShown = false;
                return;
            default:
                fragment.onBackPressed();
                return;
        }
    }

    public TourButtonListener(DocumentCaptureTourFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
