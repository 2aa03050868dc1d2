package app.kyc;

import android.content.DialogInterface;

import com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckFragment;

import zb.Intrinsics;

public final class LivelinessDialogListener implements
        DialogInterface.OnClickListener {
    public final int action;

    public final LivelinessCheckFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                Intrinsics.i(fragment, "this$0");
                fragment.closeScreen();
                return;
            case 1:
                Intrinsics.i(fragment, "this$0");
                ((LivelinessCheckViewModel) fragment.getViewModel()).retryCount++;
                fragment.restartCapture();
                return;
            case 2:
                Intrinsics.i(fragment, "this$0");
                fragment.closeScreen();
                return;
            default:
                Intrinsics.i(fragment, "this$0");
                // Navigation runs as a coroutine in the fragment's lifecycle scope
                b0.e_2.g(fragment).h(new KycSelfieFailedCoroutine(fragment, null));
                return;
        }
    }

    public LivelinessDialogListener(LivelinessCheckFragment livelinessCheckFragment, int action) {
        this.action = action;
        this.fragment = livelinessCheckFragment;
    }
}
