/*
 * One dialog click listener whose action code picks the behaviour. Codes 0 and 2 dismiss the
 * fragment, 1 counts another attempt and restarts face capture, and any other code navigates via
 * KycSelfieFailedCoroutine. The clicked button index is ignored.
 */
package app.kyc;

import android.content.DialogInterface;

import com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LivelinessDialogListener implements
        DialogInterface.OnClickListener {
    public final int action;

    public final LivelinessCheckFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((LivelinessCheckViewModel) fragment.getViewModel()).attempts++;
                fragment.startFaceCapture();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Navigation runs as a coroutine in the fragment's lifecycle scope
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed(new KycSelfieFailedCoroutine(fragment, null));
                return;
        }
    }

    public LivelinessDialogListener(LivelinessCheckFragment livelinessCheckFragment, int action) {
        this.action = action;
        this.fragment = livelinessCheckFragment;
    }
}
