/*
 * Launches the whole app under Robolectric against a local backend and follows the KYC start from
 * the document tour screen. Setup registers the device and signs the user in. The test then
 * navigates to the tour, fires the view model's click event, and waits for the error message the
 * licence server's refusal produces.
 */
package app.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import app.base.NavigationHelper;
import app.usecase.token.TokenUseCase;

import callback.KycInitConsumer;

import com.dramevik.smartsdk.sample.commons.LicenseServiceProvider;
import com.google.gson.Gson;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.EsimApplication;

import config.ApiConfig;
import config.DebugConfig;

import host.BackendStandIn;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import moreabout.AppSettings;
import moreabout.Settings2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The KYC start from the tour screen's button in the running app, through the consents call, to the licence server's refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class KycStartTest {
    private BackendStandIn backend;
    private Koin koin;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        // Both URLs must point at the local backend before any use case is resolved.
        AppSettings.baseUrlPath = backend.baseUrl();
        AppSettings.identityProofingHost = backend.kyc.identityProofing().kycServerUrl();
        DebugConfig.enabled = true;
        // The ANDROID_ID matches the device id given to the token registration.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        koin = KoinContextHandler.INSTANCE.get();
        // The device registration hands out the licence settings; the user has logged in and paid a plan that needs KYC.
        koin.<TokenUseCase>get(Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null)
                .getDeviceToken("YOUR_APP_ID", "device-1", true, 35, 1, "1.0.0", "en").blockingFirst();
        Settings2.userId = "user-token-1";
    }

    @After
    public void stop() {
        // Stopping Koin lets the next test's application start a fresh container.
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    /**
     * Checks the condition, idling the main looper and sleeping 20 ms between checks, for up to 20
     * seconds. It then idles once more so that work posted by the last step runs; it returns
     * without failing on timeout.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fromTheTourScreenInTheRunningAppTheStartStopsAtTheLicenceRefusal() throws Exception {
        // Camera permission is granted before the app is launched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        com.orange.esimfortravelers.presentation.view.activity.HomeActivity home = host.Start.launch();
        Settings2.userId = "user-token-1";
        // The order whose KYC the tour starts.
        home.getSharedViewModel().paymentAndHistory = new Gson().fromJson("{\"id\":\"order-1\"}", PaymentEntity.PaymentAndHistory.class);
        home.navController.navigate(com.orange.esimfortravelers.R.id.documentCaptureTourFragment);
        // Half a second of virtual time lets the navigation attach the tour fragment.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // The tour is the nav host's primary navigation fragment, the one currently shown.
        androidx.fragment.app.Fragment tour = home.getSupportFragmentManager().findFragmentById(com.orange.esimfortravelers.R.id.navHostContainer)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        KycStartViewModel viewModel = ((com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentCaptureTourFragment) tour).getViewModel();
        List<String> errors = new ArrayList<>();
        viewModel.errorMessage.observeForever(errors::add);

        // Setting the click event takes the same path as pressing the tour's button.
        viewModel.actionClickEvent.setValue(null);
        // Waits up to 20 seconds for the first error, advancing virtual time by 50 ms each round.
        long end = System.currentTimeMillis() + 20_000;
        while (errors.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }

        // The identity session had been opened before the refusal arrived.
        assertNotNull(Settings2.identityId);
        assertEquals(List.of("The number of activation count exceeds the maximum activation count for this profile."), errors);
    }
}
