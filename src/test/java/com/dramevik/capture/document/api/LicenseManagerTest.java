/*
 * Runs the licence manager's asynchronous licence creation against a MockWebServer on the loopback
 * address. It checks what the callbacks receive, and that no licence is stored or can be activated
 * afterwards. One callback object records its argument in an AtomicReference. requestLicence
 * starts a request and drives the Robolectric main looper until an outcome appears or ten seconds
 * pass. JUnit builds a fresh instance per test, so each test starts with an empty outcome and a
 * new server.
 */
package com.dramevik.capture.document.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsActivationCountExceededException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNetworkException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNoLicenseAvailableException;
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.license.manager.async.BioSdkLicenceAsyncCallbacks;
import com.jalravik.lkms.android.sdk.lkms_core.network.NetworkSettings;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    /** What the licence request's callbacks were given. */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    /**
     * onSuccess stores the licence and onError the exception, so the type of the stored object
     * tells which path ran.
     */
    private final BioSdkLicenceAsyncCallbacks<ILkmsLicense> callbacks = new BioSdkLicenceAsyncCallbacks<ILkmsLicense>() {
        @Override
        public void onSuccess(ILkmsLicense result) {
            outcome.set(result);
        }

        @Override
        public void onError(LkmsException e) {
            outcome.set(e);
        }

        @Override
        public void onPreExecute() {
        }
    };

    @Before
    public void startServer() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    private Object requestLicence(String serverUrl) throws InterruptedException {
        // createLicense returns before the result exists, and the outcome only arrives later
        // through the callbacks.
        LicenseManager.INSTANCE.createLicense(context, new NetworkSettings(), serverUrl, "key-1", "profile-1", callbacks);
        long end = System.currentTimeMillis() + 10_000;
        // Robolectric runs work posted to the main looper only when that looper is idled. So the
        // loop idles it and sleeps 10 ms to let background work progress. If nothing arrives
        // within 10,000 ms it gives up, and the null outcome then fails the type assertions.
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return outcome.get();
    }

    @Test
    public void aRefusedLicenceRequestReachesTheCallbacksAndLeavesNoLicenceToActivate() throws Exception {
        // A 403 whose JSON code names the exceeded activation count is the refusal the manager is
        // expected to turn into a typed exception.
        server.enqueue(new MockResponse().setResponseCode(403).setHeader("Content-Type", "application/json")
                .setBody("{\"code\":\"ACTIVATION_COUNT_EXCEEDED\",\"message\":\"refused\"}"));

        Object result = requestLicence(server.url("/").toString());

        // The message is the outcome itself, so a failure shows what actually arrived, including
        // null on timeout.
        assertTrue(String.valueOf(result), result instanceof LkmsActivationCountExceededException);
        assertEquals("refused", ((LkmsException) result).getMessage());
        // The request went to the version-3 licences path under the server URL.
        assertEquals("/v3/licenses/", server.takeRequest().getPath());
        assertNull(LicenseManager.INSTANCE.retrieveLicense(context));
        assertNull(LicenseManager.INSTANCE.getExpirationDate(context));
        // With no licence stored, activation must throw rather than do nothing.
        assertThrows(LkmsNoLicenseAvailableException.class, () -> LicenseManager.INSTANCE.activate(context));
    }

    @Test
    public void anUnreachableLicenceServerReachesTheCallbacksAsANetworkError() throws Exception {
        // The URL is taken before closing, so it names a port on which nothing then listens.
        String serverUrl = server.url("/").toString();
        server.close();

        Object result = requestLicence(serverUrl);

        assertTrue(String.valueOf(result), result instanceof LkmsNetworkException);
        assertNull(LicenseManager.INSTANCE.retrieveLicense(context));
    }
}
