/*
 * Immutable record of one document image. It holds quality readings for sharpness, integrity,
 * reflection and lighting, the location and level, and the raw bytes with an Image object. equals
 * and hashCode walk all eight fields in the same order. toString prints the whole byte array
 * through Arrays.toString, so its length grows with the image size.
 */
package com.dramevik.capture.document.wrapper.msc;

import java.util.Arrays;
import java.util.Objects;

import morpho.rt.imageconvert.Image;

public final class DocumentImage2 {
    private final int sharpness;
    private final int integrity;
    private final boolean reflection;
    private final int lighting;
    private final DocumentLocation location;
    private final DocumentLevel documentLevel;
    /**
     * Only the array reference is stored, so later writes to the caller's array show through this
     * object.
     */
    private final byte[] img;
    private final Image morphoImage;

    public final int getIntegrity() {
        return integrity;
    }

    public final int getLighting() {
        return lighting;
    }

    public final Image getMorphoImage() {
        return morphoImage;
    }

    public final boolean getReflection() {
        return reflection;
    }

    public final int getSharpness() {
        return sharpness;
    }

    public DocumentImage2(int sharpness, int integrity, boolean reflection, int lighting, DocumentLocation location, DocumentLevel documentLevel, byte[] img, Image morphoImage) {
        this.sharpness = sharpness;
        this.integrity = integrity;
        this.reflection = reflection;
        this.lighting = lighting;
        this.location = location;
        this.documentLevel = documentLevel;
        this.img = img;
        this.morphoImage = morphoImage;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof DocumentImage2) {
            DocumentImage2 other = (DocumentImage2) obj;
            if (this.sharpness == other.sharpness) {
                if (this.integrity == other.integrity) {
                    if (this.reflection == other.reflection) {
                        if (!(this.lighting != other.lighting)) {
                            if (Objects.equals(this.location, other.location)) {
                                if (Objects.equals(this.documentLevel, other.documentLevel)) {
                                    if (Objects.equals(this.img, other.img)) {
                                        if (Objects.equals(this.morphoImage, other.morphoImage)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Booleans go through hashCodeOf, and every other field folds in with multiplier 31. For
        // example, sharpness 2, integrity 3, reflection true and lighting 0 give 2, then 65, then
        // 2016, then 62496.
        int sharpnessHash = Integer.hashCode(this.sharpness);
        int integrityHash = (sharpnessHash * 31) + Integer.hashCode(this.integrity);
        int reflectionHash = (integrityHash * 31) + hashCodeOf(this.reflection);
        int lightingHash = (reflectionHash * 31) + Integer.hashCode(this.lighting);
        int locationHash = (lightingHash * 31) + (this.location != null ? this.location.hashCode() : 0);
        int documentLevelHash = (locationHash * 31) + (this.documentLevel != null ? this.documentLevel.hashCode() : 0);
        // Arrays.hashCode hashes the contents, so a null array adds 0 while an empty one adds 1.
        int imgHash = (documentLevelHash * 31) + (this.img != null ? Arrays.hashCode(this.img) : 0);
        return (imgHash * 31) + (this.morphoImage != null ? this.morphoImage.hashCode() : 0);
    }

    public String toString() {
        // The printed label is MscDocumentImage rather than the class name.
        return "MscDocumentImage(sharpness=" + this.sharpness + ", integrity=" + this.integrity + ", reflection=" + this.reflection + ", lighting=" + this.lighting + ", location=" + this.location + ", documentLevel=" + this.documentLevel + ", img=" + Arrays.toString(this.img) + ", morphoImage=" + this.morphoImage + ")";
    }

    /**
     * Maps true to 1 and false to 0, so the two reflection states hash differently.
     */
    private static int hashCodeOf(boolean value) {
        int result = value ? 1 : 0;
        return result;
    }
}
