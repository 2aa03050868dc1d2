/*
 * Turns the names of loaded plugin files into face-capture and matcher settings. processPlugin
 * flips feature flags, and faceConfiguration and matcherConfiguration build fresh objects from
 * those flags at the moment they are called. Call processPlugin for every plugin first, because
 * configurations built earlier do not see later flag changes.
 */
package com.dramevik.plugin.core.features.configuration.face;

import android.util.Log;

import com.dramevik.plugin.core.features.validators.ValidPluginNames;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureConfigurator {

    public static final FeatureConfiguratorCompanion Companion = new FeatureConfiguratorCompanion(null);
    private static final String TAG = "FeatureConfigurator";
    private boolean artefactsEnabled = true;
    private boolean templateCompressionEnabled;

    public final FaceCaptureConfiguration faceConfiguration() {
        return new FaceCaptureConfiguration(artefactsEnabled);
    }

    public final AlgorithmsConfiguration matcherConfiguration() {
        return new AlgorithmsConfiguration(templateCompressionEnabled);
    }

    /**
     * Flags move only one way: the mobile face-init file turns artefacts off and the LOW75 init
     * block turns compression on. Any other name leaves both flags unchanged, and nothing here
     * turns a flag back.
     */
    public final void processPlugin(String pluginName) {
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        if (Intrinsics.areEqual(pluginName, ValidPluginNames.FACE_LITE.getPluginName())) {
            Log.i(TAG, "Artefacts feature has been turned off.");
            artefactsEnabled = false;
        } else if (Intrinsics.areEqual(pluginName, ValidPluginNames.ALGORITHM_F5_4_LOW75.getPluginName())) {
            Log.i(TAG, "Template compression has been turned on");
            templateCompressionEnabled = true;
        }
    }
}
