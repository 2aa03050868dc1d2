/*
 * Immutable value with a JPEG compression rate and target pixel dimensions, handed to
 * DocumentImageProcessor.setOptions. Values are stored unchecked here; MorphoImageProcessor
 * validates them when it converts an image.
 */
package com.dramevik.capture.document.wrapper.model;



public final class DocumentImageOptions {
    private final float compressionRate;
    private final int height;
    private final int width;

    /**
     * Argument order is rate, width, height. A width of 0, or a rate that maps outside 1..100
     * after scaling by 100, is rejected only later at conversion.
     */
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
                // Float.compare makes two NaN rates equal and 0.0 unequal to -0.0, unlike the ==
                // operator.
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
        // Equivalent to (hash(rate)*31 + width)*31 + height, matching the field order that equals
        // compares.
        return Integer.hashCode(this.height) + (Float.hashCode(this.compressionRate) * 31 + Integer.hashCode(this.width)) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DocumentImageOptions(compressionRate=");
        sb.append(this.compressionRate);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        return sb.append(this.height).append(")").toString();
    }
}
