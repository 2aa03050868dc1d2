/*
 * Names the document SDK version and the engine Provider it reports for.
 */
package com.dramevik.capture.document.analytics.event

data class DocumentSdk(val version: String, val provider: Provider)
