/*
 * Immutable bundle of extra capture settings: a primitive timeout, an optional minimum DPI, three
 * flags and a quality profile. equals and hashCode cover the same six fields in the same order, so
 * objects that compare equal always hash equally. toString labels the OCR field as ocr.
 */
package com.dramevik.capture.document.wrapper.d;

import java.util.Objects;

import com.dramevik.capture.document.wrapper.codes.BinaryFlag;
import com.dramevik.capture.document.wrapper.codes.ProcessingProfile;

public final class CaptureAdditionalOptions {
    private final int timeout;
    /**
     * Boxed, so unlike timeout it may be null; equals and hashCode treat null as a value of its
     * own, hashing to 0.
     */
    private final Integer minDPI;
    private final BinaryFlag OCR;
    private final BinaryFlag rectification;
    private final BinaryFlag shootStill;
    private final ProcessingProfile qualityLevel;

    public final Integer getMinDPI() {
        return minDPI;
    }

    public final BinaryFlag getOCR() {
        return OCR;
    }

    public final ProcessingProfile getQualityLevel() {
        return qualityLevel;
    }

    public final BinaryFlag getRectification() {
        return rectification;
    }

    public final BinaryFlag getShootStill() {
        return shootStill;
    }

    public final int getTimeout() {
        return timeout;
    }

    public CaptureAdditionalOptions(int timeout, Integer minDPI, BinaryFlag OCR, BinaryFlag rectification, BinaryFlag shootStill, ProcessingProfile qualityLevel) {
        this.timeout = timeout;
        this.minDPI = minDPI;
        this.OCR = OCR;
        this.rectification = rectification;
        this.shootStill = shootStill;
        this.qualityLevel = qualityLevel;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof CaptureAdditionalOptions) {
            CaptureAdditionalOptions other = (CaptureAdditionalOptions) obj;
            // Timeout is compared as a primitive, while every other field goes through
            // Objects.equals so two nulls match. qualityLevel is tested in the return rather than
            // in this condition, which gives the same result as adding it here.
            if (!(this.timeout != other.timeout) && Objects.equals(this.minDPI, other.minDPI) && Objects.equals(this.OCR, other.OCR) && Objects.equals(this.rectification, other.rectification) && Objects.equals(this.shootStill, other.shootStill)
            ) {
                return Objects.equals(this.qualityLevel, other.qualityLevel);
            }
        }
        return false;
    }

    public int hashCode() {
        // Each later step multiplies the running hash by 31 and adds the next field's hash, or 0
        // for null; with timeout 5 and every other field null this gives 5, 155, 4805, 148955,
        // 4617605 and finally 143145755.
        int timeoutHash = Integer.hashCode(this.timeout);
        int minDPIHash = (timeoutHash * 31) + (this.minDPI != null ? this.minDPI.hashCode() : 0);
        int ocrHash = (minDPIHash * 31) + (this.OCR != null ? this.OCR.hashCode() : 0);
        int rectificationHash = (ocrHash * 31) + (this.rectification != null ? this.rectification.hashCode() : 0);
        int shootStillHash = (rectificationHash * 31) + (this.shootStill != null ? this.shootStill.hashCode() : 0);
        return (shootStillHash * 31) + (this.qualityLevel != null ? this.qualityLevel.hashCode() : 0);
    }

    public String toString() {
        return "CaptureAdditionalOptions(timeout=" + this.timeout + ", minDPI=" + this.minDPI + ", ocr=" + this.OCR + ", rectification=" + this.rectification + ", shootStill=" + this.shootStill + ", qualityLevel=" + this.qualityLevel + ")";
    }

}
