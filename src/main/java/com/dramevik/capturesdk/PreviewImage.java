/*
 * Immutable value for one preview image: its file, a timestamp, and its width and height. The file
 * must not be null, and equals, hashCode and toString all use the same four fields.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class PreviewImage {
    public final File file;
    public final long timestamp;
    public final int width;
    public final int height;

    public PreviewImage(File file, long timestamp, int width, int height) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PreviewImage) {
                PreviewImage other = (PreviewImage) o;
                // Files are compared with File.equals, which compares abstract paths, so two
                // objects naming the same file by a relative path and by an absolute path are not
                // equal.
                if (Intrinsics.areEqual(this.file, other.file) && this.timestamp == other.timestamp && this.width == other.width && this.height == other.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines file, timestamp, width and height in that order with the factor 31. For width 2 and
     * height 3, the last steps add 2, multiply by 31, then add 3.
     */
    public int hashCode() {
        File file = this.file;
        int result = file != null ? file.hashCode() : 0;
        result = result * 31;
        long timestamp = this.timestamp;
        result = (result + Long.hashCode(timestamp)) * 31;
        result = (result + Integer.hashCode(this.width)) * 31;
        result = result + Integer.hashCode(this.height);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PreviewImage(file=");
        sb.append(this.file);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
