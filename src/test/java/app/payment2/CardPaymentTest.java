/*
 * Tests the checkout view model bound to the real payment layout under Robolectric, against a
 * local backend that sells one offer, EU-5GB at 19.90 EUR. Setup registers the device, signs the
 * user in through Settings2.userId, adds the offer and binds the view model to the inflated
 * layout, so clicks on submitButton reach it. Each test picks a plan, fills the card fields and
 * clicks. It then polls the view model's LiveData with await until the backend's answer has come
 * through the main looper. content unwraps the Event2 values.
 */
package app.payment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.base.NavigationHelper;
import app.ui.binding.BaseDataBinding;
import app.ui2.Event2;
import app.usecase.token.TokenUseCase;

import com.google.gson.JsonObject;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import config.ApiConfig;
import config.DebugConfig;

import host.BackendStandIn;
import host.PaymentEndpoints;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import kotlin.jvm.internal.Reflection;

import moreabout.AppSettings;
import moreabout.LanguageSettings;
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

import plan.PlanInfo;

/** At the payment screen's view model: the card form, the pay button and the backend's transaction. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class CardPaymentTest {
    private BackendStandIn backend;
    private Koin koin;
    private CheckoutViewModel viewModel;
    /**
     * The inflated payment layout; its submit button is what the tests click.
     */
    private BaseDataBinding binding;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        // The language sent with the order status request.
        LanguageSettings.language = "en";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        koin = KoinContextHandler.INSTANCE.get();
        TokenUseCase tokens = koin.get(Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null);
        tokens.getDeviceToken("YOUR_APP_ID", "device-1", true, 35, 1, "1.0.0", "en").blockingFirst();
        // The signed-in user's token, as log in keeps it.
        Settings2.userId = "user-token-1";
        // The offer the backend sells. choosePlan refers to it by its reference, and its price is
        // the total the transaction must carry.
        JsonObject plan = new JsonObject();
        plan.addProperty("reference", "EU-5GB");
        plan.addProperty("name", "Europe 5 GB");
        plan.addProperty("type", "data");
        plan.addProperty("data", "5 GB");
        plan.addProperty("validity", "30");
        plan.addProperty("price", "19.90");
        plan.addProperty("currency", "EUR");
        PaymentEndpoints.of(backend).addOffer(plan);

        viewModel = koin.get(Reflection.getOrCreateKotlinClass(CheckoutViewModel.class), null, null);
        viewModel.setSharedViewModel(koin.get(Reflection.getOrCreateKotlinClass(NavigationHelper.class), null, null));
        // A resumed activity is the lifecycle owner, so LiveData bound into the layout is active.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        activity.setTheme(R.style.AppTheme);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.fragment_payment, new FrameLayout(activity), false);
        binding.setLifecycleOwner(activity);
        binding.setVariable(22, viewModel);
        // Runs the bindings at once rather than on the next frame, so the view reflects the view
        // model before any click.
        binding.executePendingBindings();
    }

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
        // The static user token is cleared so it does not carry over into the next test.
        Settings2.userId = null;
    }

    /**
     * Only the id and title are set; the id is the offer reference the backend looks up.
     */
    private void choosePlan(String reference) {
        PlanInfo plan = new PlanInfo();
        plan.planId = reference;
        plan.title = "Europe 5 GB";
        viewModel.planField.set(plan);
    }

    /**
     * Sets every card field, and both terms boxes get the same value.
     */
    private void typeCard(String number, String expiry, String cvv, String name, boolean terms) {
        viewModel.cardNumber.setValue(number);
        viewModel.expiryDate.setValue(expiry);
        viewModel.cvv.setValue(cvv);
        viewModel.name.setValue(name);
        viewModel.firstChecked.setValue(terms);
        viewModel.secondChecked.setValue(terms);
    }

    /**
     * Tries up to 200 times, 50 ms apart, idling the main looper each time, about 10 seconds in
     * all. On timeout it returns null, which the callers' assertions then catch.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200 && value.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value.get();
    }

    /**
     * The event's content, or null when nothing has been posted yet.
     */
    private static <T> T content(LiveData<Event2<T>> event) {
        return event.getValue() == null ? null : event.getValue().content;
    }

    @Test
    public void payingAPlanStartsItsOrderAndTheGatewaysCardTransaction() throws Exception {
        choosePlan("EU-5GB");
        typeCard("4970 1012 3456 7890", "12/39", "123", "Ann Traveller", true);

        binding.submitButton.performClick();

        // Waits for the transaction the backend created for the order.
        PaymentEntity.TransactionDetail detail = await(() -> content(viewModel.transactionDetailEvent));
        assertNotNull(detail);
        String gateway = PaymentEndpoints.of(backend).gateway().baseUrl();
        // The card form is sent to the gateway's card order address, along with a public key and
        // redirection data.
        assertEquals(gateway + "/inApp/cardOrder", detail.getRedirectionUrl());
        assertNotNull(detail.getPublicKeyValue());
        assertNotNull(detail.getRedirectionData());
        // The total is the offer's price, 19.90.
        assertEquals(Double.valueOf(19.90), detail.getTotal());
        // The gateway keeps the order pending until it is paid.
        assertEquals("PENDING", PaymentEndpoints.of(backend).gateway().status(detail.getOrderId()));

        // The order's status as the screen asks it once paid: the chosen plan, still unpaid.
        viewModel.sendPayment(viewModel.paymentGateway.getMobileStatus(LanguageSettings.language, Settings2.userId, detail.getOrderId())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PaymentResponseObserver(viewModel, 1)));
        PaymentEntity.PaymentAndHistory order = await(() -> content(viewModel.paymentStatusEvent));
        assertEquals(detail.getOrderId(), order.getId());
        // The order keeps the chosen reference and the esim service, and stays pending.
        assertEquals("EU-5GB", order.getProductReference());
        assertEquals("esim", order.getService());
        assertEquals("PENDING", order.getStatus());
    }

    @Test
    public void theCardFormStopsThePaymentUntilEveryFieldAndBothTermsAreRight() throws Exception {
        choosePlan("EU-5GB");
        // Every field is wrong: too short a number, month 13, a two-digit CVV, a blank name, and
        // both terms unchecked.
        typeCard("4970 1012", "13/30", "12", " ", false);

        binding.submitButton.performClick();
        // Idling lets the validators post their messages.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_card_number_incorrect),
                viewModel.cardNumberValidator.errorMessage.getValue());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_expiry_date_incorrect),
                viewModel.expiryValidator.errorMessage.getValue());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_cvv_incorrect),
                viewModel.cvvValidator.errorMessage.getValue());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_enter_card_holder),
                viewModel.nameValidator.errorMessage.getValue());
        assertEquals(Boolean.TRUE, viewModel.firstTermsErrorVisible.getValue());
        assertEquals(Boolean.TRUE, viewModel.secondTermsErrorVisible.getValue());
        // Validation stopped the payment, so no transaction was created.
        assertNull(viewModel.transactionDetailEvent.getValue());

        // Valid values, including a four-digit CVV. The form then validates, and the number's
        // error message becomes an empty string.
        typeCard("4970101234567890", "01/31", "1234", "Ann", true);
        assertTrue(viewModel.isFormValid());
        assertEquals("", viewModel.cardNumberValidator.errorMessage.getValue());
    }

    @Test
    public void anOfferTheBackendDoesNotSellShowsTheScreensErrorAndAMissingSessionEndsIt() throws Exception {
        // A reference the backend has no offer for.
        choosePlan("NO-SUCH-PLAN");
        typeCard("4970101234567890", "12/39", "123", "Ann Traveller", true);

        binding.submitButton.performClick();

        assertNotNull(await(() -> viewModel.errorEvent.getValue()));
        assertNull(viewModel.transactionDetailEvent.getValue());

        // Without the user's session the backend answers SESSION_EXPIRED: the session is ended.
        List<Object> sessionEnds = new ArrayList<>();
        viewModel.getNavigationHelper().errorEvents.observeForever(sessionEnds::add);
        // Without the user token, the next request goes out with no session.
        Settings2.userId = null;
        choosePlan("EU-5GB");
        binding.submitButton.performClick();

        // await yields the list's size as soon as it is non-empty, and that size must be one.
        assertEquals(1, (int) await(() -> sessionEnds.isEmpty() ? null : sessionEnds.size()));
        assertNull(viewModel.transactionDetailEvent.getValue());
    }

    @Test
    public void thePurchaseHistoryOfANewAccountIsEmpty() throws Exception {
        NavigationHelper helper = viewModel.getNavigationHelper();

        // Loads the purchase history into the helper.
        NavigationHelper.loadPlans(helper, 1, false, 0, null);

        List<PaymentEntity.PaymentAndHistory> plans = await(() -> content(helper.paymentPlans));
        assertTrue(plans.isEmpty());
        // A new account has no purchases, yet the helper's list is set rather than left null.
        assertFalse(helper.plans == null);
    }
}
