/*
 * Identifies the host app by package name, label, version name and version code, all held as
 * strings.
 */
package com.dramevik.capture.document.analytics.event

data class App(val id: String, val name: String, val version: String, val build: String)
