/*
 * Tests each account screen by inflating its layout with DataBindingUtil into a bare
 * FragmentActivity and binding a view model from Koin. The screen is driven by setting view-model
 * values and clicking bound views. Results are checked through events counted with observeForever
 * and through what the backend recorded in its mailbox and resets. Setup points the app at the
 * backend, enables the debug config, clears the access token, sets ANDROID_ID and runs the device
 * registration before anything else. Teardown logs out through a new LoginViewModel, stops Koin
 * and stops the backend.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseViewModel;
import app.base.NavigationHelper;
import app.form.FormViewModel;
import app.login.LoginViewModel;
import app.signup.SignUpViewModel;
import app.ui.binding.AccountBinding;
import app.ui.binding.EmailEntryBinding;
import app.ui.binding.LoginActivityBinding;
import app.ui.binding.PasswordFormBinding;
import app.ui.binding.SignUpBinding;
import app.ui.binding.ValidateUserBinding;
import app.result.Result2;
import app.usecase.auth.AuthUseCase;
import app.usecase.token.TokenUseCase;

import com.orange.domain.entity.auth.AuthEntity;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import config.ApiConfig;
import config.DebugConfig;

import esim.validation.ValidateUserViewModel;

import host.AccountEndpoints;
import host.BackendStandIn;

import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Reflection;

import moreabout.AppSettings;
import moreabout.Settings2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The account screens, each as its layout binds it, through the app's classes to the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class AccountScreensTest {
    private BackendStandIn backend;
    private AccountEndpoints accounts;
    private Koin koin;
    private FragmentActivity activity;
    /**
     * Fetched on the first screen call and then given to every view model bound in that test, so
     * they share one navigation state.
     */
    private NavigationHelper navigation;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        accounts = AccountEndpoints.of(backend);
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        // A static value, cleared so the registration below starts without a token left by an
        // earlier test.
        ApiConfig.accessToken = null;
        // The same device id is passed to getDeviceToken below and to signUp in createAccount.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        koin = KoinContextHandler.INSTANCE.get();
        // The splash's device registration, which every later call rests on.
        get(TokenUseCase.class).getDeviceToken("YOUR_APP_ID", "device-7", true, 35, 1, "1.0.0", "en").blockingFirst();
        // A plain activity that hosts the inflated layouts; the app theme is set on it before any
        // layout is inflated.
        activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
    }

    @After
    public void stop() {
        // Runs logout with a fresh LoginViewModel, whatever state the test ended in.
        new LoginViewModel(get(AuthUseCase.class), get(app.ui2.StringResolver.class)).logout();
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    @Test
    public void signUpThenValidateTheCodeThenLogInWithTheNewAccount() {
        SignUpViewModel signUp = get(SignUpViewModel.class);
        SignUpBinding form = screen(R.layout.fragment_sign_up, signUp);
        signUp.email.setValue("ann@example.org");
        signUp.confirmEmail.setValue("ann@example.org");
        signUp.password.setValue("Secret!12");
        signUp.confirmPassword.setValue("Secret!12");
        signUp.acceptTerms.setValue(true);
        // A one-element array, used as a counter the observer lambda can change.
        int[] moved = {0};
        // observeForever needs no lifecycle owner, so each event reaches the counter as soon as it
        // is sent.
        signUp.submitEvent.observeForever(v -> moved[0]++);
        form.submitButton.performClick();
        await(() -> moved[0] == 1);
        // The backend mails a code only after a sign-up it accepted.
        String code = accounts.mailbox.get("ann@example.org");
        assertNotNull(code);
        // Sign-up stores a user id for the code screen to use.
        assertNotNull(Settings2.userId);

        ValidateUserViewModel validate = get(ValidateUserViewModel.class);
        ValidateUserBinding codeScreen = screen(R.layout.fragment_validate_user, validate);
        int[] validated = {0};
        validate.resendEvent.observeForever(v -> validated[0]++);
        validate.codeInput.setValue("000000".equals(code) ? "111111" : "000000");
        codeScreen.secondButton.performClick();
        // The first wrong code counts one invalid attempt, and resendEvent, the event this test
        // counts as validation, must stay at 0.
        await(() -> Integer.valueOf(1).equals(validate.invalidAttempts.getValue()));
        assertEquals(0, validated[0]);
        validate.codeInput.setValue(code);
        codeScreen.secondButton.performClick();
        // The mailed code fires resendEvent exactly once.
        await(() -> validated[0] == 1);

        LoginViewModel login = logIn("ann@example.org", "Secret!12");
        assertTrue(Settings2.isSignedIn);
        assertEquals("ann@example.org", Settings2.userEmail);
        assertNotNull(login);
    }

    @Test
    public void aWrongPasswordIsRefusedAndNothingIsSignedIn() {
        createAccount("bob@example.org", "Secret!12");
        LoginViewModel login = get(LoginViewModel.class);
        LoginActivityBinding screen = screen(R.layout.fragment_login, login);
        String[] refused = {null};
        login.errorEvent.observeForever(text -> refused[0] = text);
        login.email.setValue("bob@example.org");
        login.password.setValue("Wrong!123");
        // On this layout, titleText is the view clicked to submit the login.
        screen.titleText.performClick();
        await(() -> refused[0] != null);
        assertFalse(Settings2.isSignedIn);
        // A refused login leaves both the sign-in flag and userId unset.
        assertNull(Settings2.userId);
    }

    @Test
    public void forgotPasswordSendsTheResetWithTheRegisteredCallback() {
        createAccount("cyd@example.org", "Secret!12");
        FormViewModel form = get(FormViewModel.class);
        EmailEntryBinding screen = screen(R.layout.fragment_forgot_password, form);
        int[] back = {0};
        form.submitEvent.observeForever(v -> back[0]++);
        form.emailText.setValue("cyd@example.org");
        screen.primaryButton.performClick();
        await(() -> back[0] == 1);
        // Exactly one reset, carrying the address and a callback built from the backend's base URL
        // plus "/password/reset".
        assertEquals(1, accounts.resets.size());
        assertEquals("cyd@example.org", accounts.resets.get(0).get("email"));
        assertEquals(backend.baseUrl() + "/password/reset", accounts.resets.get(0).get("url4CallBack"));
    }

    @Test
    public void aChangedPasswordIsTheOneThatLogsIn() {
        createAccount("dan@example.org", "Secret!12");
        logIn("dan@example.org", "Secret!12");
        AccountFormViewModel account = get(AccountFormViewModel.class);
        PasswordFormBinding screen = screen(R.layout.layout_change_password, account);
        int[] changed = {0};
        account.emailUpdated.observeForever(v -> changed[0]++);
        account.currentPassword.setValue("Secret!12");
        account.newPassword.setValue("Better!34");
        account.confirmPassword.setValue("Better!34");
        screen.submitButton.performClick();
        // Waits for exactly one emailUpdated event after the password change.
        await(() -> changed[0] == 1);

        get(LoginViewModel.class).logout();
        // Fetched again after logout, for the login that must be refused.
        LoginViewModel old = get(LoginViewModel.class);
        String[] refused = {null};
        old.errorEvent.observeForever(text -> refused[0] = text);
        LoginActivityBinding loginScreen = screen(R.layout.fragment_login, old);
        old.email.setValue("dan@example.org");
        old.password.setValue("Secret!12");
        loginScreen.titleText.performClick();
        // The old password is refused once errorEvent delivers a text.
        await(() -> refused[0] != null);
        logIn("dan@example.org", "Better!34");
        assertTrue(Settings2.isSignedIn);
    }

    @Test
    public void theAccountScreenShowsTheSignedInAccountFromTheBackend() {
        createAccount("eve@example.org", "Secret!12");
        // Logs in with the address in a different case; the account screen and the stored e-mail
        // must still show the lower-case address the account was created with.
        logIn("EVE@example.org", "Secret!12");
        EsimActivationViewModel account = get(EsimActivationViewModel.class);
        AccountBinding screen = screen(R.layout.fragment_account, account);
        account.loadAccount();
        await(() -> {
            // Applies pending binding updates before each read, so the subtitle reflects the
            // model's latest value.
            screen.executePendingBindings();
            return "eve@example.org".contentEquals(screen.subtitle.getText());
        });
        assertEquals("eve@example.org", Settings2.userEmail);
    }

    @Test
    public void theSignUpFormChecksEachFieldAndSendsNothingUntilAllPass() {
        SignUpViewModel signUp = get(SignUpViewModel.class);
        SignUpBinding form = screen(R.layout.fragment_sign_up, signUp);
        // On an empty form, each validator reports its message during the click itself, so no
        // await is needed.
        form.submitButton.performClick();
        assertEquals(text(R.string.error_enter_email), signUp.emailValidator.errorMessage.getValue());
        assertEquals(text(R.string.error_enter_password), signUp.passwordValidator.errorMessage.getValue());
        assertEquals(text(R.string.error_accept_terms), signUp.termsError.getValue());

        // Each field is now wrong in its own way: an address with no domain, a confirm address
        // that differs, a password with no upper-case letter or symbol, and a confirm password
        // that differs.
        signUp.email.setValue("ann@");
        signUp.confirmEmail.setValue("ann@example.org");
        signUp.password.setValue("secret12");
        signUp.confirmPassword.setValue("Secret!12");
        signUp.acceptTerms.setValue(true);
        form.submitButton.performClick();
        assertEquals(text(R.string.error_email_invalid), signUp.emailValidator.errorMessage.getValue());
        assertEquals(text(R.string.error_confirm_email), signUp.confirmEmailValidator.errorMessage.getValue());
        assertEquals(text(R.string.error_valid_password), signUp.passwordValidator.errorMessage.getValue());
        assertEquals(text(R.string.error_confirm_password), signUp.confirmPasswordValidator.errorMessage.getValue());
        // Gives any request that was sent by mistake time to land; an empty mailbox shows that no
        // sign-up reached the backend.
        idle();
        assertTrue(accounts.mailbox.isEmpty());

        // A password without a lower-case letter is only rated medium, however many symbols it repeats.
        form.passwordInput.setText("SECRET!!12");
        // Text is typed into the EditText rather than set on the model, so it reaches messageText
        // through the layout's binding.
        assertEquals(text(R.string.password_strength_medium), signUp.messageText.getValue());
    }

    @Test
    public void anE_mailAlreadyUsedIsRefusedAndTheFormStays() {
        createAccount("hal@example.org", "Secret!12");
        SignUpViewModel signUp = get(SignUpViewModel.class);
        SignUpBinding form = screen(R.layout.fragment_sign_up, signUp);
        int[] moved = {0};
        signUp.submitEvent.observeForever(v -> moved[0]++);
        signUp.email.setValue("hal@example.org");
        signUp.confirmEmail.setValue("hal@example.org");
        signUp.password.setValue("Other!123");
        signUp.confirmPassword.setValue("Other!123");
        signUp.acceptTerms.setValue(true);
        form.submitButton.performClick();
        // The form stays: there is no submit event and no stored user id.
        await(() -> signUp.errorMessage.getValue() != null);
        assertEquals(0, moved[0]);
        assertNull(Settings2.userId);
    }

    @Test
    public void theCodeScreenAsksForSixDigitsBeforeSending() {
        ValidateUserViewModel validate = get(ValidateUserViewModel.class);
        ValidateUserBinding codeScreen = screen(R.layout.fragment_validate_user, validate);
        codeScreen.secondButton.performClick();
        // An empty code gives the "enter" message.
        assertEquals(text(R.string.error_enter_code), validate.codeError.getValue());
        validate.codeInput.setValue("12345");
        codeScreen.secondButton.performClick();
        // Five digits give the second code error.
        assertEquals(text(R.string.error_code_2), validate.codeError.getValue());
        idle();
        // Neither attempt reached the backend, so invalidAttempts is still null after idling.
        assertNull(validate.invalidAttempts.getValue());
    }

    @Test
    public void aResetForAnUnknownAddressIsRefusedAndAWrongCurrentPasswordChangesNothing() {
        FormViewModel form = get(FormViewModel.class);
        EmailEntryBinding resetScreen = screen(R.layout.fragment_forgot_password, form);
        form.emailText.setValue("nobody@example.org");
        resetScreen.primaryButton.performClick();
        // An unknown address sets errorMessage and records no reset.
        await(() -> form.errorMessage.getValue() != null);
        assertTrue(accounts.resets.isEmpty());

        createAccount("ida@example.org", "Secret!12");
        logIn("ida@example.org", "Secret!12");
        AccountFormViewModel account = get(AccountFormViewModel.class);
        PasswordFormBinding passwordScreen = screen(R.layout.layout_change_password, account);
        int[] changed = {0};
        account.emailUpdated.observeForever(v -> changed[0]++);
        account.currentPassword.setValue("Wrong!123");
        account.newPassword.setValue("Better!34");
        account.confirmPassword.setValue("Better!34");
        passwordScreen.submitButton.performClick();
        await(() -> account.errorMessage.getValue() != null);
        // With a wrong current password nothing changes: no event is sent, and the original
        // password still logs in.
        assertEquals(0, changed[0]);
        assertTrue(get(AuthUseCase.class).login("ida@example.org", "Secret!12").blockingFirst() instanceof Result2.Success2);
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Runs 20 rounds of idling the main looper, each with a 10 ms sleep (about 200 ms in all), for
     * checks that have no event to wait on.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** An account made and validated as the sign-up and code screens do. */
    private void createAccount(String email, String password) {
        AuthUseCase auth = get(AuthUseCase.class);
        Result2<AuthEntity.CreateAccountResponse> created =
                auth.signUp(email, password, "standard", "Dear", "traveler", "en", "0", "33", "600000000", "FR", "device-7").blockingFirst();
        String token = ((Result2.Success2<AuthEntity.CreateAccountResponse>) created).data.getDetails().getAuthToken();
        // Verifies with the code the backend mailed for this address and requires success.
        assertTrue(auth.verifyCode(token, accounts.mailbox.get(email)).blockingFirst() instanceof Result2.Success2);
    }

    /**
     * Logs in through the login screen and waits for exactly one esimLoginEvent, then returns the
     * model it used.
     */
    private LoginViewModel logIn(String email, String password) {
        LoginViewModel login = get(LoginViewModel.class);
        LoginActivityBinding screen = screen(R.layout.fragment_login, login);
        int[] in = {0};
        login.esimLoginEvent.observeForever(v -> in[0]++);
        login.email.setValue(email);
        login.password.setValue(password);
        screen.titleText.performClick();
        await(() -> in[0] == 1);
        return login;
    }

    /**
     * Resolves a type from this test's Koin context by its Kotlin class, with no qualifier and no
     * parameters.
     */
    private <T> T get(Class<T> type) {
        return koin.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /**
     * Inflates the layout into a new FrameLayout set as the activity's content, so each call
     * replaces the previous screen. It then attaches the shared NavigationHelper, makes the
     * activity the lifecycle owner, binds the view model and runs pending bindings before
     * returning.
     */
    private <B extends ViewDataBinding> B screen(int layout, BaseViewModel viewModel) {
        // As the screens' base does: the activity's shared navigation state.
        if (navigation == null) {
            navigation = get(NavigationHelper.class);
        }
        viewModel.setSharedViewModel(navigation);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        B binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout, parent, true);
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update
        // the views.
        binding.setLifecycleOwner(activity);
        binding.setVariable(22, viewModel);
        // Pushes the model's current values into the views at once, so the test can click right
        // away.
        binding.executePendingBindings();
        return binding;
    }

    /** Runs the main looper until the condition holds (the calls answer on other threads). */
    private static void await(BooleanSupplier condition) {
        // Times out after 10 seconds, like the other test, but idle() here only runs what is
        // already due and does not advance the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
