package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CaptureConfigBuilder {
    public int maxNumberOfCaptures = 1;
    public long threshold;
    public BioCaptureMode mode = BioCaptureMode.FINGERS;
    public final Map<String, Integer> intOptions = new LinkedHashMap<>();
    public final Map<String, Object> livenessOptions = new LinkedHashMap<>();
    public long timeoutMs;
    public String label = "";
    public int retryCount;
    public List<String> datFiles = cb.s_2.a;

    public final FingerCaptureData build() {
        return new FingerCaptureData(this.mode, this.intOptions, this.livenessOptions, this.timeoutMs, this.threshold, this.maxNumberOfCaptures, this.label, this.retryCount, this.datFiles);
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
        zb.f_2.i(bioCaptureMode, "mode");
        this.mode = bioCaptureMode;
        return this;
    }

    public final CaptureConfigBuilder putLivenessOption(String type, Object liveness) {
        zb.f_2.i(type, "type");
        zb.f_2.i(liveness, "liveness");
        this.livenessOptions.put(type, liveness);
        return this;
    }

    public final CaptureConfigBuilder setDatFiles(List<String> datFiles) {
        zb.f_2.i(datFiles, "datFiles");
        this.datFiles = datFiles;
        return this;
    }
}
