/*
 * Maps each known plugin to its asset file name. PluginVariant, PluginValidatorHelper,
 * PluginVariantValidator and FeatureConfigurator compare names against these exact strings. The
 * "FACE_INIT_" and "initBlock" substrings decide which names PluginVariantValidator treats as
 * face-init or init-block files.
 */
package com.dramevik.plugin.core.features.validators;

public enum ValidPluginNames {
    FACE("FACE.dat"),
    FACE_NORMAL("FACE_INIT_NORMAL.dat"),
    FACE_LITE("FACE_INIT_MOBILE.dat"),
    FACE_CR2DMATCHING("FACE_INIT_CR2DMATCHING.dat"),
    FACE_IDCARD("FACE_INIT_IDCARD.dat"),
    FINGER("FINGER.dat"),
    DOC("DOC.dat"),
    MRZ("MRZ.dat"),
    BARCODE("BARCODE.dat"),
    ALGORITHM_F5_0_VID81("initBlock_STANDARD_FACE_F5_0_VID81.dat"),
    ALGORITHM_F5_4_LOW75("initBlock_STANDARD_FACE_F5_4_LOW75.dat"),
    ALGORITHM_F6_0_IDD80("initBlock_STANDARD_FACE_F6_0_IDD80.dat"),
    ALGORITHM_FINGERV9("initBlock_FingerV9.dat");
    private final String pluginName;

    ValidPluginNames(String str) {
        this.pluginName = str;
    }

    public final String getPluginName() {
        return this.pluginName;
    }
}
