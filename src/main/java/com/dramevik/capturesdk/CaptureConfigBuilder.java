/*
 * Collects finger capture settings through chained setters, each of which stores one value and
 * returns this builder. build then passes every current field, in a fixed order, to one
 * FingerCaptureData. Fields are public, so callers can also assign them directly, and any field
 * that is never set keeps its initializer value.
 */
package com.dramevik.capturesdk;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CaptureConfigBuilder {
    public int maxNumberOfCaptures = 1;
    public long threshold;
    public BioCaptureMode mode = BioCaptureMode.FINGERS;
    /**
     * Insertion-ordered maps: putting an existing key replaces its value but keeps the key's
     * original position.
     */
    public final Map<String, Integer> intOptions = new LinkedHashMap<>();
    public final Map<String, Object> livenessOptions = new LinkedHashMap<>();
    public long timeoutMs;
    public String label = "";
    public int retryCount;
    public List<String> datFiles = CollectionsKt.emptyList();

    /**
     * Can be called repeatedly, and each call reads the fields as they stand at that moment.
     */
    public final FingerCaptureData build() {
        return new FingerCaptureData(this.mode, this.intOptions, this.livenessOptions, this.timeoutMs, this.threshold, this.maxNumberOfCaptures, this.label, this.retryCount, this.datFiles);
    }

    public final CaptureConfigBuilder setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public final CaptureConfigBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public final CaptureConfigBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Unlike putLivenessOption, the name is not null-checked, and LinkedHashMap accepts a null
     * key.
     */
    public final CaptureConfigBuilder putIntOption(String name, int value) {
        this.intOptions.put(name, value);
        return this;
    }

    public final CaptureConfigBuilder setMaxNumberOfCaptures(int maxNumberOfCaptures) {
        this.maxNumberOfCaptures = maxNumberOfCaptures;
        return this;
    }

    public final CaptureConfigBuilder setThreshold(long threshold) {
        this.threshold = threshold;
        return this;
    }

    public final CaptureConfigBuilder setBioCaptureMode(BioCaptureMode bioCaptureMode) {
        Intrinsics.checkNotNullParameter(bioCaptureMode, "mode");
        this.mode = bioCaptureMode;
        return this;
    }

    /**
     * Both arguments must be non-null, and the Kotlin check throws before the map is touched.
     */
    public final CaptureConfigBuilder putLivenessOption(String type, Object liveness) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(liveness, "liveness");
        this.livenessOptions.put(type, liveness);
        return this;
    }

    public final CaptureConfigBuilder setDatFiles(List<String> datFiles) {
        Intrinsics.checkNotNullParameter(datFiles, "datFiles");
        this.datFiles = datFiles;
        return this;
    }
}
