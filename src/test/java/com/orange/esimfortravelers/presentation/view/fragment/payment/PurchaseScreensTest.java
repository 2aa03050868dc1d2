/*
 * Drives the purchase flow of the running app against a backend. Setup launches home, signs up and
 * verifies an account through the AuthUseCase from Koin, and walks from the find-a-plan tile to
 * the payment screen for "France 5 GB". The helpers do the shared work: idle and await pump the
 * main looper between short real sleeps, layOut lays lists out by hand so their items exist, child
 * finds an item by its text, and pay fills and submits the card form. passThreeDSecure carries the
 * challenge over HTTP to the ACS and TermUrl named in the started intent and hands the page's
 * result back to home. The screens share one NavigationHelper, whose order and plan fields the
 * last test reads after each payment.
 */
package com.orange.esimfortravelers.presentation.view.fragment.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.euicc.EuiccManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.NavigationHelper;
import app.result.Result2;
import app.ui.binding.AbstractMainLayoutBinding;
import app.ui.binding.AccountBinding;
import app.ui.binding.BaseDataBinding;
import app.ui.binding.CheckoutBinding2;
import app.ui.binding.HomeLayoutBinding;
import app.ui.binding.PlanSelectionBinding;
import app.ui.binding.PlanStepBinding;
import app.usecase.auth.AuthUseCase;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.orange.domain.entity.auth.AuthEntity;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment;
import com.orange.esimfortravelers.presentation.view.fragment.account.MyEsimDetailFragment;
import com.orange.esimfortravelers.presentation.view.fragment.account.PurchaseHistoryFragment;
import com.orange.esimfortravelers.presentation.view.fragment.home.HomeFragment;
import com.orange.esimfortravelers.presentation.view.fragment.plans.DestinationFragment;
import com.orange.esimfortravelers.presentation.view.fragment.plans.MyPlanFragment;
import com.orange.esimfortravelers.presentation.view.fragment.plans.PlanDetailsFragment;
import com.orange.esimfortravelers.presentation.view.fragment.plans.PlanFragment;
import com.orange.esimfortravelers.presentation.view.fragment.topup.ActivePlanForTopUpFragment;
import com.orange.esimfortravelers.presentation.view.fragment.topup.TopUpDetailsFragment;
import com.orange.esimfortravelers.presentation.view.fragment.topup.TopUpFragment;
import com.orange.esimfortravelers.presentation.view.fragment.topup.TopUpPaymentSummaryFragment;

import config.DebugConfig;

import host.AccountEndpoints;
import host.BackendStandIn;
import host.PaymentEndpoints;
import host.Start;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Reflection;

import moreabout.AppSettings;
import moreabout.Settings2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ui.PromptDialogFragment;

/** From the running app's plan tab: the price and terms, the card, 3-D Secure, the summary, a top-up, the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class PurchaseScreensTest {
    private BackendStandIn backend;
    /**
     * The activity from setup; every screen the tests touch is found inside its navigation host.
     */
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The shadow EuiccManager reports eSIM support as enabled before the app launches.
        shadowOf((EuiccManager) RuntimeEnvironment.getApplication().getSystemService(Context.EUICC_SERVICE)).setIsEnabled(true);
        home = Start.launch();
        // Pops the HomeActivity start the splash left queued, so the next started-for-result
        // activity seen is a 3-D Secure page; the rejected-card test relies on the queue then
        // being empty.
        shadowOf(home).getNextStartedActivityForResult(); // HomeActivity, as the splash started it
        // Signed in (as log in keeps it) to an account the backend knows.
        AuthUseCase auth = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null);
        // Koin supplies the use case by its Kotlin class with no qualifier or parameters.
        // blockingFirst waits for each call's first result, so the account exists before its code
        // is verified.
        Result2<AuthEntity.CreateAccountResponse> created =
                auth.signUp("ann@example.org", "Secret!12", "standard", "Ann", "Traveller", "en", "0", "33", "600000000", "FR", "device-1").blockingFirst();
        // The cast fails setup if sign-up did not succeed; the returned auth token becomes
        // Settings2.userId and is passed to verifyCode.
        Settings2.userId = ((Result2.Success2<AuthEntity.CreateAccountResponse>) created).data.getDetails().getAuthToken();
        // The code is read from the backend's mailbox under the address the account was created
        // with.
        auth.verifyCode(Settings2.userId, AccountEndpoints.of(backend).mailbox.get("ann@example.org")).blockingFirst();
        Settings2.userEmail = "ann@example.org";
        Settings2.isSignedIn = true;
        // Every test begins on the payment screen of this plan.
        choosePlan("France 5 GB");
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
        // Static settings outlive the test, so the signed-in user is cleared for the next one.
        Settings2.userId = null;
        Settings2.isSignedIn = false;
    }

    /** From the home screen's "find a plan" tile: Spain in the destinations, then the France chip, the plan, its choice, buy. */
    private void choosePlan(String name) throws Exception {
        // Selecting home first lets choosePlan start from home even when it is called later from
        // another tab, as the last test does for the second plan.
        home.getDataBinding().navigationView.setSelectedItemId(R.id.home);
        idle();
        ((HomeLayoutBinding) ((HomeFragment) screen()).getDataBinding()).cardFirst.performClick();
        // Found among all the host's fragments, not only the primary one.
        DestinationFragment destinations = await(() -> (DestinationFragment) screens().stream().filter(f -> f instanceof DestinationFragment).findFirst().orElse(null));
        RecyclerView countries = destinations.getBinding().resultsList;
        // Waits until four countries are laid out. The result is discarded: if the wait runs out,
        // child below fails and lists the texts it did find.
        await(() -> layOut(countries).getChildCount() == 4 ? countries : null);
        child(countries, "Spain").performClick();
        PlanFragment plans = await(() -> screen() instanceof PlanFragment ? (PlanFragment) screen() : null);
        // Four filter chips must be present before France is chosen, so that its chip exists.
        ChipGroup chips = await(() -> plans.getDataBinding().filterChips.getChildCount() == 4 ? plans.getDataBinding().filterChips : null);
        child(chips, "France").performClick();
        RecyclerView list = plans.getDataBinding().plansList;
        // Each poll lays the list out again, since items are only bound to views during a layout
        // pass.
        await(() -> Start.texts(layOut(list)).contains(name) ? list : null);
        child(layOut(list), name).performClick();
        Fragment details = await(() -> screen() instanceof PlanDetailsFragment ? screen() : null);
        ((AbstractMainLayoutBinding) ((PlanDetailsFragment) details).getDataBinding()).secondButton.performClick();
        // The details screen's second button leads to plan selection, whose buy button then opens
        // payment.
        Fragment myPlan = await(() -> screen() instanceof MyPlanFragment ? screen() : null);
        ((PlanSelectionBinding) ((MyPlanFragment) myPlan).getDataBinding()).buyButton.performClick();
        // Waits until the payment screen has a view, since pay and the tests read its binding.
        await(() -> screen() instanceof PaymentFragment && screen().getView() != null ? screen() : null);
        idle();
    }

    /** The item of a list that shows the text. */
    private static View child(ViewGroup list, String text) {
        // Only direct children are tested, each against all the texts in its subtree; the first
        // match is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Start.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // A missing text fails with every text the list shows, so the failure tells which item was
        // expected and what was there.
        throw new AssertionError(text + " not in " + Start.texts(list));
    }

    private static RecyclerView layOut(RecyclerView list) {
        // Measures the list at exactly 1080 px wide and at most 4000 px high, then lays it out in
        // those bounds, so its items are bound and readable as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static void idle() throws InterruptedException {
        // Five rounds of a 50 ms real sleep and 50 ms of main-looper time: the sleep lets
        // background work progress, and idleFor runs the main-thread tasks it posted.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Checks the supplier once immediately, then up to 200 more times, each after a 50 ms sleep
     * and 50 ms of looper time, about 10 s in all. If the value never appears it returns null, so
     * callers either assert non-null or fail when they use the result.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T result = value.get();
        for (int i = 0; i < 200 && result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            result = value.get();
        }
        return result;
    }

    private List<Fragment> screens() {
        // All of the nav host's child fragments, every screen it holds rather than only the
        // current one.
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostContainer).getChildFragmentManager().getFragments();
    }

    private Fragment screen() {
        // The primary navigation fragment is the current destination; it is looked up afresh on
        // every call, so it follows navigation.
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostContainer).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The user types the card, accepts both terms and pays. */
    private void pay(String number) throws Exception {
        PaymentFragment payment = (PaymentFragment) screen();
        BaseDataBinding form = payment.getDataBinding();
        // Fills each field and both terms boxes, then idles so the bound values and validators see
        // them before submit is clicked.
        form.cardNumberInput.setText(number);
        form.expiryInput.setText("12/39");
        form.cvvInput.setText("123");
        form.nameInput.setText("Ann Traveller");
        form.firstCheckBox.setChecked(true);
        form.secondCheckBox.setChecked(true);
        idle();
        form.submitButton.performClick();
    }

    /** The 3-D Secure page opened by the payment screen, its part played as a WebView would: the result sent back. */
    private void passThreeDSecure() throws Exception {
        // Waits until payment starts the 3-D Secure activity for a result.
        // getNextStartedActivityForResult removes it from the queue, so each payment's page is
        // taken only once.
        ShadowActivity.IntentForResult started = await(() -> shadowOf(home).getNextStartedActivityForResult());
        assertNotNull(started);
        Intent opened = started.intent;
        assertNotNull(opened);
        assertEquals(AcsWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the very intent payment started, so its extras and bridge match the payment
        // in progress.
        AcsWebViewActivity page = Robolectric.buildActivity(AcsWebViewActivity.class, opened).setup().get();
        // The page's form posts the challenge to the ACS, whose page posts the PaRes to the TermUrl.
        String termUrl = opened.getStringExtra("EXTRA_MTERM_URL");
        // The LinkedHashMap keeps the form fields in insertion order in the posted body.
        Map<String, String> challenge = new LinkedHashMap<>();
        challenge.put("MD", opened.getStringExtra("EXTRA_MD"));
        challenge.put("TermUrl", termUrl);
        challenge.put("PaReq", opened.getStringExtra("EXTRA_PAREQ"));
        // A real HTTP POST to the ACS URL from the intent; the reply is an HTML page whose PaRes
        // and MD fields are read with field.
        String acsPage = post(opened.getStringExtra("EXTRA_ACS_URL"), challenge);
        Map<String, String> authentication = new LinkedHashMap<>();
        authentication.put("PaRes", field(acsPage, "PaRes"));
        authentication.put("MD", field(acsPage, "MD"));
        // Posting PaRes and MD to the TermUrl returns the page whose script hands the PaRes to the
        // app.
        String termPage = post(termUrl, authentication);
        // Captures the quoted argument of the script's AndroidFunction.putPaRes call; if the call
        // is absent, the assertion shows the whole page.
        Matcher script = Pattern.compile("AndroidFunction\\.putPaRes\\('([^']*)'\\)").matcher(termPage);
        assertTrue(termPage, script.find());
        // The TermUrl page's script hands the PaRes to the app.
        page.getWebView().loadUrl(termUrl);
        // The TermUrl is now the page's loaded URL, which the activity requires before it accepts
        // a PaRes, as AcsWebViewActivityTest checks.
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("AndroidFunction");
        Method putPaRes = bridge.getClass().getMethod("putPaRes", String.class);
        putPaRes.invoke(bridge, script.group(1));
        idle();
        assertTrue(page.isFinishing());
        // Hands the page's result code and intent to home as the result for the intent it started,
        // so the payment screen receives what the page returned.
        shadowOf(home).receiveResult(opened, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    private static String field(String html, String name) {
        // Matches a name="..." value="..." pair in that order and returns the first value exactly
        // as written, with no HTML unescaping.
        Matcher matcher = Pattern.compile("name=\"" + name + "\" value=\"([^\"]*)\"").matcher(html);
        assertTrue(html, matcher.find());
        return matcher.group(1);
    }

    private static String post(String url, Map<String, String> form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            // Joins the pairs with & and no leading separator, URL-encoding each value as UTF-8
            // and leaving keys as they are; for x=1 and y="a b" the body is x=1&y=a+b.
            body.append(body.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, which fails the test with that error.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            in.transferTo(page);
            // The whole reply is read into memory and decoded as UTF-8.
            return page.toString(StandardCharsets.UTF_8.name());
        }
    }

    private PromptDialogFragment prompt() {
        // The prompt dialog is added under the tag "CustomPromptDialog" to the current screen's
        // parent manager; the result is null while none is shown, which keeps await polling.
        return (PromptDialogFragment) screen().getParentFragmentManager().findFragmentByTag("CustomPromptDialog");
    }

    @Test
    public void aCardNumberTheGatewayRejectsIsShownOnItsFieldWithout3DSecure() throws Exception {
        // The security code's help icon shows where to find the code, until OK.
        ((PaymentFragment) screen()).getDataBinding().cardNumberIcon.performClick();
        idle();
        // The dialog opened by the icon bound as cardNumberIcon is the latest dialog shown.
        Dialog help = ShadowDialog.getLatestDialog();
        assertNotNull(help);
        // Tapping the OK text must dismiss the dialog.
        Start.tap(help.getWindow().getDecorView(), home.getString(R.string.action_ok));
        assertFalse(help.isShowing());

        // The number ending 7890 instead of 7893, which the gateway rejects before any 3-D Secure
        // step.
        pay("4970 1012 3456 7890");

        app.payment2.CheckoutViewModel form = ((PaymentFragment) screen()).getViewModel();
        // Waits until the card validator's message is neither null nor empty, the empty string
        // counting as no error yet, and expects error_card_number_incorrect.
        assertEquals(home.getString(R.string.error_card_number_incorrect), await(() -> "".equals(form.cardNumberValidator.errorMessage.getValue()) ? null : form.cardNumberValidator.errorMessage.getValue()));
        assertEquals(1, ((PaymentFragment) screen()).requestCode);
        // No 3-D Secure page was started; setup already took the splash's start off the queue, so
        // any entry here would be from this payment.
        assertEquals(null, shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void aRefusedCardShowsThePaymentError() throws Exception {
        // Without the gateway's accept(true), which the successful test sets before paying, the
        // same number ending 7893 comes back refused after 3-D Secure.
        pay("4970 1012 3456 7893");
        passThreeDSecure();

        PromptDialogFragment error = await(this::prompt);
        assertNotNull(error);
        assertTrue(Start.texts(error.getDialog().getWindow().getDecorView()).contains(home.getString(R.string.title_payment_error)));
        // After the refusal, the user stays on the payment screen beneath the error prompt.
        assertTrue(screen() instanceof PaymentFragment);
    }

    @Test
    public void aPlanBoughtThroughThreeDSecureIsToppedUpFromHomeAndMyEsimThenTheNextPlanIsInThePurchaseHistory() throws Exception {
        // The payment screen shows the plan's price and the terms of the country chosen last.
        BaseDataBinding form = ((PaymentFragment) screen()).getDataBinding();
        // The 5 GB plan's price, and terms naming the country chip chosen last, France, rather
        // than the Spain destination.
        assertEquals("€ 12.00", form.priceText.getText().toString());
        assertEquals("I agree to the general terms of sale for France", form.firstTermsText.getText().toString());
        // The gateway is told to accept before paying, so this card ends in a paid order.
        PaymentEndpoints.of(backend).gateway().accept(true);
        pay("4970 1012 3456 7893");
        passThreeDSecure();

        Fragment summary = await(() -> screen() instanceof PaymentSummaryFragment ? screen() : null);
        assertNotNull(summary);
        idle();
        // The shared NavigationHelper keeps the order; the same helper is read again after the
        // top-up and after the second plan.
        NavigationHelper helper = ((PaymentSummaryFragment) summary).getSharedViewModel();
        PaymentEntity.PaymentAndHistory order = helper.paymentAndHistory;
        assertEquals("PAID", order.getStatus());
        List<String> paid = Start.texts(summary.requireView());
        // The card number appears masked: of its 16 digits, the first four and last two stay, and
        // the ten between become #.
        assertTrue(paid.toString(), paid.contains("4970##########93"));
        // The order's date as the summary and the history show it: today's.
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.ROOT).format(new java.util.Date());
        assertTrue(paid.toString(), paid.toString().contains(today));

        // My eSIM's top-up button, from the account, opens the top-ups of the user's eSIM.
        JsonObject topUp = new JsonObject();
        // A top-up offer registered under FR-DATA-5 with a 4.90 EUR price; the top-up list must
        // then show it by name.
        topUp.addProperty("reference", "FR-TOPUP-1");
        topUp.addProperty("name", "France +1 GB");
        topUp.addProperty("price", "4.90");
        topUp.addProperty("currency", "EUR");
        PaymentEndpoints.of(backend).addTopUp("FR-DATA-5", topUp);
        home.getDataBinding().navigationView.setSelectedItemId(R.id.account);
        // The account's binding is taken from its view, once that view exists.
        AccountBinding account = await(() -> screen() instanceof AccountFragment && screen().getView() != null ? DataBindingUtil.getBinding(screen().getView()) : null);
        account.subtitle4.performClick();
        // subtitle4 opens my eSIM; the wait requires its detail to be loaded before its pay button
        // is used.
        MyEsimDetailFragment myEsim = await(() -> screen() instanceof MyEsimDetailFragment && ((MyEsimDetailFragment) screen()).isDetailLoaded ? (MyEsimDetailFragment) screen() : null);
        ((CheckoutBinding2) myEsim.getDataBinding()).payButton.performClick();
        assertNotNull(topUps());
        // So does the home screen's top-up tile (tapped twice: the second tap's history is loaded for nothing).
        home.getDataBinding().navigationView.setSelectedItemId(R.id.home);
        HomeLayoutBinding tiles = await(() -> screen() instanceof HomeFragment && screen().getView() != null ? (HomeLayoutBinding) ((HomeFragment) screen()).getDataBinding() : null);
        tiles.cardSecond.performClick();
        tiles.cardSecond.performClick();
        // topUps waits until the offer is listed and laid out, so the first child is that offer.
        RecyclerView offers = topUps();
        offers.getChildAt(0).performClick();
        Fragment details = await(() -> screen() instanceof TopUpDetailsFragment ? screen() : null);
        ((PlanStepBinding) ((TopUpDetailsFragment) details).getDataBinding()).primaryButton.performClick();
        // The details' primary button opens payment for the top-up, whose terms still name France.
        PaymentFragment topUpPayment = await(() -> screen() instanceof PaymentFragment && screen().getView() != null ? (PaymentFragment) screen() : null);
        assertEquals("I agree to the general terms of sale for France", topUpPayment.getDataBinding().firstTermsText.getText().toString());
        pay("4970 1012 3456 7893");
        passThreeDSecure();

        // The top-up's summary: the payment's reference, its price and the number topped up.
        TopUpPaymentSummaryFragment topUpSummary = await(() -> screen() instanceof TopUpPaymentSummaryFragment ? (TopUpPaymentSummaryFragment) screen() : null);
        idle();
        List<String> shown = Start.texts(topUpSummary.requireView());
        // paymentRef is set by the top-up payment and must be present before it is looked for on
        // screen.
        assertNotNull(helper.paymentRef);
        // The 4.90 price appears as "4.9 EUR", and the topped-up number is the first plan's prefix
        // and phone joined by a space.
        assertTrue(shown.toString(), shown.containsAll(List.of("France +1 GB", helper.paymentRef, "4.9 EUR", helper.plans.get(0).getPrefix() + " " + helper.plans.get(0).getPhone())));
        // The action button leaves the summary before the next plan is chosen.
        topUpSummary.getDataBinding().actionButton.performClick();
        idle();

        // A plan bought after the top-up goes out as an eSIM and is paid.
        choosePlan("France 20 GB");
        pay("4970 1012 3456 7893");
        passThreeDSecure();
        await(() -> screen() instanceof PaymentSummaryFragment ? screen() : null);
        // The helper now holds the second order, sent as an eSIM service and paid.
        assertEquals("esim", helper.paymentAndHistory.getService());
        assertEquals("PAID", helper.paymentAndHistory.getStatus());

        // The account's purchase history lists it (the account tab comes back at my eSIM, left with Back).
        home.getDataBinding().navigationView.setSelectedItemId(R.id.account);
        // The account tab reopens at my eSIM, where it was left, so Back is needed to reach the
        // account screen.
        await(() -> screen() instanceof MyEsimDetailFragment ? screen() : null);
        home.getOnBackPressedDispatcher().onBackPressed();
        account = await(() -> screen() instanceof AccountFragment && screen().getView() != null ? DataBindingUtil.getBinding(screen().getView()) : null);
        // The account's title opens the purchase history.
        account.title.performClick();
        Fragment history = await(() -> screen() instanceof PurchaseHistoryFragment && screen().getView() != null ? screen() : null);
        idle();
        List<String> listed = Start.texts(history.requireView());
        assertTrue(listed.toString(), listed.contains("France 20 GB"));
        // Each entry's date appears as the title_purchase_date text, a colon, a space and today's
        // date in yyyy/MM/dd form.
        assertTrue(listed.toString(), listed.toString().contains(home.getString(R.string.title_purchase_date) + ": " + today));

        // With two eSIMs, the home screen's top-up tile asks which one; the picker's close goes back.
        home.getDataBinding().navigationView.setSelectedItemId(R.id.home);
        tiles = await(() -> screen() instanceof HomeFragment && screen().getView() != null ? (HomeLayoutBinding) ((HomeFragment) screen()).getDataBinding() : null);
        // Two eSIMs now exist, so the same tile opens the picker instead of going straight to
        // top-ups.
        tiles.cardSecond.performClick();
        ActivePlanForTopUpFragment picker = await(() -> (ActivePlanForTopUpFragment) screens().stream().filter(f -> f instanceof ActivePlanForTopUpFragment && f.getView() != null).findFirst().orElse(null));
        assertNotNull(picker);
        idle();
        List<String> esims = Start.texts(picker.requireView());
        assertTrue(esims.toString(), esims.containsAll(List.of("France 5 GB", "France 20 GB")));
        picker.getDataBinding().closeButton.performClick();
        idle();
        // Closing removes the picker from the host's fragments.
        assertFalse(screens().contains(picker));
        // Chosen in the picker, an eSIM's top-ups open.
        tiles.cardSecond.performClick();
        // The closed picker is excluded, so only a newly shown one is returned.
        ActivePlanForTopUpFragment again = await(() -> (ActivePlanForTopUpFragment) screens().stream().filter(f -> f instanceof ActivePlanForTopUpFragment && f != picker && f.getView() != null).findFirst().orElse(null));
        // The picker's list is laid out by hand so its items exist to tap.
        RecyclerView choices = layOut(again.getDataBinding().planList);
        child(choices, "France 5 GB").performClick();
        // Choosing the 5 GB eSIM opens its top-ups, which list the offer again.
        assertNotNull(topUps());
    }

    /** The top-up screen, once it lists the top-ups of the user's eSIM. */
    private RecyclerView topUps() throws InterruptedException {
        // Waits for the top-up screen with a view, then for its list, laid out on each poll, to
        // show "France +1 GB". The result is null if that never happens, so callers either assert
        // it or fail when they use it.
        TopUpFragment topUp = await(() -> screen() instanceof TopUpFragment && screen().getView() != null ? (TopUpFragment) screen() : null);
        assertNotNull(topUp);
        RecyclerView offers = topUp.getDataBinding().itemList;
        return await(() -> Start.texts(layOut(offers)).contains("France +1 GB") ? offers : null);
    }
}
