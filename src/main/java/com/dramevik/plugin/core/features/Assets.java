/*
 * Translates a dat file name into a plugin name string, using the ValidPluginNames enum and the
 * single stateless INSTANCE. The lookup finds the enum constant whose getPluginName equals the
 * given name, then picks the result by that constant's position. The mapping therefore depends on
 * both the enum's names and its declaration order.
 */
package com.dramevik.plugin.core.features;

import com.dramevik.plugin.core.features.validators.ValidPluginNames;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class Assets {
    public static final String PLUGIN_CONFIGURATION_PATH = "feature_configuration";
    public static final Assets INSTANCE = new Assets();

    private Assets() {
    }

    /**
     * Compares with equals, so a name matches only on exact, case-sensitive equality and the first
     * matching constant wins; for example, a name equal to the ordinal-5 constant's plugin name
     * returns finger.
     */
    public final String datFileNameToPluginName(String datFileName) {
        Intrinsics.checkNotNullParameter(datFileName, "datFileName");
        for (ValidPluginNames validPluginName : ValidPluginNames.values()) {
            if (Intrinsics.areEqual(validPluginName.getPluginName(), datFileName)) {
                // Mapped by declaration order of ValidPluginNames
                switch (validPluginName.ordinal()) {
                    case 0:
                        return "face";
                    case 1:
                        return "faceNormal";
                    case 2:
                        return "faceLite";
                    case 3:
                        return "faceCr2dMatching";
                    case 4:
                        return "faceIdCard";
                    case 5:
                        return "finger";
                    case 6:
                        return "doc";
                    case 7:
                        return "mrz";
                    case 8:
                        return "barcode";
                    case 9:
                        return "algorithm_F5_0_VID81";
                    case 10:
                        return "algorithm_F5_4_LOW75";
                    case 11:
                        return "algorithm_F6_0_IDD80";
                    case 12:
                        return "algorithm_fingerV9";
                    // Reached only if the enum has more than thirteen constants and the matching
                    // one sits past ordinal 12.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        // Thrown when no constant's plugin name equals the argument.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
