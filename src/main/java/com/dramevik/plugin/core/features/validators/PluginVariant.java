package com.dramevik.plugin.core.features.validators;

import cb.s_2;

import java.util.List;

import w4.g_2;

public enum PluginVariant {
    FACE(g_2.x(new String[]{ValidPluginNames.FACE.getPluginName(), ValidPluginNames.FACE_CR2DMATCHING.getPluginName(), ValidPluginNames.FACE_LITE.getPluginName(), ValidPluginNames.FACE_NORMAL.getPluginName()})),
    DOCUMENT(g_2.x(new String[]{ValidPluginNames.DOC.getPluginName(), ValidPluginNames.BARCODE.getPluginName(), ValidPluginNames.MRZ.getPluginName(), ValidPluginNames.FACE_IDCARD.getPluginName()})),
    FINGER(g_2.w(ValidPluginNames.FINGER.getPluginName())),
    IRIS(s_2.a),
    INIT_BLOCK(g_2.x(new String[]{ValidPluginNames.ALGORITHM_F5_0_VID81.getPluginName(), ValidPluginNames.ALGORITHM_F5_4_LOW75.getPluginName(), ValidPluginNames.ALGORITHM_F6_0_IDD80.getPluginName(), ValidPluginNames.ALGORITHM_FINGERV9.getPluginName()}));
    
    private final List availablePlugins;

    PluginVariant(List list) {
        this.availablePlugins = list;
    }

    public final List getAvailablePlugins() {
        return this.availablePlugins;
    }
}
