/*
 * Groups a session id, API key and base URL into one immutable value.
 */
package com.dramevik.capture.document.api.remote

data class SessionInfo(
    val sessionId: String,
    val apiKey: String,
    val baseUrl: String
)
