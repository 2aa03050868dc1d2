/*
 * Checked exception that PluginVariantValidator.validate raises when a second face-init file is
 * validated on the same instance.
 */
package com.dramevik.plugin.core.features.validators.exception;

public final class MultipleFaceInitPluginsException extends Exception {
    public MultipleFaceInitPluginsException() {
        super("Only one face_init_* plugin is allowed. Check your project's dependencies.");
    }
}
