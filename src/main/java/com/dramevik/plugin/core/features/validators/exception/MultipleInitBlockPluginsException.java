/*
 * Checked exception that PluginVariantValidator.validate raises when a second init-block file is
 * validated on the same instance.
 */
package com.dramevik.plugin.core.features.validators.exception;

public final class MultipleInitBlockPluginsException extends Exception {
    public MultipleInitBlockPluginsException() {
        super("Only one init block_* plugin is allowed. Check your project's dependencies.");
    }
}
