/*
 * Handles a document capture result for DocumentCaptureViewModel, bound as a Kotlin function
 * reference whose receiver is the view model. A successful MRZ capture is stored, and its image
 * goes to the view model's matcher for template extraction; the outcome arrives in
 * templatesHandler. A capture error is published at once and capture is stopped.
 */
package app.kyc;

import com.dramevik.smartsdk.document.CaptureErrors;
import com.dramevik.smartsdk.document.CaptureResult;
import com.dramevik.smartsdk.document.MrzWithDocumentCaptureSuccess;
import com.orange.esimfortravelers.R;
import document.DocumentResult;
import matcher.BioMatcher;
import app.base.BaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CaptureResultHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object value) {
        CaptureResult result = (CaptureResult) value;
        DocumentCaptureViewModel viewModel = (DocumentCaptureViewModel) this.receiver;
        try {
            // Stored before branching so templatesHandler can later wrap it in a DocumentResult.
            viewModel.captureResult = result;
            if (result instanceof MrzWithDocumentCaptureSuccess) {
                BaseViewModel.showLoading(viewModel, true, false, 2, null);
                BioMatcher bioMatcher = viewModel.dataStore;
                // With no matcher nothing further happens, and the loading state shown above stays
                // on.
                if (bioMatcher != null) {
                    bioMatcher.extractTemplates(((MrzWithDocumentCaptureSuccess) result).getCaptureImage(),
                            viewModel.templatesHandler);
                }
            } else if (result instanceof CaptureErrors) {
                DocumentResult documentResult = new DocumentResult(result);
                viewModel.captureEvent.setValue(documentResult);
                viewModel.stopCapture();
            }
        } catch (Exception e) {
            BaseViewModel.showLoading(viewModel, false, false, 2, null);
            String error = viewModel.stringResolver.resolve(R.string.error_fail_capture_doc);
            viewModel.errorMessage.setValue(error);
        }
        return Unit.INSTANCE;
    }

    public CaptureResultHandler(Object viewModel) {
        super(1, viewModel, DocumentCaptureViewModel.class, "processCaptureResult",
                "processCaptureResult(Lcom/dramevik/smartsdk/document/CaptureResult;)V", 0);
    }
}
