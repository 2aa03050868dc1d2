/*
 * Lists plugin file names in the "feature_configuration" asset folder and keeps only those that
 * pass the name check and then the variant check. It hands each kept name to the feature
 * configurator and builds an asset path for it. Loading reads every path through the asset loader
 * and passes the resulting array to the given converter.
 */
package com.dramevik.plugin.core.features

import com.dramevik.plugin.core.features.configuration.face.FeatureConfigurator
import com.dramevik.plugin.core.features.validators.PluginValidatorHelper
import com.dramevik.plugin.core.features.validators.PluginVariant
import com.dramevik.plugin.core.features.validators.PluginVariantValidator
import com.dramevik.plugin.core.features.validators.ValidPluginNames

class ConfigurationPluginLoader(
    private val pluginAssetLoader: PluginAssetLoader,
    private val featureConfigurator: FeatureConfigurator,
    variant: PluginVariant,
) : PluginLoader {

    private val nameValidator = PluginValidatorHelper()
    private val variantValidator = PluginVariantValidator(variant)

    override fun providePluginAssetsPaths() =
        getPluginAssetPaths()

    override fun configurator(): FeatureConfigurator {
        return featureConfigurator
    }

    override fun loadPlugins(converter: FeatureDataConverter) =
        loadPlugins().let { converter.convertFeaturesData(it) }

    /**
     * Asset order follows path order, one loaded asset per path.
     */
    private fun loadPlugins() =
        getPluginAssetPaths().map {
            pluginAssetLoader.loadPluginAsset(it)
        }.toTypedArray()

    /**
     * Each call lists the assets again and calls processPlugin for every kept name, so calling
     * both providePluginAssetsPaths and loadPlugins processes each plugin twice.
     */
    private fun getPluginAssetPaths(): List<String> {
        val availablePlugins = getAvailablePlugins()
        availablePlugins.forEach {
            featureConfigurator.processPlugin(it)
        }
        return availablePlugins.map {
            composeFullPath(it)
        }
    }

    /**
     * The name check runs before the variant check, so the variant validator only sees names that
     * passed the first filter.
     */
    @JvmName("getAvailablePlugins\$plugin_core_release")
    internal fun getAvailablePlugins() =
        pluginAssetLoader.listAvailablePlugins("feature_configuration")
            .filter (nameValidator::isNameValid)
            .filter (variantValidator::validate)


    fun assetLoader() = pluginAssetLoader

    /**
     * For example, "a.json" becomes "feature_configuration/a.json". The prefix matches the folder
     * listed in getAvailablePlugins.
     */
    @JvmName("composeFullPath\$plugin_core_release")
    internal fun composeFullPath(pluginFileName: String): String =
        "feature_configuration/$pluginFileName"
}
