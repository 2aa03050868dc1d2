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

/** Job 24: the KYC start from the tour's button, through the consents call, to the licence server's refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class KycStartTest {
    private BackendStandIn backend;
    private Koin koin;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        AppSettings.identityProofingHost = backend.kyc.identityProofing().kycServerUrl();
        DebugConfig.enabled = true;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        koin = KoinContextHandler.INSTANCE.get();
        // The device registration hands out the licence settings; the user has logged in and paid a plan that needs KYC.
        koin.<TokenUseCase>get(Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null)
                .getDeviceToken("YOUR_APP_ID", "device-1", true, 35, 1, "1.0.0", "en").blockingFirst();
        Settings2.userId = "user-token-1";
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTourStartsTheKycSessionThenStopsAtTheLicenceServersRefusal() throws Exception {
        KycStartViewModel viewModel = koin.get(Reflection.getOrCreateKotlinClass(KycStartViewModel.class), null, null);
        NavigationHelper shared = koin.get(Reflection.getOrCreateKotlinClass(NavigationHelper.class), null, null);
        viewModel.setSharedViewModel(shared);
        shared.paymentAndHistory = new Gson().fromJson("{\"id\":\"order-1\"}", PaymentEntity.PaymentAndHistory.class);
        List<String> errors = new ArrayList<>();
        List<Object> started = new ArrayList<>();
        viewModel.errorMessage.observeForever(errors::add);
        viewModel.startEvent.observeForever(started::add);
        // The tour's observers, as DocumentCaptureTourFragment registers them.
        viewModel.failEvent.observeForever(ignored -> viewModel.addDisposable(viewModel.idVUseCase
                .startKyc(Settings2.userId, viewModel.getSharedState().paymentAndHistory.getId())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new KycInitConsumer(viewModel))));
        viewModel.initResult.observeForever(event -> {
            viewModel.licenseService = new LicenseServiceProvider(RuntimeEnvironment.getApplication())
                    .makeLicenceManager(ApiConfig.dramevikUrl, ApiConfig.dramevikLicenceProfileId, ApiConfig.dramevikLicenceKey);
            viewModel.sessionHandle = BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new FetchLicenceCoroutine(viewModel, null));
        });

        viewModel.actionClickEvent.setValue(null);
        waitFor(() -> !errors.isEmpty());

        assertNotNull(Settings2.identityId);
        assertEquals(backend.kyc.identityProofing().kycServerUrl(), Settings2.kycServerUrl);
        assertNotNull(Settings2.apiKey);
        assertEquals(1, errors.size());
        assertEquals("The number of activation count exceeds the maximum activation count for this profile.", errors.get(0));
        assertFalse(viewModel.sessionHandle.isActive());
        assertEquals(0, started.size());
    }
}
