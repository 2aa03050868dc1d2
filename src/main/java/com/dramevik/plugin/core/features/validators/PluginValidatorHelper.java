package com.dramevik.plugin.core.features.validators;

public final class PluginValidatorHelper {
}
