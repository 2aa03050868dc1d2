/*
 * Contract for supplying a feature configurator, plugins built through a data converter, and
 * plugin asset paths.
 */
package com.dramevik.plugin.core.features;

import com.dramevik.plugin.core.features.configuration.face.FeatureConfigurator;

import java.util.List;

public interface PluginLoader {
    FeatureConfigurator configurator();

    Object[] loadPlugins(FeatureDataConverter featureDataConverter);

    List<String> providePluginAssetsPaths();
}
