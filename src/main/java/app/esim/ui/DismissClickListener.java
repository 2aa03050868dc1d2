/*
 * Shared stateless button listener that only dismisses its dialog; the single INSTANCE is reused
 * by every caller, for example HomeObserver's plain error dialog.
 */
package app.esim.ui;

import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        int code = HomeActivity.DEFAULT_FLAG;
        dialog.dismiss();
    }
}
