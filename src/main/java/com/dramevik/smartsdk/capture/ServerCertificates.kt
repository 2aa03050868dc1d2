/*
 * Holds a server random value together with a list of certificate strings, as one value.
 */
package com.dramevik.smartsdk.capture

data class ServerCertificates(
    val serverRandom: String,
    val certificates: List<String>,
)
