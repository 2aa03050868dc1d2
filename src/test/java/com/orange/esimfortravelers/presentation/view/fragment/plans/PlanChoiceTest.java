package com.orange.esimfortravelers.presentation.view.fragment.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.euicc.EuiccManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.fragment.NavHostFragment;

import app.result.Result2;
import app.usecase.esim.EsimUseCase;
import app.util.ListUtils;

import com.orange.domain.entity.common.PlanAndTopUpEntity;
import com.orange.domain.entity.esim.PlanEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import config.ApiConfig;
import config.DebugConfig;

import host.BackendStandIn;
import host.Start;

import java.time.Duration;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import moreabout.AppSettings;
import moreabout.Settings2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A plan opened from the plan list shows its details; chosen while not signed in, it leads to log in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class PlanChoiceTest {
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        ApiConfig.accessToken = null;
        // Being signed out is what the last step relies on to send "Next" to the log-in
        // destination.
        Settings2.isSignedIn = false;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Makes Robolectric's EuiccManager shadow report eSIM support as enabled, so the device
        // appears able to hold an eSIM.
        shadowOf((EuiccManager) RuntimeEnvironment.getApplication().getSystemService(Context.EUICC_SERVICE)).setIsEnabled(true);
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    /**
     * Advances only the main-looper clock, 10 × 100 ms = 1 s of simulated time, with no real sleep
     * in between.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aPlanOpenedShowsItsDetailsAndNotSignedInItsChoiceLeadsToLogIn() throws Exception {
        HomeActivity home = Start.launch();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.navHostContainer);
        // The log-in screen is another part of the app; where it isn't built in, an empty screen stands for it.
        host.getChildFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                try {
                    // Each fragment still comes from the default reflective construction by class
                    // name; only a failed construction falls back.
                    return super.instantiate(classLoader, className);
                } catch (Fragment.InstantiationException notBuilt) {
                    return new Fragment();
                }
            }
        });
        // France's all-inclusive plan as the plan list has it from the backend, opened as the list opens it.
        EsimUseCase esimUseCase = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(EsimUseCase.class), null, null);
        // Asks for plans with language "en", country "FR" and type "all"; blockingFirst blocks
        // this thread until the first result arrives.
        Result2<PlanEntity.PlanResponse> found = esimUseCase.findPlans("en", "FR", "all").blockingFirst();
        // The cast assumes success; a failure result would throw ClassCastException here and fail
        // the test.
        PlanAndTopUpEntity.PlanAndTopUp plan = ((Result2.Success2<PlanEntity.PlanResponse>) found).data.getPlan().get(0);
        Bundle arguments = new Bundle();
        // ListUtils.toPlanInfo converts the entity into the parcelable that the details screen
        // receives under "plansData".
        arguments.putParcelable("plansData", ListUtils.toPlanInfo(plan));
        home.navController.navigate(R.id.action_plan_to_details, arguments);
        settle();

        PlanDetailsFragment details = (PlanDetailsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        List<String> shown = Start.texts(details.requireView());
        // Checks the plan's name, price, data, minutes, SMS and validity, plus the eSIM help
        // entry. On failure, the message is every text shown.
        assertTrue(shown.toString(), shown.containsAll(List.of("France 10 GB", "€ 25.00", "10 GB", "60 min", "60 SMS", "30 days", "What is an eSIM?")));

        Start.tap(details.requireView(), "Buy a plan");
        settle();
        // The purchase first leads to the My plan screen, which shows the same plan.
        assertEquals(R.id.myPlanFragment, home.navController.getCurrentDestination().getId());
        MyPlanFragment myPlan = (MyPlanFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(Start.texts(myPlan.requireView()).contains("France 10 GB"));

        Start.tap(myPlan.requireView(), "Next");
        settle();
        // Because the user is signed out, "Next" goes to log-in; the fragment factory above makes
        // sure that destination can be shown.
        assertEquals(R.id.titleLogin, home.navController.getCurrentDestination().getId());
    }
}
