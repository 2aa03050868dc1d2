/*
 * Collects debug settings in mutable fields that start from fixed defaults: every option disabled,
 * log level DISABLE, last-session-only storage and preset folder names. Callers override any of
 * them through chained setters. Each setter overwrites one field and returns the same builder, so
 * a repeated call keeps the last value. build() reads the field values current at the moment it is
 * called, so it can be called again after further changes to produce another settings object.
 */
package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings;

import com.jalravik.mph_bio_sdk.android.sdk.common.LogLevel;

import org.jetbrains.annotations.NotNull;

/**
 * This class provides an API to create {@link DebugDataSettings} objects with predefined configuration.
 * As the result of the {@link #build()} method will be created object containing configuration that
 * was provided in this builder.
 */
public final class DebugSettingsBuilder {

    /**
     * Logging stays at DISABLE unless logLevel() is called before build().
     */
    @NotNull
    private LogLevel logLevel = LogLevel.DISABLE;

    @NotNull
    private DataStoringType storingType = DataStoringType.LAST_SESSION_ONLY;

    /**
     * The default path ends with a slash while the two folder defaults below do not; every value
     * is stored exactly as given, with no joining or checking here.
     */
    @NotNull
    private String dataDirectoryPath = "SmartSDK_debug_data/";

    @NotNull
    private DebugOption recordRtv = DebugOption.DISABLED;

    @NotNull
    private DebugOption recordPostMortemRtv = DebugOption.DISABLED;

    @NotNull
    private DebugOption saveCapturedImages = DebugOption.DISABLED;

    @NotNull
    private DebugOption dumpMetadata = DebugOption.DISABLED;

    @NotNull
    private String dumpMetadataFolder = "SmartSDK_debug_metadata";

    @NotNull
    private DebugOption dumpFile = DebugOption.DISABLED;

    @NotNull
    private String dumpFileFolder = "SmartSDK_debug_files";

    @NotNull
    public final DebugSettingsBuilder logLevel(@NotNull LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    @NotNull
    public final DebugSettingsBuilder storingType(@NotNull DataStoringType storingType) {
        this.storingType = storingType;
        return this;
    }

    @NotNull
    public final DebugSettingsBuilder dataDirectoryPath(@NotNull String dataDirectoryPath) {
        this.dataDirectoryPath = dataDirectoryPath;
        return this;
    }

    @NotNull
    public final DebugSettingsBuilder recordRtv(@NotNull DebugOption recordRtv) {
        this.recordRtv = recordRtv;
        return this;
    }

    @NotNull
    public final DebugSettingsBuilder recordPostMortemRtv(@NotNull DebugOption recordPostMortemRtv) {
        this.recordPostMortemRtv = recordPostMortemRtv;
        return this;
    }

    @NotNull
    public final DebugSettingsBuilder saveCapturedImages(@NotNull DebugOption saveCapturedImages) {
        this.saveCapturedImages = saveCapturedImages;
        return this;
    }

    @NotNull
    public final DebugSettingsBuilder dumpMetadata(@NotNull DebugOption dumpMetadata) {
        this.dumpMetadata = dumpMetadata;
        return this;
    }

    @NotNull
    public final DebugSettingsBuilder dumpMetadataFolder(@NotNull String folder) {
        this.dumpMetadataFolder = folder;
        return this;
    }

    @NotNull
    public final DebugSettingsBuilder dumpFile(@NotNull DebugOption dumpFile) {
        this.dumpFile = dumpFile;
        return this;
    }

    @NotNull
    public final DebugSettingsBuilder dumpFileFolder(@NotNull String folder) {
        this.dumpFileFolder = folder;
        return this;
    }

    /**
     * Arguments are positional, so their order must match the DebugDataSettings constructor;
     * reordering them would silently swap settings of the same type, such as the five DebugOption
     * flags or the three path strings.
     */
    @NotNull
    public final DebugDataSettings build() {
        return new DebugDataSettings(
                this.logLevel,
                this.storingType,
                this.dataDirectoryPath,
                this.recordRtv,
                this.recordPostMortemRtv,
                this.saveCapturedImages,
                this.dumpMetadata,
                this.dumpMetadataFolder,
                this.dumpFile,
                this.dumpFileFolder
        );
    }
}
