/*
 * Immutable value grouping an app, a preset, a recognition mode and a log level. equals and
 * hashCode use all four fields in the order app, preset, subpreset, logLevel, and any of them may
 * be null.
 */
package com.dramevik.capture.document.wrapper.d;

import java.util.Objects;

import com.dramevik.capture.document.wrapper.options.codes.App;
import com.dramevik.capture.document.wrapper.codes.LogLevel2;
import com.dramevik.capture.document.wrapper.options.codes.Preset;
import com.dramevik.capture.document.wrapper.codes.RecognitionMode;

public final class CaptureModeConfiguration {
    private final App app;
    private final Preset preset;
    /**
     * Stored and printed under the name subpreset but read through getCaptureMode, so log output
     * and the getter name differ for the same value.
     */
    private final RecognitionMode subpreset;
    private final LogLevel2 logLevel;

    public final App getApp() {
        return app;
    }

    public final LogLevel2 getLogLevel() {
        return logLevel;
    }

    public final Preset getPreset() {
        return preset;
    }

    /**
     * Returns the subpreset field; no separate capture mode is stored.
     */
    public final RecognitionMode getCaptureMode() {
        return subpreset;
    }

    public CaptureModeConfiguration(App app, Preset preset, RecognitionMode subpreset, LogLevel2 logLevel) {
        this.app = app;
        this.preset = preset;
        this.subpreset = subpreset;
        this.logLevel = logLevel;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof CaptureModeConfiguration) {
            CaptureModeConfiguration other = (CaptureModeConfiguration) obj;
            if (Objects.equals(this.app, other.app)) {
                if (Objects.equals(this.preset, other.preset)) {
                    if (Objects.equals(this.subpreset, other.subpreset)) {
                        if (Objects.equals(this.logLevel, other.logLevel)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Folds hashes left to right with multiplier 31, null adding 0; an app hashing to 2 with
        // every other field null gives 2, 62, 1922, 59582.
        int appHash = (this.app != null ? this.app.hashCode() : 0);
        int presetHash = (appHash * 31) + (this.preset != null ? this.preset.hashCode() : 0);
        int subpresetHash = (presetHash * 31) + (this.subpreset != null ? this.subpreset.hashCode() : 0);
        return (subpresetHash * 31) + (this.logLevel != null ? this.logLevel.hashCode() : 0);
    }

    public String toString() {
        return "CaptureModeConfiguration(app=" + this.app + ", preset=" + this.preset + ", subpreset=" + this.subpreset + ", logLevel=" + this.logLevel + ")";
    }

}
