package com.dramevik.logging

import android.content.Context
import com.dramevik.logging.context.DeviceInfoCollector
import com.dramevik.logging.context.InfoProvider
import com.dramevik.logging.model.AnalyticsData
import com.dramevik.logging.model.events.FlattenedEvent
import com.dramevik.logging.model.identifiers.LogIdentifier
import com.dramevik.logging.network.AnalyticsClient
import com.dramevik.logging.network.AnalyticsServer
import com.dramevik.logging.network.ConnectivityCheck
import com.dramevik.logging.network.NetworkConnectivityCheck
import com.dramevik.logging.storage.EventRepository
import com.dramevik.logging.storage.EventStore
import com.dramevik.logging.storage.FileEventStorage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.io.IOException

/**
 * Keeps analytics events on the device and sends them, with the device and report information,
 * to the analytics server of its [Configuration].
 */
class RemoteLogger internal constructor(
    private val context: Context,
    configuration: Configuration,
    private val infoProvider: InfoProvider,
    private val eventStore: EventStore
) {

    private var server: AnalyticsServer = AnalyticsClient(configuration).server
    private var connectivityCheck: ConnectivityCheck = NetworkConnectivityCheck(context, configuration.sendingNetwork)

    /**
     * Stores an event to be sent with the next [send].
     */
    fun saveEvent(eventName: String, data: Any) {
        // Saving and the clear after an upload lock the same store, so they don't interleave.
        synchronized(eventStore) {
            eventStore.saveEvent(FlattenedEvent(eventName, data))
        }
    }

    /**
     * Sends the stored events; they are removed once the server has taken them.
     */
    fun send(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        // Read without the lock. The count is compared again once the upload succeeds.
        val events = eventStore.loadEvents()
        if (events.isEmpty()) {
            // Nothing stored counts as success, and no request is made.
            onSuccess()
            return
        }
        if (!connectivityCheck.isConnected()) {
            // The events stay stored for a later send.
            onFailure(IOException("No network to send the analytics events"))
            return
        }
        // Device and report information are read now. An update during the upload doesn't change
        // this request.
        val data = AnalyticsData(infoProvider.additionalInfo, infoProvider.deviceInfo, events)
        Logger.INSTANCE.debug("Sending ${events.size} events")
        server.upload(data).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    synchronized(eventStore) {
                        // kept whole when events were saved during the upload, so none of those is lost
                        if (eventStore.loadEvents().size == events.size) eventStore.clear()
                    }
                    onSuccess()
                } else {
                    // Any unsuccessful HTTP reply leaves the events stored.
                    onFailure(HttpException(response))
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                // A transport failure leaves the events stored.
                onFailure(t)
            }
        })
    }

    /**
     * Applies a new configuration (server, headers, network, licence and report information).
     */
    fun updateConfiguration(configuration: Configuration) {
        // Replaces the server and the network check. An upload already enqueued still goes to the
        // previous server.
        infoProvider.setLicenseInfo(configuration.licenseInfo)
        infoProvider.setAdditionalInfo(configuration.additionalReportInfo)
        server = AnalyticsClient(configuration).server
        connectivityCheck = NetworkConnectivityCheck(context, configuration.sendingNetwork)
    }

    companion object {
        /**
         * Creates a logger whose events are kept in a file of the app named after [identifier].
         */
        @JvmStatic
        fun newInstance(context: Context, configuration: Configuration, identifier: LogIdentifier): RemoteLogger {
            // Uses the application context, so no Activity is held by the logger.
            val appContext = context.applicationContext ?: context
            // One file for each identifier and version. For example, id capture and version 2 give
            // capture-2.events in the app's files directory.
            val storage = FileEventStorage(File(appContext.filesDir, "${identifier.id}-${identifier.version}.events"))
            val infoProvider = DeviceInfoCollector(configuration.additionalReportInfo, appContext, configuration.licenseInfo)
            return RemoteLogger(appContext, configuration, infoProvider, EventRepository(storage))
        }
    }
}
