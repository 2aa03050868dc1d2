/*
 * Every analytics call is gated on the enabled flag. trackCreation puts the network and
 * configuration into the static LoggingSetup before initializing it, so the settings are shared by
 * all reporters. log and sendReports also need LoggingManager to be enabled; otherwise they do
 * nothing, and the listeners passed to sendReports are not called.
 */
package com.dramevik.capturesdk;

import android.content.Context;

import com.dramevik.smartsdk.analytics.AnalyticsConfigurationData;
import com.dramevik.smartsdk.analytics.LoggingManager;
import com.jalravik.mph_bio_sdk.android.sdk.Network;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The analytics of the handlers a factory makes: with analytics on, the creation of a handler starts
 * the remote logger with the network and server settings; events go to that logger.
 */
public final class AnalyticsReporter implements AnalyticsReporter2 {
    public final Context context;
    public final boolean enabled;
    public final Network network;
    public final AnalyticsConfigurationData configurationData;

    public AnalyticsReporter(Context context, boolean enabled, Network network, AnalyticsConfigurationData configurationData) {
        this.context = context;
        this.enabled = enabled;
        this.network = network;
        this.configurationData = configurationData;
    }

    public void trackCreation() {
        if (enabled) {
            LoggingSetup.network = network;
            LoggingSetup.configurationData = configurationData;
            LoggingSetup.initialize(context);
        }
    }

    @Override
    public void log(String eventName, Object data) {
        // Both flags are needed: the reporter's own flag and the global logging manager's.
        if (enabled && LoggingManager.enabled) {
            LoggingManager.logger.log(eventName, data);
        }
    }

    @Override
    public void sendReports(Function0<Unit> successListener, Function1<? super Throwable, Unit> failureListener) {
        if (enabled && LoggingManager.enabled) {
            LoggingManager.logger.sendReports(successListener, failureListener);
        }
    }
}
