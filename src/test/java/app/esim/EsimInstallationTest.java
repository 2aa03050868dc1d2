/*
 * Checks that a signed-in user gets the eSIM of a paid order served by BackendStandIn, both as the
 * PIN screen requests it and as a QR image, and that the activation code reaches Robolectric's
 * EuiccManager. Each test seeds an order with EsimEndpoints, calls the app's view models from Koin
 * the way the fragments do, and then drives the main looper with await until an answer arrives.
 * The eUICC service's reply is imitated by looking up the PendingIntent the downloader registered
 * and sending it. That broadcast reaches a SubscriptionDownloadReceiver, whose listener records
 * each outcome as a string so the test can compare the whole sequence.
 */
package app.esim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.euicc.EuiccManager;

import app.account.GenerateQrImageCoroutine;
import app.account.PurchaseHistoryViewModel;
import app.account.QrCodeViewModel;
import app.esim.observer.LanguageViewModel;
import app.ui2.Event2;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.EsimApplication;

import config.ApiConfig;
import config.DebugConfig;

import esim.euicc.EuiccSubscriptionDownloader;
import esim.euicc.SubscriptionDownloadReceiver;

import handler.EsimBinaryHandler;

import host.BackendStandIn;
import host.EsimEndpoints;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The eSIM of a paid order, as the PIN screen and the QR code screen ask for it
 * (transaction/esim-binary through the eSIM use case), against the stand-in backend; the download
 * of its activation code handed to the device's EuiccManager (Robolectric's) and its outcome coming
 * back through the download receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EsimInstallationTest {
    private static final String USER = "user-token-1";

    private BackendStandIn backend;
    private Koin koin;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        // The backend must be running and its URL set before any API client is built from the Koin
        // graph.
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        ApiConfig.accessToken = null;
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The application started above has already started Koin, so this looks up that graph
        // rather than creating one.
        koin = KoinContextHandler.INSTANCE.get();
        // Signed in (log in keeps the user's token here).
        Settings2.userId = USER;
        Settings2.isSignedIn = true;
        LanguageSettings.language = "en";
    }

    @After
    public void stop() {
        // Koin's global context outlives the Robolectric application, so it is stopped here so
        // that the next test's application can start it again.
        ContextFunctionsKt.stopKoin();
        backend.stop();
        // These settings are static fields, so they are reset to keep one test's sign-in from
        // leaking into the next.
        Settings2.userId = null;
        Settings2.isSignedIn = false;
    }

    private <T> T get(Class<T> type) {
        // Koin's API takes a Kotlin class, so the Java class is converted first; the two nulls
        // mean no qualifier and no parameters.
        return koin.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** The PIN screen's request, as EsimPincodeFragment makes it. */
    private LanguageViewModel requestEsim(String orderId) {
        // observeOn(mainThread) means the EsimBinaryHandler only runs when the main looper is
        // idled, which is what the following await does.
        LanguageViewModel viewModel = get(LanguageViewModel.class);
        viewModel.addDisposable(viewModel.api.getEsimBinary(Settings2.userId, LanguageSettings.language, orderId, "csv")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new EsimBinaryHandler(viewModel)));
        // The wait ends on success (esimDetail set) or on an error message, so a failing request
        // stops quickly and the caller's assertions can report it.
        await(() -> viewModel.esimDetail != null || viewModel.errorMessage.getValue() != null);
        return viewModel;
    }

    private static void await(BooleanSupplier done) {
        // The deadline is wall-clock time because the backend answers on a real thread, while
        // idleFor only advances Robolectric's main-looper clock, by 50 ms per round.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** What the PIN screen (the fragment) is told of the download. */
    private static final class DownloadOutcome implements SubscriptionDownloadReceiver.EuiccDownloadListener {
        /**
         * Callbacks are kept in order, for example "resolution true", so each test can assert the
         * exact sequence with a single equals.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onDownloadFailed(int code, String message) {
            events.add("failed " + code + " " + message);
        }

        @Override
        public void onDownloadSucceeded() {
            events.add("succeeded");
        }

        @Override
        public void onResolutionRequired(PendingIntent pendingIntent, Intent intent) {
            events.add("resolution " + (pendingIntent != null));
        }
    }

    private DownloadOutcome registerReceiver() {
        DownloadOutcome outcome = new DownloadOutcome();
        // The action matches the one in downloadCallback, so the broadcast sent through that
        // PendingIntent is delivered to this receiver.
        app.registerReceiver(new SubscriptionDownloadReceiver(outcome), new IntentFilter("download_subscription"), Context.RECEIVER_NOT_EXPORTED);
        return outcome;
    }

    /** The download's answer, as the device's eUICC service sends it: the pending intent the app gave it. */
    private PendingIntent downloadCallback() {
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent, so a non-null result
        // proves the downloader registered one with request code 1010 and this action and package;
        // extras do not affect the match.
        return PendingIntent.getBroadcast(app, 1010, new Intent("download_subscription").setPackage(app.getPackageName()),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
    }

    @Test
    public void thePinOfAPaidOrderIsShownAndItsActivationCodeDownloadedOntoTheDevice() throws Exception {
        // The returned JSON is the eSIM as the backend will serve it, and its pincode and
        // activationCode fields are what the assertions compare against.
        JsonObject esim = EsimEndpoints.of(backend).markPaid(USER, "order-1", "smdp.esim.example");
        DownloadOutcome outcome = registerReceiver();
        // With the eUICC enabled, the download waits for the callback; the last test shows the
        // disabled case, which fails at once.
        shadowOf(app.getSystemService(EuiccManager.class)).setIsEnabled(true);

        LanguageViewModel viewModel = requestEsim("order-1");

        assertNull(viewModel.errorMessage.getValue());
        assertEquals(esim.get("pincode").getAsString(), viewModel.subtitle.get());
        // The PIN screen's button is enabled only after a successful answer; the refusal test
        // expects FALSE.
        assertEquals(Boolean.TRUE, viewModel.buttonEnabled.get());
        String activationCode = viewModel.esimDetail.getActivationCode();
        // The pattern is "LPA:1$", then the SM-DP+ address given to markPaid, then "$" and digits
        // or hyphens; for example "LPA:1$smdp.esim.example$1234" matches.
        assertTrue(activationCode, activationCode.matches("LPA:1\\$smdp\\.esim\\.example\\$[0-9-]+"));

        // The PIN screen's button: the activation code goes to the device's EuiccManager, which
        // answers through the pending intent the app handed it.
        EuiccSubscriptionDownloader.instance.downloadSubscription(app, activationCode);
        PendingIntent callback = downloadCallback();
        assertNotNull(callback);
        callback.send(app, EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK, null);
        // The result broadcast is delivered on the main looper, so the receiver's listener only
        // runs once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("succeeded"), outcome.events);
    }

    @Test
    public void theQrCodeOfAPaidOrderIsAnImageOfItsActivationCode() throws Exception {
        JsonObject esim = EsimEndpoints.of(backend).markPaid(USER, "order-2", "smdp.esim.example");
        // The purchase history's item.
        PurchaseHistoryViewModel history = get(PurchaseHistoryViewModel.class);
        // Only the id and service fields are filled, which is all onItemClick needs here to
        // request the order's QR image.
        PaymentEntity.PaymentAndHistory order = new com.google.gson.Gson().fromJson("{\"id\":\"order-2\",\"service\":\"esim\"}",
                PaymentEntity.PaymentAndHistory.class);
        history.onItemClick(order);
        await(() -> history.qrCodeText.getValue() != null || history.errorMessage.getValue() != null);
        Event2<String> image = history.qrCodeText.getValue();
        // The error message is passed as the assertion's message, so a failure shows the server's
        // answer rather than a bare null.
        assertNotNull(history.errorMessage.getValue(), image);

        // The QR code screen, as QrCodeFragment starts it with the image handed on.
        QrCodeViewModel qr = get(QrCodeViewModel.class);
        // This calls Kotlin's launch from Java, so the start mode and the coroutine object must be
        // passed explicitly; the coroutine runs on the IO dispatcher in the view model's scope.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(qr), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new GenerateQrImageCoroutine(image.content, qr, null));
        await(() -> qr.qrBitmap.getValue() != null);

        Bitmap bitmap = qr.qrBitmap.getValue();
        // The pixels are read as ARGB ints row by row, with the stride equal to the width, which
        // is the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // Decoding the bitmap back to the activation code proves that the image encodes exactly
        // that code.
        assertEquals(esim.get("activationCode").getAsString(), decoded);
    }

    @Test
    public void anUnpaidOrAnotherAccountsOrderIsRefused() {
        // order-3 is paid but belongs to another user, and order-unknown was never seeded, so the
        // loop covers both a foreign order and a missing one.
        EsimEndpoints.of(backend).markPaid("another-user", "order-3", "smdp.esim.example");

        for (String orderId : new String[]{"order-3", "order-unknown"}) {
            LanguageViewModel viewModel = requestEsim(orderId);

            // The server's error code (its texts, GET contents/errors, are not loaded here).
            assertEquals(app.getString(com.orange.esimfortravelers.R.string.err_unknown), viewModel.errorMessage.getValue());
            assertNull(viewModel.esimDetail);
            assertEquals(Boolean.FALSE, viewModel.buttonEnabled.get());
            // downloadState stays FALSE, so no download can start after a refusal.
            assertEquals(Boolean.FALSE, viewModel.downloadState.getValue());
        }
    }

    @Test
    public void aDownloadTheDeviceRefusesOrWantsTheUserToConfirmReachesTheScreen() throws Exception {
        DownloadOutcome outcome = registerReceiver();
        EuiccManager euicc = app.getSystemService(EuiccManager.class);

        // No eUICC enabled: EuiccManager answers the download with its error at once.
        shadowOf(euicc).setIsEnabled(false);
        // This address is never served by the backend, which is fine because a disabled eUICC
        // fails before the code is used.
        EuiccSubscriptionDownloader.instance.downloadSubscription(app, "LPA:1$smdp.esim.example$1234");
        shadowOf(Looper.getMainLooper()).idle();
        // The recorded failure code is -1; the download fails synchronously, with no PendingIntent
        // round trip.
        assertEquals(List.of("failed -1 "), outcome.events);

        // The eUICC's download error with its detailed code: the operation's text.
        outcome.events.clear();
        // Because << binds tighter than |, the detailed code is (5 << 24) | 10001 = 83886080 +
        // 10001 = 83896081; the two parts do not overlap because 10001 is below 2^24.
        Intent error = new Intent().putExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE, 5 << 24 | 10001)
                .putExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_OPERATION_CODE, 5)
                .putExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_ERROR_CODE, 10001);
        downloadCallback().send(app, EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR, error);
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver passes the detailed code through unchanged and picks the
        // err_invalid_matching_id text for this error.
        assertEquals(List.of("failed " + (5 << 24 | 10001) + " " + app.getString(com.orange.esimfortravelers.R.string.err_invalid_matching_id)), outcome.events);

        // The user must confirm (a resolvable error): the screen is handed the resolution.
        outcome.events.clear();
        downloadCallback().send(app, EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR, null);
        shadowOf(Looper.getMainLooper()).idle();
        // "true" means the listener was handed a non-null PendingIntent to start the confirmation,
        // even though the broadcast carried no extras.
        assertEquals(List.of("resolution true"), outcome.events);
    }
}
