/*
 * Holds the debug output settings: whether low-level logging is on, how session folders are
 * stored, and the root directory for the files. The four-argument constructor takes a bit mask.
 * Each set bit replaces the matching argument with a default, in the style of generated default
 * parameters.
 */
package com.dramevik.capture.document.wrapper.util.diagnostic;

import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

public final class DebugDataSettings {
 private final String dataDirectoryPath;
 
    public final String getDataDirectoryPath() {
        return this.dataDirectoryPath;
    }
    private final LogState log;

    public final LogState getLog() {
        return this.log;
    }
    private final StoringType storingType;
    
    public DebugDataSettings(LogState log, StoringType storingType, String dataDirectoryPath) {
        super();
        this.log = log;
        this.storingType = storingType;
        this.dataDirectoryPath = dataDirectoryPath;
    }
    public final StoringType getStoringType() {
        return this.storingType;
    }
     
    /**
     * Mask 7 is 1|2|4, so all three defaults apply: logging ENABLE, LAST_SESSION_ONLY, and a
     * folder under external storage.
     */
    public DebugDataSettings() {
        this((LogState) null, (StoringType) null, (String) null, 7);
    }
    /**
     * Bit 1 forces the log state, bit 2 the storing type and bit 4 the path. For example, mask 2
     * keeps the given log state and path but forces LAST_SESSION_ONLY. The external storage
     * directory is read only when bit 4 is set.
     */
    public DebugDataSettings(LogState log, StoringType storingType, String dataDirectoryPath, int mask) {
        this((mask & 1) != 0 ? LogState.ENABLE : log,
                (mask & 2) != 0 ? StoringType.LAST_SESSION_ONLY : storingType,
                (mask & 4) != 0 ? Environment.getExternalStorageDirectory() + "/DocumentCaptureSDK_debug_data/" : dataDirectoryPath);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DebugDataSettings) {
                DebugDataSettings that = (DebugDataSettings) other;
                // Intrinsics.areEqual is null-safe, so two instances with the same null fields
                // compare equal.
                if (Intrinsics.areEqual(this.log, that.log) && Intrinsics.areEqual(this.storingType, that.storingType) && Intrinsics.areEqual(this.dataDirectoryPath, that.dataDirectoryPath)) {
                    return true;
                }
            }
     
            return false;
        } else {
            return true;
        }
    }
       
    public int hashCode() {
        LogState log = this.log;
        int logHash;
        if (log != null) {
            logHash = log.hashCode();
        } else {
            logHash = 0;
        }

        StoringType storingType = this.storingType;
        int storingTypeHash = 0;
        if (storingType != null) {
            storingTypeHash = storingType.hashCode();
        }
         
        String dataDirectoryPath = this.dataDirectoryPath;
        int pathHash = 0;
        if (dataDirectoryPath != null) {
            pathHash = dataDirectoryPath.hashCode();
        }

        // Null fields contribute 0, which matches the null-tolerant equals.
        return (logHash * 31 + storingTypeHash) * 31 + pathHash;
    }
  
    public String toString() {
        return "DebugDataSettings(log=" + this.log + ", storingType=" + this.storingType + ", dataDirectoryPath=" + this.dataDirectoryPath + ")";
    }
}
