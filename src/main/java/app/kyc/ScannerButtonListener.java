/*
 * Handles a dialog's buttons on the document scanner screen. One button retries document capture
 * on the fragment; the other navigates back to the document intro screen.
 */
package app.kyc;

import android.content.DialogInterface;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentScannerFragment;

public final class ScannerButtonListener implements DialogInterface.OnClickListener {
    // 0 restarts the capture, anything else returns to the document intro
    public final int kind;
    public final DocumentScannerFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                fragment.initAndStartCapture();
                return;
            default:
                // Any kind other than 0 takes this branch; the navigation action is resolved by
                // the fragment's NavController, with no arguments or options.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_document_scan_to_document_intro, null, null);
                return;
        }
    }

    public ScannerButtonListener(DocumentScannerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
