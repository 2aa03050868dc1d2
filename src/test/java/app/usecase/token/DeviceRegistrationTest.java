package app.usecase.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.di.AnalyticsModules;
import app.di.CacheModules;
import app.di.JsonDependencyFactory;
import app.di.NetworkModules;
import app.di.RepositoryModules;
import app.di.ServiceModules;
import app.result.Result2;
import app.ui2.AppContextHolder;

import com.orange.domain.entity.token.TokenEntity;

import config.ApiConfig;
import config.DebugConfig;

import host.BackendStandIn;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import moreabout.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the device registration, through the app's own Koin modules, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {
    private BackendStandIn backend;
    private TokenUseCase tokenUseCase;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        ApiConfig.accessToken = null;
        // The host's part: the device's id, and the application context (app.di.EsimModules gives it in the app).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Module host = ModuleKt.module(false, false, module -> {
            module.getRootScope().save(new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(AppContextHolder.class),
                    null, (scope, parameters) -> new AppContextHolder(RuntimeEnvironment.getApplication()), Kind.Single,
                    CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
            return Unit.INSTANCE;
        });
        Koin koin = ContextFunctionsKt.startKoin(new GlobalContext(), app -> {
            app.modules(List.of(JsonDependencyFactory.module, NetworkModules.module, ServiceModules.module,
                    RepositoryModules.module, AnalyticsModules.module, CacheModules.module, host));
            return Unit.INSTANCE;
        }).getKoin();
        tokenUseCase = koin.get(Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null);
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    @Test
    public void registrationStoresTheTokenAndTheUrlsWhereTheAppReadsThem() {
        Result2<TokenEntity.DeviceResponse> result = tokenUseCase.getDeviceToken("YOUR_APP_ID", "device-1", true, 35, 1, "1.0.0", "en").blockingFirst();

        assertTrue(result instanceof Result2.Success2);
        String base = backend.baseUrl();
        String token = ((Result2.Success2<TokenEntity.DeviceResponse>) result).data.getAccessToken();
        assertNotNull(token);
        assertEquals(token, ApiConfig.accessToken);
        assertEquals(base + "/", ApiConfig.gwUrl);
        assertEquals(base + "/mercanet/term", ApiConfig.mercanetTermsUrl);
        assertEquals(base + "/password/reset", ApiConfig.forgotPasswordUrl);
        assertEquals(base + "/lkms", ApiConfig.dramevikUrl);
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
        ApiConfig.accessToken = "refused-token";

        Result2<Map<String, String>> errors = tokenUseCase.fetchToken(backend.baseUrl() + "/").blockingFirst();

        assertTrue(errors instanceof Result2.Success2);
        assertEquals("The access token is not valid", ((Result2.Success2<Map<String, String>>) errors).data.get("UNAUTHORIZED"));
        assertNotNull(ApiConfig.accessToken);
        assertNotEquals("refused-token", ApiConfig.accessToken);
    }
}
