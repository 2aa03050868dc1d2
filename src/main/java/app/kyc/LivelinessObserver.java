/*
 * One LiveData observer for LivelinessCheckFragment whose action code decides how a value is
 * treated. Code 0 takes the finished flag and either opens the document-info screen with the
 * passport data or shows the selfie-failed dialog. Code 1 shows feedback text, 2 toggles the
 * progress layout, 3 reacts to a capture failure, and any other code shows a final error message.
 * Every case reads the fragment, its view model or its binding at the time the value arrives.
 */
package app.kyc;

import androidx.navigation.fragment.NavHostFragment;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dramevik.smartsdk.wrapper.capture.CaptureFailure;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckFragment;

import app.ui.binding.SceneLayoutBinding;
import app.ui.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LivelinessObserver implements Observer {
    public final int action;

    public final LivelinessCheckFragment fragment;

    @Override
    public final void onChanged(Object value) {
        int visibility = View.VISIBLE;
        switch (action) {
            case 0: {
                Boolean verified = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null value is ignored, so neither navigation nor the failure dialog happens.
                if (verified != null) {
                    // True with no passportInfo also ends in the failure dialog; the passport data
                    // travels to the next screen under the key data.
                    if (verified && ((LivelinessCheckViewModel) fragment.getViewModel()).passportInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", ((LivelinessCheckViewModel) fragment.getViewModel()).passportInfo);
                        NavHostFragment.findNavController(fragment)
                                .navigate(R.id.action_liveliness_check_to_document_info, bundle, null);
                    } else {
                        fragment.showKycSelfieFailed();
                    }
                }
                return;
            }
            case 1: {
                BaseFragment baseFragment = fragment;
                String feedback = (String) value;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                View view = ((SceneLayoutBinding) baseFragment.getDataBinding()).feedbackView;
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.tvFeedback");
                // This case only ever shows the feedback view, never hides it, and does so before
                // setting the text.
                if (view.getVisibility() != View.VISIBLE) {
                    ((SceneLayoutBinding) baseFragment.getDataBinding()).feedbackView.setVisibility(View.VISIBLE);
                }
                ((SceneLayoutBinding) baseFragment.getDataBinding()).feedbackView.setText(feedback);
                return;
            }
            case 2: {
                BaseFragment baseFragment = fragment;
                Boolean loading = (Boolean) value;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Only Boolean.TRUE shows the progress layout; false and null both hide it with
                // GONE.
                if (!Intrinsics.areEqual(loading, Boolean.TRUE)) {
                    visibility = View.GONE;
                }
                app.ui.binding.FaceScanBinding binding = (app.ui.binding.FaceScanBinding) baseFragment.getDataBinding();
                binding.progressLayout.getRoot().setVisibility(visibility);

                return;
            }
            case 3: {
                CaptureFailure failure = (CaptureFailure) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The CaptureFailure itself is not used; any failure leads to the same dialog.
                fragment.showKycSelfieFailed();
                return;
            }
            default: {
                String message = (String) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null message falls back to the generic selfie-capture error string.
                if (message == null) {
                    message = fragment.getString(R.string.err_selfie_capture_final);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.err_selfie_capture_final)");
                }
                fragment.showFinalError(message);
                return;
            }
        }
    }

    public LivelinessObserver(LivelinessCheckFragment livelinessCheckFragment, int action) {
        this.action = action;
        this.fragment = livelinessCheckFragment;
    }
}
