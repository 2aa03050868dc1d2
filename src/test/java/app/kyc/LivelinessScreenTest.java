/*
 * Drives the running app from the KYC start, through the liveness tour, into the live face check,
 * against a BackendStandIn. start() points the app's static settings at that backend, turns on the
 * debug config and fixes the device ID before each test. stop() clears Koin and stops the backend
 * afterwards, so the next test starts from a fresh context. Each test first reaches the check
 * through openTheCheck(). It then either feeds frames to the MSCEngine singleton or fires a
 * view-model event, and reads the KYC status the backend now holds through status().
 */
package app.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentCaptureTourFragment;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckFragment;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckTourFragment;

import app.ui2.Event2;

import config.DebugConfig;

import host.AndroidKeyStoreStandIn;
import host.BackendStandIn;
import host.CameraFrames;
import host.Start;

import java.util.List;

import moreabout.AppSettings;
import moreabout.Settings2;

import morpho.urt.msc.mscengine.MSCEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** From the app's start: the liveness tour and check in the running app, behind the licence check set by the test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class LivelinessScreenTest {
    /**
     * A new backend for each test, made in start() and stopped in stop().
     */
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        // These are static fields, so each test overwrites them with the URLs of its own backend.
        AppSettings.baseUrlPath = backend.baseUrl();
        AppSettings.identityProofingHost = backend.kyc.identityProofing().kycServerUrl();
        DebugConfig.enabled = true;
        // A fixed ANDROID_ID gives any code that reads the device ID the same value on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stop() {
        // Koin's context is global, so it is stopped here; otherwise the next test's application
        // could not start it again.
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    /**
     * Looks up the backend's KYC record for the identity the app stored in Settings2 and returns
     * its "status" field as text.
     */
    private String status() {
        return backend.kyc.identityProofing().kycStatus(Settings2.identityId).get("status").getAsString();
    }

    /** From the start to the running check: the document's upload, the liveness tour and its two steps. */
    private static LivelinessCheckFragment openTheCheck() throws Exception {
        // Reuses the document tests' path from the app's start to the document tour.
        DocumentCaptureTourFragment documentTour = DocumentScannerScreenTest.startKyc();
        HomeActivity home = (HomeActivity) documentTour.requireActivity();
        AndroidKeyStoreStandIn.install();
        // The scanner's upload (DocumentScannerScreenTest films it), then its next step.
        documentTour.getViewModel().idVUseCase.getDocumentStatus(Settings2.kycServerUrl, Settings2.identityId,
                KycCaptureTest.documentJpeg(KycCaptureTest.line2("740812", "340415"))).blockingFirst();
        // Navigates straight to the liveness tour instead of going through the scanner's own
        // screen flow.
        home.navController.navigate(R.id.action_document_scan_to_liveliness);
        // Lets the navigation finish before the current screen is read.
        DocumentScannerScreenTest.settle();

        // The tour's two steps; the second's button opens the live-capture session, then the check.
        LivelinessCheckTourFragment tour = (LivelinessCheckTourFragment) DocumentScannerScreenTest.screen(home);
        // The first click moves the tour to its second step.
        tour.getDataBinding().actionButton.performClick();
        tour.getDataBinding().actionButton.performClick();
        KycCaptureTest.waitFor(() -> home.navController.getCurrentDestination().getId() == R.id.livelinessCheckFragment);
        // Repeats the wait's condition as an assertion, so a wait that ended without reaching the
        // check fails here.
        assertEquals(R.id.livelinessCheckFragment, home.navController.getCurrentDestination().getId());
        assertNotNull(home.getSharedViewModel().bioSession);
        LivelinessCheckFragment screen = (LivelinessCheckFragment) DocumentScannerScreenTest.screen(home);
        LivelinessCheckViewModel check = screen.getViewModel();
        // Waits until the face capture has started, so frames the tests feed reach a running
        // capture.
        KycCaptureTest.waitFor(() -> check.faceCaptureHandler != null && check.faceCaptureHandler.isStarted());
        return screen;
    }

    @Test
    public void theTourOpensTheSessionAndAFaceNotAnEmptyFrameShowsTheDocumentsData() throws Exception {
        HomeActivity home = (HomeActivity) openTheCheck().requireActivity();

        // An empty white frame holds no face: nothing is captured or uploaded.
        MSCEngine.getInstance().processFrame(CameraFrames.document(640, 480), 640, 480, 640, true);
        // The condition should never become true: the wait uses up its 3,000 ms so that a wrongly
        // captured frame has time to change the status, and the assertion below proves it stayed
        // "KYC_DOC_ID_VERIFIED".
        KycCaptureTest.waitFor(3_000, () -> !"KYC_DOC_ID_VERIFIED".equals(status()));
        assertEquals("KYC_DOC_ID_VERIFIED", status());
        MSCEngine.getInstance().processFrame(CameraFrames.face(640, 480), 640, 480, 640, true);
        KycCaptureTest.waitFor(() -> home.navController.getCurrentDestination().getId() == R.id.documentInfoFragment);

        // The face frame moves the backend's status to "KYC_OK".
        assertEquals("KYC_OK", status());
        List<String> shown = Start.texts(DocumentScannerScreenTest.screen(home).requireView());
        // The list is the failure message, so a miss shows every text the document info screen
        // holds.
        assertTrue(shown.toString(), shown.contains("L898902C3"));
    }

    @Test
    public void theFinalErrorsOkLeavesTheCheckForTheDocumentIntro() throws Exception {
        LivelinessCheckFragment screen = openTheCheck();
        HomeActivity home = (HomeActivity) screen.requireActivity();
        // The polling's last answer left the identity unverified: the final error, whose OK leaves the check.
        screen.getViewModel().permissionEvent.setValue(new Event2<>(Boolean.TRUE));
        // The dialog is the last one shown, which is the one opened by the event above.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the navigation started by the OK button finish before the destination is checked.
        DocumentScannerScreenTest.settle();
        assertEquals(R.id.documentCaptureIntroFragment, home.navController.getCurrentDestination().getId());
    }
}
