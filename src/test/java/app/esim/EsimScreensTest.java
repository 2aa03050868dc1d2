/*
 * Drives the same eSIM flows through the real fragments hosted in ScreenHost's navigation: the PIN
 * screen showing a paid order's PIN and plan, its install button handing the activation code to
 * EuiccManager, and navigation to the activation screen once the eUICC callback reports success. A
 * second test opens the QR code screen with the image that EsimUseCase fetches and decodes the
 * bitmap shown in its ImageView. Setup points the app at BackendStandIn and signs the user in
 * through static settings before the host activity is built. All waiting goes through await, which
 * advances the paused main looper in 50 ms steps until a condition holds.
 */
package app.esim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.euicc.EuiccManager;

import androidx.fragment.app.Fragment;

import app.ui.binding.CheckoutBinding;
import app.ui.binding.ToolbarImageBindingBase;
import app.ui.fragment.BaseFragment;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import config.ApiConfig;
import config.DebugConfig;

import host.BackendStandIn;
import host.EsimEndpoints;
import host.ScreenHost;
import host.Start;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import moreabout.AppSettings;
import moreabout.LanguageSettings;
import moreabout.Settings2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * From their screens: the PIN of a paid order shown, its download handed to EuiccManager and,
 * on the device's success, the activation screen; the QR code screen's image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EsimScreensTest {
    private static final String USER = "user-21";

    private BackendStandIn backend;
    private ScreenHost host;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn();
        AppSettings.baseUrlPath = backend.baseUrl();
        DebugConfig.enabled = true;
        ApiConfig.accessToken = null;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-21");
        Settings2.userId = USER;
        Settings2.isSignedIn = true;
        LanguageSettings.language = "en";
        // With the choreographer paused, frames and layout advance only as the test moves the main
        // looper's clock, one frame per 16 ms.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The activity is built after the backend URL and sign-in are set, so the graph it creates
        // uses them.
        host = Robolectric.buildActivity(ScreenHost.class).setup().get();
    }

    @After
    public void stop() {
        // The static sign-in fields are cleared so that later tests start signed out.
        Settings2.userId = null;
        Settings2.isSignedIn = false;
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    @Test
    public void thePinOfAPaidOrderIsShownAndItsDownloadedEsimLeadsToTheActivation() throws Exception {
        JsonObject esim = EsimEndpoints.of(backend).markPaid(USER, "order-21", "smdp.esim.example");
        Bundle args = new Bundle();
        args.putString("orderId", "order-21");
        args.putString("planName", "Europe 5 GB");
        args.putString("planValidity", "30 days");
        // The arguments carry the order and plan names the PIN screen displays; the plan name is
        // asserted below.
        host.open(R.id.esimPincodeFragment, args);
        BaseFragment<?, ?> pin = (BaseFragment<?, ?>) awaitScreen(BaseFragment.class);
        CheckoutBinding screen = (CheckoutBinding) pin.getDataBinding();
        await(() -> {
            // Data binding applies its values on a frame, so pending bindings are executed before
            // each read of the view's texts.
            screen.executePendingBindings();
            return Start.texts(pin.getView()).contains(esim.get("pincode").getAsString());
        });
        assertTrue(Start.texts(pin.getView()).contains("Europe 5 GB"));

        // Install: the activation code goes to the device's EuiccManager with the app's callback.
        shadowOf(host.getSystemService(EuiccManager.class)).setIsEnabled(true);
        // The click must come after the eUICC is enabled, otherwise the download fails immediately
        // instead of registering the callback.
        screen.submitButton.performClick();
        // This is the same lookup as in EsimInstallationTest: non-null only if the download
        // registered request code 1010 with this action and package.
        PendingIntent callback = PendingIntent.getBroadcast(host, 1010, new Intent("download_subscription").setPackage(host.getPackageName()),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        assertNotNull(callback);
        // The device's eUICC service reports the download done.
        callback.send(host, EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK, null);
        // Success is observed only through navigation; reaching esimActivationFragment shows that
        // the receiver's success reached the screen.
        await(() -> host.navController.getCurrentDestination().getId() == R.id.esimActivationFragment);
    }

    @Test
    public void theQrCodeScreenShowsTheOrdersActivationCode() throws Exception {
        JsonObject esim = EsimEndpoints.of(backend).markPaid(USER, "order-22", "smdp.esim.example");
        // The purchase history hands the QR image (transaction/esim-binary, type qrcode) to the screen.
        Bundle args = new Bundle();
        // The QR code screen receives the image itself in its "data" argument, not the order id.
        args.putString("data", qrImage(esim));
        host.open(R.id.qrCodeFragment, args);
        BaseFragment<?, ?> qr = (BaseFragment<?, ?>) awaitScreen(BaseFragment.class);
        ToolbarImageBindingBase screen = (ToolbarImageBindingBase) qr.getDataBinding();
        // The drawable is replaced only when the generated bitmap arrives, so the test waits for a
        // BitmapDrawable before reading it.
        await(() -> screen.imageView.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        assertEquals(esim.get("activationCode").getAsString(), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());
    }

    /** The order's QR image as transaction/esim-binary answers it. */
    private String qrImage(JsonObject esim) {
        // blockingFirst waits for the use case's first result; a non-success result makes the cast
        // on the return line throw, which fails the test.
        app.result.Result2<com.orange.domain.entity.esim.ESimBinaryEntity.ESimBinaryResponse> result =
                ((app.usecase.esim.EsimUseCase) org.koin.core.context.KoinContextHandler.INSTANCE.get()
                        .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.usecase.esim.EsimUseCase.class), null, null))
                        .fetchEsimData(USER, "en", esim.get("id").getAsString(), "qrcode").blockingFirst();
        return ((app.result.Result2.Success2<com.orange.domain.entity.esim.ESimBinaryEntity.ESimBinaryResponse>) result).data.getDetail().getBinary();
    }

    private Fragment awaitScreen(Class<? extends Fragment> type) {
        // The one-element array lets the lambda hand back the fragment it found.
        Fragment[] found = {null};
        await(() -> {
            Fragment navHost = host.getSupportFragmentManager().findFragmentById(R.id.navHostContainer);
            Fragment shown = navHost == null ? null : navHost.getChildFragmentManager().getPrimaryNavigationFragment();
            // A fragment only counts once it has a view, since callers read its binding and texts
            // right away.
            found[0] = type.isInstance(shown) && shown.getView() != null ? shown : null;
            return found[0] != null;
        });
        return found[0];
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
