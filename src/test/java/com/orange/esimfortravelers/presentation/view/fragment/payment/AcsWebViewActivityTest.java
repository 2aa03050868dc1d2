/*
 * Opens AcsWebViewActivity with the four extras the payment screen sends, then checks the form
 * page it loads into its WebView. The PaRes is then handed to the page's "AndroidFunction" bridge
 * twice. With the ACS URL loaded the call changes nothing. With the TermUrl loaded it finishes the
 * activity with RESULT_OK and the value in EXTRA_PARES.
 */
package com.orange.esimfortravelers.presentation.view.fragment.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** The 3-D Secure page: its form to the ACS, and the PaRes taken back only from the TermUrl page. */
@RunWith(RobolectricTestRunner.class)
public class AcsWebViewActivityTest {

    private static ActivityController<AcsWebViewActivity> open() {
        // The URLs are only compared as text in the generated form and in the WebView's loaded
        // address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcsWebViewActivity.class)
                .putExtra("EXTRA_MD", "context-1")
                .putExtra("EXTRA_ACS_URL", "http://127.0.0.1:9/acs")
                .putExtra("EXTRA_PAREQ", "pareq<1>")
                .putExtra("EXTRA_MTERM_URL", "http://127.0.0.1:8/mercanet/term");
        // Created, started and resumed, so the page is built and loaded before the test reads it.
        return Robolectric.buildActivity(AcsWebViewActivity.class, intent).create().start().resume();
    }

    private static void putPaRes(AcsWebViewActivity activity, String paRes) throws Exception {
        // The object the activity registered under "AndroidFunction", the name a page's script
        // calls it by; its putPaRes method, taking one String, is called through reflection.
        Object bridge = shadowOf(activity.getWebView()).getJavascriptInterface("AndroidFunction");
        Method putPaRes = bridge.getClass().getMethod("putPaRes", String.class);
        putPaRes.invoke(bridge, paRes);
        // Draining the main looper runs whatever the bridge call posted, such as finishing the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePagePostsTheChallengeToTheAcsAndTakesThePaResFromTheTermUrlPageOnly() throws Exception {
        AcsWebViewActivity activity = open().get();
        // The last loadDataWithBaseURL call holds the generated form, read as a string.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(activity.getWebView()).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("action=\"http://127.0.0.1:9/acs\""));
        assertTrue(page.data.contains("name=\"MD\" value=\"context-1\""));
        assertTrue(page.data.contains("name=\"TermUrl\" value=\"http://127.0.0.1:8/mercanet/term\""));
        // The angle brackets of "pareq<1>" must arrive escaped as &lt; and &gt; inside the value
        // attribute.
        assertTrue(page.data.contains("name=\"PaReq\" value=\"pareq&lt;1&gt;\""));

        // A page that is not the TermUrl's (here the ACS itself) can't hand a PaRes back.
        activity.getWebView().loadUrl("http://127.0.0.1:9/acs");
        putPaRes(activity, "forged");
        // Called while the ACS URL is loaded, putPaRes leaves the activity running with no result.
        assertFalse(activity.isFinishing());

        WebView webView = activity.getWebView();
        webView.loadUrl("http://127.0.0.1:8/mercanet/term");
        putPaRes(activity, "PARES-1");

        assertTrue(activity.isFinishing());
        // From the TermUrl page the value is accepted and returned unchanged.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("PARES-1", result.getStringExtra("EXTRA_PARES"));
    }
}
