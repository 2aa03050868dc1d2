/*
 * Mutable builder for FaceCaptureData. Callers assign the public fields directly or through the
 * two chaining setters, then call build, which copies the current values into a new immutable
 * object. Defaults avoid nulls for the options, attempt group and dat files, and build can be
 * called again after further changes.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;

import java.util.Collections;
import java.util.List;

public final class FaceCaptureDataBuilder {
    public IFaceCaptureOptions captureOptions = new FaceCaptureOptions();
    public MfacsResult mfacs;
    public long captureDuration;
    public int imageCount;
    public int phoneMovements;
    public float ambientLighting;
    public int noFaceMovements;
    public String attemptGroupUuid = "";
    public int attemptNumber;
    /**
     * Collections.emptyList() is immutable, so code that adds to the default list throws
     * UnsupportedOperationException.
     */
    public List<String> datFiles = Collections.emptyList();
    /**
     * ovalWidth and ovalHeight are passed to FaceCaptureData as d1 and d2, in that order.
     */
    public float ovalWidth;
    public float ovalHeight;

    public final FaceCaptureData build() {
        MfacsResult mfacs = this.mfacs;
        if (mfacs == null) {
            // In capture error we don't have mfacs, but we still need them
            MfacsResult tempMfacs = AnalyticsData.parser.parse(new byte[172]);
            return new FaceCaptureData(
                    captureOptions,
                    tempMfacs,
                    captureDuration,
                    imageCount,
                    phoneMovements,
                    ambientLighting,
                    noFaceMovements,
                    attemptGroupUuid,
                    attemptNumber,
                    datFiles,
                    ovalWidth,
                    ovalHeight);
        } else {
            return new FaceCaptureData(
                    captureOptions,
                    mfacs,
                    captureDuration,
                    imageCount,
                    phoneMovements,
                    ambientLighting,
                    noFaceMovements,
                    attemptGroupUuid,
                    attemptNumber,
                    datFiles,
                    ovalWidth,
                    ovalHeight);
        }
    }

    public final FaceCaptureDataBuilder setCaptureOptions(IFaceCaptureOptions options) {
        captureOptions = options;
        return this;
    }

    public final FaceCaptureDataBuilder setDatFiles(List<String> datFiles) {
        this.datFiles = datFiles;
        return this;
    }
}
