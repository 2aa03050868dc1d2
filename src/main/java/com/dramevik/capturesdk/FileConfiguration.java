/*
 * Top-level configuration read by Gson, with one nested section each for debug settings, document,
 * face and finger capture, plus an algorithm plugin name. Gson fills fields by their serialized
 * names, so any section absent from the input stays null, and the getters return it as is. equals,
 * hashCode and toString all walk the same five fields in the same order and treat null sections as
 * equal to each other.
 */
package com.dramevik.capturesdk;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FileConfiguration {
    @SerializedName("algorithmPlugin")
    private String algorithmPlugin;
    @SerializedName("debugSettings")
    private FileDebugDataConfiguration debugSettings;
    @SerializedName("document")
    private FileDocumentConfiguration document;
    @SerializedName("face")
    private FileFaceConfiguration face;
    @SerializedName("finger")
    private FileFingerConfiguration finger;

    public final String getAlgorithmPlugin() {
        return this.algorithmPlugin;
    }

    public final FileDebugDataConfiguration getDebugSettings() {
        return this.debugSettings;
    }

    public final FileDocumentConfiguration getDocument() {
        return this.document;
    }

    public final FileFaceConfiguration getFace() {
        return this.face;
    }

    public final FileFingerConfiguration getFinger() {
        return this.finger;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileConfiguration)) {
            return false;
        }
        FileConfiguration fileConfiguration = (FileConfiguration) obj;
        // Null-safe comparison, so two configurations missing the same sections are equal.
        return Intrinsics.areEqual(this.debugSettings, fileConfiguration.debugSettings) && Intrinsics.areEqual(this.face, fileConfiguration.face) && Intrinsics.areEqual(this.document, fileConfiguration.document) && Intrinsics.areEqual(this.finger, fileConfiguration.finger) && Intrinsics.areEqual(this.algorithmPlugin, fileConfiguration.algorithmPlugin);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in which null counts as 0. For example, a configuration with
        // every field null hashes to 0, which is consistent with equals for such objects.
        FileDebugDataConfiguration fileDebugDataConfiguration = this.debugSettings;
        int pluginHash = 0;
        int hashCode = (fileDebugDataConfiguration != null ? fileDebugDataConfiguration.hashCode() : 0) * 31;
        FileFaceConfiguration fileFaceConfiguration = this.face;
        int hashCode2 = (hashCode + (fileFaceConfiguration != null ? fileFaceConfiguration.hashCode() : 0)) * 31;
        FileDocumentConfiguration fileDocumentConfiguration = this.document;
        int hashCode3 = (hashCode2 + (fileDocumentConfiguration != null ? fileDocumentConfiguration.hashCode() : 0)) * 31;
        FileFingerConfiguration fileFingerConfiguration = this.finger;
        int hashCode4 = (hashCode3 + (fileFingerConfiguration != null ? fileFingerConfiguration.hashCode() : 0)) * 31;
        String str = this.algorithmPlugin;
        if (str != null) {
            pluginHash = str.hashCode();
        }
        return hashCode4 + pluginHash;
    }

    @Override
    public String toString() {
        // Output lists debugSettings first rather than following declaration order.
        StringBuilder builder = new StringBuilder("FileConfiguration(debugSettings=");
        builder.append(this.debugSettings);
        builder.append(", face=");
        builder.append(this.face);
        builder.append(", document=");
        builder.append(this.document);
        builder.append(", finger=");
        builder.append(this.finger);
        builder.append(", algorithmPlugin=");
        return builder.append(this.algorithmPlugin).append(")").toString();
    }
}
