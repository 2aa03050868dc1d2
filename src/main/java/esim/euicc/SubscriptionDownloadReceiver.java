/*
 * Turns the result broadcast of an eSIM download into calls on an EuiccDownloadListener. Intents
 * whose action is not "download_subscription" are ignored. Otherwise the broadcast result code
 * selects one of three outcomes: success, an error the user can resolve, or a plain error. For a
 * plain error, the operation code and error code extras pick a string resource from the
 * EuiccErrorCodes tables, falling back to a generic message for each operation, and that text goes
 * to the listener.
 */
package esim.euicc;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.orange.esimfortravelers.R;

import errors.EuiccErrorCodes;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDownloadReceiver extends BroadcastReceiver {
    /**
     * Receives every reported outcome; it is used without a null check, so it must be non-null.
     */
    public final EuiccDownloadListener listener;

    public SubscriptionDownloadReceiver(EuiccDownloadListener euiccDownloadListener) {
        this.listener = euiccDownloadListener;
    }

    @Override  // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Integer messageRes = null;
        int detailedCode;
        String title;

        // A null intent or any other action returns here with no listener call.
        if (!Intrinsics.areEqual(intent == null ? null : intent.getAction(), "download_subscription")) {
            return;
        }
        // EuiccManager defines 0 as success, 1 as an error the user can resolve and 2 as an error;
        // any other value calls no listener method.
        int resultCode = getResultCode();
        if (resultCode != 0) {
            if (resultCode != 1) {
                if (resultCode == 2) {
                    // Despite their names, detailedCode holds the operation code extra and
                    // subjectCode holds the error code extra. Both default to -1, which matches no
                    // operation branch, so only the SM-DX string checks below can still apply.
                    detailedCode = intent.getIntExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_OPERATION_CODE", -1);
                    int subjectCode = intent.getIntExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_ERROR_CODE", -1);
                    String subjectCodeString = intent.getStringExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_SMDX_SUBJECT_CODE");
                    String reasonCodeString = intent.getStringExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_SMDX_REASON_CODE");
                    // Each operation code uses its own table keyed by the error code. For example,
                    // operation 2 with an error code missing from simSlotErrors gives
                    // err_op_sim_slot_generic. Operations 1 and 8 always get a single generic
                    // message.
                    if (detailedCode == 5) {
                        if (EuiccErrorCodes.downloadErrors.containsKey(subjectCode)) {
                            messageRes = EuiccErrorCodes.downloadErrors.get(subjectCode);
                        } else {
                            messageRes = Integer.valueOf(R.string.err_op_download_generic);
                        }
                    } else {
                        if (detailedCode == 1) {
                            messageRes = Integer.valueOf(R.string.err_op_system_generic);
                        } else if (detailedCode == 2) {
                            if (EuiccErrorCodes.simSlotErrors.containsKey(subjectCode))
                                messageRes = EuiccErrorCodes.simSlotErrors.get(subjectCode);
                            else messageRes = Integer.valueOf(R.string.err_op_sim_slot_generic);
                        } else if (detailedCode == 3) {
                            if (EuiccErrorCodes.euiccCardErrors.containsKey(subjectCode))
                                messageRes = EuiccErrorCodes.euiccCardErrors.get(subjectCode);
                            else messageRes = Integer.valueOf(R.string.err_op_euicc_card_generic);
                        } else if (detailedCode == 9) {
                            if (EuiccErrorCodes.smdxErrors.containsKey(subjectCode))
                                messageRes = EuiccErrorCodes.smdxErrors.get(subjectCode);
                            else messageRes = Integer.valueOf(R.string.err_op_smdx_generic);
                        } else if (detailedCode == 4) {
                            if (EuiccErrorCodes.switchErrors.containsKey(subjectCode))
                                messageRes = EuiccErrorCodes.switchErrors.get(subjectCode);
                            else messageRes = Integer.valueOf(R.string.err_op_switch_generic);
                        } else if (detailedCode == 6) {
                            if (EuiccErrorCodes.metadataErrors.containsKey(subjectCode))
                                messageRes = EuiccErrorCodes.metadataErrors.get(subjectCode);
                            else messageRes = Integer.valueOf(R.string.err_op_metadata_generic);
                        } else if (detailedCode == 7) {
                            if (EuiccErrorCodes.gsmaErrors.containsKey(subjectCode))
                                messageRes = EuiccErrorCodes.gsmaErrors.get(subjectCode);
                            else messageRes = Integer.valueOf(R.string.err_op_euicc_gsma_generic);
                        } else if (detailedCode == 8) {
                            messageRes = Integer.valueOf(R.string.err_op_apdu_generic);
                        } else if (detailedCode == 11 && subjectCode >= 1 && subjectCode <= 999) {
                            messageRes = Integer.valueOf(R.string.err_op_http_generic);
                        } else if ("8.1".equals(subjectCodeString) && "3.1".equals(reasonCodeString)) {
                            messageRes = Integer.valueOf(R.string.err_op_euicc_gsma_insufficient_memory);
                        } else if ("8.2.6".equals(subjectCodeString) && "3.8".equals(reasonCodeString)){
                            messageRes = Integer.valueOf(R.string.err_invalid_matching_id);
                        }
                    }
                    // A null resource or a null context both lead to an empty title, so the
                    // listener is still called, with "".
                    if (messageRes != null) {
                        int messageId = messageRes.intValue();
                        title = context == null ? "" : context.getString(messageId);
                        if (title == null) {
                            title = "";
                        }
                    } else {
                        title = "";
                    }
                    // The code passed on is the detailed code extra (default -1), not the
                    // operation code used to choose the message.
                    this.listener.onDownloadFailed(intent.getIntExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DETAILED_CODE", -1), title);
                }
            } else {
                PendingIntent broadcast;
                // For a resolvable error, the received intent is itself wrapped in a broadcast
                // PendingIntent with request code 0. 0x8000000 equals FLAG_UPDATE_CURRENT, and
                // from API 31 FLAG_MUTABLE is added as required. The PendingIntent and the
                // original intent both go to the listener.
                if (Build.VERSION.SDK_INT > 30) {
                    broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    broadcast = PendingIntent.getBroadcast(context, 0, intent, 0x8000000);
                }
                EuiccDownloadListener euiccDownloadListener = this.listener;
                Intrinsics.checkNotNullExpressionValue(broadcast, "pendingIntent");
                euiccDownloadListener.onResolutionRequired(broadcast, intent);
            }
        } else {
            // Result code 0 means success; no extras are read.
            this.listener.onDownloadSucceeded();
        }
    }

    /**
     * Exactly one of these methods is called for each matching broadcast whose result code is 0, 1
     * or 2.
     */
    public interface EuiccDownloadListener {
        void onDownloadFailed(int i, String str);

        void onDownloadSucceeded();

        void onResolutionRequired(PendingIntent pendingIntent, Intent intent);
    }
}
