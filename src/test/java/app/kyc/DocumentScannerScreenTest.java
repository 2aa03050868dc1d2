package app.kyc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentScannerFragment;

import config.DebugConfig;

import host.BackendStandIn;
import host.CameraFrames;
import host.ShadowDeviceEnvironment;
import host.Start;

import java.time.Duration;

import moreabout.AppSettings;

import morpho.urt.msc.mscengine.MSCEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 25 from its screen: the document scanner in the running app, behind the licence check set by the test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class, qualifiers = "land")
public class DocumentScannerScreenTest {
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    @Test
    public void theScannerStartsTheCameraAndReportsThatItSeesNoDocument() throws Exception {
        HomeActivity home = Start.launch();
        ShadowDeviceEnvironment.activateLicence();
        shadowOf(home.getApplication()).grantPermissions("android.permission.CAMERA");

        home.navController.navigate(R.id.documentScannerFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MSCEngine.getInstance().processFrame(CameraFrames.document(720, 480), 720, 480, 720, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DocumentScannerFragment screen = null;
        for (Fragment fragment : home.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (fragment instanceof DocumentScannerFragment) {
                screen = (DocumentScannerFragment) fragment;
            }
        }
        // The feedback the screen's status text is bound to.
        assertEquals(home.getString(R.string.document_capture_error_not_detected), screen.getViewModel().message.get());
        assertEquals(null, screen.getViewModel().errorMessage.getValue());
    }
}
