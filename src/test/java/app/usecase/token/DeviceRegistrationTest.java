/*
 * Drives device registration through the TokenUseCase taken from the application's own Koin graph,
 * with a local backend answering. It checks what lands in the static ApiConfig fields: the token,
 * the URLs, the licence settings and the update flags. Before each test the base URL, debug flag
 * and token are reset and the device id is written to secure settings, and only then is the use
 * case resolved. After each test Koin and the backend are stopped.
 */
package app.usecase.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.result.Result2;

import com.orange.domain.entity.token.TokenEntity;
import com.orange.esimfortravelers.EsimApplication;

import config.ApiConfig;
import config.DebugConfig;

import host.BackendStandIn;

import java.util.Map;

import kotlin.jvm.internal.Reflection;

import moreabout.AppSettings;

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

/** The device registration, through the app's own Koin modules, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class DeviceRegistrationTest {
    private BackendStandIn backend;
    private TokenUseCase tokenUseCase;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        // Clearing the token makes each test start unregistered, whatever an earlier test stored
        // in the shared static field.
        ApiConfig.accessToken = null;
        // The host's part: the device's id. The application (app.tabs.MenuItems, with app.di.EsimModules) has started Koin.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Koin koin = KoinContextHandler.INSTANCE.get();
        // Koin's lookup takes a Kotlin class, so the Java class is converted through Reflection.
        // The two nulls are the qualifier and the parameters.
        tokenUseCase = koin.get(Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null);
    }

    @After
    public void stop() {
        // Koin is stopped after each test so the next test's application can start it again.
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    @Test
    public void registrationStoresTheTokenAndTheUrlsWhereTheAppReadsThem() {
        // blockingFirst waits for the first emission, so the assertions below run after the
        // registration has completed and stored its results.
        Result2<TokenEntity.DeviceResponse> result = tokenUseCase.getDeviceToken("YOUR_APP_ID", "device-1", true, 35, 1, "1.0.0", "en").blockingFirst();

        assertTrue(result instanceof Result2.Success2);
        String base = backend.baseUrl();
        String token = ((Result2.Success2<TokenEntity.DeviceResponse>) result).data.getAccessToken();
        assertNotNull(token);
        assertEquals(token, ApiConfig.accessToken);
        // The gateway URL is the backend base with a trailing slash; the terms and password-reset
        // URLs are paths under the base without it.
        assertEquals(base + "/", ApiConfig.gwUrl);
        assertEquals(base + "/mercanet/term", ApiConfig.mercanetTermsUrl);
        assertEquals(base + "/password/reset", ApiConfig.forgotPasswordUrl);
        assertEquals(backend.kyc.licenceServerUrl(), ApiConfig.dramevikUrl);
        assertEquals("profile-YOUR_APP_ID", ApiConfig.dramevikLicenceProfileId);
        assertEquals("key-device-1", ApiConfig.dramevikLicenceKey);
        assertEquals(Boolean.FALSE, ApiConfig.needUpdate);
        assertEquals("1.0.0", ApiConfig.lastVersion);
        // The next call carries the stored token and is accepted as it is.
        Result2<Map<String, String>> errors = tokenUseCase.fetchToken(base + "/").blockingFirst();
        assertTrue(errors instanceof Result2.Success2);
        assertEquals(token, ApiConfig.accessToken);
    }

    @Test
    public void aRefusedTokenIsRenewedByRegisteringAgainAndTheCallRepeated() {
        // Starts from a token the backend refuses, rather than from none, so the renewal path is
        // the one exercised.
        ApiConfig.accessToken = "refused-token";

        // The use case registers again to replace the refused token and repeats the call, so the
        // overall outcome is still a Success2.
        Result2<Map<String, String>> errors = tokenUseCase.fetchToken(backend.baseUrl() + "/").blockingFirst();

        assertTrue(errors instanceof Result2.Success2);
        // The data map is keyed by error code, and here holds the backend's message for the code
        // returned with the first refusal.
        assertEquals("The access token is not valid", ((Result2.Success2<Map<String, String>>) errors).data.get("UNAUTHORIZED"));
        assertNotNull(ApiConfig.accessToken);
        assertNotEquals("refused-token", ApiConfig.accessToken);
    }
}
