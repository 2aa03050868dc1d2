/*
 * Builds the SDK's document and face capture handlers on a plain Robolectric activity whose
 * content is a MorphoSurfaceView, and checks that the licence decides whether a document handler
 * can be built at all. Most tests first activate the licence through ShadowDeviceEnvironment. Then
 * startCapture() starts the preview and, from its onStarted callback, the capture. Next film()
 * pushes one synthetic CameraFrames image into the MSCEngine singleton. The tests then assert on
 * what the listeners collected. After each step the main looper is idled, so callbacks queued
 * there have run before any assertion.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.dramevik.capturesdk.InvalidLicenseException;
import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureMode;
import com.dramevik.smartsdk.capture.DocumentCaptureHandler;
import com.dramevik.smartsdk.capture.FaceLivenessResult;
import com.dramevik.smartsdk.capture.PreviewStatusListener;
import com.dramevik.smartsdk.document.CaptureResult;
import com.dramevik.smartsdk.document.MrzWithDocumentCaptureSuccess;
import com.dramevik.smartsdk.document.builder.DocumentCaptureProcessBuilder;
import com.dramevik.smartsdk.document.listener.BarcodeCaptureProcessListener;
import com.dramevik.smartsdk.document.listener.MrzWithDocumentCaptureProcessListener;
import com.dramevik.smartsdk.wrapper.BioSdkCaptureHandlerFactory;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLivenessSecurityLevel;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FaceImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureResultListener;

import host.AndroidKeyStoreStandIn;
import host.CameraFrames;
import host.ShadowDeviceEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import kotlin.Unit;

import morpho.urt.msc.mscengine.MSCEngine;
import morpho.urt.msc.mscengine.MorphoSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The capture handlers as the KYC screens build them, on the device's engine, behind its licence check. */
@RunWith(RobolectricTestRunner.class)
public class CaptureBehindLicenceTest {
    /**
     * The two MRZ lines drawn into the document frame; the document test expects them back joined
     * by a newline.
     */
    private static final String LINE_1 = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<";
    private static final String LINE_2 = "L898902C36UTO7408122F1204159ZE184226B<<<<<10";

    private Activity activity;
    /**
     * Filled by the document listener. JUnit makes a new instance for each test, so it starts
     * empty, and results.get(0) throws if no capture arrived.
     */
    private final List<CaptureResult> results = new ArrayList<>();

    @Before
    public void showTheCameraScreen() {
        // setup() takes the activity through its create, start and resume steps.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The surface view is in place before any handler is built; the preview test shows that a
        // preview with no free camera view reports an error instead of starting.
        activity.setContentView(new MorphoSurfaceView(activity));
    }

    private DocumentCaptureHandler buildDocumentCapture() {
        // The same mode goes both into the options and into setDocumentCaptureMode below.
        DocumentCaptureMode mode = DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID;
        return new DocumentCaptureProcessBuilder(new BioSdkCaptureHandlerFactory(activity), new DocumentCaptureOptions(mode))
                .setDocumentListener(new MrzWithDocumentCaptureProcessListener(result -> {
                    results.add(result);
                    return Unit.INSTANCE;
                }))
                .setBarcodeListener(new BarcodeCaptureProcessListener(result -> Unit.INSTANCE))
                .setDocumentCaptureMode(mode)
                .setMinDPI(120)
                .build();
    }

    /** Starts the preview, and the capture once the preview runs, as the KYC screens do. */
    private static void startCapture(ICaptureHandler handler) {
        // The capture starts only from onStarted, so it never runs before the preview; any preview
        // error fails the test at once.
        handler.startPreview(new PreviewStatusListener() {
            @Override
            public void onError(MSCException error) {
                fail("preview failed: " + error);
            }

            @Override
            public void onStarted() {
                handler.startCapture();
            }
        });
        // Runs the callbacks queued on the main looper, so onStarted has had its chance to run
        // before the caller films a frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void film(byte[] frame, int width, int height) {
        // The row stride passed is the width, which matches frames built as one value per pixel
        // per row.
        MSCEngine.getInstance().processFrame(frame, width, height, width, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutAnActiveLicenceNoDocumentCaptureCanBeMade() {
        // No licence is activated in this test, so building the handler must throw.
        assertThrows(InvalidLicenseException.class, this::buildDocumentCapture);
    }

    @Test
    public void aLicensedDocumentCaptureDeliversTheZoneAndTheDocumentImage() throws Exception {
        ShadowDeviceEnvironment.activateLicence();
        DocumentCaptureHandler handler = buildDocumentCapture();
        startCapture(handler);

        // The frame is 720 by 480, and the captured image decoded below must keep both sizes.
        film(CameraFrames.document(720, 480, LINE_1, LINE_2), 720, 480);

        // The cast fails with ClassCastException if the listener delivered any other CaptureResult
        // type.
        MrzWithDocumentCaptureSuccess success = (MrzWithDocumentCaptureSuccess) results.get(0);
        assertEquals(LINE_1 + "\n" + LINE_2, success.getMrzMessage());
        assertEquals("L898902C3", success.getMrzRecord().getDocumentNumber());
        // The image is encoded to JPEG and decoded again through ImageIO, so the size checked is
        // the size of the encoded image.
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(success.getCaptureImage().toJPEG()));
        assertEquals(720, uploaded.getWidth());
        assertEquals(480, uploaded.getHeight());
        handler.destroy();
    }

    @Test
    public void aPreviewWithoutAFreeCameraViewReportsTheErrorNotAStart() {
        ShadowDeviceEnvironment.activateLicence();
        DocumentCaptureHandler handler = buildDocumentCapture();
        // Acquires camera views until acquire returns null, discarding each one, so no view is
        // left free when the preview starts.
        while (MorphoSurfaceView.acquire(MSCEngine.getInstance(), 0) != null) {
            // every camera view is taken
        }
        List<String> reported = new ArrayList<>();
        handler.startPreview(new PreviewStatusListener() {
            @Override
            public void onError(MSCException error) {
                reported.add(error.getClass().getSimpleName());
            }

            @Override
            public void onStarted() {
                reported.add("started");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one report is expected: the exception's simple name, with no "started" entry.
        assertEquals(List.of("CameraPreviewUnavailableException"), reported);
        handler.destroy();
    }

    @Test
    public void aLicensedFaceCaptureDeliversTheFaceImageWithItsMetadata() {
        // Only the face test installs the key store, before building its handler.
        AndroidKeyStoreStandIn.install();
        ShadowDeviceEnvironment.activateLicence();
        FaceCaptureOptions options = new FaceCaptureOptions(FaceLiveness.PASSIVE);
        options.setFaceLivenessSecurityLevel(FaceLivenessSecurityLevel.MEDIUM);
        options.setCamera(Camera.FRONT);
        // The option values are passed as they stand; the single frame below arrives well within
        // any timeout.
        options.setCaptureTimeout(30L);
        options.setMaxCapturesBeforeDelay(99);
        FaceCaptureHandler handler = new FaceCaptureHandler(activity, options);
        List<FaceImage> faces = new ArrayList<>();
        handler.setFaceCaptureResultListener(new FaceCaptureResultListener() {
            @Override
            public void onCaptureSuccess(FaceImage image) {
                faces.add(image);
            }

            @Override
            public void onCaptureFailure(CaptureError error, IBiometricInfo info, Bundle extra) {
                // Any failure callback fails the test, so only onCaptureSuccess can fill faces.
                fail("capture failed: " + error);
            }
        });
        startCapture(handler);

        // One 640 by 480 face frame is enough for the success callback to fire.
        film(CameraFrames.face(640, 480), 640, 480);

        FaceImage face = faces.get(0);
        assertEquals(640, face.getWidth());
        assertEquals(ColorSpace.RGB24, face.getColorSpace());
        // A single frame gives no liveness decision, so the test expects NO_DECISION rather than a
        // pass.
        assertEquals(FaceLivenessResult.NO_DECISION, face.getLivenessResult());
        // The metadata is decoded as UTF-8 and checked only for a prefix naming a FACE capture of
        // one frame; any fields after it are not checked.
        assertTrue(new String(face.getMetadata().getData(), StandardCharsets.UTF_8).startsWith("{\"capture\":\"FACE\",\"frames\":1,"));
        handler.destroy();
    }
}
