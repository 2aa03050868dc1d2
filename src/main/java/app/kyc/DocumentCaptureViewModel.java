/*
 * Drives document capture and upload for the scanner screen. The capture listeners are built
 * lazily around CaptureResultHandler. A successful MRZ capture goes through template extraction on
 * the matcher, and templatesHandler then publishes the capture on captureEvent for the screen. The
 * screen passes the JPEG back to uploadDocument, whose result arrives in DocumentCaptureCallback
 * and becomes successEvent or errorEvent. stopCapture releases captureHandler, which must be
 * assigned before capture runs for stopping to have any effect.
 */
package app.kyc;

import app.ui2.StringResolver;
import capture.CaptureModeMappings;
import com.dramevik.smartsdk.document.CaptureResult;
import com.dramevik.smartsdk.document.builder.DocumentCaptureProcessBuilder;
import com.dramevik.smartsdk.document.listener.BarcodeCaptureProcessListener;
import com.dramevik.smartsdk.document.listener.MrzWithDocumentCaptureProcessListener;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.ICaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.IDocumentCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.BarcodeListener;
import com.orange.esimfortravelers.R;
import document.DocumentResult;
import document.ScanResult;
import idv.IdvApi;
import observe.SingleLiveEvent;
import moreabout.Settings2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.base.BaseViewModel;

import java.util.List;

public final class DocumentCaptureViewModel extends BaseViewModel {
    /**
     * Last capture result, written by CaptureResultHandler before extraction and read by
     * templatesHandler once templates arrive.
     */
    public CaptureResult captureResult;
    public DocumentCaptureProcessBuilder captureProcessBuilder;
    public IDocumentCaptureHandler captureHandler;
    public final IdvApi idVUseCase;
    public final StringResolver stringResolver;
    public final androidx.databinding.ObservableField<String> message;
    public final SingleLiveEvent<ScanResult> captureEvent;
    public final SingleLiveEvent<Void> successEvent;
    public final SingleLiveEvent<Void> errorEvent;
    public final androidx.databinding.ObservableField<String> uploadMessage;
    // The upload's message under the name the scanner layout reads it.
    public final androidx.databinding.ObservableField<String> uploadStatus;
    /**
     * Holds a Pair of the MRZ listener and the barcode listener, built on first access.
     */
    public final Lazy captureProcess;
    public final Function1<List<? extends IMorphoTemplate>, Unit> templatesHandler;

    public DocumentCaptureViewModel(IdvApi idVUseCase, StringResolver stringResolver) {
        super();
        this.idVUseCase = idVUseCase;
        this.stringResolver = stringResolver;
        message = new androidx.databinding.ObservableField<>();
        captureEvent = new SingleLiveEvent<>();
        successEvent = new SingleLiveEvent<>();
        errorEvent = new SingleLiveEvent<>();
        uploadMessage = new androidx.databinding.ObservableField<>("");
        // Both names refer to one ObservableField, so setting either updates views bound to the
        // other.
        uploadStatus = uploadMessage;
        // Lazily builds the pair of MRZ and barcode listeners for the capture process
        final class CaptureListenersFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                CaptureResultHandler onResult = new CaptureResultHandler(DocumentCaptureViewModel.this);
                MrzWithDocumentCaptureProcessListener processListener = new MrzWithDocumentCaptureProcessListener(
                        onResult);
                Pair listeners;
                // When this mapping entry is 3, the MRZ listener itself fills both slots. Any
                // other value gives a separate barcode listener wrapping the same result handler,
                // so both paths end in CaptureResultHandler.
                switch (CaptureModeMappings.captureModeBranches[1]) {
                    case 3:
                        listeners = new Pair<>(processListener, (BarcodeListener) (Object) processListener);
                        break;
                    default:
                        listeners = new Pair<>(processListener, new BarcodeCaptureProcessListener(onResult));
                        break;
                }
                return listeners;
            }

            public CaptureListenersFactory() {
                super(0);
            }
        }
        captureProcess = LazyKt.lazy(new CaptureListenersFactory());
        final class TemplatesHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                List templates = (List) value;
                // No templates means extraction found nothing usable, so loading ends with the
                // generic capture failure message.
                if (templates.isEmpty()) {
                    BaseViewModel.showLoading(DocumentCaptureViewModel.this, false, false, 2, null);
                    DocumentCaptureViewModel viewModel = DocumentCaptureViewModel.this;
                    String error = viewModel.stringResolver.resolve(R.string.error_fail_capture_doc);
                    viewModel.errorMessage.setValue(error);
                } else {
                    DocumentCaptureViewModel viewModel = DocumentCaptureViewModel.this;
                    CaptureResult result = viewModel.captureResult;
                    Unit published;
                    // With a stored result, loading is left on because the observer of
                    // captureEvent goes on to upload; only a missing result hides it here.
                    if (result == null) {
                        published = null;
                    } else {
                        DocumentResult documentResult = new DocumentResult(result);
                        viewModel.captureEvent.setValue(documentResult);
                        published = Unit.INSTANCE;
                    }
                    if (published == null) {
                        BaseViewModel.showLoading(DocumentCaptureViewModel.this, false, false, 2, null);
                    }
                }
                return Unit.INSTANCE;
            }

            public TemplatesHandler() {
                super(1);
            }
        }
        templatesHandler = new TemplatesHandler();
    }

    public final void stopCapture() {
        try {
            message.set("");
            // The handler's capture is stopped, then its preview, then it is destroyed, in that
            // order; a null handler only clears the message.
            ICaptureHandler handler = this.captureHandler;
            if (handler != null) {
                handler.stopCapture();
                handler.stopPreview();
                handler.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Unit uploadDocument(byte[] document) {
        // Without an identity id nothing is sent, no loading is shown and the method returns null
        // instead of Unit.
        String referenceId = Settings2.identityId;
        Unit result = null;
        if (referenceId != null) {
            BaseViewModel.showLoading(this, true, false, 2, null);
            uploadMessage.set(stringResolver.resolve(R.string.msg_uploading_document));
            IdvApi idVUseCase = this.idVUseCase;
            String token = Settings2.kycServerUrl;
            // A null kycServerUrl is sent as an empty string. The result is observed on the main
            // thread so DocumentCaptureCallback can set LiveData values directly, and the
            // subscription is registered with addDisposable.
            addDisposable(idVUseCase.getDocumentStatus(token == null ? "" : token, referenceId, document).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DocumentCaptureCallback(this, 1)));
            result = Unit.INSTANCE;
        }
        return result;
    }
}
