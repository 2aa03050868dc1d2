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
import session.KycSession;
import viewmodel.BaseViewModel;

import java.util.List;

public final class DocumentCaptureViewModel extends BaseViewModel {
    public CaptureResult captureResult;
    public DocumentCaptureProcessBuilder captureProcessBuilder;
    public IDocumentCaptureHandler captureHandler;
    public final IdvApi idVUseCase;
    public final StringResolver stringResolver;
    public final androidx.databinding.l_2<String> message;
    public final SingleLiveEvent<ScanResult> captureEvent;
    public final SingleLiveEvent<Void> successEvent;
    public final SingleLiveEvent<Void> errorEvent;
    public final androidx.databinding.l_2<String> uploadMessage;
    public final bb.d_2 captureProcess;
    public final nb.l_2<List<? extends IMorphoTemplate>, bb.m_2> templatesHandler;

    public DocumentCaptureViewModel(IdvApi idVUseCase, StringResolver stringResolver) {
        super();
        this.idVUseCase = idVUseCase;
        this.stringResolver = stringResolver;
        message = new androidx.databinding.l_2<>();
        captureEvent = new SingleLiveEvent<>();
        successEvent = new SingleLiveEvent<>();
        errorEvent = new SingleLiveEvent<>();
        uploadMessage = new androidx.databinding.l_2<>("");
        // Lazily builds the pair of MRZ and barcode listeners for the capture process
        final class CaptureListenersFactory extends ob.i_2 implements nb.a_2 {
            @Override
            public Object invoke() {
                CaptureResultHandler onResult = new CaptureResultHandler(DocumentCaptureViewModel.this);
                MrzWithDocumentCaptureProcessListener processListener = new MrzWithDocumentCaptureProcessListener(
                        onResult);
                bb.g_2 listeners;
                switch (CaptureModeMappings.captureModeBranches[1]) {
                    case 3:
                        listeners = new bb.g_2<>(processListener, (BarcodeListener) (Object) processListener);
                        break;
                    default:
                        listeners = new bb.g_2<>(processListener, new BarcodeCaptureProcessListener(onResult));
                        break;
                }
                return listeners;
            }

            public CaptureListenersFactory() {
                super(0);
            }
        }
        captureProcess = bb.e_2.b(new CaptureListenersFactory());
        final class TemplatesHandler extends ob.i_2 implements nb.l_2 {
            @Override
            public Object invoke(Object value) {
                List templates = (List) value;
                if (templates.isEmpty()) {
                    BaseViewModel.showLoading(DocumentCaptureViewModel.this, false, false, 2, null);
                    DocumentCaptureViewModel viewModel = DocumentCaptureViewModel.this;
                    String error = viewModel.stringResolver.resolve(R.string.error_fail_capture_doc);
                    viewModel.errorMessage.k(error);
                } else {
                    DocumentCaptureViewModel viewModel = DocumentCaptureViewModel.this;
                    CaptureResult result = viewModel.captureResult;
                    bb.m_2 published;
                    if (result == null) {
                        published = null;
                    } else {
                        DocumentResult documentResult = new DocumentResult(result);
                        viewModel.captureEvent.l(documentResult);
                        published = bb.m_2.a;
                    }
                    if (published == null) {
                        BaseViewModel.showLoading(DocumentCaptureViewModel.this, false, false, 2, null);
                    }
                }
                return bb.m_2.a;
            }

            public TemplatesHandler() {
                super(1);
            }
        }
        templatesHandler = new TemplatesHandler();
    }

    public final void stopCapture() {
        try {
            message.d("");
            ICaptureHandler handler = this.captureHandler;
            if (handler != null) {
                handler.stopCapture();
                handler.stopPreview();
                handler.destroy();
            }
        } catch (Exception e) {
            mf.a_2.b(e);
        }
    }

    public final bb.m_2 uploadDocument(byte[] document) {
        String referenceId = KycSession.referenceId;
        bb.m_2 result = null;
        if (referenceId != null) {
            BaseViewModel.showLoading(this, true, false, 2, null);
            uploadMessage.d(stringResolver.resolve(R.string.msg_uploading_document));
            IdvApi idVUseCase = this.idVUseCase;
            String token = KycSession.uploadToken;
            addDisposable(idVUseCase.getDocumentStatus(token == null ? "" : token, referenceId, document).e()
                    .a(new DocumentCaptureCallback(this, 1)));
            result = bb.m_2.a;
        }
        return result;
    }
}
