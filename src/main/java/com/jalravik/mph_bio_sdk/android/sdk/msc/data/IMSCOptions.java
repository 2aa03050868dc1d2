package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import android.content.Context;

import com.dramevik.plugin.core.features.configuration.face.FeatureConfigurator;
import com.dramevik.plugin.core.features.validators.PluginVariant;

import java.io.Serializable;

import morpho.urt.msc.models.RTBuffer;

/**
 * The class is used to pass IMSCOptions.
 * The field is the corresponding value that is used by MSC.
 */
public interface IMSCOptions extends Serializable {

    /**
     * MscLogLevel carries the int passed on, with DISABLE being -1. Since the interface is
     * Serializable, implementing classes need serializable or transient fields.
     */
    void setMscLogLevel(MscLogLevel msclogLevel);

    MscLogLevel getMscLogLevel();

    /**
     * @param app: Application
     */
    void setApp(App app);

    /**
     * @return the app value
     */
    App getApp();


    /**
     * @param preset: Preset of MSC Options
     */
    void setPreset(Preset preset);

    /**
     * @return Return preset of MSC Options
     */
    Preset getPreset();


    /**
     * @param subPreset: The SubPreset. See: {@link SubPreset}
     */
    void setSubpreset(SubPreset subPreset);

    /**
     * @return returns the SubPreset
     */
    SubPreset getSubpreset();

    /**
     * @return the FeatureConfigurator
     */
    FeatureConfigurator configurator();


    /**
     * Provides RTBuffers for MSC based on configurator {@link #configurator()} and plugin variant
     */
    RTBuffer[] provideConfiguration(Context context, PluginVariant variant);


    boolean isLivenessEnabled();
}
