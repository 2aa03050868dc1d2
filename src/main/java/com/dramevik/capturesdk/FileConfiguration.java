package com.dramevik.capturesdk;

public final class FileConfiguration {
    @c7.b_2("algorithmPlugin")
    private String algorithmPlugin;
    @c7.b_2("debugSettings")
    private FileDebugDataConfiguration debugSettings;
    @c7.b_2("document")
    private FileDocumentConfiguration document;
    @c7.b_2("face")
    private FileFaceConfiguration face;
    @c7.b_2("finger")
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
        return zb.f_2.b(this.debugSettings, fileConfiguration.debugSettings) && zb.f_2.b(this.face, fileConfiguration.face) && zb.f_2.b(this.document, fileConfiguration.document) && zb.f_2.b(this.finger, fileConfiguration.finger) && zb.f_2.b(this.algorithmPlugin, fileConfiguration.algorithmPlugin);
    }

    @Override
    public int hashCode() {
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
        StringBuilder builder = android.support.v4.media.a_2.a("FileConfiguration(debugSettings=");
        builder.append(this.debugSettings);
        builder.append(", face=");
        builder.append(this.face);
        builder.append(", document=");
        builder.append(this.document);
        builder.append(", finger=");
        builder.append(this.finger);
        builder.append(", algorithmPlugin=");
        return androidx.activity.e_2.a(builder, this.algorithmPlugin, ")");
    }
}
