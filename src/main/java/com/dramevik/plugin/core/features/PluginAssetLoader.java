/*
 * Abstracts plugin asset storage: listing plugins by pattern, reading asset bytes, preparing
 * assets and reporting paths.
 */
package com.dramevik.plugin.core.features;

import java.util.List;

public interface PluginAssetLoader {
    List<String> listAvailablePlugins(String pattern);

    byte[] loadPluginAsset(String fullPath);

    String pathOf(String pluginName);

    void prepareAsset(String fullPath, String pluginName);
}
