/*
 * Pairs an SDK version with a map from plugin name to Info. LoggingManager stores one of these
 * under the "smartSdk" key of the report info.
 */
package com.dramevik.smartsdk.analytics;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SmartSdkInfo {
    private final Map<String, Info> plugins;
    private final String version;

    public SmartSdkInfo(String version, Map<String, Info> plugins) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(plugins, "plugins");
        this.version = version;
        // The map reference is kept as passed, so later changes to that map show through
        // getPlugins.
        this.plugins = plugins;
    }

    public final Map<String, Info> getPlugins() {
        return this.plugins;
    }

    public final String getVersion() {
        return this.version;
    }
}
