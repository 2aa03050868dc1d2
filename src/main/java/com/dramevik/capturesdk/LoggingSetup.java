/*
 * Builds the remote-logger configuration from the static network and configurationData settings,
 * the plugin list and the license data, and installs a RemoteAnalyticsReporter into
 * LoggingManager. initialize creates the logger only while LoggingManager is not yet enabled, then
 * switches it on and calls LoggingManager.instance.send(). updateConfiguration rebuilds the
 * configuration from the current static fields and pushes it to the running logger. Because both
 * methods read the static fields at call time, changes to those fields take effect only on the
 * next call to one of them.
 */
package com.dramevik.capturesdk;

import android.content.Context;

import com.dramevik.logging.Configuration;
import com.dramevik.logging.RemoteLogger;
import com.dramevik.smartsdk.analytics.AnalyticsConfigurationData;
import com.dramevik.smartsdk.analytics.Info;
import com.dramevik.smartsdk.analytics.LicenseInfo;
import com.dramevik.smartsdk.analytics.LoggingManager;
import com.dramevik.smartsdk.analytics.SmartSdkInfo;
import com.jalravik.mph_bio_sdk.android.sdk.Network;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class is used to set up logger against the servers. Usage:
 *
 * // During the application launch: LoggingSetup.initialize(context)
 *
 * // If you want to change server configuration data: LoggingSetup.configurationData = ...
 *
 * // If you want to change the network type: LoggingSetup.network = Network.WIFI
 *
 * // If you want to disable logging completely: LoggingSetup.enabled = false
 *
 * // to apply data changes to a running logger call LoggingSetup.updateConfiguration(context)
 */
public class LoggingSetup {
    /**
     * Network used to send the logs
     */
    public static Network network = Network.DEFAULT;

    /**
     * Enabled
     */
    public static boolean enabled = true;

    /**
     * Configuration data
     */
    public static AnalyticsConfigurationData configurationData = new AnalyticsConfigurationData.EuServer();


    /**
     * Build configuration
     *
     * @param context
     * @return
     */
    public static com.dramevik.logging.Configuration buildConfiguration(Context context) {
        // The plugins listed under feature_configuration end up, through toPluginInfoMap, in the
        // smartSdk entry of the report info.
        List<String> datFiles = new PluginRepository(context).listAvailablePlugins("feature_configuration");
        Network networkType = LoggingSetup.network;
        AnalyticsConfigurationData configurationData = LoggingSetup.configurationData;
        LicenseInfo licenseInfo = CaptureSdkHelpersKt.getLicenseInfo(context);

        Intrinsics.checkNotNullParameter(networkType, "sendingNetwork");
        Intrinsics.checkNotNullParameter(configurationData, "analyticsConfigurationData");
        Intrinsics.checkNotNullParameter(datFiles, "datFiles");
        Intrinsics.checkNotNullParameter(licenseInfo, "licenseData");

        String serverUrl = configurationData.getServerUrl();
        com.dramevik.logging.network.Network loggingNetwork;
        // The mapping is by ordinal: the first declared Network constant maps to WIFI and the
        // second to DEFAULT. Any further constant throws NoWhenBranchMatchedException, so adding
        // or reordering constants changes this result.
        switch (networkType.ordinal()) {
            case 0:
                loggingNetwork = com.dramevik.logging.network.Network.WIFI;
                break;
            case 1:
                loggingNetwork = com.dramevik.logging.network.Network.DEFAULT;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String profileId = licenseInfo.getProfileId();
        String version = licenseInfo.getVersion();
        com.dramevik.logging.model.LicenseInfo loggingLicenseInfo = new com.dramevik.logging.model.LicenseInfo(profileId, version);
        Configuration configuration = new Configuration(serverUrl, new java.util.LinkedHashMap<>(), loggingNetwork, new java.util.LinkedHashMap<>(), loggingLicenseInfo);
        // The API key travels as the apikey header. The headers and report info both start as
        // empty LinkedHashMaps, so entries keep their insertion order.
        configuration.getHeaders().put("apikey", configurationData.getServerApiKey());
        Map<String, Object> additionalReportInfo = configuration.getAdditionalReportInfo();
        Map<String, Info> pluginInfoMap = LoggingManager.instance.toPluginInfoMap(datFiles);
        additionalReportInfo.put("smartSdk", new SmartSdkInfo("4.31.0", pluginInfoMap));
        configuration.getAdditionalReportInfo().put("loggerLib", new Info("1.0.8"));
        return configuration;
    }

    public static void updateConfiguration(Context context) {
        // Nothing is pushed when LoggingSetup.enabled is false or LoggingManager is not enabled.
        // The cast below requires the installed logger to be a RemoteAnalyticsReporter, which is
        // what initialize installs.
        if (enabled) {
            AnalyticsReporter2 reporter2 = null;
            if (LoggingManager.enabled) {
                reporter2 = LoggingManager.logger;
                if (reporter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("logger");
                }
            }
            if (reporter2 != null) {
                ((RemoteAnalyticsReporter) reporter2).remoteLogger.updateConfiguration(buildConfiguration(context));
            }
        }
    }


    public static void initialize(Context context) {
        if (enabled) {
            // A RemoteLogger is built on every call while enabled is true, but it is installed
            // only if LoggingManager is not yet enabled; otherwise the existing logger stays in
            // place.
            RemoteLogger remoteLoggerNewInstance = RemoteLogger.newInstance(context, buildConfiguration(context), new SmartSdkLogIdentifier(context));
            RemoteAnalyticsReporter data = new RemoteAnalyticsReporter(remoteLoggerNewInstance);
            if (!LoggingManager.enabled) {
                // The logger is assigned before enabled is set to true, so the enabled-then-logger
                // reads used in this class find a logger.
                LoggingManager.logger = data;
                LoggingManager.enabled = true;
                AnalyticsReporter2 instance = LoggingManager.logger;

                if (instance != null) {
                    // send runs only after the new reporter has been installed and logging
                    // switched on.
                    LoggingManager.instance.send();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("logger");
                }
            }
        }
    }
}
