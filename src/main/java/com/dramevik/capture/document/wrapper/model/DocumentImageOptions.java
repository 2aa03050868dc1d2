package com.dramevik.capture.document.wrapper.model;

import r.e_2;

import y1.a_2;

public final class DocumentImageOptions {
    private final float compressionRate;
    private final int height;
    private final int width;

    public DocumentImageOptions(float f, int i, int i2) {
        this.compressionRate = f;
        this.width = i;
        this.height = i2;
    }

    public final float getCompressionRate() {
        return this.compressionRate;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DocumentImageOptions) {
                DocumentImageOptions documentImageOptions = (DocumentImageOptions) obj;
                if (!(Float.compare(this.compressionRate, documentImageOptions.compressionRate) == 0 && this.width == documentImageOptions.width && this.height == documentImageOptions.height)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.height) + a_2.a(this.width, Float.hashCode(this.compressionRate) * 31, 31);
    }

    public String toString() {
        StringBuilder sb = android.support.v4.media.a_2.a("DocumentImageOptions(compressionRate=");
        sb.append(this.compressionRate);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        return e_2.a(sb, this.height, ")");
    }
}
