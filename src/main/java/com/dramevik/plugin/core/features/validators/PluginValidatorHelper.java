/*
 * Reports whether a name exactly and case-sensitively matches one of the ValidPluginNames file
 * names.
 */
package com.dramevik.plugin.core.features.validators;

public final class PluginValidatorHelper {
    public final boolean isNameValid(String name) {
        // A linear scan: a null name matches nothing and returns false, since equals(null) is
        // false.
        for (ValidPluginNames validPluginName : ValidPluginNames.values()) {
            if (validPluginName.getPluginName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
