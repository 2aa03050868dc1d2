/*
 * Reacts to the document scanner's LiveData on behalf of DocumentScannerFragment, with kind
 * choosing the role. For scan results it converts a successful MRZ capture's image to JPEG and
 * hands it to the view model for upload. Anything else gets an error dialog. The other roles move
 * on to the liveness step or show an error dialog.
 */
package app.kyc;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;

import com.dramevik.smartsdk.document.CaptureErrors;
import com.dramevik.smartsdk.document.CaptureResult;
import com.dramevik.smartsdk.document.MrzWithDocumentCaptureSuccess;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentScannerFragment;
import document.DocumentResult;
import document.ScanResult;
import app.base.BaseViewModel;

import java.util.Objects;

public final class ScannerObserver implements Observer {
    // 0 handles scan results, 1 navigates on upload success, anything else reports an upload error
    public final int kind;
    public final DocumentScannerFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                {
                    ScanResult scanResult = (ScanResult) value;
                    // A null value is ignored and leaves the loading state as it is.
                    if (scanResult != null) {
                        if (scanResult instanceof DocumentResult) {
                            CaptureResult captureResult = ((DocumentResult) scanResult).captureResult;
                            if (captureResult instanceof MrzWithDocumentCaptureSuccess) {
                                // A conversion exception, or a null JPEG rejected by
                                // requireNonNull, lands in the catch and is reported as no
                                // passport found.
                                try {
                                    DocumentCaptureViewModel viewModel = fragment.getViewModel();
                                    byte[] jpeg = ((MrzWithDocumentCaptureSuccess) captureResult).getCaptureImage()
                                            .toJPEG();
                                    Objects.requireNonNull(jpeg);
                                    viewModel.uploadDocument(jpeg);
                                    // On success loading stays on. If an identity id is set,
                                    // uploadDocument shows it again and DocumentCaptureCallback
                                    // hides it when the upload answers.
                                    return;
                                } catch (Exception e) {
                                    String message = fragment.getString(R.string.err_document_capture_no_passport);
                                    fragment.showErrorDialog(message);
                                    BaseViewModel.showLoading(fragment.getViewModel(), false, false, 2, null);
                                    return;
                                }
                            }
                            if (captureResult instanceof CaptureErrors) {
                                String message = fragment.getString(R.string.err_document_capture_fail);
                                fragment.showErrorDialog(message);
                                BaseViewModel.showLoading(fragment.getViewModel(), false, false, 2, null);
                                return;
                            }
                        }
                        // Any other scan result type, or a DocumentResult whose capture is neither
                        // a success nor an error, ends here with the no-passport message.
                        String message = fragment.getString(R.string.err_document_capture_no_passport);
                        fragment.showErrorDialog(message);
                        BaseViewModel.showLoading(fragment.getViewModel(), false, false, 2, null);
                    }
                    return;
                }
            case 1:
                {
                    // Navigation goes straight to the liveness step, ignoring the value.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_document_scan_to_liveliness, null, null);
                    return;
                }
            default:
                {
                    // Unlike the scan branch, this one does not hide the loading state.
                    String message = fragment.getString(R.string.err_document_capture_no_passport);
                    fragment.showErrorDialog(message);
                    return;
                }
        }
    }

    public ScannerObserver(DocumentScannerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
