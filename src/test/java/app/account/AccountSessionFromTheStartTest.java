package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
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
import app.ui.binding.RadioChoiceBinding;
import app.ui.binding.PlanDetailsBinding3;
import app.ui.binding.UpdateAccDetailsBinding;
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

import java.util.List;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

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

        screen.title5.performClick();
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
        chooseLanguage(R.id.buttonSpanish);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("es", context.getSharedPreferences("app_preferences", 0).getString("language", null));
        // The next call asks in Spanish: the terms come back in Spanish.
        AuthUseCase auth = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null);
        Result2<String> terms = auth.withBaseUrl(app.di.RetrofitProvider.BASE_URL).blockingFirst();
        assertTrue(((Result2.Success2<String>) terms).data.contains("Condiciones de uso"));
        // The activity made again in Spanish: the account screen, then the home screen.
        await(() -> shown().containsAll(List.of("Mi cuenta", "fay@example.org")) && !shown().contains("My account"));
        navController().navigate(R.id.home);
        await(() -> shown().containsAll(List.of("Mi eSIM de viaje", "Inicio", "Buscar un plan", "Solo datos")));

        // The server's error texts, loaded with the language, in Spanish: a wrong code, a wrong password, an e-mail already used.
        auth.signUp("ivy@example.org", "Secret!12", "standard", "Dear", "traveler", "es", "0", "33", "600000001", "FR", "device-12").blockingFirst();
        navController().navigate(R.id.validateUserFragment);
        Fragment codeScreen = await("ValidateUserFragment");
        ((ValidateUserViewModel) ((BaseFragment<?, ?>) codeScreen).getViewModel()).codeInput.setValue("000000");
        ValidateUserBinding code = DataBindingUtil.getBinding(codeScreen.getView());
        code.secondButton.performClick();
        await(() -> "El código de validación no es válido".equals(String.valueOf(code.inputLayout.getError())));
        assertEquals("La contraseña actual no es correcta", refusal("password", "Wrong!123"));
        assertEquals("Ya hay una cuenta con este correo electrónico", refusal("email", "ivy@example.org"));

        navController().navigate(R.id.account);
        chooseLanguage(R.id.buttonEnglish);
        await(() -> shown().contains("My account") && !shown().contains("Mi cuenta"));
        navController().navigate(R.id.home);
        await(() -> shown().containsAll(List.of("My travel eSIM", "Home", "Find a plan", "Data only")));
    }

    /** The change of password (with this current password) or of e-mail (to this address), as the error dialog tells its refusal. */
    private String refusal(String change, String value) {
        Bundle args = new Bundle();
        args.putString("changeDetails", change);
        navController().navigate(R.id.action_account_to_changeAccDetailsFragment, args);
        Fragment[] found = {null};
        await(() -> change.equals((found[0] = await("UpdateAccDetailsFragment")).requireArguments().getString("changeDetails")));
        Fragment screen = found[0];
        AccountFormViewModel form = (AccountFormViewModel) ((BaseFragment<?, ?>) screen).getViewModel();
        UpdateAccDetailsBinding binding = DataBindingUtil.getBinding(screen.getView());
        if (change.equals("password")) {
            form.currentPassword.setValue(value);
            form.newPassword.setValue("Better!34");
            form.confirmPassword.setValue("Better!34");
            binding.formContent.submitButton.performClick();
        } else {
            form.email.setValue(value);
            form.confirmEmail.setValue(value);
            binding.loginForm.submitButton.performClick();
        }
        AlertDialog[] dialog = {null};
        await(() -> (dialog[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && dialog[0].isShowing());
        dialog[0].dismiss();
        return String.valueOf(shadowOf(dialog[0]).getMessage());
    }

    /** The language chosen in the account screen's dialog; the activity is made again in it. */
    private void chooseLanguage(int button) {
        Fragment account = await("AccountFragment");
        ((AccountBinding) DataBindingUtil.getBinding(account.getView())).subtitle3.performClick();
        RadioChoiceBinding choice = ((LanguageDialogFragment) awaitDialog(account.getParentFragmentManager(), "SelectLanguageDialog")).binding;
        choice.choiceGroup.check(button);
        choice.cancelButton.performClick();
        ActivityController<HomeActivity> controller = ReflectionHelpers.getField(shadowOf(home), "controller");
        HomeActivity before = home;
        try {
            await(() -> controller.get() != before);
        } catch (NullPointerException e) {
            // The app recreates the activity from a main-thread task, where Robolectric's recreate gives the new
            // window the focus before a frame (drawn as the clock moves) has attached it: the focus is given then.
            assertEquals("windowFocusChanged", e.getStackTrace()[1].getMethodName());
            await(() -> controller.get().getWindow().getDecorView().isAttachedToWindow());
            controller.windowFocusChanged(true).topActivityResumed(true);
        }
        home = controller.get();
    }

    private List<String> shown() {
        return Start.texts(home.getWindow().getDecorView());
    }

    @Test
    public void signUpFromTheLogInScreenThenTheMailedCodeThenTheSuccessScreen() {
        navController().navigate(R.id.titleLogin);
        PlanDetailsBinding3 login = DataBindingUtil.getBinding(await("LoginFragment").getView());
        login.secondaryButton.performClick();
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
        PlanDetailsBinding3 login = DataBindingUtil.getBinding(await("LoginFragment").getView());
        login.primaryButton.performClick();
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
