/*
 * Builds the analytics logging configuration and triggers report sending through a process-wide
 * AnalyticsReporter2. buildConfiguration maps the SDK network choice, copies the server URL, API
 * key and license data, and attaches SDK and plugin version info that toPluginInfoMap derives from
 * the loaded dat files. send reads the static logger and enabled fields, so logger must be
 * assigned before enabled is set to true and send is called.
 */
package com.dramevik.smartsdk.analytics;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.dramevik.capturesdk.AnalyticsReporter2;
import com.dramevik.logging.Configuration;
import com.dramevik.plugin.core.features.Assets;
import com.jalravik.mph_bio_sdk.android.sdk.Network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LoggingManager {
    /**
     * Shared static state. While enabled is true, send throws an uninitialized-property error if
     * this is still null.
     */
    public static AnalyticsReporter2 logger;
    /**
     * Defaults to false, and while false, send does nothing.
     */
    public static boolean enabled;
    public static final LoggingManager instance = new LoggingManager();

    public final Configuration buildConfiguration(Network sendingNetwork, AnalyticsConfigurationData analyticsConfigurationData, List<String> datFiles, LicenseInfo licenseData) {
        com.dramevik.logging.network.Network messagingApiNetwork;
        Intrinsics.checkNotNullParameter(sendingNetwork, "sendingNetwork");
        Intrinsics.checkNotNullParameter(analyticsConfigurationData, "analyticsConfigurationData");
        Intrinsics.checkNotNullParameter(datFiles, "datFiles");
        Intrinsics.checkNotNullParameter(licenseData, "licenseData");
        String serverUrl = analyticsConfigurationData.getServerUrl();
        // Maps the SDK network choice onto the logging library's network type
        int ordinal = sendingNetwork.ordinal();
        // Ordinal 0 selects WIFI and ordinal 1 selects DEFAULT. Any other ordinal throws
        // NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            messagingApiNetwork = com.dramevik.logging.network.Network.DEFAULT;
        } else {
            messagingApiNetwork = com.dramevik.logging.network.Network.WIFI;
        }
        // The header and extra-info maps start empty and are LinkedHashMaps, so the entries added
        // below keep their insertion order. The license object takes the profile id and version
        // from licenseData.
        Configuration analyticsConfiguration = new Configuration(serverUrl, new java.util.LinkedHashMap<>(), messagingApiNetwork, new java.util.LinkedHashMap<>(), new com.dramevik.logging.model.LicenseInfo(licenseData.getProfileId(), licenseData.getVersion()));
        // The API key travels with each report as the "apikey" header.
        analyticsConfiguration.getHeaders().put("apikey", analyticsConfigurationData.getServerApiKey());
        // Under "smartSdk" the code stores the SDK version plus one entry per plugin name from the
        // dat file list.
        analyticsConfiguration.getAdditionalReportInfo().put("smartSdk", new SmartSdkInfo("4.31.0", instance.toPluginInfoMap(datFiles)));
        analyticsConfiguration.getAdditionalReportInfo().put("loggerLib", new Info("1.0.8"));
        return analyticsConfiguration;
    }

    public final void send() {
        if (enabled) {
            AnalyticsReporter2 analyticsReporter = logger;
            if (analyticsReporter != null) {
                // The success callback does nothing, and the failure callback only null-checks the
                // throwable, so send reports no outcome to its caller.
                analyticsReporter.sendReports(new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public void invoke_2() {
                    }
                }, new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((Throwable) obj);
                        return Unit.INSTANCE;
                    }

                    public void invoke(Throwable it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                    }
                });
                return;
            }
            // Kotlin's lateinit check always throws here, so the throw null that follows is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
    }

    /**
     * Works in two passes. It first converts each dat file name with
     * Assets.datFileNameToPluginName, then pairs each resulting name with an Info carrying the SDK
     * version. MapsKt.toMap keeps the last pair for a repeated key, so two dat files that give the
     * same plugin name produce one entry. An empty list gives an empty map.
     */
    public final Map<String, Info> toPluginInfoMap(List<String> list) {
        Iterable datFileNames = list;
        // The input is a List, so collectionSizeOrDefault uses its real size and the buffer is
        // presized exactly.
        Collection pluginNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(datFileNames, 10));
        Iterator it = datFileNames.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            String datFile = (String) item;
            pluginNames.add(Assets.INSTANCE.datFileNameToPluginName(datFile));
        }
        Iterable pluginNameList = (List) pluginNames;
        Collection pluginInfos = new ArrayList(CollectionsKt.collectionSizeOrDefault(pluginNameList, 10));
        Iterator pluginIterator = pluginNameList.iterator();
        while (pluginIterator.hasNext()) {
            Object item = pluginIterator.next();
            String pluginName = (String) item;
            pluginInfos.add(new Pair(pluginName, new Info("4.31.0")));
        }
        return MapsKt.toMap((List) pluginInfos);
    }
}
