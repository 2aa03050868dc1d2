package com.orange.esimfortravelers.presentation.view.fragment.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.base.NavigationHelper;
import app.ui.binding.BaseDataBinding;

import com.google.gson.JsonObject;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import config.DebugConfig;

import host.BackendStandIn;
import host.PaymentEndpoints;
import host.ScreenHost;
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

import moreabout.AppSettings;
import moreabout.LanguageSettings;
import moreabout.Settings2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import app.usecase.token.TokenUseCase;
import kotlin.jvm.internal.Reflection;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import plan.PlanInfo;

import ui.PromptDialogFragment;

/** Jobs 16–19 from the payment screen of the running app: the card, 3-D Secure, the summary, the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class PurchaseScreensTest {
    private BackendStandIn backend;
    private ScreenHost home;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        JsonObject plan = new JsonObject();
        plan.addProperty("reference", "EU-5GB");
        plan.addProperty("name", "Europe 5 GB");
        plan.addProperty("type", "data");
        plan.addProperty("data", "5 GB");
        plan.addProperty("validity", "30");
        plan.addProperty("price", "19.90");
        plan.addProperty("currency", "EUR");
        PaymentEndpoints.of(backend).addOffer(plan);
        TokenUseCase tokens = KoinContextHandler.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null);
        tokens.getDeviceToken("YOUR_APP_ID", "device-1", true, 35, 1, "1.0.0", "en").blockingFirst();
        LanguageSettings.language = "en";
        // A frame each 16 ms of the clock, as Start does, so that a running animation doesn't hold the main thread.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        home = Robolectric.buildActivity(ScreenHost.class).setup().get();
        // Signed in (as log in keeps it), with the plan chosen on its details screen.
        Settings2.userId = "user-token-1";
        Settings2.userEmail = "ann@example.org";
        PlanInfo chosen = new PlanInfo();
        chosen.planId = "EU-5GB";
        chosen.title = "Europe 5 GB";
        chosen.documentRequired = Boolean.FALSE;
        Bundle arguments = new Bundle();
        arguments.putParcelable("plansData", chosen);
        home.open(R.id.paymentFragment, arguments);
        idle();
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
        Settings2.userId = null;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T result = value.get();
        for (int i = 0; i < 200 && result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            result = value.get();
        }
        return result;
    }

    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.navHostContainer);
        return host.getChildFragmentManager().getFragments().isEmpty() ? null : host.getChildFragmentManager().getFragments().get(0);
    }

    /** The user types the card, accepts both terms and pays. */
    private void pay(String number) throws Exception {
        PaymentFragment payment = (PaymentFragment) screen();
        BaseDataBinding form = payment.getDataBinding();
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
        ShadowActivity.IntentForResult started = await(() -> shadowOf(home).getNextStartedActivityForResult());
        assertNotNull(started);
        Intent opened = started.intent;
        assertNotNull(opened);
        assertEquals(AcsWebViewActivity.class.getName(), opened.getComponent().getClassName());
        AcsWebViewActivity page = Robolectric.buildActivity(AcsWebViewActivity.class, opened).setup().get();
        // The page's form posts the challenge to the ACS, whose page posts the PaRes to the TermUrl.
        String termUrl = opened.getStringExtra("EXTRA_MTERM_URL");
        Map<String, String> challenge = new LinkedHashMap<>();
        challenge.put("MD", opened.getStringExtra("EXTRA_MD"));
        challenge.put("TermUrl", termUrl);
        challenge.put("PaReq", opened.getStringExtra("EXTRA_PAREQ"));
        String acsPage = post(opened.getStringExtra("EXTRA_ACS_URL"), challenge);
        Map<String, String> authentication = new LinkedHashMap<>();
        authentication.put("PaRes", field(acsPage, "PaRes"));
        authentication.put("MD", field(acsPage, "MD"));
        String termPage = post(termUrl, authentication);
        Matcher script = Pattern.compile("AndroidFunction\\.putPaRes\\('([^']*)'\\)").matcher(termPage);
        assertTrue(termPage, script.find());
        // The TermUrl page's script hands the PaRes to the app.
        page.getWebView().loadUrl(termUrl);
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("AndroidFunction");
        Method putPaRes = bridge.getClass().getMethod("putPaRes", String.class);
        putPaRes.invoke(bridge, script.group(1));
        idle();
        assertTrue(page.isFinishing());
        shadowOf(home).receiveResult(opened, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    private static String field(String html, String name) {
        Matcher matcher = Pattern.compile("name=\"" + name + "\" value=\"([^\"]*)\"").matcher(html);
        assertTrue(html, matcher.find());
        return matcher.group(1);
    }

    private static String post(String url, Map<String, String> form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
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
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            in.transferTo(page);
            return page.toString(StandardCharsets.UTF_8.name());
        }
    }

    private PromptDialogFragment prompt() {
        return (PromptDialogFragment) screen().getParentFragmentManager().findFragmentByTag("CustomPromptDialog");
    }

    @Test
    public void aCardNumberTheGatewayRejectsIsShownOnItsFieldWithout3DSecure() throws Exception {
        pay("4970 1012 3456 7890");

        app.payment2.CheckoutViewModel form = ((PaymentFragment) screen()).getViewModel();
        assertEquals(home.getString(R.string.error_card_number_incorrect), await(() -> "".equals(form.cardNumberValidator.errorMessage.getValue()) ? null : form.cardNumberValidator.errorMessage.getValue()));
        assertEquals(1, ((PaymentFragment) screen()).requestCode);
        assertEquals(null, shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void aRefusedCardShowsThePaymentError() throws Exception {
        pay("4970 1012 3456 7893");
        passThreeDSecure();

        PromptDialogFragment error = await(this::prompt);
        assertNotNull(error);
        assertTrue(Start.texts(error.getDialog().getWindow().getDecorView()).contains(home.getString(R.string.title_payment_error)));
        assertTrue(screen() instanceof PaymentFragment);
    }

    @Test
    public void aPlanBoughtThroughThreeDSecureReachesTheSummaryAndThePurchaseHistory() throws Exception {
        PaymentEndpoints.of(backend).gateway().accept(true);
        pay("4970 1012 3456 7893");
        passThreeDSecure();

        Fragment summary = await(() -> screen() instanceof PaymentSummaryFragment ? screen() : null);
        assertNotNull(summary);
        idle();
        List<String> shown = Start.texts(summary.requireView());
        NavigationHelper helper = ((PaymentSummaryFragment) summary).getSharedViewModel();
        PaymentEntity.PaymentAndHistory order = helper.paymentAndHistory;
        assertEquals("PAID", order.getStatus());
        assertTrue(shown.toString(), shown.contains("4970##########93"));
        // The order's date as the summary and the history show it: today's.
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.ROOT).format(new java.util.Date());
        assertTrue(shown.toString(), shown.toString().contains(today));

        // The purchase history, as the account loads it, lists the order.
        NavigationHelper.loadPlans(helper, 1, false, 0, null);
        await(() -> helper.plans.isEmpty() ? null : helper.plans);
        home.navController.navigate(R.id.purchaseHistoryFragment);
        idle();
        List<String> history = Start.texts(screen().requireView());
        assertTrue(history.toString(), history.contains("Europe 5 GB"));
        assertTrue(history.toString(), history.toString().contains(home.getString(R.string.title_purchase_date) + ": " + today));
    }
}
