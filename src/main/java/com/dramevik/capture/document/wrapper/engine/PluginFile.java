package com.dramevik.capture.document.wrapper.engine;

/**
 * Translates plugins of certain type to their file names.
 */
public enum PluginFile {
    /**
     * FACE_IDCARD's file name differs from the constant name, so use getPluginName, not name().
     */
    FACE_IDCARD("FACE_INIT_IDCARD.dat"),
    DOC("DOC.dat"),
    MRZ("MRZ.dat"),
    BARCODE("BARCODE.dat");

    private final String pluginName;

    PluginFile(String pluginName) {
        this.pluginName = pluginName;
    }

    public final String getPluginName() {
        return pluginName;
    }
}
