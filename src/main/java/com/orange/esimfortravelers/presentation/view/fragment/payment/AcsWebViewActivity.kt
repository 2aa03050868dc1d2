/*
 * Runs a 3-D Secure challenge in a WebView and returns the result to the caller. onCreate builds a
 * hidden form from the intent's ACS URL, MD, TermUrl and PaReq extras and loads it, and the form's
 * onload script posts it to the ACS page. Later pages can call putPaRes through the
 * "AndroidFunction" JavaScript bridge. The bridge accepts the value only while the WebView shows
 * the TermUrl origin, then adds it to the activity's own intent as EXTRA_PARES, sets RESULT_OK and
 * finishes. The webView field is shared by onCreate and the bridge.
 */
package com.orange.esimfortravelers.presentation.view.fragment.payment

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.orange.esimfortravelers.R

class AcsWebViewActivity : Activity() {
    var webView: WebView? = null

    fun onBackButtonClick(view: View?) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_acs_web_view)
        val bridge = PaResBridge()
        webView = findViewById<View>(R.id.webView) as WebView
        webView!!.getSettings().setJavaScriptEnabled(true)
        // The bridge is exposed under this name to every page the WebView loads, so the origin
        // check is done inside putPaRes and not by the page.
        webView!!.addJavascriptInterface(bridge, "AndroidFunction")
        webView!!.getSettings().setDomStorageEnabled(true)
        webView!!.getSettings().setDatabaseEnabled(true)
        webView!!.getSettings().setSupportZoom(false)
        webView!!.getSettings().setAllowFileAccess(false)
        webView!!.getSettings().setAllowContentAccess(false)
        webView!!.getSettings().setMinimumFontSize(1)
        webView!!.getSettings().setMinimumLogicalFontSize(1)
        webView!!.setWebViewClient(AcsWebViewClient())
        PreferenceManager.getDefaultSharedPreferences(this)
        // Self-submitting form that posts the 3-D Secure data to the ACS page
        val htmlPage = ("<body>"
                + "<script>window.onload = function(){"
                + "document.forms['acs'].submit()" + ";" + "}" + "</script>"
                + "Please wait..." + "<form method=\"POST\" name=\"acs\" action=\""
                + TextUtils.htmlEncode(intent.getStringExtra("EXTRA_ACS_URL").toString()) + "\" style=\"display:none;\">"
                + "<input type=\"text\" name=\"MD\" value=\"" + TextUtils.htmlEncode(intent.getStringExtra("EXTRA_MD").toString()) + "\">"
                + "<input type=\"text\" name=\"TermUrl\" value=\"" + TextUtils.htmlEncode(intent.getStringExtra("EXTRA_MTERM_URL").toString()) + "\">"
                + "<input type=\"text\" name=\"PaReq\" value=\"" + TextUtils.htmlEncode(intent.getStringExtra("EXTRA_PAREQ").toString()) + "\">"
                + "<input type=\"submit\" value=\"Submit\"></form></body>"
                )
        // Each extra is HTML-escaped so a quote in it cannot end its attribute, and a missing
        // extra is written as the text "null" because of toString.
        webView!!.loadDataWithBaseURL(null, htmlPage, "text/html", "utf-8", null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    private fun isTermUrlPage(url: String?): Boolean {
        // Only scheme, host and port are compared, so the path and query are ignored, and a
        // missing extra or null url gives false. Example: a TermUrl with scheme https and host H
        // matches any https page on H. If the TermUrl names port 443 explicitly, its port is 443
        // rather than -1, so it does not match a URL that omits the port.
        val term = Uri.parse(intent.getStringExtra("EXTRA_MTERM_URL") ?: return false)
        val current = Uri.parse(url ?: return false)
        return term.scheme != null && term.host != null &&
                term.scheme.equals(current.scheme, ignoreCase = true) &&
                term.host.equals(current.host, ignoreCase = true) &&
                term.port == current.port
    }

    inner class PaResBridge {
        @JavascriptInterface
        fun putPaRes(paRes: String) {
            // Bridge calls arrive on a WebView background thread, so reading the url and finishing
            // the activity are moved to the UI thread.
            this@AcsWebViewActivity.runOnUiThread {
                if (isTermUrlPage(this@AcsWebViewActivity.webView?.url)) {
                    val intent = this@AcsWebViewActivity.intent
                    // The incoming intent is reused, so the result carries the original extras as
                    // well as EXTRA_PARES.
                    intent.putExtra("EXTRA_PARES", paRes)
                    // When the activity is embedded in a parent activity, the result is set on the
                    // parent so that it reaches the caller.
                    if (this@AcsWebViewActivity.getParent() == null) {
                        this@AcsWebViewActivity.setResult(Activity.RESULT_OK, intent)
                    } else {
                        this@AcsWebViewActivity.getParent().setResult(Activity.RESULT_OK, intent)
                    }
                    this@AcsWebViewActivity.finish()
                }
            }
        }
    }
}
