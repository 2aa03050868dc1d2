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
import android.telephony.euicc.EuiccManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import app.form.FormViewModel;
import app.result.Result2;
import app.signup.SignUpViewModel;
import app.ui.binding.AbstractMainLayoutBinding;
import app.ui.binding.EmailEntryBinding;
import app.ui.binding.FooterActionsBinding;
import app.ui.binding.FormLayoutBinding;
import app.ui.binding.LoginActivityBinding;
import app.ui.binding.PlanSelectionBinding;
import app.ui.binding.ValidateUserBinding;
import app.ui.fragment.BaseFragment;
import app.ui.binding.AccountBinding;
import app.ui.binding.PlanDetailsBinding3;
import app.ui.binding.UpdateAccDetailsBinding;
import app.usecase.auth.AuthUseCase;
import app.usecase.esim.EsimUseCase;
import app.util.ListUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.orange.domain.entity.auth.AuthEntity;
import com.orange.domain.entity.esim.PlanEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.fragment.signup.SignUpFragment;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import ui.PromptDialogFragment;

/**
 * From the app's start: log in, sign up from the account tab, the account screen,
 * the language, log out, the forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class AccountSessionFromTheStartTest {
    /**
     * Created first in `start`, so `stop` checks it for null to tell whether setup got far enough
     * to need the full cleanup.
     */
    private BackendStandIn backend;
    /**
     * The activity under test; reassigned by `chooseLanguage`, so helpers read it on each call
     * rather than keeping their own copy.
     */
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        // The base URL and the debug flag are set before `Start.launch`, so the launched app talks
        // to this backend from its first call.
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        // The device id written here is the same "device-12" passed to `signUp` below.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-12");
        home = Start.launch();
        AuthUseCase auth = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null);
        // The account is created through the use case rather than the UI, so each test begins with
        // a known, verified user. `blockingFirst` waits for the first emitted result.
        Result2<AuthEntity.CreateAccountResponse> created =
                auth.signUp("fay@example.org", "Secret!12", "standard", "Dear", "traveler", "en", "0", "33", "600000000", "FR", "device-12").blockingFirst();
        // The cast assumes sign-up succeeded; a failure result would throw ClassCastException here
        // and fail setup.
        String token = ((Result2.Success2<AuthEntity.CreateAccountResponse>) created).data.getDetails().getAuthToken();
        // The verification code is read from the mail the backend recorded for this address.
        auth.verifyCode(token, AccountEndpoints.of(backend).mailbox.get("fay@example.org")).blockingFirst();
    }

    @After
    public void stop() {
        // If setup failed before the backend existed, only Koin is stopped; the sign-in and
        // language settings are then left alone.
        if (backend == null) {
            ContextFunctionsKt.stopKoin();
            return;
        }
        // Clears the static sign-in state and sets the language back to "en", because these fields
        // outlive a single test.
        Settings2.clearSignIn();
        Settings2.clearUserId();
        Settings2.clearUserEmail();
        LanguageSettings.language = "en";
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    @Test
    public void logInShowsTheAccountThenSignOutLogsOut() {
        logIn();
        // Signed in without an eSIM, the home screen's top-up offers to find a plan: the destinations.
        navController().navigate(R.id.home);
        Start.tap(await("HomeFragment").getView(), "Top-up");
        // The prompt is looked up by its tag in the activity's fragment manager; its visible texts
        // are then compared in order.
        PromptDialogFragment noPlan = (PromptDialogFragment) awaitDialog(home.getSupportFragmentManager(), "CustomPromptDialog");
        assertEquals(java.util.List.of("No plan yet", "You have no active plan. Find a plan for your destination.", "Find a plan", "Cancel"), Start.texts(noPlan.requireView()));
        Start.tap(noPlan.requireView(), "Find a plan");
        // Choosing "Find a plan" must land on the destinations screen.
        await(() -> navController().getCurrentDestination().getId() == R.id.titleDestination);
        navController().navigate(R.id.account);
        Fragment account = await("AccountFragment");
        AccountBinding screen = DataBindingUtil.getBinding(account.getView());
        // The subtitle fills in only after the account data loads, so the test polls for it
        // instead of reading it once.
        await(() -> "fay@example.org".contentEquals(screen.subtitle.getText()));
        java.util.List<String> rows = Start.texts(account.getView());
        assertTrue(rows.toString(), rows.containsAll(java.util.List.of("My eSIM", "Purchase history", "Change password", "Change e-mail address", "Language")));

        signOut(account);
        assertNull(Settings2.userId);
    }

    /**
     * Signs out from a shown account screen. It confirms with the prompt's positive button, then
     * waits for the signed-in flag to clear, the destination to become home and HomeFragment to
     * have a view.
     */
    private void signOut(Fragment account) {
        Start.tap(account.getView(), "Sign out");
        PromptDialogFragment prompt = (PromptDialogFragment) awaitDialog(account.getParentFragmentManager(), "CustomPromptDialog");
        prompt.binding.positiveButton.performClick();
        await(() -> !Settings2.isSignedIn);
        await(() -> navController().getCurrentDestination().getId() == R.id.home);
        await("HomeFragment");
    }

    @Test
    public void theChosenLanguageIsKeptAndSentWithTheNextCalls() {
        logIn();
        navController().navigate(R.id.account);
        chooseLanguage("Español");
        // The chosen language must be saved under the key "language" in the "app_preferences"
        // file, with mode 0 (private).
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("es", context.getSharedPreferences("app_preferences", 0).getString("language", null));
        // The next call asks in Spanish: the terms come back in Spanish.
        AuthUseCase auth = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null);
        // The terms are fetched from the base URL of RetrofitProvider. Spanish text in them shows
        // that the next call carries the new language.
        Result2<String> terms = auth.withBaseUrl(app.di.RetrofitProvider.BASE_URL).blockingFirst();
        assertTrue(((Result2.Success2<String>) terms).data.contains("Condiciones de uso"));
        // The activity made again in Spanish: the account screen, then the home screen.
        await(() -> shown().containsAll(List.of("Mi cuenta", "fay@example.org")) && !shown().contains("My account"));
        navController().navigate(R.id.home);
        await(() -> shown().containsAll(List.of("Mi eSIM de viaje", "Inicio", "Buscar un plan", "Solo datos")));

        // The server's error texts, loaded with the language, in Spanish: a wrong code, a wrong password, an e-mail already used.
        auth.signUp("ivy@example.org", "Secret!12", "standard", "Dear", "traveler", "es", "0", "33", "600000001", "FR", "device-12").blockingFirst();
        // ivy is signed up in Spanish but not verified, so the code screen can be opened for it. A
        // code of "000000" is then expected to be refused with the Spanish error text.
        navController().navigate(R.id.validateUserFragment);
        Fragment codeScreen = await("ValidateUserFragment");
        ((ValidateUserViewModel) ((BaseFragment<?, ?>) codeScreen).getViewModel()).codeInput.setValue("000000");
        ValidateUserBinding code = DataBindingUtil.getBinding(codeScreen.getView());
        code.secondButton.performClick();
        await(() -> "El código de validación no es válido".equals(String.valueOf(code.inputLayout.getError())));
        // `refusal` returns the message of the error dialog: here for a wrong current password,
        // then for an e-mail address already in use.
        assertEquals("La contraseña actual no es correcta", refusal("password", "Wrong!123"));
        assertEquals("Ya hay una cuenta con este correo electrónico", refusal("email", "ivy@example.org"));

        navController().navigate(R.id.account);
        // Switching back to English recreates the activity again, so `home` changes once more
        // before the final sign-out.
        chooseLanguage("English");
        await(() -> shown().contains("My account") && !shown().contains("Mi cuenta"));
        navController().navigate(R.id.home);
        await(() -> shown().containsAll(List.of("My travel eSIM", "Home", "Find a plan", "Data only")));
        // Signing out on the recreated activity's account screen returns home.
        navController().navigate(R.id.account);
        signOut(await("AccountFragment"));
    }

    /** The change of password (with this current password) or of e-mail (to this address), as the error dialog tells its refusal. */
    private String refusal(String change, String value) {
        Bundle args = new Bundle();
        args.putString("changeDetails", change);
        navController().navigate(R.id.action_account_to_changeAccDetailsFragment, args);
        Fragment[] found = {null};
        // The nested await is wrapped in another await that also checks the fragment's argument,
        // so a previous update screen that is still shown is not taken by mistake.
        await(() -> change.equals((found[0] = await("UpdateAccDetailsFragment")).requireArguments().getString("changeDetails")));
        Fragment screen = found[0];
        AccountFormViewModel form = (AccountFormViewModel) ((BaseFragment<?, ?>) screen).getViewModel();
        UpdateAccDetailsBinding binding = DataBindingUtil.getBinding(screen.getView());
        // The two forms sit in different included layouts: the password form submits through
        // `formContent` and the e-mail form through `loginForm`.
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
        // Polls until the latest AlertDialog exists and is showing. It is dismissed before its
        // message is read from its shadow.
        await(() -> (dialog[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && dialog[0].isShowing());
        dialog[0].dismiss();
        return String.valueOf(shadowOf(dialog[0]).getMessage());
    }

    /** The language chosen in the account screen's dialog; the activity is made again in it. */
    private void chooseLanguage(String language) {
        Fragment account = await("AccountFragment");
        Start.tap(account.getView(), home.getString(R.string.title_language));
        // The dialog's texts are checked in order (title, the two languages, cancel, OK), using
        // the current activity's strings so the check holds in either language.
        LanguageDialogFragment dialog = (LanguageDialogFragment) awaitDialog(account.getParentFragmentManager(), "SelectLanguageDialog");
        assertEquals(List.of(home.getString(R.string.title_language), "English", "Español", home.getString(R.string.action_cancel), home.getString(R.string.action_ok)), Start.texts(dialog.getView()));
        Start.tap(dialog.getView(), language);
        // The change recreates the activity; Robolectric recreates it only with frames drawn at once.
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Start.tap(dialog.getView(), home.getString(R.string.action_ok));
        // The old activity is kept so the search below can skip it and find only the newly resumed
        // HomeActivity.
        HomeActivity before = home;
        HomeActivity[] recreated = {null};
        await(() -> (recreated[0] = (HomeActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .stream().filter(a -> a instanceof HomeActivity && a != before).findFirst().orElse(null)) != null);
        // Frames are paused again once the new activity is found, and `home` is pointed at it so
        // that later lookups use the new window.
        ShadowChoreographer.setPaused(true);
        home = recreated[0];
    }

    /**
     * Returns every text visible in the current activity's window, so checks see the recreated
     * activity rather than the one it replaced.
     */
    private List<String> shown() {
        return Start.texts(home.getWindow().getDecorView());
    }

    @Test
    public void signUpFromTheAccountTabWithItsTermsThenTheMailedCodeShowsTheAccount() {
        // Signed out, tapping the account tab shows a sign-in prompt over the account screen; its
        // positive button leads to the login screen.
        tap(R.id.account);
        Fragment asking = await("AccountFragment");
        ((PromptDialogFragment) awaitDialog(asking.getParentFragmentManager(), "CustomPromptDialog")).binding.positiveButton.performClick();
        Start.tap(await("LoginFragment").getView(), "Sign up");
        Fragment signUpScreen = await("SignUpFragment");
        FormLayoutBinding form = DataBindingUtil.getBinding(signUpScreen.getView());
        // The terms link opens the terms from the backend.
        Spanned link = (Spanned) form.bottomText.getText();
        // Clicks the first clickable span in the bottom text, which is expected to be the terms
        // link.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(form.bottomText);
        // The web view's last loaded data, read through its shadow, must contain the English
        // terms. The sheet must expand and then collapse when its back icon is tapped.
        await(() -> shadowOf(form.termsLayout.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(form.termsLayout.webView).getLastLoadDataWithBaseURL().data.contains("Terms of use"));
        BottomSheetBehavior<View> sheet = ((SignUpFragment) signUpScreen)._termsDialogSheetBehavior;
        await(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        form.termsLayout.backIcon.performClick();
        await(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        SignUpViewModel signUp = (SignUpViewModel) ((BaseFragment<?, ?>) signUpScreen).getViewModel();
        // Fields are set on the view model directly; the matching confirmations and accepted terms
        // let the form submit.
        signUp.email.setValue("joe@example.org");
        signUp.confirmEmail.setValue("joe@example.org");
        signUp.password.setValue("Secret!12");
        signUp.confirmPassword.setValue("Secret!12");
        signUp.acceptTerms.setValue(true);
        form.submitButton.performClick();

        Fragment codeScreen = await("ValidateUserFragment");
        ValidateUserViewModel validate = (ValidateUserViewModel) ((BaseFragment<?, ?>) codeScreen).getViewModel();
        // The code is read from the backend's recorded mail for joe, as in `start`.
        validate.codeInput.setValue(AccountEndpoints.of(backend).mailbox.get("joe@example.org"));
        ((ValidateUserBinding) DataBindingUtil.getBinding(codeScreen.getView())).secondButton.performClick();
        // The success screen's Next: the account, signed in.
        ((FooterActionsBinding) DataBindingUtil.getBinding(await("SignUpSuccessFragment").getView())).cancelButton.performClick();
        Fragment account = await("AccountFragment");
        AccountBinding screen = DataBindingUtil.getBinding(account.getView());
        await(() -> "joe@example.org".contentEquals(screen.subtitle.getText()));
        assertTrue(Settings2.isSignedIn);

        // Signed out, the account tab asks once to sign in.
        signOut(account);
        // After the sign-out, the tab is tapped again. One second of idling after the prompt
        // appears, exactly one prompt with that tag must exist, so a second one was not added.
        tap(R.id.account);
        FragmentManager screens = await("AccountFragment").getParentFragmentManager();
        awaitDialog(screens, "CustomPromptDialog");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, screens.getFragments().stream().filter(f -> "CustomPromptDialog".equals(f.getTag())).count());
    }

    @Test
    public void inThePlanFlowTheLogInShowsItsStepsARefusalOnceAndTheForgottenPassword() {
        // Turns on eUICC through the shadow EuiccManager before the plan flow starts.
        shadowOf((EuiccManager) home.getSystemService(Context.EUICC_SERVICE)).setIsEnabled(true);
        EsimUseCase esim = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(EsimUseCase.class), null, null);
        Result2<PlanEntity.PlanResponse> found = esim.findPlans("en", "FR", "all").blockingFirst();
        Bundle plan = new Bundle();
        // The first plan of the search for "FR" is turned into the "plansData" argument of the
        // details screen. An empty plan list would throw here.
        plan.putParcelable("plansData", ListUtils.toPlanInfo(((Result2.Success2<PlanEntity.PlanResponse>) found).data.getPlan().get(0)));
        navController().navigate(R.id.action_plan_to_details, plan);
        ((AbstractMainLayoutBinding) DataBindingUtil.getBinding(await("PlanDetailsFragment").getView())).secondButton.performClick();
        ((PlanSelectionBinding) DataBindingUtil.getBinding(await("MyPlanFragment").getView())).buyButton.performClick();
        LoginActivityBinding login = DataBindingUtil.getBinding(await("LoginFragment").getView());
        await(() -> login.mboundView10.getRoot().getVisibility() == View.VISIBLE);

        // A wrong password: one dialog says so.
        int dialogs = ShadowDialog.getShownDialogs().size();
        login.isSelected.email.setValue("fay@example.org");
        login.isSelected.password.setValue("Wrong!34");
        login.titleText.performClick();
        await(() -> ShadowDialog.getShownDialogs().size() > dialogs);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        // "Try again" goes back to the log in.
        Start.tap(login.getRoot(), "Forgot password");
        Start.tap(await("ForgotPasswordFragment").getView(), "Try again");
        Start.tap(await("LoginFragment").getView(), "Forgot password");
        Fragment resetScreen = await("ForgotPasswordFragment");
        EmailEntryBinding reset = DataBindingUtil.getBinding(resetScreen.getView());
        await(() -> reset.stepperInclude.getRoot().getVisibility() == View.VISIBLE);
        ((FormViewModel) ((BaseFragment<?, ?>) resetScreen).getViewModel()).emailText.setValue("fay@example.org");
        reset.primaryButton.performClick();
        await("LoginFragment");
        // The backend's first recorded reset must carry the e-mail and a callback URL built from
        // the base URL, e.g. baseUrl + "/password/reset".
        assertEquals("fay@example.org", AccountEndpoints.of(backend).resets.get(0).get("email"));
        assertEquals(backend.baseUrl() + "/password/reset", AccountEndpoints.of(backend).resets.get(0).get("url4CallBack"));
    }

    /**
     * Clicks a bottom-navigation item, looked up by its id inside the bar.
     */
    private void tap(int tab) {
        home.findViewById(R.id.bottomNav).findViewById(tab).performClick();
    }

    private void logIn() {
        navController().navigate(R.id.titleLogin);
        Fragment login = await("LoginFragment");
        PlanDetailsBinding3 screen = DataBindingUtil.getBinding(login.getView());
        screen.isSelected.email.setValue("fay@example.org");
        screen.isSelected.password.setValue("Secret!12");
        screen.titleText.performClick();
        await(() -> Settings2.isSignedIn);
        // Fails if the login screen is still resumed and still the current destination once
        // sign-in is reported.
        assertFalse(login.isResumed() && navController().getCurrentDestination().getId() == R.id.titleLogin);
    }

    private NavController navController() {
        return home.navController;
    }


    /**
     * Waits until the nav host's primary navigation fragment has this simple class name and a
     * created view. The name is compared by value, so any class with that simple name matches.
     */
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

    /**
     * Waits for a fragment with this tag in the given manager that has a view. The manager must be
     * the one the dialog was added to, or the wait times out.
     */
    private Fragment awaitDialog(FragmentManager manager, String tag) {
        Fragment[] found = {null};
        await(() -> (found[0] = manager.findFragmentByTag(tag)) != null && found[0].getView() != null);
        return found[0];
    }

    /**
     * Polls for up to 10 seconds of real time. Each round advances the main looper by 50 ms of
     * virtual time and sleeps 10 ms, so there are about 1000 rounds at most before "timed out"
     * fails the test.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of continuing to poll.
                throw new AssertionError(e);
            }
        }
    }
}
