/*
 * Tracks whether a default network is available by registering a ConnectivityManager callback in
 * start and removing it in stop. The callback writes isNetworkConnected, and isReady returns that
 * flag. The flag is a delegated property whose observer logs each assignment. stop expects a prior
 * start, because ConnectivityManager rejects unregistering a callback that is not registered.
 */
package com.dramevik.capture.document.wrapper.engine

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import com.dramevik.capture.document.wrapper.utils.AndroidLogger
import kotlin.properties.ObservableProperty
import com.dramevik.capture.document.wrapper.engine.CaptureLifecycle as MonitorComponent
import com.dramevik.capture.document.wrapper.engine.Readiness as ReadyCheck
import kotlin.reflect.KProperty

internal class NetworkMonitor(private val context: Context) : MonitorComponent, ReadyCheck {
    val tag = "NetworkMonitor"
    /**
     * Starts as false, so isReady returns false until the first onAvailable arrives after start.
     */
    var isNetworkConnected: Boolean by ConnectionObserver(false, this)

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // Runs on a ConnectivityManager thread, not necessarily the thread that reads isReady.
        override fun onAvailable(network: Network) {
            isNetworkConnected = true
        }

        override fun onLost(network: Network) {
            isNetworkConnected = false
        }
    }

    override fun isReady(): Boolean = isNetworkConnected

    override fun start() {
        AndroidLogger.INSTANCE.i(tag, "Network callback register")
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        NetworkRequest.Builder()
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun stop() {
        AndroidLogger.INSTANCE.i(tag, "Network callback unregister")
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(callback)
    }

    private class ConnectionObserver(
        defaultValue: Boolean,
        private val owner: NetworkMonitor
    ) : ObservableProperty<Boolean>(defaultValue) {
        /**
         * ObservableProperty calls this after every assignment, including one that writes the same
         * value again, so each callback produces one log line.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            AndroidLogger.INSTANCE.i(owner.tag, newValue.toString())
        }
    }
}
