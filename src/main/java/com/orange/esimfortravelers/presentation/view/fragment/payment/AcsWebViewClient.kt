package com.orange.esimfortravelers.presentation.view.fragment.payment

import android.webkit.WebView
import android.webkit.WebViewClient

// Lets the WebView load every URL itself
class AcsWebViewClient : WebViewClient() {
    /**
     * Returning false keeps redirects inside this WebView, so the TermUrl page loads here.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }
}
