/*
 * Launches the app through Start.launch against a backend whose base URL is set into
 * AppSettings.baseUrlPath, and checks the registration, the home screen, the update prompt and
 * push handling. Each test first resets the static settings the app reads at start, then sets
 * ANDROID_ID to "device-1", the id under which the backend's device record is later looked up.
 * After each test, Koin is stopped and the backend shut down.
 */
package com.orange.esimfortravelers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.orange.esimfortravelers.fcm.FirebaseMessagingService;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import config.ApiConfig;
import config.DebugConfig;

import host.BackendStandIn;
import host.Start;

import java.util.List;

import moreabout.AppSettings;
import moreabout.Settings2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ui.PromptDialogFragment;

/** The app starts at the splash, registers the device and shows home; the update prompt; push messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class StartTest {
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        // A new backend for each test, so device records and the published version never carry
        // over from one test to the next.
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        // Static fields outlive a test, so they are reset here. A null token means the start must
        // register again, a null last version means none is known yet, and skipUpdatePrompt false
        // lets the prompt appear.
        ApiConfig.accessToken = null;
        ApiConfig.lastVersion = null;
        Settings2.skipUpdatePrompt = false;
        // The app registers under this device id, as the assertions below show, and backend.device
        // looks records up by the same value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    @Test
    public void splashRegistersTheDeviceThenHomeShowsItsTiles() throws Exception {
        HomeActivity home = Start.launch();

        // Registration must have handed the app an access token.
        assertNotNull(ApiConfig.accessToken);
        // No push token was kept (Firebase's servers can't be had): the registration's endpoint is empty.
        assertEquals("", backend.device("device-1").get("endpoint").getAsString());
        // Home is the navigation's current destination, so the start ended on home and not on the
        // splash.
        assertEquals(R.id.home, home.navController.getCurrentDestination().getId());
        List<String> texts = Start.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("My travel eSIM", "Find a plan", "Top-up", "Data only", "What is an eSIM?")));
        // With no newer published version, no prompt dialog is among home's fragments.
        assertTrue(prompts(home).isEmpty());

        // The contact tile opens a mail to the support address the registration gave.
        Start.tap(home.getWindow().getDecorView(), "Contact by e-mail");
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does, so the mail
        // is read from that extra.
        android.content.Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@esim.example", mail.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void aNewerPublishedVersionShowsTheUpdatePrompt() throws Exception {
        // Set before launch so the version check at start sees it: lastVersion then holds it and
        // exactly one prompt is shown.
        backend.publishedVersion = "1.2.0";

        HomeActivity home = Start.launch();

        assertEquals("1.2.0", ApiConfig.lastVersion);
        assertEquals(1, prompts(home).size());
    }

    @Test
    public void aPushMessageIsShownAsANotificationAndANewTokenIsKeptAndSentAtTheNextStart() throws Exception {
        // setupService runs the service through its lifecycle, so it has a context for
        // notifications and preferences.
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);

        // A message with a single data entry; it must still yield exactly one notification, titled
        // from R.string.title_esim.
        service.onMessageReceived(new RemoteMessage.Builder("device-1").addData("k", "v").build());
        service.onNewToken("token-2");

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals(service.getString(R.string.title_esim), shadowOf(notifications.get(0)).getContentTitle().toString());
        // The new token is kept in the "app_preferences" file under "prefFcmToken", and the next
        // start registers with it.
        assertEquals("token-2", service.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("prefFcmToken", null));

        // The next start registers the device with the kept token as its push endpoint.
        Start.launch();
        assertEquals("token-2", backend.device("device-1").get("endpoint").getAsString());
        // The token goes out with the endpoint type "google".
        assertEquals("google", backend.device("device-1").get("endpoint_type").getAsString());
    }

    private static List<Fragment> prompts(HomeActivity home) {
        // Copied first so removeIf filters a separate list, never the fragment manager's own; what
        // remains are only the PromptDialogFragment instances.
        List<Fragment> fragments = new java.util.ArrayList<>(home.getSupportFragmentManager().getFragments());
        fragments.removeIf(fragment -> !(fragment instanceof PromptDialogFragment));
        return fragments;
    }
}
