/*
 * Reports the device as connected only when the active network has internet capability and, for
 * the WIFI setting, also uses Wi-Fi transport.
 */
package com.dramevik.logging.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether the device is online over the [network] the events may be sent on.
 */
internal class NetworkConnectivityCheck(
    private val context: Context,
    private val network: Network
) : ConnectivityCheck {

    override fun isConnected(): Boolean {
        // A missing connectivity service, or no active network and therefore null capabilities,
        // counts as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return false
        }
        return when (network) {
            Network.WIFI -> capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            // DEFAULT accepts any transport, mobile data included, once internet capability is
            // present.
            Network.DEFAULT -> true
        }
    }
}
