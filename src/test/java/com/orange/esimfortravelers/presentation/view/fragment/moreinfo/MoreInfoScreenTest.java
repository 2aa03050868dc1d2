/*
 * Launches the app, taps the home screen's "What is an eSIM?" text and, once the main looper has
 * run, reads the more-info screen from the navigation host. It checks the tab titles in order,
 * which page is selected, and texts shown on screen. Setup and teardown match the other start
 * tests: a fresh backend with its URL in AppSettings.baseUrlPath, debug on, no access token and
 * ANDROID_ID "device-1", then Koin stopped and the backend shut down.
 */
package com.orange.esimfortravelers.presentation.view.fragment.moreinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.TabsViewPagerBinding;

import com.google.android.material.tabs.TabLayout;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import config.ApiConfig;
import config.DebugConfig;

import host.BackendStandIn;
import host.Start;

import java.time.Duration;
import java.util.ArrayList;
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

/** Home's "What is an eSIM?" link opens more info, its three tabs from its language's asset, the eSIM one open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class MoreInfoScreenTest {
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        ApiConfig.accessToken = null;
        // The launch registers the device under this id with the backend before home is shown.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    @Test
    public void moreInfoShowsItsTabs() throws Exception {
        HomeActivity home = Start.launch();
        // Taken before the tap, since the host fragment stays while the destinations inside it
        // change.
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.navHostContainer);
        // The home screen's "What is an eSIM?" link.
        Start.tap(home.getWindow().getDecorView(), "What is an eSIM?");
        // Twenty rounds of a 50 ms real sleep and 100 ms of main-looper time, about 1 s real and 2
        // s of looper time. This lets work on other threads finish and the delayed main-thread
        // tasks it posts run before the screen is read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // The primary navigation fragment of the host's child manager is the current destination;
        // the cast fails if the tap did not reach more info.
        MoreInfoFragment moreInfo = (MoreInfoFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        TabLayout tabs = ((TabsViewPagerBinding) moreInfo.getDataBinding()).tabLayout;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // The eSIM tab is second in the list, index 1, and must be the page the pager shows.
        assertEquals(List.of("ORANGE", "ESIM", "TOP-UP"), names);
        assertEquals(1, ((TabsViewPagerBinding) moreInfo.getDataBinding()).viewPager.getCurrentItem());
        // Texts are collected from the whole more-info view, so the selected page's content must
        // be among them.
        List<String> shown = Start.texts(moreInfo.requireView());
        assertTrue(shown.toString(), shown.containsAll(List.of("The eSIM", "No card to insert", "What is a top-up?")));
    }
}
