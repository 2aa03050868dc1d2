/*
 * Groups the known plugin file names from ValidPluginNames by capture variant, so a validator can
 * ask whether a file belongs to the variant being loaded. The lists are built once, when the enum
 * initialises.
 */
package com.dramevik.plugin.core.features.validators;


import java.util.List;

import kotlin.collections.CollectionsKt;

public enum PluginVariant {
    FACE(CollectionsKt.listOf(new String[]{ValidPluginNames.FACE.getPluginName(), ValidPluginNames.FACE_CR2DMATCHING.getPluginName(), ValidPluginNames.FACE_LITE.getPluginName(), ValidPluginNames.FACE_NORMAL.getPluginName()})),
    /**
     * The ID-card face-init file is listed under DOCUMENT, not FACE, so PluginVariantValidator
     * does not count it as a face-init file.
     */
    DOCUMENT(CollectionsKt.listOf(new String[]{ValidPluginNames.DOC.getPluginName(), ValidPluginNames.BARCODE.getPluginName(), ValidPluginNames.MRZ.getPluginName(), ValidPluginNames.FACE_IDCARD.getPluginName()})),
    FINGER(CollectionsKt.listOf(ValidPluginNames.FINGER.getPluginName())),
    /**
     * IRIS has no plugins, so a PluginVariantValidator for IRIS returns false for every name.
     */
    IRIS(CollectionsKt.emptyList()),
    INIT_BLOCK(CollectionsKt.listOf(new String[]{ValidPluginNames.ALGORITHM_F5_0_VID81.getPluginName(), ValidPluginNames.ALGORITHM_F5_4_LOW75.getPluginName(), ValidPluginNames.ALGORITHM_F6_0_IDD80.getPluginName(), ValidPluginNames.ALGORITHM_FINGERV9.getPluginName()}));
    
    private final List availablePlugins;

    PluginVariant(List list) {
        this.availablePlugins = list;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List getAvailablePlugins() {
        return this.availablePlugins;
    }
}
