/*
 * Checks the "my eSIM" detail screen opened from HomeActivity's navigation for a paid eSIM order
 * that the test places in the activity's shared NavigationHelper view model, as if the purchase
 * history had loaded it. The test launches the app, navigates to the detail destination with a
 * plan status argument, and waits until the screen's view model has read the order's phone number.
 * It then asserts the prefix, the status mapped to EuiccErrorCodes, the visible summary, the plan
 * name text and the fragment's loaded flag.
 */
package app.esim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.account.MyEsimDetailViewModel;
import app.base.NavigationHelper;
import app.ui.binding.CheckoutBinding2;

import com.google.gson.Gson;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.fragment.account.MyEsimDetailFragment;

import config.DebugConfig;

import errors.EuiccErrorCodes;

import host.BackendStandIn;
import host.Start;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Reflection;

import moreabout.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** From the app's start: my eSIM details, in HomeActivity's navigation, for the account's paid eSIM order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class MyEsimDetailScreenTest {
    private BackendStandIn backend;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        // The backend URL must be set before Start.launch builds the app's clients.
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-23");
        home = Start.launch();
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    @Test
    public void theAccountsPaidEsimIsShownWithItsNumberPlanAndStatus() {
        // The account's orders as the purchase history loaded them (transaction/history).
        NavigationHelper shared = (NavigationHelper) ViewModelStoreOwnerExtKt.getViewModel(home, Reflection.getOrCreateKotlinClass(NavigationHelper.class), null, null);
        PaymentEntity.PaymentAndHistory order = new Gson().fromJson("{\"id\":\"ORD7\",\"status\":\"PAID\",\"service\":\"esim\","
                + "\"prefix\":\"33\",\"phone\":\"700000007\",\"productReference\":\"EU-5GB\",\"productPrice\":\"19.90\","
                + "\"simOffer\":{\"name\":\"Europe 5 GB\",\"validity\":\"30 days\",\"data\":\"5 GB\",\"price\":19.9,\"currency\":\"EUR\"}}",
                PaymentEntity.PaymentAndHistory.class);
        // The screen looks up the order in this list, so it must be filled before navigating.
        shared.plans = List.of(order);
        Bundle args = new Bundle();
        // The status is passed as text and is expected to appear as the ACTIVE enum value in the
        // view model.
        args.putString("planStatus", "ACTIVE");

        home.navController.navigate(R.id.action_titleAccount_to_myEsimDetailFragment, args);
        MyEsimDetailFragment screen = (MyEsimDetailFragment) awaitScreen(MyEsimDetailFragment.class);
        MyEsimDetailViewModel viewModel = screen.getViewModel();
        // The phone number comes from the order JSON ("700000007"), so a match shows that the view
        // model has read this order.
        await(() -> "700000007".equals(viewModel.phoneNumber.get()));
        CheckoutBinding2 binding = (CheckoutBinding2) screen.getDataBinding();
        // Pending bindings are applied so that the summary's visibility and texts reflect the view
        // model before they are checked.
        binding.executePendingBindings();

        assertEquals("33", viewModel.phonePrefix.get());
        assertEquals(EuiccErrorCodes.PaymentStatus.ACTIVE, viewModel.esimStatus.get());
        assertEquals(View.VISIBLE, binding.summaryLayout.getVisibility());
        assertTrue(Start.texts(screen.getView()).toString(), Start.texts(screen.getView()).contains("Europe 5 GB"));
        assertTrue(screen.isDetailLoaded);
    }

    private Fragment awaitScreen(Class<? extends Fragment> type) {
        Fragment[] found = {null};
        await(() -> {
            Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostContainer);
            Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            found[0] = type.isInstance(shown) && shown.getView() != null ? shown : null;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The deadline is in wall-clock time, while each round advances the main looper by 50 ms of
     * its own clock.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
