package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.common.LogLevel;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DataStoringType;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugDataSettings;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugOption;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugSettingsBuilder;

public final class FileDebugDataConfiguration {
    @c7.b_2("dumpFileEnable")
    private Boolean dumpFileEnable;
    @c7.b_2("dumpFileFolder")
    private String dumpFileFolder;
    @c7.b_2("dumpMetadataEnable")
    private Boolean dumpMetadataEnable;
    @c7.b_2("dumpMetadataFolder")
    private String dumpMetadataFolder;
    @c7.b_2("logLevel")
    private LogLevel logLevel;
    @c7.b_2("saveCapturedImages")
    private Boolean saveCapturedImages;
    @c7.b_2("storingType")
    private DataStoringType storingType;
    @c7.b_2("videoRecordEnable")
    private Boolean videoRecordEnable;
    @c7.b_2("videoRecordFolder")
    private String videoRecordFolder;

    public final DebugOption toDebugOption(boolean enabled) {
        return enabled ? DebugOption.ENABLED : DebugOption.DISABLED;
    }

    // Returns null when no debug setting is configured
    public final DebugDataSettings toDebugDataSettings() {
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
        if (this.videoRecordEnable != null) {
            debugSettingsBuilder.recordRtv(toDebugOption(this.videoRecordEnable.booleanValue()));
            anySet = true;
        }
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
        FileDebugDataConfiguration fileDebugDataConfiguration = (FileDebugDataConfiguration) obj;
        return zb.f_2.b(this.logLevel, fileDebugDataConfiguration.logLevel) && zb.f_2.b(this.storingType, fileDebugDataConfiguration.storingType) && zb.f_2.b(this.videoRecordFolder, fileDebugDataConfiguration.videoRecordFolder) && zb.f_2.b(this.videoRecordEnable, fileDebugDataConfiguration.videoRecordEnable) && zb.f_2.b(this.saveCapturedImages, fileDebugDataConfiguration.saveCapturedImages) && zb.f_2.b(this.dumpMetadataEnable, fileDebugDataConfiguration.dumpMetadataEnable) && zb.f_2.b(this.dumpMetadataFolder, fileDebugDataConfiguration.dumpMetadataFolder) && zb.f_2.b(this.dumpFileEnable, fileDebugDataConfiguration.dumpFileEnable) && zb.f_2.b(this.dumpFileFolder, fileDebugDataConfiguration.dumpFileFolder);
    }

    @Override
    public int hashCode() {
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
        StringBuilder builder = android.support.v4.media.a_2.a("FileDebugDataConfiguration(logLevel=");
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
        return androidx.activity.e_2.a(builder, this.dumpFileFolder, ")");
    }
}
