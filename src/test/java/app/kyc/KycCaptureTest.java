/*
 * Drives the KYC view models directly under Robolectric against a local backend. Setup registers
 * the device, opens an identity-proofing session for an order and activates the engine's licence.
 * Each test then either feeds synthetic camera frames to the engine or calls the use cases, and
 * reads the session's status back from the backend. Frames go through film, which hands them to
 * the engine and drains the main looper so the capture listeners and LiveData observers run on the
 * test thread. waitFor polls with a timeout and returns quietly when it runs out, so assertions
 * always follow it.
 */
package app.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.ViewModelKt;

import app.base.NavigationHelper;
import app.usecase.token.TokenUseCase;

import callback.KycInitConsumer;
import callback.KycResultHandler;

import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureMode;
import com.dramevik.smartsdk.document.CaptureErrors;
import com.dramevik.smartsdk.document.MrzWithDocumentCaptureSuccess;
import com.dramevik.smartsdk.document.builder.DocumentCaptureProcessBuilder;
import com.dramevik.smartsdk.sample.usermanagement.store.AndroidInternalFileStore;
import com.dramevik.smartsdk.sample.usermanagement.store.UserImageStore;
import com.dramevik.smartsdk.wrapper.BioSdkCaptureHandlerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalravik.mph_bio_sdk.android.sdk.BioSdk;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.BioMatcherSettings;
import com.jalravik.mph_bio_sdk.android.sdk.msc.FaceCaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLivenessSecurityLevel;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.BarcodeListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureListener;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.EsimApplication;

import config.DebugConfig;

import document.DocumentResult;

import host.AndroidKeyStoreStandIn;
import host.BackendStandIn;
import host.CameraFrames;
import host.ShadowDeviceEnvironment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import moreabout.AppSettings;
import moreabout.Settings2;

import morpho.urt.msc.mscengine.MSCEngine;
import morpho.urt.msc.mscengine.MorphoSurfaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Behind the licence check (the engine set licensed by the test): the document scan, the liveness
 * capture and the KYC status polling, as the KYC screens drive their view models, against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class KycCaptureTest {
    /**
     * First line of the passport's machine-readable zone, shared by every document frame here;
     * only the second line changes between tests.
     */
    static final String LINE_1 = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<";

    /**
     * Local backend serving the app's API and the identity-proofing server; its URLs are written
     * into AppSettings before any use case is resolved, and it is stopped after each test.
     */
    private BackendStandIn backend;
    /**
     * Koin container started by the application; every view model and use case comes from it, so
     * stopping it in stop discards their state between tests.
     */
    private Koin koin;
    /**
     * Plain activity whose content is a MorphoSurfaceView; it is the context given to the capture
     * handlers and matchers.
     */
    private Activity activity;
    /**
     * Shared navigation state that every KYC view model reads and writes; it carries the order,
     * the readiness flag and the bio session from step to step.
     */
    private NavigationHelper shared;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        // The URLs are set before any use case is resolved so their clients reach the local
        // backend.
        AppSettings.baseUrlPath = backend.baseUrl();
        AppSettings.identityProofingHost = backend.kyc.identityProofing().kycServerUrl();
        DebugConfig.enabled = true;
        // A fixed ANDROID_ID that matches the device id passed to the token registration below.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        koin = KoinContextHandler.INSTANCE.get();
        // Registers the device and blocks for the first answer, so the device token and licence
        // settings exist before KYC starts.
        this.<TokenUseCase>get(TokenUseCase.class).getDeviceToken("YOUR_APP_ID", "device-1", true, 35, 1, "1.0.0", "en").blockingFirst();
        Settings2.userId = "user-token-1";
        shared = get(NavigationHelper.class);
        // The KYC start has opened the identity-proofing session.
        openIdentity("order-1");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The surface view is in the layout before any capture handler is built on this activity.
        activity.setContentView(new MorphoSurfaceView(activity));
        AndroidKeyStoreStandIn.install();
        // The engine's licence is activated here, so every capture below runs behind the licence
        // check.
        ShadowDeviceEnvironment.activateLicence();
    }

    @After
    public void stop() {
        // Stopping Koin lets the next test's application start a fresh container; the backend's
        // server is shut down after it.
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    /** The KYC start for an order paid: the consents call opens the identity-proofing session. */
    private void openIdentity(String order) {
        // The shared order carries only its id, the same order passed to startKyc below.
        shared.paymentAndHistory = new Gson().fromJson("{\"id\":\"" + order + "\"}", PaymentEntity.PaymentAndHistory.class);
        KycStartViewModel startViewModel = get(KycStartViewModel.class);
        startViewModel.setSharedViewModel(shared);
        // Cleared first, so that startFaceCapture's check of the flag reflects this start's
        // answer.
        shared.kycReady = false;
        // blockingSubscribe hands the result to KycInitConsumer before it returns, so the
        // session's state is in place when setup continues.
        startViewModel.idVUseCase.startKyc(Settings2.userId, order).blockingSubscribe(new KycInitConsumer(startViewModel));
    }

    private <T> T get(Class<T> type) {
        // Resolves the type from Koin with no qualifier and no parameters.
        return koin.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Waits up to 30 seconds.
        waitFor(30_000, condition);
    }

    /**
     * Always runs at least one round. Each round advances the main looper by 100 ms of virtual
     * time and sleeps 20 ms of real time so background threads can post results. On timeout it
     * just returns, so a condition expected to stay false runs the whole period.
     */
    static void waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
    }

    private static void film(byte[] frame, int width, int height) {
        // The row stride passed is the width, as the frames have no padding.
        MSCEngine.getInstance().processFrame(frame, width, height, width, true);
        // Draining the looper delivers the engine's callbacks and the LiveData updates before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A TD3 zone's second line with its check digits, for a passport expiring on the given date (yyMMdd). */
    static String line2(String birth, String expiry) {
        // Fixed document number and personal number; only the two dates vary. For L898902C3 the
        // weighted sum is 316, so its check digit is 6 and the line begins L898902C36.
        String number = "L898902C3", personal = "ZE184226B<<<<<";
        // dates is birth date, its check digit, sex F, then expiry date and its check digit; for
        // 740812 and 340415 this gives 7408122F3404159.
        String first = number + check(number), dates = birth + check(birth) + "F" + expiry + check(expiry);
        // The composite check covers the number, both dates and the personal number, each with its
        // own check digit, but not the nationality or the sex.
        String composite = first + birth + check(birth) + expiry + check(expiry) + personal + check(personal);
        // Laid out as number 10, nationality 3, dates 15, personal number with its check 15 and
        // the composite check 1, making 44 characters.
        return first + "UTO" + dates + personal + check(personal) + check(composite);
    }

    /**
     * Filler < counts 0, digits count their own value and letters count from A = 10; the weights
     * 7, 3, 1 repeat. For 740812 the sum is 49 + 12 + 0 + 56 + 3 + 2 = 122, so the check digit is
     * 2.
     */
    private static int check(String text) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int value = c == '<' ? 0 : Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            sum += value * weights[i % 3];
        }
        return sum % 10;
    }

    /** The document's upload made directly: the frame's luma as a JPEG. */
    private void uploadDocument(String line2) throws Exception {
        get(KycStartViewModel.class).idVUseCase.getDocumentStatus(Settings2.kycServerUrl, Settings2.identityId, documentJpeg(line2)).blockingFirst();
    }

    /**
     * Renders the same frame the scanner films and encodes it as a JPEG; only the first 720 × 480
     * bytes are read, one luma value per pixel.
     */
    static byte[] documentJpeg(String line2) throws Exception {
        byte[] frame = CameraFrames.document(720, 480, LINE_1, line2);
        BufferedImage image = new BufferedImage(720, 480, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 720; x++) {
                // Masking with 0xff turns the signed byte into 0 to 255. The value goes into red,
                // green and blue alike, so luma 128 gives 0x808080.
                int luma = frame[y * 720 + x] & 0xff;
                image.setRGB(x, y, luma << 16 | luma << 8 | luma);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return jpeg.toByteArray();
    }

    /**
     * Reads the status straight from the backend rather than through the app; Settings2.identityId
     * must already be set by the KYC start.
     */
    private String status() {
        return backend.kyc.identityProofing().kycStatus(Settings2.identityId).get("status").getAsString();
    }

    @Test
    public void theDocumentScanUploadsTheDocumentsImageAndGoesOnToTheLiveness() throws Exception {
        DocumentCaptureViewModel viewModel = get(DocumentCaptureViewModel.class);
        viewModel.setSharedViewModel(shared);
        // The matcher is built on the test activity, as the screen would supply it.
        viewModel.dataStore = new matcher.BioMatcher(BioSdk.createBioMatcherHandler(activity, new BioMatcherSettings()));
        // results keeps every capture outcome in order; uploaded keeps each success event of the
        // document upload.
        List<Object> results = new ArrayList<>(), uploaded = new ArrayList<>();
        // The scanner's observers (ScannerObserver): a zone with its image is uploaded as JPEG; the upload's success moves on.
        viewModel.captureEvent.observeForever(result -> {
            results.add(((DocumentResult) result).captureResult);
            if (((DocumentResult) result).captureResult instanceof MrzWithDocumentCaptureSuccess) {
                viewModel.uploadDocument(((MrzWithDocumentCaptureSuccess) ((DocumentResult) result).captureResult).getCaptureImage().toJPEG());
            }
        });
        viewModel.successEvent.observeForever(uploaded::add);
        // Any upload failure fails the test at once.
        viewModel.errorEvent.observeForever(error -> fail("upload failed"));
        // The valid second line. Changing C36 to C37 below makes the document number's check digit
        // wrong, and with it the composite check.
        String valid = line2("740812", "340415");
        // A bad check digit ends the capture in errors; "Try again" starts a new capture with the same listeners.
        for (String line2 : List.of(valid.replace("C36", "C37"), valid)) {
            // The capture as DocumentScannerFragment builds it.
            DocumentCaptureMode mode = DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID;
            // The listener pair comes from the view model's captureProcess LiveData, so both
            // passes report to the observers set up above.
            Pair<?, ?> listeners = (Pair<?, ?>) viewModel.captureProcess.getValue();
            // A fresh builder and handler are made on each pass, as a new capture would build
            // them.
            viewModel.captureProcessBuilder = new DocumentCaptureProcessBuilder(new BioSdkCaptureHandlerFactory(activity), new DocumentCaptureOptions(mode));
            viewModel.captureHandler = viewModel.captureProcessBuilder.setDocumentListener((DocumentCaptureListener) listeners.getFirst())
                    .setBarcodeListener((BarcodeListener) listeners.getSecond()).setDocumentCaptureMode(mode).setMinDPI(120)
                    .onCaptureFeedback(new DocumentCaptureCallback(viewModel, 0)).build();
            viewModel.captureHandler.startPreview(new PreviewStatusHandler(viewModel, viewModel.captureHandler));
            // Idling lets the preview-start callback run before any frame arrives.
            shadowOf(Looper.getMainLooper()).idle();

            // Index of this pass's first result, so the wait only looks at results from this
            // capture.
            int seen = results.size();
            film(CameraFrames.document(720, 480, LINE_1, line2), 720, 480);
            // Ends when an upload succeeds or when this pass's first result is an error. The bad
            // line is expected to take the second branch and the valid line the first.
            waitFor(() -> !uploaded.isEmpty() || results.size() > seen && results.get(seen) instanceof CaptureErrors);
        }

        // The first pass ended in errors, and only the valid pass produced an upload.
        assertTrue(results.get(0) instanceof CaptureErrors);
        assertEquals(1, uploaded.size());
        JsonObject status = backend.kyc.identityProofing().kycStatus(Settings2.identityId);
        assertEquals("KYC_DOC_ID_VERIFIED", status.get("status").getAsString());
        // The backend stored the number read from the zone, L898902C3.
        assertEquals("L898902C3", status.getAsJsonObject("IdDocumentData").get("idDocumentNumber").getAsString());
    }

    /**
     * Outcomes of every liveness view model a test creates, in order. Each one adds its own
     * observers to these lists, so a test with two captures sees both.
     */
    private final List<Boolean> finished = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    /**
     * Resolves a liveness view model and subscribes the shared lists to its finished and error
     * events.
     */
    private LivelinessCheckViewModel livenessViewModel() {
        LivelinessCheckViewModel viewModel = get(LivelinessCheckViewModel.class);
        viewModel.setSharedViewModel(shared);
        viewModel.finishedEvent.observeForever(finished::add);
        viewModel.errorEvent.observeForever(errors::add);
        return viewModel;
    }

    /** The liveness tour's button (ClickHandler), then the face capture as LivelinessCheckFragment builds and starts it. */
    private LivelinessCheckViewModel startFaceCapture() throws Exception {
        // The tour's view model opens the bio session with the same result handler its button
        // uses.
        IdvViewModelBase tourViewModel = get(IdvViewModelBase.class);
        tourViewModel.setSharedViewModel(shared);
        // The consents answer made the session ready for the tour's button.
        assertTrue(shared.kycReady);
        // Cleared so the wait below sees the session this call opens, not an earlier one.
        shared.bioSession = null;
        tourViewModel.idvUseCase.startBioSession(Settings2.kycServerUrl, Settings2.identityId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new KycResultHandler(tourViewModel));
        waitFor(() -> shared.bioSession != null);
        LivelinessCheckViewModel viewModel = livenessViewModel();
        viewModel.dataStore = new matcher.BioMatcher(BioSdk.createBioMatcherHandler(activity, new BioMatcherSettings()));
        viewModel.imageStore = new UserImageStore(new AndroidInternalFileStore(activity));
        // The options are all set before the handler is created from them.
        FaceCaptureOptions options = new FaceCaptureOptions(FaceLiveness.PASSIVE);
        options.setFaceLivenessSecurityLevel(FaceLivenessSecurityLevel.MEDIUM);
        options.setCamera(Camera.FRONT);
        options.setCaptureTimeout(30L);
        options.setMaxCapturesBeforeDelay(99);
        FaceCaptureHandler handler = new FaceCaptureHandler(activity, options);
        viewModel.faceCaptureHandler = handler;
        handler.setFaceCaptureResultListener(new FaceCaptureListener(viewModel));
        // The preview starts in the view model's coroutine scope, so it is cancelled together with
        // the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StartPreviewCoroutine(viewModel, null));
        // Four seconds of virtual time let the coroutine start the preview before any frame is
        // filmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return viewModel;
    }

    private LivelinessCheckViewModel captureFace() throws Exception {
        LivelinessCheckViewModel viewModel = startFaceCapture();
        filmFace();
        return viewModel;
    }

    private void filmFace() throws Exception {
        // The outcomes are counted first, so the wait ends on the one this frame causes, whether a
        // success or an error.
        int before = finished.size() + errors.size();
        film(CameraFrames.face(640, 480), 640, 480);
        waitFor(() -> finished.size() + errors.size() > before);
    }

    @Test
    public void theLivenessCaptureUploadsSealedMetadataAndThePollingShowsTheDocument() throws Exception {
        // The document is uploaded directly, so the session is already document-verified before
        // the face capture begins.
        uploadDocument(line2("740812", "340415"));
        LivelinessCheckViewModel viewModel = startFaceCapture();
        // An empty white frame holds no face: nothing is captured or uploaded, the capture goes on.
        film(CameraFrames.document(640, 480), 640, 480);
        // This wait is expected to time out: the status must stay document-verified for three
        // seconds after a frame with no face.
        waitFor(3_000, () -> !"KYC_DOC_ID_VERIFIED".equals(status()));
        assertEquals("KYC_DOC_ID_VERIFIED", status());
        filmFace();

        assertEquals(List.of(), errors);
        assertEquals(List.of(Boolean.TRUE), finished);
        // The face capture's upload moved the backend to KYC_OK, with one finish and no error.
        assertEquals("KYC_OK", status());
        // The passport data comes from the polling's answer: the number and the surname from the
        // uploaded zone.
        assertEquals("L898902C3", viewModel.passportInfo.documentNumber);
        assertTrue(viewModel.passportInfo.toString(), viewModel.passportInfo.surname.startsWith("ERIKSSON"));
    }

    @Test
    public void aVerifiedIdentityIsRefusedForAnExpiredPassportOrAMinor() throws Exception {
        // Expiry 200415 is expected to be refused as expired. The second session's birth date
        // 150101 is expected to be refused as a minor's; each face capture ends in an error.
        uploadDocument(line2("740812", "200415"));
        captureFace();
        // A second order gives a fresh session for the second document.
        openIdentity("order-2");
        uploadDocument(line2("150101", "340415"));
        captureFace();

        assertEquals(List.of(), finished);
        // The errors arrive in capture order: the expired passport first, then the minor.
        assertEquals(List.of(RuntimeEnvironment.getApplication().getString(com.orange.esimfortravelers.R.string.err_expired_passport),
                RuntimeEnvironment.getApplication().getString(com.orange.esimfortravelers.R.string.err_user_minor)), errors);
    }

    /** The metadata upload as the face capture makes it, then the polling of the status, with what the capture uploads. */
    private void submitAndPoll(byte[] metadata) throws Exception {
        // A fresh view model on each call, so the shared lists gain another pair of observers.
        LivelinessCheckViewModel viewModel = livenessViewModel();
        int before = finished.size() + errors.size();
        // The same bytes are sent as both uploads; KycStatusConsumer then handles the status
        // answers.
        viewModel.addDisposable(viewModel.idVUseCase.submitKycDocuments(Settings2.kycServerUrl, Settings2.identityId, metadata, metadata)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new KycStatusConsumer(viewModel, 1)));
        waitFor(() -> finished.size() + errors.size() > before);
    }

    @Test
    public void theErrorStatusesEndThePolling() throws Exception {
        // JSON bytes with no sealing. They serve as the face metadata and, once, as a document
        // upload that is not an image.
        byte[] unsealed = "{\"capture\":\"FACE\",\"frames\":1}".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        submitAndPoll(unsealed);
        // No document was uploaded, so the status is expected to be KYC_DOC_ID_NOT_VERIFIED.
        String noDocument = status();
        openIdentity("order-2");
        get(KycStartViewModel.class).idVUseCase.getDocumentStatus(Settings2.kycServerUrl, Settings2.identityId, unsealed).blockingFirst();
        submitAndPoll(unsealed);
        // Uploading the JSON bytes as the document leaves the session with KYC_DOC_ID_INVALID.
        String noImage = status();
        openIdentity("order-3");
        // The shared order is switched to one the backend has no identity for, then switched back
        // so the last upload goes to order-3's session.
        shared.paymentAndHistory = new Gson().fromJson("{\"id\":\"order-unknown\"}", PaymentEntity.PaymentAndHistory.class);
        submitAndPoll(unsealed);
        shared.paymentAndHistory = new Gson().fromJson("{\"id\":\"order-3\"}", PaymentEntity.PaymentAndHistory.class);
        uploadDocument(line2("740812", "340415"));
        // With a valid document, the unsealed metadata leaves the portrait unverified.
        submitAndPoll(unsealed);

        assertEquals("KYC_DOC_ID_NOT_VERIFIED", noDocument);
        assertEquals("KYC_DOC_ID_INVALID", noImage);
        assertEquals("KYC_PORTRAIT_NOT_VERIFIED", status());
        String refused = RuntimeEnvironment.getApplication().getString(com.orange.esimfortravelers.R.string.err_selfie_capture_final);
        // Not verified, invalid and no proof (an order without identity) end with the final error; a portrait not verified ends the check.
        assertEquals(List.of(refused, refused, refused), errors);
        // Only the portrait failure finishes the check, and it finishes with false.
        assertEquals(List.of(Boolean.FALSE), finished);
        assertTrue(shared.startedProcessingKYC);
    }
}
