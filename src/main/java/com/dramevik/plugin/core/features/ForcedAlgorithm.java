/*
 * Holds a static, mutable choice of one ValidPluginNames constant, shared by every caller through
 * INSTANCE. InitBlockLoader reads it to reject any other plugin; null means no restriction.
 */
package com.dramevik.plugin.core.features;

import com.dramevik.plugin.core.features.validators.ValidPluginNames;

public final class ForcedAlgorithm {
    private static ValidPluginNames validPluginName;
    public static final ForcedAlgorithm INSTANCE = new ForcedAlgorithm();

    private ForcedAlgorithm() {
    }

    public final ValidPluginNames getValidPluginName() {
        return validPluginName;
    }

    public final void setValidPluginName(ValidPluginNames validPluginName) {
        ForcedAlgorithm.validPluginName = validPluginName;
    }
}
