package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import app.form.FormViewModel;
import app.result.Result2;
import app.signup.SignUpViewModel;
import app.ui.binding.EmailEntryBinding;
import app.ui.binding.FormLayoutBinding;
import app.ui.binding.ValidateUserBinding;
import app.ui.fragment.BaseFragment;
import app.ui.binding.AccountBinding;
import app.ui.binding.PlanDetailsBinding3;
import app.usecase.auth.AuthUseCase;

import com.orange.domain.entity.auth.AuthEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import config.DebugConfig;

import esim.validation.ValidateUserViewModel;

import host.AccountEndpoints;
import host.BackendStandIn;
import host.Start;

import java.util.function.BooleanSupplier;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ui.PromptDialogFragment;

/**
 * Jobs 10, 12, 13 and 15 from the app's start: log in, the account screen, the language, log out.
 * The log-in and account screens enter the build with their bases (BaseFilterFragment) and the
 * account screen's other actions; until then these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class AccountSessionFromTheStartTest {
    private BackendStandIn backend;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-12");
        home = Start.launch();
        AuthUseCase auth = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null);
        Result2<AuthEntity.CreateAccountResponse> created =
                auth.signUp("fay@example.org", "Secret!12", "standard", "Dear", "traveler", "en", "0", "33", "600000000", "FR", "device-12").blockingFirst();
        String token = ((Result2.Success2<AuthEntity.CreateAccountResponse>) created).data.getDetails().getAuthToken();
        auth.verifyCode(token, AccountEndpoints.of(backend).mailbox.get("fay@example.org")).blockingFirst();
    }

    @After
    public void stop() {
        if (backend == null) {
            ContextFunctionsKt.stopKoin();
            return;
        }
        Settings2.removeDoubleOfQr();
        Settings2.removeText0();
        Settings2.removeText1();
        LanguageSettings.language = "en";
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    @Test
    public void logInShowsTheAccountThenSignOutLogsOut() {
        logIn();
        navController().navigate(R.id.account);
        Fragment account = await("AccountFragment");
        AccountBinding screen = DataBindingUtil.getBinding(account.getView());
        await(() -> "fay@example.org".contentEquals(screen.subtitle.getText()));
        java.util.List<String> rows = Start.texts(account.getView());
        assertTrue(rows.toString(), rows.containsAll(java.util.List.of("My eSIM", "Purchase history", "Change password", "Change e-mail address", "Language")));

        Start.tap(account.getView(), "Sign out");
        PromptDialogFragment prompt = (PromptDialogFragment) awaitDialog(account.getParentFragmentManager(), "CustomPromptDialog");
        prompt.binding.positiveButton.performClick();
        await(() -> !Settings2.isSignedIn);
        assertNull(Settings2.userId);
        await(() -> navController().getCurrentDestination().getId() == R.id.home);
    }

    @Test
    public void theChosenLanguageIsKeptAndSentWithTheNextCalls() {
        logIn();
        navController().navigate(R.id.account);
        Fragment account = await("AccountFragment");
        Start.tap(account.getView(), "Language");
        LanguageDialogFragment dialog = (LanguageDialogFragment) awaitDialog(account.getParentFragmentManager(), "SelectLanguageDialog");
        assertEquals(java.util.List.of("Language", "English", "Español", "Cancel", "OK"), Start.texts(dialog.getView()));
        Start.tap(dialog.getView(), "Español");
        Start.tap(dialog.getView(), "OK");
        await(() -> "es".equals(LanguageSettings.language));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("es", context.getSharedPreferences("app_preferences", 0).getString("language", null));
        // The next call asks in Spanish: the terms come back in Spanish.
        AuthUseCase auth = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null);
        Result2<String> terms = auth.withBaseUrl(app.di.RetrofitProvider.BASE_URL).blockingFirst();
        assertTrue(((Result2.Success2<String>) terms).data.contains("Condiciones de uso"));
    }

    @Test
    public void signUpFromTheLogInScreenThenTheMailedCodeThenTheSuccessScreen() {
        navController().navigate(R.id.titleLogin);
        Start.tap(await("LoginFragment").getView(), "Sign up");
        Fragment signUpScreen = await("SignUpFragment");
        SignUpViewModel signUp = (SignUpViewModel) ((BaseFragment<?, ?>) signUpScreen).getViewModel();
        signUp.email.setValue("joe@example.org");
        signUp.confirmEmail.setValue("joe@example.org");
        signUp.password.setValue("Secret!12");
        signUp.confirmPassword.setValue("Secret!12");
        signUp.acceptTerms.setValue(true);
        ((FormLayoutBinding) DataBindingUtil.getBinding(signUpScreen.getView())).submitButton.performClick();

        Fragment codeScreen = await("ValidateUserFragment");
        ValidateUserViewModel validate = (ValidateUserViewModel) ((BaseFragment<?, ?>) codeScreen).getViewModel();
        validate.codeInput.setValue(AccountEndpoints.of(backend).mailbox.get("joe@example.org"));
        ((ValidateUserBinding) DataBindingUtil.getBinding(codeScreen.getView())).secondButton.performClick();
        await("SignUpSuccessFragment");
        AuthUseCase auth = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null);
        Result2<AuthEntity.LoginResponse> in = auth.login("joe@example.org", "Secret!12").blockingFirst();
        assertEquals("", ((Result2.Success2<AuthEntity.LoginResponse>) in).data.getDetails().getValidationType());
    }

    @Test
    public void forgotPasswordFromTheLogInScreenSendsTheResetAndComesBack() {
        navController().navigate(R.id.titleLogin);
        Start.tap(await("LoginFragment").getView(), "Forgot password");
        Fragment resetScreen = await("ForgotPasswordFragment");
        ((FormViewModel) ((BaseFragment<?, ?>) resetScreen).getViewModel()).emailText.setValue("fay@example.org");
        ((EmailEntryBinding) DataBindingUtil.getBinding(resetScreen.getView())).primaryButton.performClick();
        await("LoginFragment");
        assertEquals("fay@example.org", AccountEndpoints.of(backend).resets.get(0).get("email"));
        assertEquals(backend.baseUrl() + "/password/reset", AccountEndpoints.of(backend).resets.get(0).get("url4CallBack"));
    }

    private void logIn() {
        navController().navigate(R.id.titleLogin);
        Fragment login = await("LoginFragment");
        PlanDetailsBinding3 screen = DataBindingUtil.getBinding(login.getView());
        screen.isSelected.email.setValue("fay@example.org");
        screen.isSelected.password.setValue("Secret!12");
        screen.titleText.performClick();
        await(() -> Settings2.isSignedIn);
        assertFalse(login.isResumed() && navController().getCurrentDestination().getId() == R.id.titleLogin);
    }

    private NavController navController() {
        return home.navController;
    }


    private Fragment await(String type) {
        Fragment[] found = {null};
        await(() -> {
            Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostContainer);
            Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            found[0] = shown != null && shown.getClass().getSimpleName().equals(type) && shown.getView() != null ? shown : null;
            return found[0] != null;
        });
        return found[0];
    }

    private Fragment awaitDialog(FragmentManager manager, String tag) {
        Fragment[] found = {null};
        await(() -> (found[0] = manager.findFragmentByTag(tag)) != null && found[0].getView() != null);
        return found[0];
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
