/*
 * Bridges the camera preview's status to document capture. Capture starts only once the preview
 * reports it has started. Preview errors are logged and surfaced as the view model's error
 * message.
 */
package app.kyc;

import com.dramevik.smartsdk.capture.PreviewStatusListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.IDocumentCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;
import app.base.BaseViewModel;
import log.Log2;

public final class PreviewStatusHandler implements PreviewStatusListener {
    public final DocumentCaptureViewModel viewModel;
    public final IDocumentCaptureHandler captureHandler;

    public PreviewStatusHandler(DocumentCaptureViewModel viewModel, IDocumentCaptureHandler captureHandler) {
        this.viewModel = viewModel;
        this.captureHandler = captureHandler;
    }

    @Override
    public void onError(MSCException exception) {
        Log2.logThrowable(exception);
        BaseViewModel viewModel = this.viewModel;
        String message = exception.getMessage();
        // postValue hands the value to the main thread, so this works whichever thread the SDK
        // calls back on.
        viewModel.errorMessage.postValue(message);
    }

    @Override
    public void onStarted() {
        captureHandler.startCapture();
    }
}
