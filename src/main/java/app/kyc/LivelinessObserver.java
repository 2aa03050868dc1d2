package app.kyc;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dramevik.smartsdk.wrapper.capture.CaptureFailure;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckFragment;

import app.ui.binding.SceneLayoutBinding;
import app.ui.fragment.BaseFragment;

import zb.Intrinsics;

public final class LivelinessObserver implements Observer {
    public final int action;

    public final LivelinessCheckFragment fragment;

    @Override
    public final void onChanged(Object value) {
        int visibility = View.VISIBLE;
        switch (action) {
            case 0: {
                Boolean verified = (Boolean) value;
                Intrinsics.i(fragment, "this$0");
                if (verified != null) {
                    if (verified && ((LivelinessCheckViewModel) fragment.getViewModel()).passportInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", ((LivelinessCheckViewModel) fragment.getViewModel()).passportInfo);
                        androidx.appcompat.widget.r_2.j(fragment)
                                .k(R.id.action_liveliness_check_to_document_info, bundle, null);
                    } else {
                        fragment.showKycSelfieFailed();
                    }
                }
                return;
            }
            case 1: {
                BaseFragment baseFragment = fragment;
                String feedback = (String) value;
                Intrinsics.i(baseFragment, "this$0");
                View view = ((SceneLayoutBinding) baseFragment.getDataBinding()).tvFeedback;
                Intrinsics.h(view, "dataBinding.tvFeedback");
                if (view.getVisibility() != View.VISIBLE) {
                    ((SceneLayoutBinding) baseFragment.getDataBinding()).tvFeedback.setVisibility(View.VISIBLE);
                }
                ((SceneLayoutBinding) baseFragment.getDataBinding()).tvFeedback.setText(feedback);
                return;
            }
            case 2: {
                BaseFragment baseFragment = fragment;
                Boolean loading = (Boolean) value;
                Intrinsics.i(baseFragment, "this$0");
                if (!Intrinsics.b(loading, Boolean.TRUE)) {
                    visibility = View.GONE;
                }
                SceneLayoutBinding binding = (SceneLayoutBinding) baseFragment.getDataBinding();
                binding.loadingBackground.setVisibility(visibility);
                binding.loadingIndicator.setVisibility(visibility);
                return;
            }
            case 3: {
                CaptureFailure failure = (CaptureFailure) value;
                Intrinsics.i(fragment, "this$0");
                fragment.showKycSelfieFailed();
                return;
            }
            default: {
                String message = (String) value;
                Intrinsics.i(fragment, "this$0");
                if (message == null) {
                    message = fragment.getString(R.string.err_selfie_capture_final);
                    Intrinsics.h(message, "getString(R.string.err_selfie_capture_final)");
                }
                fragment.onFinalError(message);
                return;
            }
        }
    }

    public LivelinessObserver(LivelinessCheckFragment livelinessCheckFragment, int action) {
        this.action = action;
        this.fragment = livelinessCheckFragment;
    }
}
