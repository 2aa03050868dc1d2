/*
 * Drives the browsing screens' view models, adapter and fragments under Robolectric against a
 * local BackendStandIn. It covers destinations, plan search with and without a type filter, a
 * search that fails, the help list and the more-info content. Each helper subscribes the screen's
 * own consumer on the main thread, then waits in await until the matching LiveData holds a value.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moreabout2.FetchMoreAboutCoroutineKt;
import app.plan.ui.PlanAndPaymentAdapter;
import app.moreabout2.MoreAboutViewModel;
import app.ui.EsimPlansViewModel;
import app.usecase.token.TokenUseCase;

import com.orange.domain.entity.common.PlanAndTopUpEntity;
import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import config.DebugConfig;

import consumers.ResultConsumer;

import handlers.DestinationsCallback;

import help.HelpFragment;

import host.BackendStandIn;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Reflection;

import model.PlanSource;

import moreabout.AppSettings;
import moreabout.LanguageSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Destinations, plans, help and more info, against the stand-in backend and the app's assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class BrowseTest {
    private BackendStandIn backend;
    private Koin koin;

    @Before
    public void start() {
        // start() is not declared to throw, so a failure to open the server becomes an
        // AssertionError that fails the test.
        try {
            backend = new BackendStandIn();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        LanguageSettings.language = "en";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        koin = KoinContextHandler.INSTANCE.get();
        TokenUseCase tokenUseCase = koin.get(Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null);
        // blockingFirst makes setup wait for the device registration before any test calls the
        // backend.
        tokenUseCase.getDeviceToken("YOUR_APP_ID", "device-1", true, 35, 1, "1.0.0", "en").blockingFirst();
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    private <T> T get(Class<T> type) {
        return koin.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /**
     * Each round idles the main looper and then sleeps 25 ms only if done is still false, for at
     * most 200 rounds, about 5 s. The final assertion makes a timeout fail right at the wait
     * instead of returning.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // The consumers receive results through AndroidSchedulers.mainThread(), so done can
            // turn true only after queued main-looper tasks have run.
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) {
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The destinations as the destination screen loads them. */
    private List<EsimPlanEntity.Country> destinations() {
        HomeViewModel viewModel = get(HomeViewModel.class);
        viewModel.addDisposable(viewModel.repository.load(PlanSource.destinations).observeOn(AndroidSchedulers.mainThread()).subscribe(new DestinationsCallback(viewModel)));
        await(() -> viewModel.destinations.getValue() != null);
        return viewModel.destinations.getValue().getDetail();
    }

    /** The plans as the plan screen asks for them once a destination (and maybe a type) is chosen. */
    private List<PlanAndTopUpEntity.PlanAndTopUp> plans(String destination, String type) {
        EsimPlansViewModel viewModel = get(EsimPlansViewModel.class);
        // Waiting for a non-null value covers both outcomes: a result list, or, as the failure
        // test shows, an empty list with errorMessage set.
        viewModel.addDisposable(viewModel.getEsimUseCase().findPlans(LanguageSettings.language, destination, type).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(viewModel)));
        await(() -> viewModel.getPlans().getValue() != null);
        // The raw List cast hands back the LiveData's list as PlanAndTopUp entries without
        // checking its elements.
        return (List) viewModel.getPlans().getValue();
    }

    private static List<String> names(List<PlanAndTopUpEntity.PlanAndTopUp> plans) {
        List<String> names = new ArrayList<>();
        for (PlanAndTopUpEntity.PlanAndTopUp plan : plans) {
            names.add(plan.getName());
        }
        return names;
    }

    @Test
    public void aDestinationChosenFromTheListShowsThatCountrysPlans() {
        List<EsimPlanEntity.Country> countries = destinations();
        List<String> countryNames = new ArrayList<>();
        for (EsimPlanEntity.Country country : countries) {
            countryNames.add(country.getName());
        }
        // The list keeps this order, so index 1 below is Spain.
        assertEquals(List.of("France", "Spain", "United States", "Japan"), countryNames);

        // With no type, both Spain plans come back, the all-inclusive one first.
        List<PlanAndTopUpEntity.PlanAndTopUp> plans = plans(countries.get(1).getCode(), null);

        assertEquals(List.of("Spain 8 GB", "Spain 3 GB"), names(plans));
        PlanAndTopUpEntity.PlanAndTopUp allInclusive = plans.get(0);
        assertEquals("8 GB", allInclusive.getData());
        assertEquals("30 min", allInclusive.getCall());
        assertEquals("20.00", allInclusive.getPrice());
        assertEquals("€", allInclusive.getCurrencySymbol());
        // The value is compared as a boxed Boolean, so null fails this check just as false does.
        assertEquals(Boolean.TRUE, allInclusive.getKycNeeded());
        assertTrue(plans.get(1).isDataOnly());

        // The plan list shows them, and a tap hands the plan on.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<PlanAndTopUpEntity.PlanAndTopUp> tapped = new ArrayList<>();
        // Every plan the listener receives is appended to tapped, so the click below can be
        // checked against the exact entry.
        PlanAndPaymentAdapter adapter = new PlanAndPaymentAdapter(activity, (listener.PlanClickListener) tapped::add);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setItems(plans);
        // A RecyclerView creates its rows only when laid out; a 0 measure spec (unspecified) and a
        // 1080 × 4000 px layout give room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getChildCount());
        List<String> shown = texts(list.getChildAt(0), new ArrayList<>());
        // shown is the failure message; a price row reads the currency symbol, a space and the
        // price, as in "€ 20.00".
        assertTrue(shown.toString(), shown.contains("Spain 8 GB") && shown.contains("€ 20.00"));
        // Tapping the second row must hand the listener the second plan and nothing else.
        list.getChildAt(1).performClick();
        assertEquals(List.of(plans.get(1)), tapped);
    }

    /**
     * Walks the view tree depth first in child order, appending each TextView's text to found and
     * returning it.
     */
    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void destinationsAreNamedInTheAppsLanguage() {
        // Set before destinations() runs, so the names come back in Spanish; index 1 is still
        // Spain.
        LanguageSettings.language = "es";

        assertEquals("España", destinations().get(1).getName());
    }

    @Test
    public void thePlanTypeChipsNarrowThePlansAndADestinationWithoutPlansShowsNone() {
        // The type filter splits France's three plans: "data" gives the two data plans and "all"
        // the one all-inclusive plan.
        assertEquals(List.of("France 5 GB", "France 20 GB"), names(plans("FR", "data")));
        assertEquals(List.of("France 10 GB"), names(plans("FR", "all")));
        // A destination without plans yields a non-null, empty list, since plans() waits for a
        // value.
        assertTrue(plans("JP", null).isEmpty());
    }

    @Test
    public void aSearchTheBackendDoesNotAnswerShowsNoPlansAndAnError() {
        EsimPlansViewModel viewModel = get(EsimPlansViewModel.class);
        // The view model is taken first; with the server stopped, the search's request fails.
        backend.stop();

        viewModel.addDisposable(viewModel.getEsimUseCase().findPlans(LanguageSettings.language, "FR", null).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(viewModel)));
        await(() -> viewModel.getPlans().getValue() != null);

        // On failure the plans value becomes an empty list instead of staying null, and that is
        // what ends the wait above.
        assertTrue(viewModel.getPlans().getValue().isEmpty());
        assertNotNull(viewModel.errorMessage.getValue());
    }

    @Test
    public void theHelpSectionShowsItsQuestionsAndOpensAnAnswer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HelpFragment fragment = new HelpFragment();
        Bundle arguments = new Bundle();
        arguments.putString("assets", "esim_plan_details_en.json");
        fragment.setArguments(arguments);
        // commitNow attaches the fragment at once, so its binding and list exist on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        assertEquals(3, list.getAdapter().getItemCount());
        TextView question = list.getChildAt(0).findViewById(R.id.country_name);
        assertEquals("What is an eSIM?", question.getText().toString());

        // Tapping a question adds its answer as a new row right after it, so the count goes from 3
        // to 4 and the answer sits at index 1.
        list.getChildAt(0).performClick();
        // Runs the updates the click posted, then lays the list out again so the new row is bound.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        assertEquals(4, list.getAdapter().getItemCount());
        TextView answer = list.getChildAt(1).findViewById(R.id.state_name);
        assertNotNull(answer);
        assertTrue(answer.getText().toString().startsWith("An eSIM is a digital SIM"));
    }

    @Test
    public void moreInfoLoadsItsTabsFromTheLanguagesAsset() {
        MoreAboutViewModel viewModel = get(MoreAboutViewModel.class);

        // The fetch runs as a coroutine, and await idles the main looper until entity is set.
        FetchMoreAboutCoroutineKt.launchFetchMoreAbout(viewModel);
        await(() -> viewModel.entity.getValue() != null);

        assertEquals("The eSIM", viewModel.entity.getValue().getEsim().getHeader());
        assertEquals("Top up", viewModel.content.topup.header);
        assertEquals(3, viewModel.content.esim.advantages.size());
    }
}
