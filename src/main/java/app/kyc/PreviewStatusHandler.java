package app.kyc;

import com.dramevik.smartsdk.capture.PreviewStatusListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.IDocumentCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;
import viewmodel.BaseViewModel;

public final class PreviewStatusHandler implements PreviewStatusListener {
    public final DocumentCaptureViewModel viewModel;
    public final IDocumentCaptureHandler captureHandler;

    public PreviewStatusHandler(DocumentCaptureViewModel viewModel, IDocumentCaptureHandler captureHandler) {
        this.viewModel = viewModel;
        this.captureHandler = captureHandler;
    }

    @Override
    public void onError(MSCException exception) {
        mf.a_2.b(exception);
        BaseViewModel viewModel = this.viewModel;
        String message = exception.getMessage();
        viewModel.errorMessage.k(message);
    }

    @Override
    public void onStarted() {
        captureHandler.startCapture();
    }
}
