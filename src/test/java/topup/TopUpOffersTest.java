/*
 * Checks that the top-up view model receives the top-ups registered for a plan on a local
 * BackendStandIn. start() points the app at that server, registers the device and seeds one plan
 * with two top-ups. The test then subscribes PlansSubscriber to planApi.fetchTopUps and polls the
 * view model's plans LiveData, running the main looper while it waits.
 */
package topup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import app.usecase.token.TokenUseCase;

import com.google.gson.JsonObject;
import com.orange.domain.entity.common.PlanAndTopUpEntity;
import com.orange.esimfortravelers.EsimApplication;

import config.DebugConfig;

import host.BackendStandIn;
import host.PaymentEndpoints;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.function.Supplier;

import kotlin.jvm.internal.Reflection;

import moreabout.AppSettings;
import moreabout.LanguageSettings;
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

import rx.PlansSubscriber;

/** At the top-up screen's view model: the top-ups of the eSIM's plan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class TopUpOffersTest {
    private BackendStandIn backend;
    private Koin koin;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        LanguageSettings.language = "en";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        koin = KoinContextHandler.INSTANCE.get();
        // The Koin context is already running when the test starts, so the use case comes straight
        // from it, with no qualifier and no parameters.
        TokenUseCase tokens = koin.get(Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null);
        // blockingFirst holds start() until the device registration has answered, so the test's
        // later backend calls come after it.
        tokens.getDeviceToken("YOUR_APP_ID", "device-1", true, 35, 1, "1.0.0", "en").blockingFirst();
        Settings2.userId = "user-token-1";
        // One plan, EU-5GB, with two top-ups added in this order; the test expects them back in
        // the same order.
        PaymentEndpoints.of(backend).addOffer(offer("EU-5GB", "Europe 5 GB", "19.90"));
        PaymentEndpoints.of(backend).addTopUp("EU-5GB", offer("EU-TOPUP-1GB", "Europe +1 GB", "4.90"));
        PaymentEndpoints.of(backend).addTopUp("EU-5GB", offer("EU-TOPUP-3GB", "Europe +3 GB", "9.90"));
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
        // userId is a static field, so it is cleared here rather than left set for whatever runs
        // next.
        Settings2.userId = null;
    }

    private static JsonObject offer(String reference, String name, String price) {
        JsonObject offer = new JsonObject();
        offer.addProperty("reference", reference);
        offer.addProperty("name", name);
        offer.addProperty("type", "data");
        offer.addProperty("validity", "30");
        offer.addProperty("price", price);
        offer.addProperty("currency", "EUR");
        return offer;
    }

    /**
     * Polls value at most 200 times, sleeping 50 ms and then running the main looper each round,
     * so it waits about 10 s in all; it returns as soon as value is non-null, and returns null if
     * that never happens.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200 && value.get() == null; i++) {
            Thread.sleep(50);
            // Results are observed on AndroidSchedulers.mainThread(), so PlansSubscriber sees them
            // only once the test idles the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value.get();
    }

    @Test
    public void theTopUpScreenListsTheTopUpsOfTheEsimsPlan() throws Exception {
        TopUpViewModel viewModel = koin.get(Reflection.getOrCreateKotlinClass(TopUpViewModel.class), null, null);

        // As the top-up screen asks for them, for the plan of the eSIM chosen (NavigationHelper.reference).
        viewModel.addDisposable(viewModel.planApi.fetchTopUps(LanguageSettings.language, "EU-5GB")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PlansSubscriber(viewModel)));

        List<PlanAndTopUpEntity> plans = await(() -> viewModel.plans.getValue());
        // Two entries, the top-ups only and not the EU-5GB plan itself; the first is the 1 GB
        // top-up at 4.90.
        assertEquals(2, plans.size());
        PlanAndTopUpEntity.PlanAndTopUp first = (PlanAndTopUpEntity.PlanAndTopUp) plans.get(0);
        assertEquals("EU-TOPUP-1GB", first.getReference());
        assertEquals("4.90", first.getPrice());
    }
}
