/*
 * Global analytics settings for the document capture SDK, kept in static fields shared by every
 * caller. enableAnalytics replaces the network and destination, disableAnalytics turns analytics
 * off here and in AnalyticsRegistry, and initializeAnalytics builds a RemoteLogger from the
 * current settings and installs it in the registry. Settings must therefore be changed before
 * initializeAnalytics, since its Configuration is built from the values current at that call and
 * the registry ignores a second logger until it is disabled.
 */
package com.dramevik.capture.document.analytics;

import android.content.Context;

import com.dramevik.capture.document.analytics.event.App;
import com.dramevik.capture.document.analytics.event.AppInfo;
import com.dramevik.capture.document.analytics.event.DocumentSdk;
import com.dramevik.capture.document.analytics.event.License;
import com.dramevik.capture.document.analytics.event.LoggerLib;
import com.dramevik.capture.document.analytics.event.Provider;
import com.dramevik.capture.document.analytics.license.ProfileLicense;
import com.dramevik.logging.Configuration;
import com.dramevik.logging.RemoteLogger;
import com.dramevik.logging.model.LicenseInfo;
import com.dramevik.logging.network.Network;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsSettings {
    public static final AnalyticsSettings INSTANCE = new AnalyticsSettings();

    private static Network network = Network.DEFAULT;
    /**
     * Starts true, so initializeAnalytics runs with the default configuration even if
     * enableAnalytics is never called.
     */
    private static boolean analyticsEnabled = true;
    private static AnalyticsConfiguration analyticsConfigurationData
            = new AnalyticsConfiguration
            .ServerConfiguration(
            "https://api.eu.labs.example/smartsdk/",
            "YOUR_API_KEY");

    private AnalyticsSettings() {
    }

    /**
     * Use this method to disable analytics.
     * It also stops remaining events from being sent.
     */
    public final void disableAnalytics() {
        // Only this flag gates later initialization; the registry disable stops logging and
        // sending through any logger already installed.
        analyticsEnabled = false;
        AnalyticsRegistry.INSTANCE.disable();
    }

    /**
     * Use this method to enable analytics with your configuration.
     *
     * @param network                    network passed to the logger configuration.
     * @param analyticsConfigurationData data used to determine where to send logs.
     */
    public final void enableAnalytics(
            Network network,
            AnalyticsConfiguration analyticsConfigurationData) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(analyticsConfigurationData, "analyticsConfigurationData");
        AnalyticsSettings.network = network;
        AnalyticsSettings.analyticsConfigurationData = analyticsConfigurationData;
        // Does not itself create a logger; call initializeAnalytics afterwards. If a logger is
        // already installed, call disableAnalytics first so the registry accepts the new one.
        AnalyticsSettings.analyticsEnabled = true;
    }

    public final Configuration getConfiguration(
            App app,
            DocumentSdk documentSdk,
            LicenseInfo licenceInfo) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(documentSdk, "documentSdk");
        Intrinsics.checkNotNullParameter(licenceInfo, "licenceInfo");
        // The URL and network come from the current static settings, so a later enableAnalytics
        // does not change this returned configuration's values.
        Configuration configuration = new Configuration(
                AnalyticsSettings.INSTANCE.analyticsConfigurationData.getUrl(),
                AnalyticsSettings.INSTANCE.network,
                licenceInfo);
        configuration.getHeaders().put("apikey",
                AnalyticsSettings.INSTANCE.analyticsConfigurationData.getApiKey());

        configuration.getAdditionalReportInfo().put("app", app);
        configuration.getAdditionalReportInfo().put("documentSdk", documentSdk);
        // License details are taken from the configuration's license info rather than from the
        // parameter directly.
        configuration.getAdditionalReportInfo().put("license",
                new License(
                        configuration.getLicenseInfo().getProfileId(),
                        configuration.getLicenseInfo().getVersion()));
        configuration.getAdditionalReportInfo().put(
                "loggerLib",
                new LoggerLib("1.0.8"));
        return configuration;
    }

    public final void initializeAnalytics(Context context, Provider provider, String licenceProfile) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(licenceProfile, "licenceProfile");
        // When disabled, nothing is created and the registry keeps whatever logger state it
        // already had.
        if (AnalyticsSettings.analyticsEnabled) {
            RemoteLogger logger = RemoteLogger.Companion.newInstance(
                    context,
                    this.getConfiguration(
                            new AppInfo(context).getApp(),
                            new DocumentSdk(
                                    "1.0.0",
                                    provider
                            ),
                            new ProfileLicense(licenceProfile).getLicenseInfo()
                    ),
                    new AnalyticsLogIdentifier(context));
            RemoteLoggerAdapter loggerAdapter = new RemoteLoggerAdapter(logger);
            // setLogger triggers an immediate send on the new adapter, and has no effect if the
            // registry is already enabled.
            AnalyticsRegistry.INSTANCE.setLogger(loggerAdapter);
        }
    }
}
