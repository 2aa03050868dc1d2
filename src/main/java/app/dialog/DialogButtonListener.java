/*
 * Routes a dialog button press to one of the liveness dialog's two static handlers. The stored
 * dialog properties go along with the dialog and the pressed button index, both passed on
 * unchanged.
 */
package app.dialog;

import android.content.DialogInterface;

import com.dramevik.smartsdk.sample.commons.Dialog;
import com.dramevik.smartsdk.sample.commons.LivenessDialog;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    // Selects which of the liveness dialog's button handlers runs
    public final int kind;
    public final Dialog.Properties properties;

    public DialogButtonListener(Dialog.Properties properties, int kind) {
        this.kind = kind;
        this.properties = properties;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 0 reaches the positive handler; every other value, not just 1, falls to the
        // negative one.
        switch (kind) {
            case 0:
                LivenessDialog.dispatchPositiveClick(properties, dialog, which);
                return;
            default:
                LivenessDialog.dispatchNegativeClick(properties, dialog, which);
                return;
        }
    }
}
