package com.orange.esimfortravelers.presentation.view.fragment.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import config.ApiConfig;
import config.DebugConfig;

import host.BackendStandIn;
import host.Start;

import java.time.Duration;
import java.util.List;

import moreabout.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** From home's data-only tile, a destination found by its name and chosen shows that country's data-only plans and the plan list's help. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class DestinationChoiceTest {
    /**
     * Created anew for each test, and its base URL is the one the app is given.
     */
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        // A static field, so it is cleared here to keep a token from an earlier test from carrying
        // over.
        ApiConfig.accessToken = null;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stop() {
        // Stops the global Koin context so the next test's application can start its own.
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    /**
     * Runs 15 rounds of a 50 ms real sleep plus 100 ms of main-looper clock, about 750 ms of wall
     * time and 1.5 s of simulated time. The real sleep gives work on other threads time to post
     * back before the looper runs it.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * A RecyclerView creates and binds its rows only during layout. Measuring with unspecified
     * specs and then laying out in a fixed 1080 × 4000 box binds every row, so getChildAt and the
     * text reads find them.
     */
    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void aDestinationChosenFromTheListShowsThatCountrysPlans() throws Exception {
        HomeActivity home = Start.launch();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.navHostContainer);

        // The home screen's "data only" tile.
        Start.tap(home.getWindow().getDecorView(), "Data only");
        settle();
        DestinationFragment destinations = (DestinationFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DestinationFragment).findFirst().get();
        assertEquals(4, destinations.getAdapter().getItemCount());
        // Once the destinations are there, their loader is gone.
        assertEquals(View.GONE, destinations.getBinding().emptyState.getRoot().getVisibility());

        // Passing false only changes the query and does not submit it; the capital letters still
        // match "Spain", so the filter must ignore case.
        destinations.getBinding().searchView.setQuery("SPA", false);
        settle();
        RecyclerView countries = destinations.getBinding().resultsList;
        layOut(countries);
        assertEquals(1, countries.getAdapter().getItemCount());
        assertEquals(List.of("Spain"), Start.texts(countries.getChildAt(0)));

        // Clicks the only row left after filtering.
        countries.getChildAt(0).performClick();
        settle();

        assertEquals(R.id.plan, home.navController.getCurrentDestination().getId());
        Fragment plans = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(plans instanceof PlanFragment);
        RecyclerView list = ((PlanFragment) plans).getDataBinding().plansList;
        layOut(list);
        List<String> shown = Start.texts(list);
        // Spain's 3 GB plan must be present while Spain's 8 GB and France's 5 GB are absent, so
        // the list holds only the chosen country's data-only plans. On failure, the message is
        // every text shown.
        assertTrue(shown.toString(), shown.contains("Spain 3 GB") && !shown.contains("Spain 8 GB") && !shown.contains("France 5 GB"));
        // The plan list's help section, in its own place on the screen.
        List<String> help = Start.texts(plans.requireView());
        assertTrue(help.toString(), help.containsAll(List.of("How do I choose a plan?", "Is my phone compatible?")));
    }
}
