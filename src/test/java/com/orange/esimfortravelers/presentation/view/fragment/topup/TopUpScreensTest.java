package com.orange.esimfortravelers.presentation.view.fragment.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.usecase.token.TokenUseCase;

import com.google.gson.JsonObject;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import config.DebugConfig;

import host.BackendStandIn;
import host.PaymentEndpoints;
import host.ScreenHost;
import host.Start;

import java.time.Duration;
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
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import plan.PlanInfo;

/** From the top-up screen: the top-ups of the chosen eSIM's plan, one chosen, its details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class TopUpScreensTest {
    private BackendStandIn backend;
    private ScreenHost host;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        LanguageSettings.language = "en";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Looks up TokenUseCase in Koin by its Kotlin class, with no qualifier and no parameters.
        TokenUseCase tokens = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null);
        // blockingFirst holds the setup until the token request has answered, so the screens start
        // with the token in place.
        tokens.getDeviceToken("YOUR_APP_ID", "device-1", true, 35, 1, "1.0.0", "en").blockingFirst();
        // A static value, so the teardown resets it to null to keep it from outliving this test.
        Settings2.userId = "user-token-1";
        // Both offers hang off the same plan reference, so the list for "FR-DATA-5" should hold
        // exactly two.
        PaymentEndpoints.of(backend).addTopUp("FR-DATA-5", offer("FR-TOPUP-1", "France +1 GB", "4.90"));
        PaymentEndpoints.of(backend).addTopUp("FR-DATA-5", offer("FR-TOPUP-3", "France +3 GB", "9.90"));
        // A frame each 16 ms of the clock, as Start does, so that a running animation doesn't hold the main thread.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // setup() takes the activity through create, start and resume; no graph is shown until
        // open is called.
        host = Robolectric.buildActivity(ScreenHost.class).setup().get();
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
        Settings2.userId = null;
    }

    /**
     * Builds one top-up offer as JSON. The data field is the part of the name after '+': for
     * "France +3 GB", indexOf('+') is 7, so substring(8) gives "3 GB". Without a '+', indexOf
     * returns -1 and the whole name is used.
     */
    private static JsonObject offer(String reference, String name, String price) {
        JsonObject offer = new JsonObject();
        offer.addProperty("reference", reference);
        offer.addProperty("name", name);
        offer.addProperty("type", "data");
        offer.addProperty("data", name.substring(name.indexOf('+') + 1));
        offer.addProperty("validity", "30 days");
        offer.addProperty("price", price);
        offer.addProperty("currency", "EUR");
        return offer;
    }

    /**
     * Returns at once if the first read is non-null. Otherwise it polls up to 200 times, each time
     * sleeping 50 ms and advancing the looper 50 ms, which is about 10 s at most. It returns null
     * on timeout, and the caller's cast or assertion then fails.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T result = value.get();
        for (int i = 0; i < 200 && result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            result = value.get();
        }
        return result;
    }

    private Fragment screen() {
        NavHostFragment nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.navHostContainer);
        List<Fragment> shown = nav.getChildFragmentManager().getFragments();
        // Treats the last fragment added to the nav host as the screen now shown; returns null
        // while none is there yet.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    @Test
    public void theTopUpsOfTheChosenEsimAreListedAndOneOpensItsDetails() throws Exception {
        // The eSIM chosen for the top-up, as the picker of the user's eSIMs keeps it; then the top-up screen.
        host.open(R.id.top_up, null);
        TopUpFragment topUp = (TopUpFragment) await(this::screen);
        // Set on the first instance's shared view model before navigating again, so the new
        // instance reads these values when it loads.
        topUp.getSharedViewModel().reference = "FR-DATA-5";
        topUp.getSharedViewModel().prefix = "33";
        topUp.getSharedViewModel().phone = "700000001";
        host.navController.navigate(R.id.top_up);
        // Navigating to the same destination pushes a new TopUpFragment, so the wait ignores the
        // first instance.
        TopUpFragment list = (TopUpFragment) await(() -> screen() instanceof TopUpFragment && screen() != topUp ? screen() : null);

        RecyclerView offers = list.getDataBinding().itemList;
        // Waits until the adapter holds exactly two items; 2 serves only as a non-null signal, and
        // a timeout returns null, which fails the next assertion.
        Integer count = await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 2 ? 2 : null);
        assertEquals(Integer.valueOf(2), count);
        // An exact 1080 width and a height of at most 4000, followed by layout, so both rows are
        // bound before their texts are read.
        offers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        offers.layout(0, 0, 1080, 4000);
        List<String> shown = Start.texts(offers);
        assertTrue(shown.toString(), shown.contains("France +1 GB"));
        assertTrue(shown.toString(), shown.contains("France +3 GB"));

        // Position 1 is the second row, which the planId assertion below expects to be
        // "FR-TOPUP-3".
        offers.findViewHolderForAdapterPosition(1).itemView.performClick();
        TopUpDetailsFragment details = (TopUpDetailsFragment) await(() -> screen() instanceof TopUpDetailsFragment ? screen() : null);
        assertNotNull(details);
        PlanInfo chosen = details.getViewModel().planInfo.get();
        assertEquals("FR-TOPUP-3", chosen.planId);
        // The prefix and phone come from the values set on the shared view model, not from the
        // offer.
        assertEquals("33", chosen.prefix);
        assertEquals("700000001", chosen.phone);
    }
}
