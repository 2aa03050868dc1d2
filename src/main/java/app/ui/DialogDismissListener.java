/*
 * Supplies one shared click listener that only dismisses the dialog it belongs to.
 */
package app.ui;

import android.content.DialogInterface;

import com.orange.esimfortravelers.presentation.view.fragment.plans.DestinationFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so a single instance serves every dialog that uses it.
     */
    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int unset = DestinationFragment.UNSET;
        dialog.dismiss();
    }
}
