/*
 * Drives KYC document capture in the launched app: from the plans tab, through the document intro
 * and tour screens, to the scanner, with a licence refusal from the identity-proofing server shown
 * first and then the licence enabled by ShadowDeviceEnvironment. The scanner is fed synthetic
 * camera frames from CameraFrames through MSCEngine. film waits until the screen either shows a
 * new dialog or moves to another destination. The test covers the rotation to landscape that the
 * scanner asks for, the "not detected" feedback, a bad check digit answered with an error dialog
 * and "Try again", and then a valid passport leading to the liveliness step with the document
 * recorded as verified on the backend.
 */
package app.kyc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentCaptureIntroFragment;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentCaptureTourFragment;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentScannerFragment;

import config.DebugConfig;

import host.BackendStandIn;
import host.CameraFrames;
import host.ShadowDeviceEnvironment;
import host.Start;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** From the app's start: the document scanner in the running app, behind the licence check set by the test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class DocumentScannerScreenTest {
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        // The identity-proofing URL comes from the same backend, so the licence and document calls
        // reach it too.
        AppSettings.identityProofingHost = backend.kyc.identityProofing().kycServerUrl();
        DebugConfig.enabled = true;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    /**
     * Each round advances the main looper by 100 ms and then sleeps 20 ms of real time, so work on
     * background threads can post its results before the next round; ten rounds give about one
     * second of looper time.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static Fragment screen(HomeActivity home) {
        // The navigation host is assumed to exist; the primary navigation fragment is the screen
        // currently on top.
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostContainer).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * From the app's start through its own navigation to where the licence stops KYC: the plans tab, the order of a
     * plan that needs KYC paid (the payment screen's next step), the document intro's and the tour's buttons (the
     * consents call) and the licence server's refusal shown; then the test's own licence call.
     */
    static DocumentCaptureTourFragment startKyc() throws Exception {
        // Camera permission is granted before launch so that the scanner opens without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        HomeActivity home = Start.launch();
        Settings2.userId = "user-token-1";
        home.getDataBinding().navigationView.setSelectedItemId(R.id.plan);
        KycCaptureTest.waitFor(() -> home.navController.getCurrentDestination().getId() == R.id.plan);
        // A minimal order holding only its id is enough for the KYC screens that follow, which
        // take the order from the shared view model.
        home.getSharedViewModel().paymentAndHistory = new Gson().fromJson("{\"id\":\"order-1\"}", PaymentEntity.PaymentAndHistory.class);
        home.navController.navigate(R.id.action_payment_to_document_intro);
        KycCaptureTest.waitFor(() -> screen(home) instanceof DocumentCaptureIntroFragment);
        ((DocumentCaptureIntroFragment) screen(home)).getDataBinding().button.performClick();
        KycCaptureTest.waitFor(() -> screen(home) instanceof DocumentCaptureTourFragment);
        DocumentCaptureTourFragment tour = (DocumentCaptureTourFragment) screen(home);
        List<String> errors = new ArrayList<>();
        // The observer collects every error message, so the assertion below proves exactly one
        // message was shown.
        tour.getViewModel().errorMessage.observeForever(errors::add);
        tour.getDataBinding().actionButton.performClick();
        KycCaptureTest.waitFor(() -> !errors.isEmpty());
        assertEquals(List.of("The number of activation count exceeds the maximum activation count for this profile."), errors);
        // The licence is turned on only after the refusal has been seen, so the test's next
        // licence call succeeds.
        ShadowDeviceEnvironment.activateLicence();
        return tour;
    }

    /** A passport filmed by the scanner: the dialog it shows, if any, once the screen has answered. */
    private static Dialog film(HomeActivity home, String line2) throws InterruptedException {
        // The current destination and the latest dialog are recorded first, so that a change in
        // either afterwards can be detected.
        int destination = home.navController.getCurrentDestination().getId();
        Dialog before = ShadowDialog.getLatestDialog();
        MSCEngine.getInstance().processFrame(CameraFrames.document(720, 480, KycCaptureTest.LINE_1, line2), 720, 480, 720, true);
        // A dialog counts only if it is a different object from the one recorded before and is
        // showing, so a dialog from an earlier frame is ignored.
        Supplier<Dialog> shown = () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null;
        KycCaptureTest.waitFor(() -> shown.get() != null || home.navController.getCurrentDestination().getId() != destination);
        // Null means that the screen moved to another destination without showing a dialog.
        return shown.get();
    }

    @Test
    public void aScanInPortraitTurnsTheScreenAndAfterABadCheckDigitTryAgainUploadsTheDocument() throws Exception {
        DocumentCaptureTourFragment tour = startKyc();
        HomeActivity home = (HomeActivity) tour.requireActivity();
        // The licence's success moves the tour on to the scanner, which asks for landscape.
        tour.getViewModel().startEvent.setValue(null);
        KycCaptureTest.waitFor(() -> home.navController.getCurrentDestination().getId() == R.id.documentScannerFragment);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        // The device turns: the activity is made again in landscape, the plan list on its back stack.
        RuntimeEnvironment.setQualifiers("+land");
        // The shadow's controller is read by reflection so that the same activity can go through a
        // configuration change.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(home), "controller");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // The configuration change recreates the activity, so later steps use this new instance
        // instead of home.
        HomeActivity turned = (HomeActivity) controller.get();
        settle();
        // This frame is built without the passport's lines, so the scanner reports that no
        // document was detected.
        MSCEngine.getInstance().processFrame(CameraFrames.document(720, 480), 720, 480, 720, true);
        settle();
        DocumentScannerFragment scanner = (DocumentScannerFragment) screen(turned);
        // The feedback the screen's status text is bound to.
        assertEquals(turned.getString(R.string.document_capture_error_not_detected), scanner.getViewModel().message.get());

        String valid = KycCaptureTest.line2("740812", "340415");
        // Changing "C36" to "C37" in the second line breaks a check digit, which makes the capture
        // fail with an error dialog.
        Dialog error = film(turned, valid.replace("C36", "C37"));
        assertEquals(turned.getString(R.string.err_document_capture_fail), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // "Try again".
        error.findViewById(android.R.id.button1).performClick();
        settle();
        // The unmodified line passes, so no dialog appears and film returns null because
        // navigation moved on.
        assertEquals(null, film(turned, valid));

        assertEquals(R.id.livelinessCheckTourFragment, turned.navController.getCurrentDestination().getId());
        // The backend's own record for the identity confirms that the document upload was
        // accepted.
        assertEquals("KYC_DOC_ID_VERIFIED", backend.kyc.identityProofing().kycStatus(Settings2.identityId).get("status").getAsString());
    }
}
