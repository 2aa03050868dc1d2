/*
 * Checks the licence service's network calls and its local licence store. The network tests queue
 * a refusal on a MockWebServer bound to a free loopback port, make the call against
 * server.url("/"), and assert the exception type and message. They then inspect the one recorded
 * request for its method, path, API key header and body. The store test writes a licence through
 * MorphoLkmsStoreDB, reads it back through LkmsCore.getLicense with its parsed features, clears
 * the store, and expects LkmsNoLicenseAvailableException again. Each test starts and closes its
 * own server in the @Before and @After methods.
 */
package com.jalravik.lkms.android.sdk.lkms_core.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.jalravik.lkms.android.sdk.lkms_core.content_provider.MorphoLkmsStoreDB;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsActivationCountExceededException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNoLicenseAvailableException;
import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsProfileOrApiKeyNotFoundException;
import com.jalravik.lkms.android.sdk.lkms_core.license.IFeature;
import com.jalravik.lkms.android.sdk.lkms_core.license.ILkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.license.LicenseStatus;
import com.jalravik.lkms.android.sdk.lkms_core.license.LkmsLicense;
import com.jalravik.lkms.android.sdk.lkms_core.network.ErrorCode;
import com.jalravik.lkms.android.sdk.lkms_core.network.NetworkSettings;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LkmsCoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so each call's base URL must be read from
        // server.url("/") after start, never hard-coded.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /**
     * Builds the JSON refusal: its code field selects the exception the client throws, and its
     * message is always "refused". That lets a test tell whether an exception's text came from the
     * server body or from the client's own ErrorCode.
     */
    private MockResponse refusal(int status, String code) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
                .setBody("{\"code\":\"" + code + "\",\"message\":\"refused\"}");
    }

    @Test
    public void aRefusedLicenceCreationThrowsTheExceptionOfTheServersCodeAndStoresNothing() throws Exception {
        server.enqueue(refusal(403, "ACTIVATION_COUNT_EXCEEDED"));

        // createLicenseV3 takes the API key before the profile id, as the assertions below show:
        // "key-1" arrives as the apiKey header and "profile-1" inside the JSON body.
        LkmsActivationCountExceededException e = assertThrows(LkmsActivationCountExceededException.class,
                () -> LkmsCore.createLicenseV3(context, new NetworkSettings(), server.url("/").toString(), "key-1", "profile-1"));

        // On this v3 path the exception carries the server's message field verbatim.
        assertEquals("refused", e.getMessage());
        // takeRequest returns the first request the server received; exactly one is expected,
        // because only one response was queued.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/v3/licenses/", request.getPath());
        assertEquals("key-1", request.getHeader("apiKey"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("profile-1", body.getString("profileId"));
        assertEquals(context.getPackageName(), body.getString("appId"));
        // A refused creation must store nothing, so reading the current licence still fails.
        assertThrows(LkmsNoLicenseAvailableException.class, () -> LkmsCore.getLicense(context));
    }

    @Test
    public void aRefusedActivationDataRequestThrowsTheExceptionOfTheServersCode() throws Exception {
        server.enqueue(refusal(404, "PROFILE_OR_API_KEY_NOT_FOUND"));

        // Unlike createLicenseV3, createLicense takes the profile id before the API key, and sends
        // the profile id as a query parameter of a GET.
        LkmsProfileOrApiKeyNotFoundException e = assertThrows(LkmsProfileOrApiKeyNotFoundException.class,
                () -> LkmsCore.createLicense(context, new NetworkSettings(), server.url("/").toString(), "profile-1", "key-1"));

        // Here the message comes from the client's ErrorCode, not from the "refused" in the body,
        // which is what separates this path from the v3 one.
        assertEquals(ErrorCode.PROFILE_OR_API_KEY_NOT_FOUND.getMessage(), e.getMessage());
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/v1/activationData/?profileId=profile-1", request.getPath());
        // RecordedRequest header lookups ignore case, so "apikey" here and "apiKey" in the v3 test
        // match either spelling on the wire.
        assertEquals("key-1", request.getHeader("apikey"));
    }

    @Test
    public void aStoredLicenceIsReadBackWithItsFeaturesUntilTheStoreIsCleared() throws Exception {
        // one feature entry: length, name, 4-byte expiration, feature data
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] name = "FACE".getBytes(StandardCharsets.UTF_8);
        // The entry length is summed from its parts rather than written out, so changing the name
        // keeps it consistent; for the four-byte "FACE" it comes to 1 + 4 + 1 + 4 + 2 + 3 = 15.
        data.write(new byte[] {0, (byte) (1 + name.length + 1 + 4 + 2 + 3), (byte) name.length});
        data.write(name);
        data.write(new byte[] {4, 0, 0, 0x03, (byte) 0xE8, 0, 3, 7, 8, 9});
        // Writes straight to the store with no network involved, so getLicense below reads exactly
        // the licence built here.
        MorphoLkmsStoreDB store = MorphoLkmsStoreDB.getInstance(context);
        store.addLicense(context.getContentResolver(),
                new LkmsLicense("lic-1", "profile-1", LicenseStatus.ACTIVE, data.toByteArray()));

        ILkmsLicense read = LkmsCore.getLicense(context);

        assertEquals("lic-1", read.getId());
        assertEquals("profile-1", read.getProfileId());
        assertEquals(LicenseStatus.ACTIVE, read.getStatus());
        // The raw data must come back byte for byte, and the features are parsed from that same
        // data.
        assertArrayEquals(data.toByteArray(), read.getData());
        IFeature feature = read.getFeatures().get(0);
        assertEquals("FACE", feature.getName());
        // The expected date is what the feature parser must produce from the expiration bytes
        // written above.
        assertEquals(new Date(1000 * 30000L), feature.getExpirationDate());
        // The store also finds the licence by its id, not only as the current licence.
        assertEquals("lic-1", store.getLicense(context.getContentResolver(), "lic-1").getId());

        store.clearLicenses(context.getContentResolver());

        // After clearing, getLicense falls back to the no-licence exception, as it does when
        // nothing was ever stored.
        assertThrows(LkmsNoLicenseAvailableException.class, () -> LkmsCore.getLicense(context));
    }
}
