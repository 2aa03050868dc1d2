/*
 * Serves DocumentCaptureViewModel in two roles: as the Rx consumer of the document upload result,
 * and as the capture SDK's live feedback listener. accept turns a success or failure into the
 * matching one-shot event and hides loading. onCaptureInfo turns each feedback code into a user
 * hint in the view model's message field.
 */
package app.kyc;

import app.result.Result2;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocCaptureInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureFeedbackListener;
import com.orange.esimfortravelers.R;
import kotlin.NoWhenBranchMatchedException;
import app.base.BaseViewModel;
import io.reactivex.functions.Consumer;

public final class DocumentCaptureCallback implements DocumentCaptureFeedbackListener, Consumer {
    public final DocumentCaptureViewModel viewModel;

    @Override
    public void accept(Object value) {
        Result2 result = (Result2) value;
        // Any Result2 other than these two subtypes is ignored and leaves loading on.
        if (result instanceof Result2.Success2) {
            viewModel.successEvent.setValue(null);
            BaseViewModel.showLoading(viewModel, false, false, 2, null);
        } else if (result instanceof Result2.Failure2) {
            viewModel.errorEvent.setValue(null);
            BaseViewModel.showLoading(viewModel, false, false, 2, null);
        }
    }

    @Override
    public void onCaptureInfo(DocCaptureInfo docCaptureInfo) {
        androidx.databinding.ObservableField<String> message = viewModel.message;
        int resId;
        // Every listed code except OK maps to its own hint string; a code missing from this switch
        // throws NoWhenBranchMatchedException.
        switch (docCaptureInfo) {
            case BLUR:
                resId = R.string.document_capture_error_blur;
                break;
            case BADFRAMING:
                resId = R.string.document_capture_error_bad_framing;
                break;
            case STARTSTILL:
                resId = R.string.document_capture_error_start_still;
                break;
            case ENDSTILL:
                resId = R.string.document_capture_error_end_still;
                break;
            case SHAKING:
                resId = R.string.document_capture_error_shaking;
                break;
            case HOLD_STRAIGHT:
                resId = R.string.document_capture_error_hold_straight;
                break;
            case REFLECTION:
                resId = R.string.document_capture_error_reflection;
                break;
            case MOVEMENT:
                resId = R.string.document_capture_error_movement;
                break;
            case TOO_FAR:
                resId = R.string.document_capture_error_too_far;
                break;
            case TOO_CLOSE:
                resId = R.string.document_capture_error_too_close;
                break;
            case DOCUMENT_NOT_DETECTED:
                resId = R.string.document_capture_error_not_detected;
                break;
            case OK:
                // -1 marks "no hint", so the message is cleared rather than resolved.
                resId = -1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String text;
        // The assignment inside the condition only runs for a real resource id; a null from the
        // resolver also falls back to an empty message.
        if (resId == -1 || (text = viewModel.stringResolver.resolve(resId)) == null) {
            text = "";
        }
        // Setting the ObservableField notifies bound views, so the hint updates on screen.
        message.set(text);
    }

    public DocumentCaptureCallback(DocumentCaptureViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }
}
