package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings

import com.jalravik.mph_bio_sdk.android.sdk.common.LogLevel

/**
 * Every option defaults to off and logging to DISABLE, so a default instance records nothing. The
 * directory defaults are relative names, and only dataDirectoryPath ends with a slash.
 */
data class DebugDataSettings(

    /**
     * General log level
     */
    val logLevel: LogLevel = LogLevel.DISABLE,

    /**
     * Apply storing policy for debug files
     */
    val storingType: DataStoringType = DataStoringType.LAST_SESSION_ONLY,

    /**
     * Path to directory where debug files are stored
     */
    val dataDirectoryPath: String = "SmartSDK_debug_data/",

    /**
     * Enable saving RTV file
     */
    val recordRtv: DebugOption = DebugOption.DISABLED,

    /**
     * Enable saving RTV file for all postmortem images instead of single one
     */
    val recordPostmortemRtv: DebugOption = DebugOption.DISABLED,

    /**
     * Enable keeping the captured images
     */
    val saveCapturedImages: DebugOption = DebugOption.DISABLED,


    /**
     * Enable saving JSON files with metadata.
     */
    val dumpMetadataEnable: DebugOption = DebugOption.DISABLED,

    /**
     * Path to the metadata directory to where JSON files should be saved.
     */
    val dumpMetadataFolder: String = "SmartSDK_debug_metadata",

    /**
     * Enable/Disable saving the dump files
     */
    @Suppress("unused") val dumpFileEnable: DebugOption = DebugOption.DISABLED,

    /**
     * Path where the dump files are saved.
     */
    @Suppress("unused") val dumpFileFolder: String = "SmartSDK_debug_files"
)
