package com.dramevik.capturesdk

import com.google.gson.Gson
import com.jalravik.mph_bio_sdk.android.sdk.configfile.exception.ParseConfigurationFileException

/**
 * A capture configuration file's content, read from its JSON.
 */
class ConfigurationFile(json: String) {
    /**
     * Gson returns null for empty input, which becomes a parse error rather than a null
     * configuration.
     */
    @JvmField
    val configuration: FileConfiguration =
        Gson().fromJson(json, FileConfiguration::class.java)
            ?: throw ParseConfigurationFileException("Empty configuration file")
}
