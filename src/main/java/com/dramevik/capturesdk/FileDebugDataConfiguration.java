/*
 * Holds the optional debug settings read by Gson and converts them into the biometric SDK's
 * DebugDataSettings. Every field is boxed or a reference, so an absent key stays null and can be
 * told apart from an explicit false. toDebugDataSettings forwards only the non-null fields to a
 * DebugSettingsBuilder and converts booleans through toDebugOption. equals, hashCode and toString
 * cover all nine fields in one shared order that differs from the declaration order.
 */
package com.dramevik.capturesdk;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import com.jalravik.mph_bio_sdk.android.sdk.common.LogLevel;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DataStoringType;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugDataSettings;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugOption;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugSettingsBuilder;

public final class FileDebugDataConfiguration {
    @SerializedName("dumpFileEnable")
    private Boolean dumpFileEnable;
    @SerializedName("dumpFileFolder")
    private String dumpFileFolder;
    @SerializedName("dumpMetadataEnable")
    private Boolean dumpMetadataEnable;
    @SerializedName("dumpMetadataFolder")
    private String dumpMetadataFolder;
    @SerializedName("logLevel")
    private LogLevel logLevel;
    @SerializedName("saveCapturedImages")
    private Boolean saveCapturedImages;
    @SerializedName("storingType")
    private DataStoringType storingType;
    @SerializedName("videoRecordEnable")
    private Boolean videoRecordEnable;
    @SerializedName("videoRecordFolder")
    private String videoRecordFolder;

    /**
     * Maps true to ENABLED and false to DISABLED. Callers unbox first, so only non-null values may
     * reach it.
     */
    public final DebugOption toDebugOption(boolean enabled) {
        return enabled ? DebugOption.ENABLED : DebugOption.DISABLED;
    }

    // Returns null when no debug setting is configured
    public final DebugDataSettings toDebugDataSettings() {
        // A fresh builder is made on each call, so repeated calls share no state, and anySet
        // records whether at least one field reached the builder.
        DebugSettingsBuilder debugSettingsBuilder = new DebugSettingsBuilder();
        boolean anySet = false;
        if (this.logLevel != null) {
            debugSettingsBuilder.logLevel(this.logLevel);
            anySet = true;
        }
        if (this.storingType != null) {
            debugSettingsBuilder.storingType(this.storingType);
            anySet = true;
        }
        // An explicit false still counts as a setting: it is forwarded as DISABLED and sets
        // anySet. A file containing only videoRecordEnable false therefore yields settings rather
        // than null.
        if (this.videoRecordEnable != null) {
            debugSettingsBuilder.recordRtv(toDebugOption(this.videoRecordEnable.booleanValue()));
            anySet = true;
        }
        // The video folder is passed to the builder as the general data directory path, not to a
        // video-specific setter.
        if (this.videoRecordFolder != null) {
            debugSettingsBuilder.dataDirectoryPath(this.videoRecordFolder);
            anySet = true;
        }
        if (this.saveCapturedImages != null) {
            debugSettingsBuilder.saveCapturedImages(toDebugOption(this.saveCapturedImages.booleanValue()));
            anySet = true;
        }
        if (this.dumpMetadataEnable != null) {
            debugSettingsBuilder.dumpMetadata(toDebugOption(this.dumpMetadataEnable.booleanValue()));
            anySet = true;
        }
        // Folders and their enable flags are handled independently, so a folder is forwarded even
        // when its flag is absent or false.
        if (this.dumpMetadataFolder != null) {
            debugSettingsBuilder.dumpMetadataFolder(this.dumpMetadataFolder);
            anySet = true;
        }
        if (this.dumpFileEnable != null) {
            debugSettingsBuilder.dumpFile(toDebugOption(this.dumpFileEnable.booleanValue()));
            anySet = true;
        }
        if (this.dumpFileFolder != null) {
            debugSettingsBuilder.dumpFileFolder(this.dumpFileFolder);
            anySet = true;
        }
        // Fields left null are never passed to the builder, so the builder's own initial values
        // stand for them.
        if (anySet) {
            return debugSettingsBuilder.build();
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileDebugDataConfiguration)) {
            return false;
        }
        // Null-safe field-by-field comparison, so two configurations missing the same keys compare
        // equal.
        FileDebugDataConfiguration fileDebugDataConfiguration = (FileDebugDataConfiguration) obj;
        return Intrinsics.areEqual(this.logLevel, fileDebugDataConfiguration.logLevel) && Intrinsics.areEqual(this.storingType, fileDebugDataConfiguration.storingType) && Intrinsics.areEqual(this.videoRecordFolder, fileDebugDataConfiguration.videoRecordFolder) && Intrinsics.areEqual(this.videoRecordEnable, fileDebugDataConfiguration.videoRecordEnable) && Intrinsics.areEqual(this.saveCapturedImages, fileDebugDataConfiguration.saveCapturedImages) && Intrinsics.areEqual(this.dumpMetadataEnable, fileDebugDataConfiguration.dumpMetadataEnable) && Intrinsics.areEqual(this.dumpMetadataFolder, fileDebugDataConfiguration.dumpMetadataFolder) && Intrinsics.areEqual(this.dumpFileEnable, fileDebugDataConfiguration.dumpFileEnable) && Intrinsics.areEqual(this.dumpFileFolder, fileDebugDataConfiguration.dumpFileFolder);
    }

    @Override
    public int hashCode() {
        // Worked example with only videoRecordEnable set to true (Boolean hash 1231): the first
        // three steps give 0, then (0+1231)*31 = 38161, then 1182991, 36672721 and 1136854351. The
        // final *31 overflows int to 882746513, which is the result when dumpFileFolder is null.
        LogLevel logLevel2 = this.logLevel;
        int folderHash = 0;
        int hashCode = (logLevel2 != null ? logLevel2.hashCode() : 0) * 31;
        DataStoringType dataStoringType = this.storingType;
        int hashCode2 = (hashCode + (dataStoringType != null ? dataStoringType.hashCode() : 0)) * 31;
        String str = this.videoRecordFolder;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        Boolean bool = this.videoRecordEnable;
        int hashCode4 = (hashCode3 + (bool != null ? bool.hashCode() : 0)) * 31;
        Boolean bool2 = this.saveCapturedImages;
        int hashCode5 = (hashCode4 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Boolean bool3 = this.dumpMetadataEnable;
        int hashCode6 = (hashCode5 + (bool3 != null ? bool3.hashCode() : 0)) * 31;
        String str2 = this.dumpMetadataFolder;
        int hashCode7 = (hashCode6 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Boolean bool4 = this.dumpFileEnable;
        int hashCode8 = (hashCode7 + (bool4 != null ? bool4.hashCode() : 0)) * 31;
        String str3 = this.dumpFileFolder;
        if (str3 != null) {
            folderHash = str3.hashCode();
        }
        return hashCode8 + folderHash;
    }

    @Override
    public String toString() {
        // Fields print in the same order used by equals and hashCode.
        StringBuilder builder = new StringBuilder("FileDebugDataConfiguration(logLevel=");
        builder.append(this.logLevel);
        builder.append(", storingType=");
        builder.append(this.storingType);
        builder.append(", videoRecordFolder=");
        builder.append(this.videoRecordFolder);
        builder.append(", videoRecordEnable=");
        builder.append(this.videoRecordEnable);
        builder.append(", saveCapturedImages=");
        builder.append(this.saveCapturedImages);
        builder.append(", dumpMetadataEnable=");
        builder.append(this.dumpMetadataEnable);
        builder.append(", dumpMetadataFolder=");
        builder.append(this.dumpMetadataFolder);
        builder.append(", dumpFileEnable=");
        builder.append(this.dumpFileEnable);
        builder.append(", dumpFileFolder=");
        return builder.append(this.dumpFileFolder).append(")").toString();
    }
}
