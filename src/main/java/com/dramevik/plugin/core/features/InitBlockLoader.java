/*
 * Wraps a ConfigurationPluginLoader and forwards configurator, plugin loading and asset-path
 * listing to it unchanged. Its own additions are two methods. loadPlugin keeps only the first
 * loaded plugin. providePluginAssetPath takes the first available plugin name, optionally checks
 * it against the forced algorithm in ForcedAlgorithm, prepares that plugin's asset and returns the
 * asset's path.
 */
package com.dramevik.plugin.core.features;

import kotlin.collections.ArraysKt;

import com.dramevik.plugin.core.features.configuration.face.FeatureConfigurator;
import com.dramevik.plugin.core.features.validators.ValidPluginNames;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class InitBlockLoader implements PluginLoader {
    private final ConfigurationPluginLoader pluginLoader;

    public InitBlockLoader(ConfigurationPluginLoader pluginLoader) {
        Intrinsics.checkNotNullParameter(pluginLoader, "pluginLoader");
        this.pluginLoader = pluginLoader;
    }

    /**
     * Passes when no algorithm is forced; otherwise the given name must exactly equal the forced
     * constant's plugin name, or an IllegalArgumentException is thrown.
     */
    private final void checkForcedPlugin(String pluginName) {
        ValidPluginNames validPluginName = ForcedAlgorithm.INSTANCE.getValidPluginName();
        if (validPluginName != null && !Intrinsics.areEqual(pluginName, validPluginName.getPluginName())) {
            throw new IllegalArgumentException("Algorithm plugin is different than set in configuration file.");
        }
    }

    @Override
    public FeatureConfigurator configurator() {
        return this.pluginLoader.configurator();
    }

    /**
     * Throws NoSuchElementException when the wrapped loader returns an empty array; any plugins
     * after the first are discarded.
     */
    public final Object loadPlugin(FeatureDataConverter converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        return ArraysKt.first(this.pluginLoader.loadPlugins(converter));
    }

    @Override
    public Object[] loadPlugins(FeatureDataConverter converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        return this.pluginLoader.loadPlugins(converter);
    }

    public final String providePluginAssetPath(boolean checkForced) {
        PluginAssetLoader assetLoader = this.pluginLoader.assetLoader();
        List<String> availablePlugins = this.pluginLoader.getAvailablePlugins$plugin_core_release();
        // An empty list has last index -1, so this fails only when no plugin is available at all.
        if (!(CollectionsKt.getLastIndex(availablePlugins) >= 0)) {
            throw new NoSuchElementException("Can not load any algorithm plugin. Check your dependency configuration");
        }
        // Only the first listed plugin is used, and the forced check runs before anything is
        // prepared, so a mismatch leaves no asset prepared.
        String pluginName = availablePlugins.get(0);
        if (checkForced) {
            checkForcedPlugin(pluginName);
        }
        assetLoader.prepareAsset(this.pluginLoader.composeFullPath$plugin_core_release(pluginName), pluginName);
        return assetLoader.pathOf(pluginName);
    }

    @Override // com.dramevik.plugin.core.features.PluginLoader
    public List<String> providePluginAssetsPaths() {
        return this.pluginLoader.providePluginAssetsPaths();
    }
}
