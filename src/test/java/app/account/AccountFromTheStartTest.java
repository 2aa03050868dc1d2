/*
 * Drives the real HomeActivity under Robolectric against the local backend. Setup points the app
 * at that backend, enables the debug config, sets the device id, launches home, signs up an
 * account through AuthUseCase from Koin, and stores its token as the user id. Each test acts on
 * screens by setting view-model values and clicking bound buttons, then polls with await until the
 * expected screen, dialog or value appears. Teardown clears the stored sign-in, user id and
 * e-mail, stops Koin and stops the backend, so the next test's setup starts without them.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.result.Result2;
import app.ui.binding.FooterActionsBinding;
import app.ui.binding.UpdateAccDetailsBinding;
import app.ui.binding.ValidateUserBinding;
import app.usecase.auth.AuthUseCase;

import com.orange.domain.entity.auth.AuthEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.fragment.account.UpdateAccDetailsFragment;
import com.orange.esimfortravelers.presentation.view.fragment.home.HomeFragment;
import com.orange.esimfortravelers.presentation.view.fragment.signup.SignUpSuccessFragment;
import com.orange.esimfortravelers.presentation.view.fragment.topup.TopUpFragment;
import com.orange.esimfortravelers.presentation.view.fragment.validate.ValidateUserFragment;

import config.DebugConfig;

import esim.validation.ValidateUserViewModel;

import host.AccountEndpoints;
import host.BackendStandIn;
import host.Start;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

import ui.PromptDialogFragment;

/** From the app's start: the validation-code screen, its success screen and the change of password, in HomeActivity's navigation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class AccountFromTheStartTest {
    private BackendStandIn backend;
    private HomeActivity home;
    private AuthUseCase auth;
    /**
     * The sign-up's auth token. It is used both as the stored user id and for direct verifyCode
     * calls.
     */
    private String token;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        // Sets ANDROID_ID to the same device id that signUp is given below.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-8");
        home = Start.launch();
        // Resolves AuthUseCase from the global Koin context by its Kotlin class, with no qualifier
        // and no parameters.
        auth = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null);
        Result2<AuthEntity.CreateAccountResponse> created =
                auth.signUp("gus@example.org", "Secret!12", "standard", "Dear", "traveler", "en", "0", "33", "600000000", "FR", "device-8").blockingFirst();
        // Casts straight to Success2, so a failed sign-up breaks setup with a ClassCastException
        // rather than an assertion message.
        token = ((Result2.Success2<AuthEntity.CreateAccountResponse>) created).data.getDetails().getAuthToken();
        // As the sign-up's answer keeps it for the code screen.
        Settings2.userId = token;
    }

    @After
    public void stop() {
        // These are static settings that outlive the test instance, so they are cleared here.
        Settings2.clearSignIn();
        Settings2.clearUserId();
        Settings2.clearUserEmail();
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    @Test
    public void wrongCodesAreRefusedUntilTheMailedCodeValidatesTheAccount() {
        home.navController.navigate(R.id.validateUserFragment);
        ValidateUserFragment screen = (ValidateUserFragment) awaitScreen(ValidateUserFragment.class);
        ValidateUserViewModel viewModel = screen.getViewModel();
        ValidateUserBinding form = (ValidateUserBinding) screen.getDataBinding();
        // The code the backend recorded as mailed to the account's address.
        String code = AccountEndpoints.of(backend).mailbox.get("gus@example.org");
        // Picks a wrong code that cannot equal the real one: if the mailed code is "000000" the
        // wrong one is "111111", and otherwise it is "000000".
        String wrong = "000000".equals(code) ? "111111" : "000000";
        // Three wrong tries. After each click, await holds until invalidAttempts equals that
        // attempt's number (for example 2 after the second), so no click is sent while the
        // previous answer is pending.
        for (int attempt = 1; attempt <= 3; attempt++) {
            // An effectively final copy of the loop counter, which the lambda below can capture.
            int expected = attempt;
            viewModel.codeInput.setValue(wrong);
            form.secondButton.performClick();
            await(() -> Integer.valueOf(expected).equals(viewModel.invalidAttempts.getValue()));
        }
        // The third wrong code: the screen says so.
        PromptDialogFragment prompt = (PromptDialogFragment) awaitDialog(screen.getParentFragmentManager(), "CustomPromptDialog");
        // Waits until the dialog's texts include the invalid-code title, looked up through the
        // screen's own getString so the same resource is compared.
        await(() -> Start.texts(prompt.getView()).contains(screen.getString(R.string.title_code_invalid)));
        // Closes the prompt before the form is used again.
        prompt.binding.positiveButton.performClick();

        // A new code is sent on request; the old one no longer validates, the new one does and signs the user in.
        form.firstButton.performClick();
        // The resend is complete once the mailbox holds a different code for the address.
        await(() -> !code.equals(AccountEndpoints.of(backend).mailbox.get("gus@example.org")));
        // The replaced code, sent directly through the use case, must now be refused.
        assertTrue(auth.verifyCode(token, code).blockingFirst() instanceof Result2.Failure2);
        // The new code is read from the mailbox only now, after the resend.
        viewModel.codeInput.setValue(AccountEndpoints.of(backend).mailbox.get("gus@example.org"));
        form.secondButton.performClick();
        Fragment success = awaitScreen(SignUpSuccessFragment.class);
        // Only the code screen ran since setup, so validating the code is what set isSignedIn.
        assertTrue(Settings2.isSignedIn);
        Result2<AuthEntity.LoginResponse> login = auth.login("gus@example.org", "Secret!12").blockingFirst();
        // A fresh login of the validated account answers with an empty validationType.
        assertEquals("", ((Result2.Success2<AuthEntity.LoginResponse>) login).data.getDetails().getValidationType());

        // Next: the top-up; Home then shows home, the sign-up screens left behind.
        ((FooterActionsBinding) ((SignUpSuccessFragment) success).getDataBinding()).cancelButton.performClick();
        // The success screen's cancel button leads to TopUpFragment first.
        awaitScreen(TopUpFragment.class);
        home.findViewById(R.id.bottomNav).findViewById(R.id.home).performClick();
        awaitScreen(HomeFragment.class);
        // The current destination must be home itself, not a sign-up screen left on top of it.
        assertEquals(R.id.home, home.navController.getCurrentDestination().getId());
    }

    @Test
    public void thePasswordChangedOnTheAccountDetailsScreenIsTheOneThatLogsIn() {
        // Validates the account directly through the use case instead of the code screen, then
        // marks the user signed in before opening the details screen.
        auth.verifyCode(token, AccountEndpoints.of(backend).mailbox.get("gus@example.org")).blockingFirst();
        Settings2.isSignedIn = true;
        Bundle args = new Bundle();
        // The "password" value for changeDetails opens the screen whose password fields are filled
        // below.
        args.putString("changeDetails", "password");
        home.navController.navigate(R.id.action_account_to_changeAccDetailsFragment, args);
        UpdateAccDetailsFragment screen = (UpdateAccDetailsFragment) awaitScreen(UpdateAccDetailsFragment.class);
        AccountFormViewModel viewModel = screen.getViewModel();
        viewModel.currentPassword.setValue("Secret!12");
        viewModel.newPassword.setValue("Better!34");
        viewModel.confirmPassword.setValue("Better!34");
        ((UpdateAccDetailsBinding) screen.getDataBinding()).formContent.submitButton.performClick();

        PromptDialogFragment prompt = (PromptDialogFragment) awaitDialog(screen.getParentFragmentManager(), "CustomPromptDialog");
        await(() -> Start.texts(prompt.getView()).contains(screen.getString(R.string.msg_password_changed_success)));
        // The change is checked against the backend without the UI: the old password must fail and
        // the new one must succeed.
        assertTrue(auth.login("gus@example.org", "Secret!12").blockingFirst() instanceof Result2.Failure2);
        assertTrue(auth.login("gus@example.org", "Better!34").blockingFirst() instanceof Result2.Success2);
    }

    /**
     * Polls until the nav host's primary fragment is of the given type and has a view, then
     * returns it. The one-element array lets the lambda hand the fragment out.
     */
    private Fragment awaitScreen(Class<? extends Fragment> type) {
        Fragment[] found = {null};
        await(() -> {
            Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostContainer);
            // A missing host yields null, which just keeps the wait going.
            Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            // isInstance is false for null, so getView is only called on a fragment of the right
            // type.
            found[0] = type.isInstance(shown) && shown.getView() != null ? shown : null;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The same polling for a fragment found by tag, which must also have its view.
     */
    private Fragment awaitDialog(FragmentManager manager, String tag) {
        Fragment[] found = {null};
        await(() -> (found[0] = manager.findFragmentByTag(tag)) != null && found[0].getView() != null);
        return found[0];
    }

    /**
     * Polls the condition for up to 10 seconds, since end is 10_000 ms ahead. Each round advances
     * the main looper's clock by 50 ms, running whatever falls due, and sleeps 10 ms so answers
     * from other threads can arrive. A timeout fails through assertTrue.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
