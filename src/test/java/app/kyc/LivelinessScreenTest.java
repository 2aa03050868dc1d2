package app.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import callback.KycInitConsumer;
import callback.KycResultHandler;

import com.google.gson.Gson;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckFragment;

import config.DebugConfig;

import host.AndroidKeyStoreStandIn;
import host.BackendStandIn;
import host.CameraFrames;
import host.ShadowDeviceEnvironment;
import host.Start;

import java.time.Duration;

import kotlin.jvm.internal.Reflection;

import moreabout.AppSettings;
import moreabout.Settings2;

import morpho.urt.msc.mscengine.MSCEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 26 from its screen: the liveness check in the running app, behind the licence check set by the test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class LivelinessScreenTest {
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        AppSettings.identityProofingHost = backend.kyc.identityProofing().kycServerUrl();
        DebugConfig.enabled = true;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    @Test
    public void aFaceWithoutAVerifiedDocumentEndsWithTheFinalError() throws Exception {
        HomeActivity home = Start.launch();
        Settings2.userId = "user-token-1";
        KycStartViewModel start = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(KycStartViewModel.class), null, null);
        start.idVUseCase.startKyc(Settings2.userId, "order-1").blockingSubscribe(new KycInitConsumer(start));
        AndroidKeyStoreStandIn.install();
        ShadowDeviceEnvironment.activateLicence();
        shadowOf(home.getApplication()).grantPermissions("android.permission.CAMERA");

        home.navController.navigate(R.id.livelinessCheckFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LivelinessCheckFragment screen = null;
        for (Fragment fragment : home.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (fragment instanceof LivelinessCheckFragment) {
                screen = (LivelinessCheckFragment) fragment;
            }
        }
        assertNotNull(screen);
        screen.getSharedViewModel().paymentAndHistory = new Gson().fromJson("{\"id\":\"order-1\"}", PaymentEntity.PaymentAndHistory.class);
        // The liveness tour's button has opened the live-capture session.
        IdvViewModelBase tour = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(IdvViewModelBase.class), null, null);
        tour.setSharedViewModel(screen.getSharedViewModel());
        new KycResultHandler(tour).accept(tour.idvUseCase.startBioSession(Settings2.kycServerUrl, Settings2.identityId).blockingFirst());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        MSCEngine.getInstance().processFrame(CameraFrames.face(640, 480), 640, 480, 640, true);
        AlertDialog dialog = null;
        for (int i = 0; i < 300 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }

        assertNotNull(dialog);
        assertEquals("KYC_DOC_ID_NOT_VERIFIED", backend.kyc.identityProofing().kycStatus(Settings2.identityId).get("status").getAsString());
        assertEquals(home.getString(R.string.err_selfie_capture_final), shadowOf(dialog).getMessage().toString());
    }
}
