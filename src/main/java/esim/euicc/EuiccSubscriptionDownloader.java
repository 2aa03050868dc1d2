/*
 * Starts an eSIM profile download from an activation code through the platform EuiccManager. It
 * asks the manager to report the outcome as a broadcast with action "download_subscription",
 * delivered only to this app's package. The shared instance keeps no state, so each call stands
 * alone. The result arrives later in whatever receiver is registered for that action.
 */
package esim.euicc;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;

import log.Log2;

import kotlin.jvm.internal.Intrinsics;

public final class EuiccSubscriptionDownloader {
    public static final EuiccSubscriptionDownloader instance = new EuiccSubscriptionDownloader();
    public static final String TAG = instance.getClass().toString();

    @SuppressLint("MissingPermission")
    public final void downloadSubscription(Context context, String str) {
        // getSystemService returns null where the eUICC service is unavailable; in that case no
        // download is attempted, but the final log line still runs.
        EuiccManager euiccManager = (EuiccManager) context.getSystemService(EuiccManager.class);
        Log2.logFormatted(TAG, "download()");
        PendingIntent pendingIntent;
        DownloadableSubscription forActivationCode = DownloadableSubscription.forActivationCode(str);
        Intent intent = new Intent("download_subscription");
        intent.setPackage(context.getPackageName());
        // From API 31 a PendingIntent must state its mutability. FLAG_MUTABLE lets the system add
        // result extras to the broadcast, and FLAG_UPDATE_CURRENT reuses the entry for request
        // code 1010 while replacing its extras.
        if (Build.VERSION.SDK_INT > 30) {
            pendingIntent = PendingIntent.getBroadcast(context, 1010, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 1010, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (euiccManager != null) {
            try {
                // The true argument asks the manager to switch to the profile after downloading
                // it. Exceptions thrown here are only logged, so the caller learns of them only
                // through the log.
                euiccManager.downloadSubscription(forActivationCode, true, pendingIntent);
            } catch (Exception e) {
                Log2.logFormatted(TAG, Intrinsics.stringPlus("download subscription failed: ", e.getLocalizedMessage()));
                e.printStackTrace();
            }
        }
        Log2.logFormatted(TAG, "euiccManager.downloadSubscription");
    }
}
